/*
 * Shows the stamina reward entry in the activity list. The entry has a claim button, a reward icon
 * marked "x60" and a hidden "received" marker. An update handler compares the clock with two daily
 * windows, 11:30-13:30 and 17:30-19:30, and with the HP state from WXActivityManager. It then
 * calls rushInfo, which toggles the button and marker, sets the shared activeFlag[2] and refreshes
 * the red point. The constructor's order matters: the button and marker must exist before the
 * timer calls rushInfo.
 */
package com.evrario.gnz.wechat.ui.activity;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;

import java.util.Calendar;

public class WXActivityHpAward extends WXActivityActiveItem {
	/**
	 * Indexed by rushInfo's type argument: 0 for the midday window, 1 for the evening window.
	 */
	private static String[] times = { "11:30-13:30", "17:30-19:30" };
	private Sprite2D _getAwardButton;
	private Sprite2D _hasGetAward;

	public WXActivityHpAward() {
		initInfo();
		createAwardView();
		createHasGotAwardView();
		registHpTimer();
	}

	private void initInfo() {
		setTitle("体力领取");

		_getAwardButton = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_activity_receive_button"), 1,
				new FClickListener() {
					@Override
					public void onClick(float x, float y) {
						Audios.soundClick.play();
						// The success dialog is shown from the callback passed to activeGetAward,
						// not on the click itself.
						WXActiviteController.activeGetAward(
								2, new Runnable() {
									@Override
									public void run() {
										WXDialogControl.getInstance()
												.showSmallTextDialog(
														"恭喜您成功领取了60点体力");
									}
								});
					}
				});
		addChild(_getAwardButton);
		_getAwardButton.move(225, 0);

		setIcon("wx_activityicon_hpAward");
	}

	private void createAwardView() {
		Sprite2D awardView = new Sprite2D(
				WXResourcesManager.get("wx_activity_hp_icon"));
		addChild(awardView);
		awardView.scaleSelf(0.8f);
		awardView.move(-125, -30);

		NativeTextSprite text = new NativeTextSprite(WXFontCache.getInstance()
				.getFont("TestFont"));
		addChild(text);
		text.move(-105, -45);
		text.setText("x60");
	}

	private void createHasGotAwardView() {
		_hasGetAward = new Sprite2D(
				WXResourcesManager.get("wx_activity_received_button"));
		addChild(_hasGetAward);
		_hasGetAward.move(225, 0);
		_hasGetAward.setVisible(false);
	}

	private void registHpTimer() {
		registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				// 获取当前时间
				int now = (int) (System.currentTimeMillis() / 1000);

				// 第一个时间段
				Calendar ca1 = Calendar.getInstance();
				// Every boundary is rebuilt on each update from today's date, so the windows
				// follow the calendar day.
				ca1.set(Calendar.HOUR_OF_DAY, 11);
				ca1.set(Calendar.MINUTE, 30);
				int time1 = (int) (ca1.getTimeInMillis() / 1000);

				Calendar ca2 = Calendar.getInstance();
				ca2.set(Calendar.HOUR_OF_DAY, 13);
				ca2.set(Calendar.MINUTE, 30);
				int time2 = (int) (ca2.getTimeInMillis() / 1000);

				// 第二个时间段
				Calendar ca3 = Calendar.getInstance();
				ca3.set(Calendar.HOUR_OF_DAY, 17);
				ca3.set(Calendar.MINUTE, 30);
				int time3 = (int) (ca3.getTimeInMillis() / 1000);

				Calendar ca4 = Calendar.getInstance();
				ca4.set(Calendar.HOUR_OF_DAY, 19);
				ca4.set(Calendar.MINUTE, 30);
				int time4 = (int) (ca4.getTimeInMillis() / 1000);

				// State codes as read below: in the midday window 0 is claimable and 10 is
				// claimed; in the evening window 0 and 10 are claimable and 1 and 11 are claimed.
				int state = WXActivityManager.getInstance().getHpState();
				if (now < time1) {
					rushInfo(0, false, 0);
				} else if (now >= time1 && now < time2) {
					// Any other state inside this window leaves the display unchanged.
					if (state == 0) {// 可以领取
						rushInfo(0, true, 0);
					} else if (state == 10) {// 已经领取
						rushInfo(0, true, 1);
					}
				} else if (now >= time2 && now < time3) {
					rushInfo(1, false, 0);
				} else if (now >= time3 && now < time4) {
					if (state == 10 || state == 0) {
						rushInfo(1, true, 0);
					} else if (state == 11 || state == 1) {
						rushInfo(1, true, 1);
					}
				} else {
					// After 19:30 the evening window stays shown, either as received or as not
					// claimable. For example, at 20:00 with state 11 this calls rushInfo(1, false,
					// 1) and the received marker appears.
					if (state == 1 || state == 11) {
						rushInfo(1, false, 1);
					} else {
						rushInfo(1, false, 0);
					}
				}
			}
		});
	}

	/**
	 * state 1 overrides flag: the marker replaces the button whatever flag is. Otherwise flag
	 * alone shows or hides the button and sets activeFlag[2], and the red point is refreshed after
	 * that. Example: at 12:00 with HP state 0 the timer calls rushInfo(0, true, 0), so the button
	 * shows, activeFlag[2] becomes true and the description names the 11:30-13:30 window.
	 */
	public void rushInfo(int type, boolean flag, int state) {
		if (state == 1) {// 已经领取
			_hasGetAward.setVisible(true);
			_getAwardButton.setVisible(false);
			setGetAwardText(false);

			WXActivityView.activeFlag[2] = false;
		} else {

			if (flag) {
				_getAwardButton.setVisible(true);
				setGetAwardText(false);
				WXActivityView.activeFlag[2] = true;
			} else {
				_getAwardButton.setVisible(false);
				setGetAwardText(true);
				WXActivityView.activeFlag[2] = false;
			}

			_hasGetAward.setVisible(false);
		}
		WXActivityView.rushRedPoint();
		setDesc("(" + times[type] + "可领取60点体力)");
	}
}
