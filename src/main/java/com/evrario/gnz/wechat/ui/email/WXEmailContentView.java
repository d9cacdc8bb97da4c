/*
 * Wraps one blank Sprite2D as its node and only toggles that node's visibility; show makes it
 * visible and does nothing else with the item passed in.
 */
package com.evrario.gnz.wechat.ui.email;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

public class WXEmailContentView {
	private Sprite2D _background;
	public WXEmailContentView(){
		_background = new Sprite2D();
	}
	public BaseNode2D getNode(){
		return _background;
	}
	public void show(WXEmailItem item){
		getNode().setVisible(true);
	}
	public void hide(){
		getNode().setVisible(false);
	}
}
