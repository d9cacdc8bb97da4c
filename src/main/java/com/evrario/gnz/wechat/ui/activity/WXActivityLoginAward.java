/*
 * Provides the consecutive-login entry, whose goto button opens the daily reward dialog at the
 * screen centre. The dialog is set to the current login count and shows its claim button only
 * while WXGameData.hadGetDailyReward is false. Claiming calls WXLoginReward, whose callback hides
 * the dialog, marks the reward as taken and plays a coin animation.
 */
package com.evrario.gnz.wechat.ui.activity;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.network.WXLoginReward;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.coinanimation.CoinsAnimation;
import com.evrario.gnz.wechat.ui.dailyaward.WXDailyAward;

public class WXActivityLoginAward extends WXActivityActiveItem {
	private Sprite2D _gotoButton;

	public WXActivityLoginAward() {
		initInfo();
	}

	private void initInfo() {
		setTitle("连续登录");
		setDesc("连续登录可获得奖励");

		_gotoButton = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_activity_goto_button"), 1,
				new FClickListener() {
					@Override
					public void onClick(float x, float y) {
						Audios.soundClick.play();
						createDairyAward();
					}
				});
		addChild(_gotoButton);
		_gotoButton.scaleSelf(0.8f);
		_gotoButton.move(200, 0);

		setIcon("wx_activityicon_conLogin");
	}

	private void createDairyAward() {
		final WXDailyAward dailyAward = new WXDailyAward();
		App.getUINode().addChild(dailyAward.getNode());
		dailyAward.getNode().moveTo(427, 240);
		dailyAward.setDay(SelfInfo.loginNowCount, false);

		if (WXGameData.hadGetDailyReward) {
			dailyAward.setclaimButtonVisible(false);
		} else {
			dailyAward.setclaimButtonVisible(true);
		}

		dailyAward.setClickClaimListener(new Runnable() {

			@Override
			public void run() {
				WXLoginReward
						.LoginReward(new WXLoginReward.ILoginRewardCallback() {

							@Override
							public void LoginRewardEnd() {
								dailyAward.hide();
								// Set only in this callback, so the dialog opened afterwards hides
								// the claim button.
								WXGameData.hadGetDailyReward = true;
								Audios.soundPay.play();
								// The coin count grows with the login streak: with loginNowCount
								// 7, 20*7/7 gives 20, plus 10 makes 30; with 3, 60/7 truncates to
								// 8, giving 18.
								int count = (int) (20.0f * SelfInfo.loginNowCount / 7.0f);
								CoinsAnimation coinAnimation = new CoinsAnimation();
								coinAnimation.show(new Point2f(427, 240),
										new Point2f(373, 460), count + 10);
							}
						});
			}
		});
	}
}
