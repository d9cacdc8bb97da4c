/*
 * Shows the friend-count reward widget: a title with the current friend count and the next target,
 * and a gift button whose badge counts rewards not yet claimed. Friends are counted as the
 * RankInfo.friendRank size minus one and compared against the thresholds in
 * WXGameData.targetFriendNums. The constructor must run createFriendsNoTitle before
 * createProgress, which receives targetLength. An observer of "UserSetNoFriendCountReward"
 * refreshes the badge and stays registered until unregisterObserver is called.
 */
package com.evrario.gnz.wechat.ui.menu;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.RankInfo;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;

public class WXGift extends BaseNode2D {
	private Sprite2D _bottom;
	private UpdateFriendRewardCountObserver _updateRewardCountObserver;
	private int targetLength;

	private Sprite2D _giftNumBottom;
	private TextSprite _giftCount;
	private IClickGiftCallback _listener;
	/**
	 * The number of thresholds the current friend count reaches, computed once in createGiftIcon;
	 * later updates only change the subtracted WXGameData.wxGiftCount.
	 */
	private int _canGetGiftCount = 0;

	public interface IClickGiftCallback {
		public void onClick();
	}

	public WXGift() {
		super();
		_updateRewardCountObserver = new UpdateFriendRewardCountObserver();
		initBottom();
		createFriendsNoTitle();
		createGiftIcon();
		createProgress(RankInfo.friendRank.size(), targetLength);

		registerObserver();

	}

	public void setListener(IClickGiftCallback listener) {
		_listener = listener;
	}

	private void createGiftIcon() {

		final Sprite2D gift = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_gift"),
				1.1f, new FClickListener() {

					@Override
					public void onClick(float x, float y) {
						Audios.soundClick.play();
						// With no listener set, a click only plays the sound.
						if (_listener != null) {
							_listener.onClick();
						}
					}
				});

		// the rank list includes the player, so friends = size - 1
		for (int i = 0; i < WXGameData.targetFriendNums.length; i++) {
			// E.g. with thresholds 5, 10 and 20 and 12 rank entries, the 11 friends meet 5 and 10,
			// which gives a count of 2.
			if ((RankInfo.friendRank.size() - 1) >= WXGameData.targetFriendNums[i]) {
				_canGetGiftCount++;
			}
		}

		// The badge is created only when unclaimed rewards exist at construction, e.g. 2 reached
		// minus 1 claimed shows 1.
		if (_canGetGiftCount - WXGameData.wxGiftCount > 0) {
			_giftNumBottom = new Sprite2D(
					WXResourcesManager
							.get("wx_email_show_num"));
			_giftCount = Utils.createWXWhiteNumSprite();
			_giftNumBottom.addChild(_giftCount);
			_giftCount.setText(_canGetGiftCount - WXGameData.wxGiftCount + "");
			_giftNumBottom.setScaleSelf(0.9f);
			_giftCount.setAlign(2);
			gift.addChild(_giftNumBottom);
			_giftNumBottom.move(18, 17);
		}

		addChild(gift);
		gift.move(45, 10);
	}

	private void initBottom() {
	}

	private void friendsNum() {
	}

	private void createFriendsNoTitle() {
		final Sprite2D title = new Sprite2D(
				WXResourcesManager.get("wx_friends_number_title"));
		final TextSprite currentNum = Utils.createWXWhiteNumSprite();
		final TextSprite targetNum = Utils.createWXWhiteNumSprite();
		currentNum.setAlign(3);
		targetNum.setAlign(1);

		addChild(title);
		title.addChild(currentNum);
		title.addChild(targetNum);
		title.move(8, -10);

		// An empty rank list shows 0 rather than -1.
		if (RankInfo.friendRank.size() >= 1) {
			currentNum.setText((RankInfo.friendRank.size() - 1) + "");
		} else {
			currentNum.setText("0");
		}

		// With thresholds 5, 10 and 20: 3 friends target 5, and 11 or 25 friends target 20; an
		// empty rank list counts as -1 and targets 5, and with no thresholds targetLength stays 0.
		for (int i = 0; i < WXGameData.targetFriendNums.length; i++) {
			if (i < (WXGameData.targetFriendNums.length - 1)) {
				// Picks the first threshold above the friend count; past the last threshold, the
				// last one is used.
				if ((RankInfo.friendRank.size() - 1) < WXGameData.targetFriendNums[i]) {
					targetLength = WXGameData.targetFriendNums[i];
					break;
				}
			} else {
				targetLength = WXGameData.targetFriendNums[i];
			}
		}
		targetNum.setText(targetLength + "");

		currentNum.move(26, 1);
		targetNum.move(42, 1);
	}

	private void createProgress(float nb1, float nb2) {
	}

	private void registerObserver() {
		NotificationCenter.getInstance().addObserver(
				"UserSetNoFriendCountReward", _updateRewardCountObserver);
	}

	public void unregisterObserver() {
		NotificationCenter.getInstance().removeObserver(
				"UserSetNoFriendCountReward", _updateRewardCountObserver);
	}

	public class UpdateFriendRewardCountObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// If createGiftIcon created no badge, _giftNumBottom is null, and the resulting
			// exception is caught and printed instead of reaching the notifier.
			if (_canGetGiftCount - WXGameData.wxGiftCount > 0) {
				try {
					_giftNumBottom.setVisible(true);
					_giftCount.setText((_canGetGiftCount - WXGameData.wxGiftCount)
							+ "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					_giftNumBottom.setVisible(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
