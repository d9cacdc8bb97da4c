/*
 * Lazily created singleton whose gameLogon posts WXControl.GameLogon to the UI thread of
 * GameActivity.INSTANCE. getInstance creates the instance on its first call without
 * synchronization.
 */
package com.evrario.gnz.wechat.network;

import android.app.Activity;

import com.evrario.gnz.wxapi.WXControl;
import com.tencent.tmgp.bjsj2.GameActivity;

public class WXNetworkCenter {
	private static WXNetworkCenter _instance;
	private static boolean _sdkInstalled = false;
	
	private Activity _activity;
	
	public void gameLogon()	{
		GameActivity.INSTANCE.runOnUiThread(new Runnable() {
			public void run()	{
				WXControl.GameLogon();
			}
		});
	}
	
	private WXNetworkCenter(){
		
	}
	public static WXNetworkCenter getInstance(){
		if(_instance == null){
			_instance = new WXNetworkCenter();
		}
		return _instance;
	}
}
