/*
 * Builds a modal friend-reward panel under one root node: a black mask, a background, four reward
 * items, a close button and a title. The constructor resets WXFriendControl.friendRewardCount
 * before the items are built, because each WXFriendRewardItem adds one for every reward it finds
 * claimable. The back key and the close button both only hide the root. show makes it visible
 * again, prepares the mask and moves the root to the top. The items are built once, so a claim
 * state changed elsewhere is not redrawn by show.
 */
package com.evrario.gnz.wechat.ui.friendreward;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.friendreward.WXFriendRewardData;
import com.evrario.gnz.wechat.network.WXFriendControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXFriendReward {
	private GameNode2D _root = new GameNode2D();
	private BlackMask _mask;

	public WXFriendReward() {
		createMask();
		createBackground();
		createRewards();
		createClose();
		createTitle();

		// Back handler hides the panel and returns true, the same outcome as the close button but
		// without its sound.
		_root.registeKeybackListener(new FkeybackListener() {
			@Override
			public boolean onKeyBack() {
				hide();
				return true;
			}

		});
	}

	public interface WXFriendRewardListener {
		public void onClickItem(WXFriendRewardData.FriendRewardItemSetting setting);
	}

	private void createTitle() {
		Sprite2D title = new Sprite2D(
				WXResourcesManager.get("wx_reward_title"));
		getNode().addChild(title);
		title.move(0, 155);
	}

	public void show() {
		_root.setVisible(true);
		_mask.prepare();
		_root.moveTop();
	}

	public void hide() {
		_root.setVisible(false);
	}

	public BaseNode2D getNode() {
		return _root;
	}

	private void createMask() {
		_mask = new BlackMask();
		_mask.setIntercept(true);
		_root.addChild(_mask);
	}

	private Sprite2D createBackground() {
		Sprite2D bg = new Sprite2D(
				WXResourcesManager.get("wx_friend_reward_bg"));
		getNode().addChild(bg);
		return bg;
	}

	private void createRewards() {
		// Must run before the items are created, since each claimable item increments this
		// counter; without the reset, a second panel would add to the first panel's count.
		WXFriendControl.friendRewardCount = 0;
		// Reads indices 0 to 3 of both targetFriendNums and targetFriendReward, so each array
		// needs at least four entries.
		for (int i = 0; i < 4; i++) {
			WXFriendRewardItem item = new WXFriendRewardItem(
					WXGameData.targetFriendNums[i], WXGameData.targetFriendReward[i]);
			getNode().addChild(item);
			// x = i * 167 - 250 places the items at -250, -83, 84 and 251.
			item.move(i * 167 - 250, -30);
		}
	}

	private void createClose() {
		Sprite2D close = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newcommon_close"), 1.1f,
				new FClickListener() {
					@Override
					public void onClick(float x, float y) {
						Audios.soundClose.play();
						hide();
					}
				});
		getNode().addChild(close);
		close.move(330, 158);
	}
}
