/*
 * Shows one stage point on the world map: a touchable point sprite with three star sprites as its
 * children, plus a stage label. The constructor builds the sprites, and initialStage then fills in
 * the label, the point texture, whether it can be touched, and the lit stars, all read from
 * WXGameData.gameSetting. A click plays a sound and passes the current index and this node to
 * WXWorldController.selectStage.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXStageItem extends GameNode2D {
	public enum LevelState {
		Locked, Opened, Finished
	}

	private Sprite2D[] _diffiStarSpr;
	private int _levelIndex;
	private TextSprite _levelText;
	private Sprite2D _taskPointSpr;

	public WXStageItem(int index) {
		setSize(180, 140);
		_levelIndex = index;
		initialLevel();
	}
	
	public void initialStage(int stageIndex) {
		_levelIndex = stageIndex;
		WXGameData.gameSetting.getLevel(stageIndex);
		// Example: stageIndex 13 gives (13+6)/6 = 3 and 13%6+1 = 2, so the label is "3-2". Index
		// 41 gives "7-6", and index 42 wraps back to "1-1".
		_levelText.setText(new StringBuilder().append((stageIndex % 42 + 6) / 6)
				.append("-").append((stageIndex % 6) + 1).toString());
		// The state is looked up with stageIndex + 1, while setLevelState reads the stars with
		// _levelIndex, which is stageIndex.
		setLevelState(WXGameData.gameSetting.getLevelState(stageIndex + 1));
	}

	private void initialLevel() {//// 建立关卡节点
		final WXStageItem item = this;
		_taskPointSpr = UIUtil.createScaleButton(
				WXResourcesManager.get("task_point"), 1, new FClickListener() {
					@Override
					public void onClick(float x, float y) {
						Audios.new_soundClickCountryCheckpoint.play();
						// The listener reads _levelIndex when the click happens, so a later
						// initialStage changes which stage gets selected.
						WXWorldController.selectStage(_levelIndex, item);
					}
				});
		addChild(_taskPointSpr);
		_taskPointSpr.move(0, 0);
		_taskPointSpr.setSize(120, 120);

		_levelText = Utils.createWXGoldNumSprite();
		_levelText.setScaleSelf(0.7f);
		_levelText.setText("1");
		_levelText.move(-90, 23);

		_diffiStarSpr = new Sprite2D[3];
		for (int i = 0; i < 3; i++) {
			Sprite2D starSpr = new Sprite2D(
					WXResourcesManager.get("task_star"));
			_taskPointSpr.addChild(starSpr);
			// The stars sit at x = -16, 0 and 16 relative to the point sprite.
			starSpr.move(16 * i - 16, -20);
			starSpr.setScaleSelf(1.4f);
			_diffiStarSpr[i] = starSpr;
		}
	}

	public void setLevelState(LevelState state) {//// 设置关卡状态
		String texName = "task_point";
		switch (state) {
		case Locked:
			texName = "task_point_disable";
			// Locked turns off touch, so the click listener on the point sprite cannot fire.
			setTouchable(false);
			break;
		case Opened:
			setTouchable(true);
			break;
		case Finished:
			setTouchable(true);
			break;
		}

		// All three stars stay visible, and only their texture changes. For example, star = 2
		// lights stars 0 and 1 and greys out star 2. A value of 0 or less greys out all three, and
		// 3 or more lights all three.
		int star = WXGameData.gameSetting.getLevelStar(_levelIndex);
		for (int i = 0; i < 3; i++) {
			if (i < star) {
				_diffiStarSpr[i].setVisible(true);
				_diffiStarSpr[i].setTextureRegion(WXResourcesManager
						.get("task_star"));
			} else {
				_diffiStarSpr[i].setVisible(true);
				_diffiStarSpr[i].setTextureRegion(WXResourcesManager
						.get("task_star_disable"));
			}
		}

		_taskPointSpr.setTextureRegion(WXResourcesManager.get(texName));
	}

}
