/*
 * Builds one reward tile showing a diamond amount, a "more than N friends" target and a claim
 * sprite whose state is decided once, at construction. The sprite starts locked with no click
 * handler. If RankInfo.endlessRank is large enough, it shows as claimed when SelfInfo.friendReward
 * already holds the target. Otherwise it becomes a claim button and is counted in
 * WXFriendControl.friendRewardCount. A click sends GetFriendsCountReward, and the onEnd callback
 * marks the tile claimed, updates shared state and posts red-point events.
 */
package com.evrario.gnz.wechat.ui.friendreward;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.RankInfo;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.network.WXFriendControl;
import com.evrario.gnz.wechat.network.WXGetFriendsCountRewardControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.coinanimation.WXGemAnimation;

public class WXFriendRewardItem extends BaseNode2D {
	private int _targetFriendCount;

	public WXFriendRewardItem(final int targetFriendCount, final int rewardDiamond) {
		_targetFriendCount = targetFriendCount;
		createBg();
		createDiamondText(rewardDiamond);
		createFriendTargetCount();
		createGetReward(rewardDiamond);
	}

	private void createBg() {
		Sprite2D bg = new Sprite2D(
				WXResourcesManager.get("wx_friend_reward_item_bg"));
		addChild(bg);
	}

	private void createDiamondText(int diamondCount) {
		Sprite2D x = new Sprite2D(WXResourcesManager.get("wx_friend_reward_x"));
		TextSprite text = Utils.createWXLevelNumSprite();
		text.setText(diamondCount + "");
		addChild(x);
		addChild(text);
		x.move(-30, -50);
		text.move(-13, -50);
		text.setScaleSelf(0.8f);
	}

	private void createFriendTargetCount() {
		Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_friend_bg"));
		addChild(bg);
		bg.move(0, 130);

		Sprite2D title = new Sprite2D(WXResourcesManager.get("wx_friend_reward_morethan"));
		TextSprite text = Utils.createWXWhiteNumSprite();
		text.setText(_targetFriendCount + "");

		addChild(title);
		addChild(text);
		title.move(-15, 130);
		text.move(25, 130);

	}

	private void createGetReward(final int rewardDiamond) {
		final Sprite2D get = new Sprite2D(
				WXResourcesManager.get("wx_friend_reward_locked"));

		// Strictly greater: with a target of 5, a list of size 6 unlocks the tile, while size 5
		// leaves it locked and untouchable.
		if(RankInfo.endlessRank.size() > _targetFriendCount ) {
			if (SelfInfo.friendReward.contains(_targetFriendCount)) {
				get.setTextureRegion(WXResourcesManager
						.get("wx_friend_reward_claimed"));
				get.setTouchable(false);
			} else {
				get.setTextureRegion(WXResourcesManager
						.get("wx_friend_reward_claim_button"));
				// Counts each reachable but unclaimed reward; onEnd subtracts one again, so the
				// counter tracks rewards still waiting to be claimed.
				WXFriendControl.friendRewardCount++;
				get.registeClickListener(new FClickListener() {
					@Override
					public void onClick(float x, float y) {
						Audios.new_soundGetGems.play();
						WXGetFriendsCountRewardControl.GetFriendsCountReward(
								_targetFriendCount, new WXGetFriendsCountRewardControl.IGetFriendsCountRewardCallback() {
									@Override
									public void onEnd() {
										// The callback carries no result or error code, so the
										// tile marks itself claimed whenever onEnd is called.
										get.setTextureRegion(WXResourcesManager
												.get("wx_friend_reward_claimed"));
										get.setTouchable(false);
										// The gem animation runs between the fixed points (427,
										// 240) and (427, 280) with the reward's diamond count.
										final int count = rewardDiamond;
										WXGemAnimation gemAnimation = new WXGemAnimation(); 
										gemAnimation.show(new Point2f(427,240), new Point2f(427,280), count);
										// Recording the target here makes any tile built later
										// show this reward as claimed without asking the server.
										SelfInfo.friendReward.add(_targetFriendCount);
										WXGameData.wxGiftCount++;
										UserController.setFriendNotGetRewardCount(0);
										WXFriendControl.friendRewardCount--;
										// Both red-point events are posted so other views can
										// refresh their badges after the counter change.
										NotificationCenter.getInstance().notifyEvent(WXFriendControl.updateFriendRedPoint, 0);
										NotificationCenter.getInstance().notifyEvent(WXFriendControl.updateFrienViewRedPoint, 0);
									}
								});
					}
				});
			}
		}

		addChild(get);
		get.move(4, -110);
	}
}
