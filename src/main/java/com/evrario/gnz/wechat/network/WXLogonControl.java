/*
 * Keeps login credentials in static fields, saves them to default preferences, and broadcasts each
 * login outcome as EVENT_LOGON_OK through NotificationCenter. handleLoginGame is the device-based
 * path. It uses the Android unique ID as the openid, writes credentials under both the GAME_ and
 * QQ_ keys, starts WXGetUserInfo, and reports success. The getLogonInfo methods reload the fields
 * from preferences. The reset methods clear stored keys, reset WXGameData and set logonFromQQ.
 * hadBindQQ tests the in-memory fields.
 */
package com.evrario.gnz.wechat.network;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.DefaultPreferenceUtil;
import com.evrario.gnz.util.SecureUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.tencent.tmgp.bjsj2.GameActivity;

public class WXLogonControl {
	public static final String EVENT_LOGON_OK = "qq_logon_success";
	
	public static final String logonResponse = "networkLogonResponse";

	public static String AccessToken;
    public static String Openid;
    public static String Pf;
    public static String PfKey;
    public static String PayToken;
    
    /**
     * Starts as Platform.Game; saveLoginInfoGame assigns it again.
     */
    public static Platform platform = Platform.Game;
    
    /**
     * Set by both reset methods. WXGetUserInfo reads it to decide whether to load the Menu after
     * the post-login chain.
     */
    public static boolean logonFromQQ = false;
    public static boolean logonToMenu = false;
    
    public static boolean hasUnloadFirstPage = false;
    /**
     * Cleared at the start of every WXGetUserInfo.getUserInfo call.
     */
    public static boolean needRetryLogon = false;
    /**
     * WXGetUserInfo's abort handler toggles this between 0 and 1.
     */
    public static int logonCount = 0; // 重新登录个数，为0则登录
    
    
    
    public static final String GAME_OPENID = "game_openid";
	public static final String GAME_ACCESS_TOKEN = "game_access_token";
    
    public static final String QQ_FIRST_LOGON = "qq_first_logon";
    public static final String QQ_OPENID = "qq_openid";
    public static final String QQ_ACCESS_TOKEN = "qq_access_token";
    public static final String QQ_PF = "qq_pf";
    public static final String QQ_PF_KEY = "qq_pf_key";
    public static final String QQ_PAY_TOKEN = "qq_pay_token";

    /**
     * A failure loads the Logon scene unless it is already current. The event is then sent with
     * isOk for both outcomes.
     */
    public static void logonSuccess(boolean isOk){
    	// 登录失败需要回到登录界面
    	if(!isOk){
    		if(WXSceneController.getInstance().getCurrenSceneType() != WXSceneController.SceneType.Logon){
    			WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Logon);
    		}
    	}
    	NotificationCenter.getInstance().notifyEvent(EVENT_LOGON_OK, isOk);
    }
     
	/**
	 * pf, pfKey and payToken are empty strings, not null, so hadBindQQ returns true right after
	 * this call.
	 */
	public static void saveLoginInfoGame(String openidTemp){
		String openid = openidTemp;
		String pf = "";
		String pfKey = "";
		String accessToken = "123456";
		String payToken = "";
		
		platform = Platform.Game;
    	
    	AccessToken = accessToken;
    	Openid = openid;
    	Pf = pf;
    	PfKey = pfKey;
    	PayToken = payToken;
    	
		// Openid and token go under both key sets, so getLogonInfo and getLogonInfoGame restore
		// the same values afterwards.
		DefaultPreferenceUtil.setString(GameActivity.INSTANCE, GAME_OPENID, Openid);
	    DefaultPreferenceUtil.setString(GameActivity.INSTANCE, GAME_ACCESS_TOKEN, AccessToken);
	    
	    DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_OPENID, Openid);
	    DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_ACCESS_TOKEN, AccessToken);
	    DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_PF, Pf);
	    DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_PF_KEY, PfKey);
	    DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_PAY_TOKEN, PayToken);
	    
	    SelfInfo.update(openid, accessToken, pf, pfKey, payToken, platform);
	}
	
	public static void handleLoginGame(){
		String openidTemp = SecureUtil.getAndroidUniqueID();
		
		// 保存登陆信息
		saveLoginInfoGame(openidTemp);
		
		// 向服务器请求个人信息
		WXGetUserInfo.getUserInfo(null);
		
		// logonSuccess(true) is reported as soon as the user-info request is sent, not when its
		// reply arrives.
		boolean isLoginSuccess = true;
		if(isLoginSuccess){
			WXLogonControl.logonSuccess(true);
		}else{
			WXLogonControl.logonSuccess(false);
		}
	}
	
    public static void getLogonInfo(){
    	// Absent keys come back as null, which makes hadBindQQ return false.
    	WXLogonControl.Openid = DefaultPreferenceUtil.getString(GameActivity.INSTANCE, QQ_OPENID, null);
    	WXLogonControl.AccessToken = DefaultPreferenceUtil.getString(GameActivity.INSTANCE, QQ_ACCESS_TOKEN, null);
    	WXLogonControl.Pf = DefaultPreferenceUtil.getString(GameActivity.INSTANCE, QQ_PF, null);
    	WXLogonControl.PfKey = DefaultPreferenceUtil.getString(GameActivity.INSTANCE, QQ_PF_KEY, null);
    	WXLogonControl.PayToken = DefaultPreferenceUtil.getString(GameActivity.INSTANCE, QQ_PAY_TOKEN, null);
    }
    
    /**
     * Clears only the QQ_ keys; GAME_OPENID and GAME_ACCESS_TOKEN stay stored.
     */
    public static void resetLogonInfo(){
    	DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_OPENID, null);
    	DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_ACCESS_TOKEN, null);
    	DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_PF, null);
    	DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_PF_KEY, null);
    	DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_PAY_TOKEN, null);
    	
    	WXGameData.reset();
    	logonFromQQ = true;
    }
	
	
	 /**
	  * Openid and token come from the GAME_ keys, but pf, pfKey and payToken come from the QQ_
	  * keys, which saveLoginInfoGame also fills.
	  */
	 public static void getLogonInfoGame(){
	    	WXLogonControl.Openid = DefaultPreferenceUtil.getString(GameActivity.INSTANCE, GAME_OPENID, null);
	    	WXLogonControl.AccessToken = DefaultPreferenceUtil.getString(GameActivity.INSTANCE, GAME_ACCESS_TOKEN, null);
	    	WXLogonControl.Pf = DefaultPreferenceUtil.getString(GameActivity.INSTANCE, QQ_PF, null);
	    	WXLogonControl.PfKey = DefaultPreferenceUtil.getString(GameActivity.INSTANCE, QQ_PF_KEY, null);
	    	WXLogonControl.PayToken = DefaultPreferenceUtil.getString(GameActivity.INSTANCE, QQ_PAY_TOKEN, null);
	    }
	    
	    /**
	     * Removes the GAME_ keys and the shared pf, pfKey and payToken entries, but leaves
	     * QQ_OPENID and QQ_ACCESS_TOKEN.
	     */
	    public static void resetLogonInfoGame(){
			Debug.print("resetLogonInfo");
	    	DefaultPreferenceUtil.setString(GameActivity.INSTANCE, GAME_OPENID, null);
	    	DefaultPreferenceUtil.setString(GameActivity.INSTANCE, GAME_ACCESS_TOKEN, null); 
	    	
	    	DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_PF, null);
	    	DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_PF_KEY, null);
	    	DefaultPreferenceUtil.setString(GameActivity.INSTANCE, QQ_PAY_TOKEN, null);
			
			logonFromQQ = true;
			
	    	WXGameData.reset();
	    }
	    
	    /**
	     * Checks only the static fields, so after a new process start one of the getLogonInfo
	     * methods must run first. Empty strings count as present.
	     */
	    public static boolean hadBindQQ(){
	    	if(Openid != null && AccessToken != null && Pf != null && PfKey != null && PayToken != null)
	    		return true;
	    	else
	    		return false;
	    }
}
