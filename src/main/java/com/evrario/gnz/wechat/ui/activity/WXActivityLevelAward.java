/*
 * Shows the next club-level gift package, with gold and diamond amounts, a box icon and a claim
 * button. rushInfo works out the current level from the claimed-level list and the player's club
 * level. It stores that level in the static _clubLevel and fills the amount texts through
 * rushAwardInfo. Clicking the button claims that level's award. The callback then shows the
 * rewards popup and either refreshes this entry or, at level 80, sends an event asking for the
 * activity list to be refreshed.
 */
package com.evrario.gnz.wechat.ui.activity;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.WXFontCache;

import java.util.TreeMap;

public class WXActivityLevelAward extends WXActivityActiveItem {
	private Sprite2D _getAwardButton;

	public WXActivityLevelAward() {
		initInfo();
		createAwardView();
		rushInfo();
	}

	private void initInfo() {
		_getAwardButton = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_activity_receive_button"), 1,
				new FClickListener() {
					@Override
					public void onClick(float x, float y) {
						Audios.soundClick.play();
						// _clubLevel is static, so every instance shares the level last computed
						// by rushInfo.
						WXActiviteController.activeLevelAward(_clubLevel,
								new Runnable() {
									@Override
									public void run() {
										TreeMap<Integer, ActivityLevelSetting> levelMap = WXActivityManager
												.getInstance()
												.getActiveLevelMap();
										ActivityLevelSetting setting = levelMap
												.get(_clubLevel);
										if (setting != null) {
											WXActivityShowItemsView show = new WXActivityShowItemsView();
											App.getUINode().addChild(
													show.getNode());
											show.getNode().moveTo(427, 240);
											show.rushInfo(setting.getGold(),
													setting.getDiamond(),
													setting.getGoodList());
											// At level 80 this entry is not refreshed here; the
											// refreshActiveInfoList event is sent instead.
											if (_clubLevel == 80) {
												NotificationCenter
														.getInstance()
														.notifyEvent(
																WXActiviteController.refreshActiveInfoList);
											} else {
												rushInfo();
											}
											WXActivityView.rushRedPoint();
										}
									}
								});

					}
				});
		addChild(_getAwardButton);
		_getAwardButton.move(225, 0);

		setIcon("wx_activityicon_levelAward");
	}

	private static int _clubLevel;

	public void rushInfo() {
		TreeMap<Integer, ActivityLevelSetting> levelMap = WXActivityManager
				.getInstance().getActiveLevelMap();
		// Level 5 is the starting point when nothing has been claimed; otherwise the last entry of
		// the claimed list is taken as the most recent claimed level.
		int nowGetLevel = 5;
		int[] hasGetAward = WXActivityManager.getInstance().getLevelAwardStat();
		if (hasGetAward.length > 0) {
			nowGetLevel = hasGetAward[hasGetAward.length - 1];
		}
		ActivityLevelSetting setting = levelMap.get(nowGetLevel);
		int clubLv = WXGameData.userSetting.getClublevel();
		// Below that level, that level's own package is shown and cannot be claimed. At or above
		// it, the package of the following level is shown, claimable once the club level reaches
		// it. Example: claimed list {5, 10}, club level 12 and level 10's next level 15 give the
		// title "15级礼包", a hidden button and _clubLevel 15.
		if (clubLv < nowGetLevel) {
			setTitle(nowGetLevel + "级礼包");
			setDesc("(达到" + nowGetLevel + "级可领取奖励)");
			_getAwardButton.setVisible(false);
			setGetAwardText(true);
			WXActivityView.activeFlag[3] = false;
		} else if (clubLv >= nowGetLevel) {
			int nextLevel = setting.getNextLevel();
			// A next level of 0 leaves the title, description and button as they were, and
			// _clubLevel stays at the last claimed level.
			if (nextLevel != 0) {
				ActivityLevelSetting nextsetting = levelMap.get(setting
						.getNextLevel());
				setTitle(nextsetting.getLevel() + "级礼包");
				setDesc("(达到" + nextsetting.getLevel() + "级可领取奖励)");
				if (clubLv >= nextsetting.getLevel()) {
					_getAwardButton.setVisible(true);
					setGetAwardText(false);
					WXActivityView.activeFlag[3] = true;
				} else {
					_getAwardButton.setVisible(false);
					setGetAwardText(true);
					WXActivityView.activeFlag[3] = false;
				}
				nowGetLevel = nextsetting.getLevel();
			}
		}
		_clubLevel = nowGetLevel;
		rushAwardInfo();
	}

	private Sprite2D _goldView;
	private Sprite2D _diamondView;
	private NativeTextSprite _goldText;
	private NativeTextSprite _diamondText;

	private void createAwardView() {
		_goldView = new Sprite2D(
				WXResourcesManager.get("wx_activity_gold_icon"));
		addChild(_goldView);
		_goldView.scaleSelf(0.8f);
		_goldView.move(-125, -30);

		_goldText = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		addChild(_goldText);
		_goldText.move(-105, -45);

		_diamondView = new Sprite2D(
				WXResourcesManager.get("wx_activity_diamon_icon"));
		addChild(_diamondView);
		_diamondView.scaleSelf(0.8f);
		_diamondView.move(-5, -30);

		_diamondText = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		addChild(_diamondText);
		_diamondText.move(15, -45);

		Sprite2D box = new Sprite2D(
				WXResourcesManager.get("wx_activity_boxAward_icon"));
		addChild(box);
		box.move(105, -30);
		box.scaleSelf(0.8f);
	}

	/**
	 * A level missing from the map leaves the previous amounts on screen.
	 */
	public void rushAwardInfo() {
		TreeMap<Integer, ActivityLevelSetting> levelMap = WXActivityManager
				.getInstance().getActiveLevelMap();
		ActivityLevelSetting setting = levelMap.get(_clubLevel);
		if (setting != null) {
			_goldText.setText("x" + setting.getGold());
			_diamondText.setText("x" + setting.getDiamond());
		}
	}
}
