/*
 * Requests the player's profile from the server and, on success, stores it in SelfInfo and decodes
 * it into WXGameData. If the reply carries a non-empty version, an upgrade dialog is shown first.
 * After decoding, eventAfterGetInfo runs a chain of fetches for friends, then emails, then
 * configs; each step starts inside the previous step's callback. Local initialization follows, and
 * then the caller kept in _listenerCallback is notified. An aborted query sends the player back to
 * the Logon scene through the Loading scene, and WXLogonControl.logonCount limits that redirect to
 * every other abort.
 */
package com.evrario.gnz.wechat.network;

import android.content.Intent;
import android.net.Uri;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.evrario.gnz.game.App;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.FailResponseBody;
import com.evrario.gnz.rpc.protocol.GetUserInfoQuery;
import com.evrario.gnz.rpc.protocol.RetrieveHarassRewardQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;
import com.evrario.gnz.wxapi.WXControl;
import com.tencent.tmgp.bjsj2.GameActivity;

public class WXGetUserInfo {
	public static interface OnGetInfoCallback{
		void onGetInfoEnd();
	}
	
	/**
	 * Holds the listener from the latest getUserInfo call and is replaced on each call. It is read
	 * only at the end of eventAfterGetInfo and may be null, as handleLoginGame passes null.
	 */
	static OnGetInfoCallback _listenerCallback;
	
	public static void getUserInfo(OnGetInfoCallback listener){
		_listenerCallback = listener;
		// Cleared before every request.
		WXLogonControl.needRetryLogon = false;
		
		NetUtil.getUserInfo(new QueryFinishListener() {
			
			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody response = query.getResponseBody();
				
				int errorCode = response.getErrorCode();
				// A nonzero error code ends handling here, so _listenerCallback is not invoked for
				// this call.
				if(errorCode != 0) {
					FailResponseBody errorResponse = (FailResponseBody)response;
					errorResponse.getMessage();
				}
				else {
					// Success clears WXControl.needLogon, but the forced-upgrade branches below
					// set it back to true.
					WXControl.needLogon = false;
					final GetUserInfoQuery.GetUserInfoResponseBody trueResponseBody = (GetUserInfoQuery.GetUserInfoResponseBody)response;
					SelfInfo.updateDetail(trueResponseBody);
					final String urlString = trueResponseBody.getUrl();
					
					// A non-empty version string means an upgrade exists. mustUpgrade chooses the
					// dialog text and what each button does.
					if(!trueResponseBody.getVersion().equals("")){
						String text = "有新版本更新。现在下载么";
						if(trueResponseBody.mustUpgrade()){
							text = "当前版本过低，请更新版本以继续游戏";
						}
						WXDialogControl.getInstance().showSmallTextDialog(text, new WXCommonDialog.IDialogListener() {
							
							@Override
							public void onClickClose() {
								WXDialogControl.getInstance().hideSmallTextDialog();
								if(!trueResponseBody.mustUpgrade()) {
									try{
										WXGameData.decode(trueResponseBody);
										retrieveHarassReward();
									}
									catch(Exception e)	{
										e.printStackTrace();
									}
									
									eventAfterGetInfo();
								}
								else	{
									WXControl.needLogon=true;
									
									try	{
										Uri uri = Uri.parse(urlString); 
										Intent it = new Intent(Intent.ACTION_VIEW, uri);  
										GameActivity.INSTANCE.startActivity(it);
									}
									catch(Exception e)	{
										e.printStackTrace();
									}
									
									
									// The exit is scheduled through App.TimeRunner with 3000 after
									// startActivity has been called, rather than run at once.
									App.run(new App.TimeRunner(3000, new Runnable() {
										public void run()	{
											System.exit(0);
										}
									}));
								}
							}
							
							@Override
							public void onClickBack() {
								WXDialogControl.getInstance().hideSmallTextDialog();
								if(!trueResponseBody.mustUpgrade()) {
									WXGameData.decode(trueResponseBody);
									eventAfterGetInfo();
								}
								else {
									WXControl.needLogon = true;
								}
								
								try	{
									Uri uri = Uri.parse(urlString); 
									Intent it = new Intent(Intent.ACTION_VIEW, uri);  
									GameActivity.INSTANCE.startActivity(it);
								}
								catch(Exception e)	{
									e.printStackTrace();
								}
								
								App.run(new App.TimeRunner(3000, new Runnable() {
									public void run()	{
										System.exit(0);
									}
								}));
							}
						});	
					}
					else {
						// With no upgrade, data is decoded first, since the reward check reads
						// SelfInfo. retrieveHarassReward is asynchronous, so the chain starts
						// without waiting for its reply.
						WXGameData.decode(trueResponseBody);
						retrieveHarassReward();
						eventAfterGetInfo();
					}
					
				}
			}
			
			@Override
			public void onQueryAbort(int reason, RPCQuery query) {
				// logonCount works as a toggle. The first abort redirects and raises the count to
				// 1. The next abort only resets it to 0 and returns, so the abort after that
				// redirects again.
				if(WXLogonControl.logonCount >= 1) {
					WXLogonControl.logonCount = 0;
					return;
				}
				
				WXLoadingMaskControl.getInstance().hideMask();
				
				// Goes to the Loading scene with Logon as its target in the user data and keeps
				// the current scene loaded.
				WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
				op.putUserData("scene", WXSceneController.SceneType.Logon);
				op.setUnloadLastScene(false);
				WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading, op);
				
				WXControl.needLogon = true;
				WXLogonControl.logonCount++;
			}
			
			
		});
	}
	
	/**
	 * The order is fixed by nesting. Friends finish, then emails are fetched, then configs.
	 * ZombieSettingManager and WXGameData are initialized only after configs return. A step whose
	 * callback never fires stops the rest.
	 */
	static void eventAfterGetInfo(){
		WXFriendControl.tryUpdateFriends(new WXFriendControl.IGetFriendCallback() {
			
			@Override
			public void getFriendEnd() {
				WXEmailsControl.GetEmails(new WXEmailsControl.IGetEmailsCallback() {
					
					@Override
					public void getEmailsEnd() {
						WXGetConfigControl.getConfigs(new WXGetConfigControl.IGetConfigCallback() {
							
							@Override
							public void getConfigsEnd() {
								Debug.err("get config ok");
								ZombieSettingManager.init();
								Debug.err("zombie setting init ok");
								WXGameData.init();
								Debug.err("GameData init ok");
								
								// Routing to Menu happens only when logonFromQQ is set, which both
								// reset methods in WXLogonControl do. The scene load is handed to
								// SceneManager.run.
								if(WXLogonControl.logonFromQQ)	{
									SceneManager.getInstance().run(new Runnable() {
										public void run()	{
											WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
											op.putUserData("scene", WXSceneController.SceneType.Menu);
											op.setUnloadLastScene(false);
											WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading, op);
										}
									});
									
								}
								
								// Null when started from handleLoginGame, so nothing is notified
								// then.
								if(_listenerCallback != null){
									_listenerCallback.onGetInfoEnd();
								}
							}
						});
						
					}
				});
				
			}
		});
	}
	
	/**
	 * A request is sent only when harassedCount is positive. A successful reply updates SelfInfo,
	 * while error codes and aborts are ignored.
	 */
	static void retrieveHarassReward(){
		if(SelfInfo.harassedCount > 0){
			NetUtil.retriveHarassReward(new QueryFinishListener() {
				
				@Override
				public void onQueryFinish(RPCQuery query) {
					ResponseBody response = query.getResponseBody();
					
					int errorCode = response.getErrorCode();
					if(errorCode == 0) {
						RetrieveHarassRewardQuery.RetrieveHarassRewardResponseBody responseBody = (RetrieveHarassRewardQuery.RetrieveHarassRewardResponseBody)response;
						SelfInfo.update(responseBody);
					}
				}
				
				@Override
				public void onQueryAbort(int reason, RPCQuery query) {
				}
			});
		}
	}
}
