/*
 * Builds the logon backdrop and QQ logon button and starts a logon at once. A stored local account
 * is restored from WXLogonControl into SelfInfo before user info is fetched; otherwise a fresh
 * online game logon is requested. The button starts hidden in both cases, and LogonObserver shows
 * it again when "qq_logon_success" reports failure. The helpers for three flashing light sprites
 * share _light, _currIndex and _random, and need createLights to have filled the array first.
 */
package com.evrario.gnz.wechat.ui.logon;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.network.WXGetUserInfo;
import com.evrario.gnz.wechat.network.WXLogonControl;
import com.evrario.gnz.wechat.network.WXNetworkCenter;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;
import com.evrario.gnz.wxapi.WXControl;

import java.util.Random;

public class WXLogonView extends BaseNode2D {
	public static final float recycleTime = 2000;
	private Sprite2D[] _light = new Sprite2D[3];
	private Sprite2D _qqBt;
	private Sprite2D _wxBt;
	private int _currIndex = 2;
	private Random _random;
	private long _lastTime;

	/**
	 * objs[0] must be a non-null Boolean, or the cast and unboxing throw; success keeps the button
	 * hidden, and failure reveals it so the player can retry.
	 */
	public class LogonObserver implements NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			final boolean success = (Boolean) objs[0];
			if (_qqBt != null) {
				_qqBt.setVisible(!success);
			}
		}

	}

	public WXLogonView() {
		super();
		moveTLTo(0, 0);
		createBg();
		createLogonButton();
		_random = new Random();
	}

	/**
	 * Never shows the same light twice in a row: a draw equal to _currIndex moves on by one, e.g.
	 * current 2 and draw 2 give (2+1)%3 = 0.
	 */
	@SuppressWarnings("unused")
	private void getNewLight() {
		_light[_currIndex].setVisible(false);

		int index = Math.abs(_random.nextInt()) % 3;
		if (index == _currIndex) {
			index = (index + 1) % 3;
		}
		_light[index].setVisible(true);

		_currIndex = index;
	}

	private void createBg() {
		Sprite2D bg = new Sprite2D(
				WXResourcesManager.get("wx_first_page_main"));
		addChild(bg);
		bg.moveTo(427, 240);
	}

	@SuppressWarnings("unused")
	private void createLights() {
		Sprite2D light1 = new Sprite2D(
				WXResourcesManager.get("wx_first_page_light_1"));
		addChild(light1);
		light1.moveTo(255, 390);
		_light[0] = light1;
		light1.setVisible(false);

		Sprite2D light2 = new Sprite2D(
				WXResourcesManager.get("wx_first_page_light_2"));
		addChild(light2);
		light2.moveTo(500, 350);
		_light[1] = light2;
		light2.setVisible(false);

		Sprite2D light3 = new Sprite2D(
				WXResourcesManager.get("wx_first_page_light_3"));
		addChild(light3);
		light3.moveTo(550, 260);
		_light[2] = light3;
		light3.setVisible(false);

		for (int i = 0; i < 3; i++) {
			_light[i].setBlendFun(1, 1);
		}
	}

	/**
	 * Rotation grows linearly with t and reaches 100 at the midpoint, where alpha peaks.
	 */
	@SuppressWarnings("unused")
	private void lightAnimation(float t) {
		// alpha rises from 0 to 1 and back to 0 as t goes from 0 to 1
		_light[_currIndex].setRGBA(1, 1, 1, 1.f - Math.abs(1 - t * 2));
		_light[_currIndex].setRotateSelf(200 * t);
	}

	private void createLogonButton() {
		_qqBt = new Sprite2D(
				WXResourcesManager.get("wx_logon_qqbt"));
		addChild(_qqBt);
		_qqBt.moveTo(427, 150);

		// Logon info is loaded before the account check, and the account branch loads it again
		// before copying the fields into SelfInfo.
		WXLogonControl.getLogonInfoGame();

		if (WXControl.cheakLocalAccount() == true) {
			_qqBt.setVisible(false);
			WXLoadingMaskControl.getInstance().showLoading();
			WXLogonControl.getLogonInfoGame();
			SelfInfo.update(WXLogonControl.Openid, WXLogonControl.AccessToken,
					WXLogonControl.Pf, WXLogonControl.PfKey,
					WXLogonControl.PayToken, WXLogonControl.platform);
			WXGetUserInfo.getUserInfo(null);
		} else {
			// Without a stored account, this starts the same online logon that the scene's logon
			// button triggers.
			_qqBt.setVisible(false);
			WXGameData.isOnline = true;
			WXNetworkCenter.getInstance().gameLogon();
		}

		// WXLogonScene.onUnload removes the observers of this event, including this one.
		NotificationCenter.getInstance().addObserver("qq_logon_success",
				new LogonObserver());
	}

	public Sprite2D getLogonButton() {
		return _qqBt;
	}

	public Sprite2D getWXButton() {
		return _wxBt;
	}
}
