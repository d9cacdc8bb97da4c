/*
 * Wraps the tech view as a menu page: the constructor adds it to the given layer and starts it
 * hidden, onShow and showSelf display it, and onHide or hideSelf take it out of view. The left
 * corner panel stays visible in every case and is switched to Back mode on entry.
 */
package com.evrario.gnz.wechat.ui.menu.tech;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wechat.ui.menu.WXMenuController;
import com.evrario.gnz.wechat.ui.tech.WXTechView;

public class MenuTechPage implements WXMenuController.IMenuPage {
	private BaseNode2D _layer;
	private WXTechView _techView;
	private WXLeftCornerPanel _leftCorner;

	public MenuTechPage(BaseNode2D layer, WXLeftCornerPanel leftCorner) {
		_layer = layer;
		_techView = new WXTechView();
		_leftCorner = leftCorner;
		_layer.addChild(_techView);
		_techView.moveTo(427, 240);
		_techView.hide();
	}

	public WXTechView getTechView() {
		return _techView;
	}

	@Override
	public void showSelf() {
		_techView.show();
	}

	@Override
	public void hideSelf() {
		_techView.setVisible(false);
	}

	@Override
	public void onShow(WXMenuController.Page from) {
		_leftCorner.setVisible(true);
		_leftCorner.setMode(WXLeftCornerPanel.Mode.Back);
		_techView.show();
	}

	@Override
	public void onHide(WXMenuController.Page to) {
		_leftCorner.setVisible(true);
		_techView.hide();
	}
}
