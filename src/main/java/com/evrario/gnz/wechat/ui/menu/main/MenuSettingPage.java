/*
 * Wraps the settings dialog as a menu page. The dialog is built and added to the layer once, in
 * the constructor, and then shown or hidden as the menu controller switches pages.
 */
package com.evrario.gnz.wechat.ui.menu.main;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wechat.ui.dialog.WXSettingDialog;
import com.evrario.gnz.wechat.ui.menu.WXMenuController;

public class MenuSettingPage implements WXMenuController.IMenuPage {

	private BaseNode2D _layer;
	private WXLeftCornerPanel _leftCorner;

	private WXSettingDialog _dialog;

	public MenuSettingPage(BaseNode2D layer, WXLeftCornerPanel leftCorner) {
		_layer = layer;
		_leftCorner = leftCorner;

		// setting
		_dialog = new WXSettingDialog();
		_layer.addChild(_dialog.getNode());
		_dialog.getNode().moveTo(427, 240);
	}

	@Override
	public void onShow(WXMenuController.Page from) {
		_dialog.show();
		// Only onShow switches the corner panel to Back mode; showSelf shows the dialog without
		// touching the corner.
		_leftCorner.setMode(WXLeftCornerPanel.Mode.Back);
	}

	@Override
	public void onHide(WXMenuController.Page to) {
		_dialog.hide();
	}

	@Override
	public void showSelf() {
		_dialog.show();
	}

	@Override
	public void hideSelf() {
		_dialog.hide();
	}
}
