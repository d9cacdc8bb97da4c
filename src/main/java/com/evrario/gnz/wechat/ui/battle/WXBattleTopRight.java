/*
 * Top-right battle HUD panel: a background with a pause button on top. A click plays the click
 * sound and then runs the Runnable given to setPauseButtonEvent, if one is set. With none set, a
 * click only plays the sound.
 */
package com.evrario.gnz.wechat.ui.battle;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXBattleTopRight extends BaseNode2D {
	private Sprite2D _bg;
	private Sprite2D _stop;
	private Runnable _pauseButtonListener;

	public WXBattleTopRight() {
		createBg();
		createStop();
	}

	private void createBg() {
		_bg = new Sprite2D(WXResourcesManager.get("wx_battlo_stop_bottom"));
		addChild(_bg);
	}

	private void createStop() {
		_stop = UIUtil.createScaleButton(WXResourcesManager.get("wx_battle_stop"), 1.1f, new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				Audios.soundClick.play();
				if (_pauseButtonListener != null) {
					_pauseButtonListener.run();
				}

			}
		});
		addChild(_stop);
		_stop.setIntercept(true);
		_stop.setMulTouch(false);
		_stop.move(4, 5);
	}

	/**
	 * Replaces any earlier handler; passing null leaves only the click sound.
	 */
	public void setPauseButtonEvent(Runnable event) {
		_pauseButtonListener = event;
	}
}
