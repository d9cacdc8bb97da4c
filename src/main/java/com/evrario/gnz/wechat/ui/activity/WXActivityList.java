/*
 * Wraps a touchable 600 by 280 WXList holding the activity entries; show also turns on the list's
 * mask, and setup offsets it by -10 on y.
 */
package com.evrario.gnz.wechat.ui.activity;

import com.evrario.gnz.wechat.tool.WXList;

public class WXActivityList {
	private WXList _list;

	public WXActivityList() {
		_list = createListView();
	}

	public WXList getNode() {
		return _list;
	}

	public void setup() {
		getNode().move(0, -10);
	}

	public void hide() {
		getNode().setVisible(false);
	}

	public void show() {
		getNode().setVisible(true);
		getNode().setMask(true);
	}

	public void removeAll() {
		_list.removeAll();
	}

	private WXList createListView() {
		WXList list = new WXList();
		list.setSize(600, 280);
		list.setTouchable(true);
		return list;
	}
}
