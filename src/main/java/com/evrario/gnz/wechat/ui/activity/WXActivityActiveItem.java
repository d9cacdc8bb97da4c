/*
 * Builds a 600x100 row for an activity list. The row holds a background with a fixed reward label,
 * a left-aligned title, a smaller tinted description, an enlarged weapon-grid icon and a hidden
 * red "conditions not met" notice. The constructor creates these children once; the public setters
 * only change text, icon or visibility.
 */
package com.evrario.gnz.wechat.ui.activity;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite.Align;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.WXConstant;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponSmallGrid;

public class WXActivityActiveItem extends BaseNode2D {

	private NativeTextSprite _title;
	private NativeTextSprite _desc;
	private WXWeaponSmallGrid _icon;
	private NativeTextSprite _notGetAward;
	
	public WXActivityActiveItem() {
		// Children are placed with move offsets from this node's origin. For example, the icon
		// sits at x -245, the texts at x -195 and the notice at x 225.
		setSize(600, 100);
		createBg();
		createTitleView();
		createIconView();
		createDescView();
		createNotGetAwardText();
	}
	
	private void createBg() {
		Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_activity_itembg"));
		addChild(bg);
		
		NativeTextSprite text = new NativeTextSprite(WXFontCache.getInstance().getFont(WXConstant.FONT_NAME));
		addChild(text);
		text.setText("奖励:");
		text.setRGBA(0.92f, 0.65f, 0.5f, 1f);
		text.move(-195, -45);
	}
	
	private void createTitleView() {
		// Uses the literal TestFont, which currently matches WXConstant.FONT_NAME. Changing the
		// constant will not change this sprite's font.
		_title = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		addChild(_title);
		_title.setAlign(Align.Left);
		_title.move(-195, 10);
	}
	
	private void createDescView() {
		_desc = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		addChild(_desc);
		_desc.setAlign(Align.Left);
		_desc.move(-195, -15);
		_desc.setRGBA(1f, 1f, 0.8f, 1f);
		// Scaled to 0.8 so the description reads smaller than the title above it at y 10.
		_desc.scaleSelf(0.8f);
	}
	
	private void createIconView() {
		_icon = new WXWeaponSmallGrid();
		// The grid is enlarged by 1.25 and then placed left of the text column.
		_icon.scaleSelf(1.25f);
		addChild(_icon);
		_icon.move(-245, 0);
	}
	
	private void createNotGetAwardText() {
		_notGetAward = new NativeTextSprite(WXFontCache.getInstance().getFont(WXConstant.FONT_NAME));
		addChild(_notGetAward);
		_notGetAward.move(225, -15);
		_notGetAward.setAlign(Align.Middle);
		_notGetAward.setText("条件不足");
		_notGetAward.setRGBA(1f, 0f, 0f, 1f);
		// The notice starts hidden. setGetAwardText(true) shows it, and false hides it again.
		_notGetAward.setVisible(false);
	}
	
	public void setGetAwardText(boolean flag) {
		_notGetAward.setVisible(flag);
	}
	
	public void setTitle(String title) {
		_title.setText(title);
	}
	public void setDesc(String desc) {
		_desc.setText(desc);
	}
	
	/**
	 * The icon string is passed straight to WXWeaponSmallGrid.setItemIcon.
	 */
	public void setIcon(String icon) {
		_icon.setItemIcon(icon);
	}
}
