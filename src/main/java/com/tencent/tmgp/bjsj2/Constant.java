/*
 * Holds string identifiers and keys plus one float value as public static final fields shared
 * across the app.
 */
package com.tencent.tmgp.bjsj2;

public class Constant {

    /**
     * String fields initialised with literals are compile-time constants, so classes using them
     * get the value inlined and must be rebuilt after a change.
     */
    public static final String CHART_BOOST_SIGNATURE = "YOUR_CHARTBOOST_SIGNATURE";
    public static final String CHART_BOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
    public static final String TAPJOY_ID = "YOUR_TAPJOY_ID";
    public static final String TAPJOY_KEY = "YOUR_TAPJOY_KEY";


    public static final String SPONSOR_TOKEN = "YOUR_SPONSOR_TOKEN";
    public static final String SPONSOR_ID = "YOUR_SPONSOR_ID";
    public static final String YOUMIAPPID = "YOUR_YOUMI_APP_ID";
    public static final String YOUMIPASSWARD = "YOUR_YOUMI_PASSWORD";
    
    public static final String FLURRY = "YOUR_FLURRY_KEY";

    public static final String GOOGLE_ANALYTIC = "YOUR_GOOGLE_ANALYTICS_ID";
    
    public static final String APPID = "YOUR_APP_ID";
    public static final String APPKEY = "YOUR_APP_KEY";

    public static final String LEASE_PAYCODE = "YOUR_LEASE_PAYCODE";

    public static final float timeForChongZhi = 5f;


    public static final String ADMOB_ID = "YOUR_ADMOB_ID";
}
