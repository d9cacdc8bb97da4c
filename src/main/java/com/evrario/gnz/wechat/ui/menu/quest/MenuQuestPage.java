/*
 * Shows the quest view inside the menu, choosing achievements or daily quests on entry and hiding
 * the shared left corner panel while it is up. The constructor attaches the view to the given
 * layer, places it and starts it hidden. After that, onShow and onHide drive it, while showSelf
 * and hideSelf toggle it without touching the corner panel.
 */
package com.evrario.gnz.wechat.ui.menu.quest;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wechat.ui.menu.WXMenuController;
import com.evrario.gnz.wechat.ui.quest.WXQuestView;

public class MenuQuestPage implements WXMenuController.IMenuPage {
	private BaseNode2D _layer;
	private WXQuestView _questView;
	private WXLeftCornerPanel _leftCorner;

	public MenuQuestPage(BaseNode2D layer, WXLeftCornerPanel leftCorner) {
		_layer = layer;
		_questView = new WXQuestView();
		_leftCorner = leftCorner;
		_layer.addChild(_questView);
		_questView.moveTo(427, 240);
		_questView.hide();
		Debug.err("MenuQuestPage create");
	}

	@Override
	public void onShow(WXMenuController.Page from) {
		_leftCorner.setVisible(false);
		// The category comes from the controller's current page, not from the page passed in:
		// Achieve selects ACHIEVE, and any other page selects DAILYQUEST.
		if (WXMenuController.getInstance().getCurrentPageNo() == WXMenuController.Page.Achieve) {
			_questView.show(WXQuestView.QuestCategory.ACHIEVE);
		} else {
			_questView.show(WXQuestView.QuestCategory.DAILYQUEST);
		}
	}

	@Override
	public void onHide(WXMenuController.Page to) {
		_questView.hide();
		_leftCorner.setVisible(true);
	}

	@Override
	public void showSelf() {
		_questView.show();
	}

	@Override
	public void hideSelf() {
		_questView.hide();
	}

	public void registerObserver() {
		_questView.registerObserver();
	}

	public void unregisterObserver() {
		_questView.unregisterObserver();
	}
}
