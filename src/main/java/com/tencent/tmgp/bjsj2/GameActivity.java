/*
 * Hosts the game on an OpenGL engine activity and ties it to three carrier payment SDKs, a web
 * page overlay, daily reminder alarms and the logon flow. The engine calls bootStrap first, then
 * initGameView, shortload and concreatInit, which registers the scenes and chains font, texture
 * and user-info loads through callbacks before switching to the loading scene. The static pay
 * entry points work through the static INSTANCE and the mPaycode and mInforMation fields, which a
 * lookup method fills just before each purchase. Purchase results from all three SDKs go back to
 * the game through WXPay.backForResive, or through WXQQPayControl when WXPay.payType is 1.
 * Lifecycle callbacks pause and resume music and battle state and check the stored session on
 * resume.
 */
package com.tencent.tmgp.bjsj2;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.solbelor.bjsj2.R;
import com.solbelor.cnpurchase.CNPurchaseController;
import com.solbelor.cnpurchase.CNPurchaseListener;
import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.audio.AudioCenter;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.framework.GLGameActivity;
import com.solbelor.glengine3d.framework.IGameController;
import com.solbelor.glengine3d.framework.view.ReplicaView;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.DefaultPreferenceUtil;
import com.evrario.gnz.util.SecureUtil;
import com.evrario.gnz.wechat.network.WXGetUserInfo;
import com.evrario.gnz.wechat.network.WXLogonControl;
import com.evrario.gnz.wechat.network.WXQQPayControl;
import com.evrario.gnz.wechat.resources.WXDrawableRes;
import com.evrario.gnz.wechat.resources.WXFontRes;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.WXSingleThreadExecuteor;
import com.evrario.gnz.wechat.ui.battle.WXBattleScene;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;
import com.evrario.gnz.wechat.ui.loading.WXLoadingScene;
import com.evrario.gnz.wechat.ui.logon.WXLogonScene;
import com.evrario.gnz.wechat.ui.menu.WXMenuScene;
import com.evrario.gnz.wechat.ui.worldMap.WXWordMapScene;
import com.evrario.gnz.wxapi.WXPay;
import com.unicom.dcLoader.Utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("ParserError")
public class GameActivity extends GLGameActivity implements IGameController
{
  /**
   * Set in initGameView, so the static payDianxin and payLiantong need initGameView to have run
   * first.
   */
  public static GameActivity INSTANCE = null;
  private EditText _editText; 

  public static String API_KEY = "YOUR_API_KEY";
  public static String SECRET = "YOUR_SECRET";
  private static boolean _isAdShow = false;
  
  private static final int MESSAGE_CHECKOUT_NOT_SUPPORTED = 1;
  private static final int MESSAGE_CHECKOUT_FAILED = 2;
  private static final int SHOW_ADS = 3;
  private static final int HIDE_ADS = 4;
  private static final int MESSGE_USER_ENABLE_DIALOG = 5;
  private static final int MESSGE_GAMESHOW_DIALOG = 6;
  private static final int GET_IMAGE = 7;
 
  /**
   * Filled by the cheackInfor methods right before a purchase and read by the pay methods that
   * follow, so two concurrent purchases would share them.
   */
  private static int mProductNum;
  private static String mInforMation;
  private static String mPaycode;
  private Handler _handler = null;
  
  // webview 控制
  private Handler handler;
  private RelativeLayout mWebLayout;
  private WebView mWebView;
  // 闹钟开关的存储键
  private final String NextDayClock = "nextdayclock";
  private final String PerDayAmClock = "perdayamclock";
  private final String PerDayPmClock = "perdaypmclock";
  private final String Activities = "activities";
  private int resId = 0;
  
  private byte[] appResData = null;
  
  /**
   * Adds the web view only when the container is empty, so repeated calls do not stack views; each
   * add builds a new WebView through initWebView and replaces mWebView.
   */
  Runnable visibleForWeb = new Runnable()
  {
	@Override
	public void run()
	{
		if(mWebLayout.getChildCount() == 0)
		{
			initWebView();
			mWebLayout.addView(mWebView);			
		}
	}
  };
	
  /**
   * Removes the current mWebView; the next show builds a fresh one, so page state is not kept.
   */
  Runnable inVisibleForWeb = new Runnable()
  {
	@Override
	public void run()
	{
		mWebLayout.removeView(mWebView);
	}
  };

  private ProgressDialog _progressDialog = null;

  /**
   * Must run before RegisterCallBack and before any purchase; initGameView calls them in that
   * order.
   */
  public void InitPayForm(){
	  Log.e("initial pay sdk:","begin");
	  CNPurchaseController.getInstance().init(this);
  }
  
  public void RegisterCallBack(){
	  // With WXPay.payType 1, success hands WXPay.money to WXQQPayControl.QQPay and failure or
	  // cancel shows only a toast; other pay types report the outcome through WXPay.backForResive.
	  CNPurchaseController.getInstance().setCNPurchaseListener(new CNPurchaseListener() {
			
			@Override
			public void OnPaySuccess(String arg0) {		
				if (WXPay.payType == 1) {
					WXQQPayControl.QQPay(WXPay.money, 0);
				} else {
					WXPay.backForResive(true);
				}
			}
			
			@Override
			public void OnPayFailed(String arg0) {
				if (WXPay.payType == 1) {
					Toast.makeText(GameActivity.this, "付费失败", 0).show(); 
				} else {					
					WXPay.backForResive(false);
				}
			}
			
			@Override
			public void OnPayCancel(String arg0) {
				if (WXPay.payType == 1) {
					Toast.makeText(GameActivity.this, "付费取消", 0).show(); 
				} else {
					WXPay.backForResive(false);
				}
			}
			
			@Override
			public void OnInitComplete(CNPurchaseController.TeleOperationPlatform arg0) {
			}
		});
	  
  }
  
  /**
   * Fills mPaycode and mInforMation for itemID, then builds the toolsAlias and toolsDesc map that
   * Pay passes to EgamePay; an itemID outside 0 to 5 keeps whatever codes the last purchase left.
   */
  public static void payDianxin(int itemID)
  {
	  cheackInforDianxin(itemID);
		HashMap<String, String> payParams = new HashMap<String, String>();
	  payParams.put("toolsAlias", mPaycode);
	  payParams.put("toolsDesc", mInforMation);
	  INSTANCE.Pay(payParams);
  }
  
  /**
   * Sets only mPaycode, then lets Utils pay; the callback reports true for flag 9, false for flags
   * 2 and 3, and reports nothing for any other flag.
   */
  public static void payLiantong(int itemID)
  {
	  cheackInforLianTong(itemID);
	  Utils.getInstances().pay(INSTANCE, mPaycode, new Utils.UnipayPayResultListener() { 
    	    
		  @Override
		  public void PayResult(String pcode, int flag, String leftday) {              
		    if (flag == 9) { 
		        Toast.makeText(INSTANCE, "支付成功", 1000).show();
		        WXPay.backForResive(true);
		    }else if(flag ==2)
		    {
		    Toast.makeText(INSTANCE,"支付失败",1000).show();
		    WXPay.backForResive(false);
		    }
		    else if(flag ==3)
		    {
		    Toast.makeText(INSTANCE,"支付取消",1000).show();
		    WXPay.backForResive(false);
		    }
    	    } 
	  });
  }
  
  /**
   * Shows the SDK result in a dialog; success and failure also report to WXPay.backForResive,
   * while cancel only shows the dialog.
   */
  public void Pay(HashMap<String, String> payParams)
  {
      final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
      dialog.setTitle("支付SDK测试");
      EgamePay.pay(this, payParams, new EgamePayListener() { 
          @Override
          public void paySuccess(Map<String, String> params) { 
              dialog.setMessage("道具" + params.get("toolsDesc") + "支付成功");
              dialog.show();
              WXPay.backForResive(true);
          } 
          @Override
          public void payFailed(Map<String, String> params, int errorInt) { 
              dialog.setMessage("道具" + params.get("toolsDesc") +
                      "支付失败：错误代码：" + errorInt);
              dialog.show();
              WXPay.backForResive(false);
          } 
          @Override
          public void payCancel(Map<String, String> params) { 
              dialog.setMessage("道具" + params.get("toolsDesc") + "支付已取消");
              dialog.show();
          } 
      }); 
  } 
  
  public void initForLianTong()
  {
	  Utils.getInstances().initSDK(GameActivity.this, 0);
  }
  
  /**
   * Maps item ids 0 to 5 to a pay code, count and description; for example id 2 gives the
   * 300-diamond entry with count 30. Any other id changes nothing.
   */
  private static void cheackInforDianxin(int itemId) 
  {
	  switch (itemId) {
		case 0:
			mPaycode = "30000852416401";
			mProductNum = 2;
			mInforMation = "20钻石";
			break;

		case 1:
			mPaycode = "30000852416402";
			mProductNum = 6;
			mInforMation = "60钻石";
			break;

		case 2:
			mPaycode = "30000852416403";
			mProductNum = 30;
			mInforMation = "300钻石";
			break;
			
	    case 3:
	        mPaycode = "30000852416404";
	        mProductNum = 30;
	        mInforMation = "组合礼包";
	       break;
	        
	    case 4:
	        mPaycode = "30000852416405";
	        mProductNum = 25;
	        mInforMation = "月卡";
	       break;
	    case 5:
	        mPaycode = "30000852416406";
	        mProductNum = 2;
	        mInforMation = "复活";
	       break;
		default:
			break;
		}
  }
  private static void cheackInforYiDong(int itemId) 
  {
	  switch (itemId) {
		case 0:
			mPaycode = "30000852416401";
			mProductNum = 2;
			mInforMation = "20钻石";

			break;

		case 1:
			mPaycode = "30000852416402";
			mProductNum = 6;
			mInforMation = "60钻石";

			break;

		case 2:
			mPaycode = "30000852416403";
			mProductNum = 30;
			mInforMation = "300钻石";

			break;
			
	    case 3:
	        mPaycode = "30000852416404";
	        mProductNum = 30;
	        mInforMation = "组合礼包";

	        break;
	        
	    case 4:
	        mPaycode = "30000852416405";
	        mProductNum = 25;
	        mInforMation = "月卡";
	        
	        break;
	    case 5:
	        mPaycode = "30000852416406";
	        mProductNum = 2;
	        mInforMation = "复活";
	        break;
		default:
			break;
		}
  }
  /**
   * Sets only the pay code, 001 through 006 for ids 0 to 5, so mInforMation and mProductNum keep
   * older values.
   */
  private static void cheackInforLianTong(int itemId) 
  {
	  switch (itemId) {
		case 0:
			mPaycode = "001";

			break;

		case 1:
			mPaycode = "002";

			break;

		case 2:
			mPaycode = "003";

			break;
			
	    case 3:
	        mPaycode = "004";

	        break;
	        
	    case 4:
	        mPaycode = "005";

	        break;
	    case 5:
	        mPaycode = "006";
	        break;
		default:
			break;
		}
  }
  
  public void initForDianxin()
  {
	  EgamePay.init(this);
  }

  /**
   * Sets engine and build flags before setController, so they are already in place when the engine
   * uses this controller.
   */
  @Override
  public void bootStrap()
  {
      SecureUtil.init(this);
      Debug.debugMode = true;
      Debug.printFPS = false;
      
      BuildOpition.withAd = false;
      Scene2D.interceptTouch = true;
      Texture.isHalfScale = false;
	  
      setController(this);
      BuildOpition.setMutiSupport(true);
  }  

  @Override
  public void shortload(GL10 gl)
  {
	  App.initGame();
      SceneManager.getInstance().setBackgroundColor(0, 0, 0, 1);
  }
  
  @Override
  public void shortLoadComplete()
  {
  }
  
  @Override
  public void loadResources()
  {
  }
  
  @Override
  public void concreatInit()
  {
      try
      {
          SelfInfo.apkVersion = getVersionName();
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }
      // 注册所有场景
      final WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
      WXSceneController.getInstance().BindContext(this);
      WXSceneController.getInstance().register(WXSceneController.SceneType.Logon, new WXLogonScene());              // 登录
      WXSceneController.getInstance().register(WXSceneController.SceneType.Menu, new WXMenuScene());                // 主界面
      WXSceneController.getInstance().register(WXSceneController.SceneType.WorldMap, new WXWordMapScene());         // 地图
      WXSceneController.getInstance().register(WXSceneController.SceneType.Loading, new WXLoadingScene());          // 加载
      WXSceneController.getInstance().register(WXSceneController.SceneType.Battle, new WXBattleScene());            // 战斗
      op.setUnloadLastScene(false);
      // Stays true while the first-page texture loads and turns false in that load's callback.
      WXLogonControl.hasUnloadFirstPage = true;
      // Order is fonts, then the first-page texture, then the branch on a bound QQ account; each
      // step starts only in the previous step's callback.
      loadFont(new Runnable() { public void run()
      {
          WXSceneController.getInstance().loadRes(new WXDrawableRes(
                  R.drawable.wx_first_page, "wx_first_page.json", 0.8339844f, 5f / 6f),  // 首页纹理加载
                  new Runnable() { public void run()
          {
              WXLogonControl.hasUnloadFirstPage = false;
              
              // With a bound account, the first-page sprite stays at (427, 240) while user info
              // loads, and goes away just before the switch to the loading scene, which then
              // targets the menu.
              if (WXLogonControl.hadBindQQ())
              {
                  WXLogonControl.logonFromQQ = false;
                  WXLogonControl.logonToMenu = true;
                  final Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_first_page_main"));
                  App.getUINode().addChild(bg);
                  bg.moveTo(427, 240);
                  WXLoadingMaskControl.getInstance().loadRes(new Runnable() { public void run()
                  {
                      getUserInfo(new Runnable()
                      {
                          public void run()
                          {
                              // getUserInfo may call back on a worker thread, so the sprite
                              // removal and scene switch go through SceneManager.run.
                              SceneManager.getInstance().run(new Runnable()
                              {
                                  public void run()
                                  {
                                      bg.removeSelf();
                                      op.putUserData("scene", WXSceneController.SceneType.Menu);
                                      WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading, op);
                                  }
                              });
                          }
                      });
                      
                  }});
              }
              else
              {
                  // Without a bound account, the loading scene targets the logon scene and no user
                  // info is fetched.
                  op.putUserData("scene", WXSceneController.SceneType.Logon);
                  WXLogonControl.logonFromQQ = true;
                  WXLoadingMaskControl.getInstance().loadRes(new Runnable() { public void run()
                  {
                      WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading, op);
                  }});
              }
              
          }});
      }});
  }
  
  /**
   * Schedules up to four broadcasts to NotificationReceiver, each switched by its own preference;
   * request codes 0 to 3 keep the PendingIntents distinct, since intents that differ only in
   * extras would otherwise share one PendingIntent.
   */
  public void setAlarmClock()
  {
      boolean clock1 = DefaultPreferenceUtil.getBoolean(this, NextDayClock, true);
      boolean clock2 = DefaultPreferenceUtil.getBoolean(this, PerDayAmClock, true);
      boolean clock3 = DefaultPreferenceUtil.getBoolean(this, PerDayPmClock, true);
      boolean clock4 = DefaultPreferenceUtil.getBoolean(this, Activities, true);
      if(clock1)
      {
          // 次日9点闹钟，只设置一次
          DefaultPreferenceUtil.setBoolean(this, NextDayClock, false);
          AlarmManager clock = (AlarmManager) getSystemService(ALARM_SERVICE);
          Intent intent = new Intent(this, NotificationReceiver.class);
          intent.setAction("Notifications");
          intent.putExtra("msg", "NextDayClock");
          PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(System.currentTimeMillis());
          calendar.add(Calendar.DAY_OF_MONTH, 1);
          DefaultPreferenceUtil.setInt(this, "day", calendar.get(Calendar.DAY_OF_MONTH));
          
          calendar.set(Calendar.HOUR_OF_DAY, 9);
          calendar.set(Calendar.MINUTE, 0);
          calendar.add(Calendar.SECOND, 0);
          clock.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), contentIntent);
      }
      
      if(clock2)
      {
          // 每日11:30提醒
          AlarmManager clock = (AlarmManager) getSystemService(ALARM_SERVICE);
          Intent intent = new Intent(this, NotificationReceiver.class);
          intent.setAction("Notifications");
          intent.putExtra("msg", "PerDayAmClock");
          PendingIntent contentIntent = PendingIntent.getBroadcast(this, 1, intent, 0);
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(System.currentTimeMillis());
          int hour = calendar.get(Calendar.HOUR_OF_DAY);
          int minute = calendar.get(Calendar.MINUTE);
          // At 12:10 the hour is past 11, so the first alarm is tomorrow at 11:30; at 11:29 it is
          // today at 11:30. Either way it then repeats every day.
          if ((hour > 11)
                  || (hour == 11 && minute >= 30)) {
              calendar.add(Calendar.DAY_OF_MONTH, 1);
              calendar.set(Calendar.HOUR_OF_DAY, 11);
              calendar.set(Calendar.MINUTE, 30);
              calendar.set(Calendar.SECOND, 0);
              clock.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                      AlarmManager.INTERVAL_DAY, contentIntent);
          } else {
              calendar.set(Calendar.HOUR_OF_DAY, 11);
              calendar.set(Calendar.MINUTE, 30);
              calendar.set(Calendar.SECOND, 0);
              clock.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                      AlarmManager.INTERVAL_DAY, contentIntent);
          }
      }
      if(clock3)
      {
          // 每日17:30提醒
          AlarmManager clock = (AlarmManager) getSystemService(ALARM_SERVICE);
          Intent intent = new Intent(this, NotificationReceiver.class);
          intent.setAction("Notifications");
          intent.putExtra("msg", "PerDayPmClock");
          PendingIntent contentIntent = PendingIntent.getBroadcast(this, 2, intent, 0);
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(System.currentTimeMillis());
          int hour = calendar.get(Calendar.HOUR_OF_DAY);
          int minute = calendar.get(Calendar.MINUTE);
          // Same rule as the 11:30 alarm, with a 17:30 cutoff: at 17:45 the first alarm is
          // tomorrow at 17:30.
          if ((hour > 17)
                  || (hour == 17 && minute >= 30)) {
              calendar.add(Calendar.DAY_OF_MONTH, 1);
              calendar.set(Calendar.HOUR_OF_DAY, 17);
              calendar.set(Calendar.MINUTE, 30);
              calendar.set(Calendar.SECOND, 0);
              clock.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                      AlarmManager.INTERVAL_DAY, contentIntent);
          } else {
              calendar.set(Calendar.HOUR_OF_DAY, 17);
              calendar.set(Calendar.MINUTE, 30);
              calendar.set(Calendar.SECOND, 0);
              clock.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                      AlarmManager.INTERVAL_DAY, contentIntent);
          }
      }
      
      // This alarm has no fired-once flag, so each call sets it again to two days from now; the
      // PendingIntent uses the same request code each time, so the new schedule takes the place of
      // the old one.
      if(clock4)
      {
          // 活动提醒：两天后14点起，每两天一次
          AlarmManager clock = (AlarmManager) getSystemService(ALARM_SERVICE);
          Intent intent = new Intent(this, NotificationReceiver.class);
          intent.setAction("Notifications");
          intent.putExtra("msg", "Activities");
          PendingIntent contentIntent = PendingIntent.getBroadcast(this, 3, intent, 0);
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(System.currentTimeMillis());
          calendar.add(Calendar.DAY_OF_MONTH, 2);
          // Stores the day-of-month two days ahead; near a month's end this wraps, for example 30
          // becomes 1 or 2.
          DefaultPreferenceUtil.setInt(this, "activity_day", calendar.get(Calendar.DAY_OF_MONTH));
          
          calendar.set(Calendar.HOUR_OF_DAY, 14);
          calendar.set(Calendar.MINUTE, 0);
          calendar.set(Calendar.SECOND, 0);
          clock.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                  AlarmManager.INTERVAL_DAY * 2, contentIntent);
      }
  }
  /**
   * Throws when the package cannot be found; concreatInit catches it and leaves
   * SelfInfo.apkVersion unset.
   */
  private String getVersionName() throws Exception
  {
      PackageManager packageManager = getPackageManager();
      PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),0);
      String version = packInfo.versionName;
      return version;
  }
  /**
   * 登录首页加载正常字体和粗体
   */
  private void loadFont(final Runnable callBack)
  {
      // Regular font: white, 20 px, antialiased, with a 1 px black shadow; the bold font matches
      // it at 30 px with fake bold.
      Paint paint = new Paint();
      paint.setARGB(255, 255, 255, 255);
      paint.setTextSize(20);
      paint.setAntiAlias(true);
      paint.setShadowLayer(1f, 1f, 1f,Color.BLACK);
      
      final Paint paintBold = new Paint();
      paintBold.setARGB(255, 255, 255, 255);
      paintBold.setTextSize(30);
      paintBold.setFakeBoldText(true);
      paintBold.setAntiAlias(true);
      paintBold.setShadowLayer(1f, 1f, 1f,Color.BLACK);
      
      // The two 1024 by 1024 font atlases load one after the other, and callBack runs only after
      // the bold one is done.
      WXSceneController.getInstance().loadRes(
              new WXFontRes("TestFont",paint, 1024, 1024),  // 加载字体
              new Runnable(){ public void run(){
                  WXSceneController.getInstance().loadRes(
                          new WXFontRes("FontBold",paintBold, 1024, 1024),  // 加载粗体
                          new Runnable(){ public void run(){
                              callBack.run();
                          }});
              }});
  }
  /**
   * Runs on the single worker thread; when logonToMenu is set it clears the flag, so the user info
   * is fetched once, copies the logon tokens into SelfInfo and calls callback only after the fetch
   * ends.
   */
  private void getUserInfo(final Runnable callback)
  {
      WXSingleThreadExecuteor.getInstance().execute(new Runnable() {  public void run() {
          if(WXLogonControl.logonToMenu)
          {
              WXLogonControl.logonToMenu = false;
              SelfInfo.update(WXLogonControl.Openid,
                      WXLogonControl.AccessToken,
                      WXLogonControl.Pf,
                      WXLogonControl.PfKey,
                      WXLogonControl.PayToken,
                      WXLogonControl.platform);
              WXGetUserInfo.getUserInfo(new WXGetUserInfo.OnGetInfoCallback() { public void onGetInfoEnd()
              {
                  callback.run();
              }});
          }
          else
          {
              callback.run();
          }
      }});
  }
/**
 * Forwards every result to the purchase controller; super is not called.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	CNPurchaseController.getInstance().onActivityResult(requestCode, resultCode, data);
}

  @Override
  public void afterDestroyed()
  {
      // Ends the whole process after the engine reports it is destroyed, so static state such as
      // INSTANCE does not carry into the next launch.
      System.exit(0);
  }

  @Override
  public void initGameView()
  {
      
      // Must come before the pay and logon setup below, which can reach this activity through
      // INSTANCE.
      INSTANCE = this;
      setContentView(R.layout.game_view);

      // These are inherited engine fields, filled here from the game_view layout.
      _layout = (FrameLayout) findViewById(R.id.body);
      _view = (ReplicaView) findViewById(R.id.replica_view);
      mWebLayout = (RelativeLayout)findViewById(R.id.webviewOut);
      
      DisplayMetrics dm = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(dm); 
      // Scales the web container from a 1280 by 720 design to the real screen; on 1920 by 1080 it
      // becomes 1356 by 870 with 198 px added to the top padding.
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mWebLayout.getLayoutParams();
      lp.width = dm.widthPixels * 904 / 1280;
      lp.height = dm.heightPixels * 580 / 720;
      mWebLayout.setLayoutParams(lp);
      mWebLayout.setPadding(mWebLayout.getPaddingLeft(), (mWebLayout.getPaddingTop() + dm.heightPixels * 132 / 720), mWebLayout.getPaddingRight(), mWebLayout.getPaddingBottom());
      
      // The handler must exist before setVisibleWebview or setInVisibleWebview is called.
      handler = new Handler();
      // Only builds the view; it joins the layout when visibleForWeb runs.
      initWebView();
      initEditBox();
      initProgressDialog();  
      
      // Pay setup runs after the alarms are set: init first, then the listener registration.
      setAlarmClock();
      InitPayForm();
      RegisterCallBack();
      
      
      WXLogonControl.getLogonInfoGame();
  }

  /**
   * Links inside the page load in the same view; a URL containing "tel:" is not loaded, and true
   * is returned in both cases, so no outside app opens.
   */
  private void initWebView() {
	    mWebView = new WebView(this);
	    mWebView.getSettings().setJavaScriptEnabled(true);
	    mWebView.loadUrl("http://www.gamestudio.example/BJJS2_webpage/wy.html");
	    mWebView.setWebViewClient(new WebViewClient() { 	        
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) 	  
		    {
		        // tel: 链接不在 webview 内打开
		        if(url.indexOf("tel:")<0){ 
		            view.loadUrl(url); 
		        }
		        return true; 
		    } });
	}
  public  void setVisibleWebview()
  {
	  handler.post(visibleForWeb);
  }
  public void setInVisibleWebview()
  {
	  handler.post(inVisibleForWeb);
  }
  
  /**
   * The shared edit box starts hidden and disabled, single line, with a Done action; other code
   * gets it through getEditText.
   */
  private void initEditBox()
  {
    _editText = (EditText) findViewById(R.id.global_editbox);
    _editText.setMaxLines(1);
    _editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    _editText.setVisibility(View.INVISIBLE);  
    _editText.setEnabled(false);
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
  }
    
  @Override
  public void onStop()
  {
      super.onStop();
      // Tells WXPay the activity stopped; WXPay decides what that means.
      WXPay.WXPayStop();
  }

  
  @Override
  public void onPause()
  {
  	super.onPause();
  	
      // Music calls are made only once a game music track exists.
      if(Audios.musicGaming != null)
      {
          AudioCenter.getInstance().pauseInPlayingMusic();
      }
      // Pauses an unfinished battle unless isChange is set; isChange is cleared afterwards, so it
      // skips only this one pause.
      if(WXBattleController.hasFinished == false && WXBattleController.isChange == false){
          WXBattleController.setPause(true,true);
      }
      WXBattleController.isChange = false;
  }

  @Override
  public void onResume()
  {
      super.onResume();

      if(Audios.musicGaming != null)
      {
          AudioCenter.getInstance().resumeInPlayingMusic();
      }
      // Any exception from the mask or logon checks is logged and swallowed, so resume always
      // completes.
      try
      {
          WXLoadingMaskControl.getInstance().hideMask();
          Debug.err("session Key: " + SelfInfo.sessionKey);
          // A missing openId or an empty or missing session key counts as logged out and goes to
          // WXLogonControl.logonSuccess(false).
          if (SelfInfo.openId == null || SelfInfo.sessionKey == null || (SelfInfo.sessionKey.equals("")))
          {
              WXLogonControl.logonSuccess(false);
          }
          else
          {
              WXSceneController.getInstance().getCurrenSceneType();
          }
      }
      catch (Exception e)
      {
          e.printStackTrace();
          Debug.err(e + "");
      }

  }

  @Override
  public void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
  }

  @Override
  public void onDestroy()
  {
      super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
      // Menu and search keys are consumed and do nothing; other keys get the default handling.
      if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH){
      	return true;
      }
  	return super.onKeyDown(keyCode, event);
  }

  @SuppressWarnings("unused")
  private void initHandler()
  {
    // Only MESSAGE_CHECKOUT_NOT_SUPPORTED and MESSAGE_CHECKOUT_FAILED show a dialog; other codes
    // are ignored.
    _handler = new Handler()
    {
      @Override
      public void handleMessage(Message msg)
      {
        switch (msg.what)
        {
        case MESSAGE_CHECKOUT_NOT_SUPPORTED:
          showInfoDialog(GameActivity.this,
                  R.string.felpay_billing_not_supported_message);
          break;
        case MESSAGE_CHECKOUT_FAILED:
          showInfoDialog(GameActivity.this, R.string.felpay_billing_fail);
          break;
        default:
          break;
        }
      }
    };
    
    
  }
  
  /**
   * Does nothing until initHandler has set _handler.
   */
  private void sendMessage(int message)
  {
    if (_handler != null)
    {
      _handler.sendEmptyMessage(message);
    }
  }
  
  @SuppressWarnings("unused")
  private void showInfoDialog(Context context, int msgId)
  {
    showInfoDialog(context, getString(msgId));
  }
  
  private void showInfoDialog(Context context, String msg) 
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setIcon(R.drawable.icon);
    builder.setTitle("info");
    builder.setMessage(msg);
    builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int whichButton)
      {
        dialog.dismiss();
      }
    });
    builder.show();
  }
  
 

  
  private void initProgressDialog()
  {
    // Builds the dialog only once, with the custom layout view in place of the default content.
    if (_progressDialog == null)
    {
      _progressDialog = new ProgressDialog(this);
      _progressDialog.setIndeterminate(true);
      LayoutInflater inflater = getLayoutInflater();
      View loadView = inflater.inflate(R.layout.layout, null);
      _progressDialog.setView(loadView);
    }
  }
  
  /**
   * Updates the text every time, but calls show only when the dialog is hidden; the dismiss before
   * show has no effect then, since the dialog is not showing.
   */
  public void showProgressDialog(String text)
  {
    if(_progressDialog != null)
    {
      if(_progressDialog != null)
      {
        _progressDialog.setMessage(text);
      }
      if(_progressDialog != null)
      {
        if(!_progressDialog.isShowing())
        {
          _progressDialog.dismiss();
          _progressDialog.show();
        }
      }
    }
  }
  
  /**
   * Clears the field after dismissing, so later showProgressDialog calls do nothing until
   * initProgressDialog runs again.
   */
  public void dismissProgressDialog()
  {
    if(_progressDialog != null)
    {
      _progressDialog.dismiss();
      _progressDialog = null;
    }
  }

  public EditText getEditText()
  {
    return _editText;
  }
  

}
