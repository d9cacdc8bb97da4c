/*
 * Full-screen dash-mode overlay holding a rotating speed-line animation. It stays hidden until the
 * controller posts a Start DashCommand on "battleToDashMode", and End hides it again. show also
 * runs a 10-step scale from 1 to 14 and a fade to transparent on the circle sprite. Notifications
 * only reach it between registerObserver and unregisterObserver.
 */
package com.evrario.gnz.wechat.ui.battle;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class WXBattleDash extends BaseNode2D {
	private Sprite2D             _whiteFrame;
	private Sprite2D             _circle;
	private AnimitedSprite2D     _speedLine;
	private float                _frameScale;
	private float[][]                _framePos;
	
	private ShowDashAnimationObserver _showDashAnimationObserver = new ShowDashAnimationObserver();

	public WXBattleDash() {
		_frameScale = 4;
		// Corner anchors of an 854 by 480 screen centered on 0, pulled inward by scaled offsets;
		// with scale 4 they are (-132.2, 2.8), (187, 2.8), (132.2, -2.8) and (-187, -2.8).
		_framePos = new float[][] {
				{ -427 + 73.7f * _frameScale, 240 - 59.3f * _frameScale, },
				{ 427 - 60 * _frameScale, 240 - 59.3f * _frameScale },
				{ 427 - 73.7f * _frameScale, -240 + 59.3f * _frameScale },
				{ -427 + 60 * _frameScale, -240 + 59.3f * _frameScale } };
		createSpeedLine();
		createWhiteFrame();
		createCircle();
		// Starts hidden, so the overlay appears only after a Start command.
		hide();
	}

	private void createSpeedLine() {
		_speedLine = Utils.createSimpleAnimited(0, 3, "wx_life");
		addChild(_speedLine);
		_speedLine.setScaleSelf(3f);
		
		_speedLine.registeUpdate(new IUpdateHandler() {
			@Override
			public void onUpdate() {
				_speedLine.rotate(-2f);
			}
		});
	}

	private void createWhiteFrame() {
	}

	private void createCircle() {
	}

	public void show() {
		setVisible(true);
		Animation.getInstance().executeScale(_circle, new int[] { 10 },
				new float[] { 1f, 14f });
		Animation.getInstance().executeColor(_circle, new int[] { 10 },
				new float[][] { { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });
	}

	public void hide() {
		setVisible(false);
	}
	
	public void registerObserver() {
		NotificationCenter.getInstance().addObserver("battleToDashMode", _showDashAnimationObserver);
	}
	
	public void unregisterObserver()
	{
		NotificationCenter.getInstance().removeObserver("battleToDashMode", _showDashAnimationObserver);
	}
	
	private class ShowDashAnimationObserver implements NotificationCenter.IObserver 
	{

		@Override
		public void onTrigger(Object... objs) {
			// The first argument must be a DashCommand, or the cast fails.
			WXBattleController.DashCommand cmd = (WXBattleController.DashCommand)objs[0];
			switch (cmd) {
			case Start:
				show();
				break;
			case End:
				hide();
				break;
				// Any other command leaves visibility as it is.
				default:
					break;
			}
		}
	}

}
