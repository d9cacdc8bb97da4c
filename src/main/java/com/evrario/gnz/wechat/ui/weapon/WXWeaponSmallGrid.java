/*
 * Builds a 56 by 56 item slot from five stacked sprites: a plain background, a frame whose texture
 * follows the item's star rating, the item icon, a corner badge for the gun category, and a
 * right-aligned stack count. Content comes from an item setting looked up by ID or from a live
 * item object. Both refreshView overloads fill the frame, icon and badge from that setting. Clicks
 * on the frame open the item details dialog. The dialog shows the held item object while it is
 * valid and otherwise falls back to the stored ID.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.itemdetails.WXItemDetailsController;

public class WXWeaponSmallGrid extends BaseNode2D {
	private Sprite2D _itemGridBg;
	private Sprite2D _itemIcon;
	private NativeTextSprite _itemCount;
	private Sprite2D _corner;

	/**
	 * Item ID used for the details dialog when no valid item object is held; with the no-argument
	 * constructor it stays 0 until refreshView sets it.
	 */
	private int _itemID = 0;
	private WXItemObject _item;

	/**
	 * Builds the sprites only: nothing is shown and no click handler is set until refreshView and
	 * regist are called.
	 */
	public WXWeaponSmallGrid() {
		setSize(56, 56);
		createbg();
		createItemGrid();
		createIcon();
		createText();

	}

	/**
	 * Shows the item from its setting alone, so the count label is never given text here and
	 * clicks open the details by ID.
	 */
	public WXWeaponSmallGrid(int itemId) {
		setSize(56, 56);

		_itemID = itemId;
		WXItemSetting setting = WXGameData.getItemSetting(_itemID);

		createbg();
		createItemGrid();
		createIcon();
		createText();
		refreshView(setting);
		regist();

	}

	public WXWeaponSmallGrid(WXItemObject item) {

		setSize(56, 56);

		_item = item;

		createbg();
		createItemGrid();
		createIcon();
		createText();
		refreshView(_item);
		regist();

	}

	/**
	 * An itemid of 0 picks the dialog target at click time from the grid's current fields, so
	 * later refreshView calls change what opens; any other value fixes the dialog to that ID.
	 */
	public void regist(final int itemid) {
		_itemGridBg.registeClickListener(new FClickListener() {
			public void onClick(float x, float y) {
				if (itemid == 0) {
					if (_item != null && _item.isValid()){
						WXItemDetailsController.showItemDetailsDialog(_item);
					}

					else {
						WXItemDetailsController.showItemDetailsDialog(_itemID);
					}

				} else {

					WXItemDetailsController.showItemDetailsDialog(itemid);
				}
			}
		});
        _itemGridBg.setIntercept(true);
	}

	public void regist() {
		regist(0);

	}

	private void createbg() {
		Sprite2D iconbg = new Sprite2D(WXResourcesManager.get("wx_itemdetails_itemgrid_bg"));
		addChild(iconbg);

	}

	/**
	 * The frame and badge are scaled to 0.85, like the icon, so they sit inside the unscaled
	 * background; the badge is offset by (-12, 12) from the slot's origin.
	 */
	private void createItemGrid() {
		_itemGridBg = new Sprite2D(WXResourcesManager.get("wx_itemdetails_itemgrid_1"));
		addChild(_itemGridBg);
		_itemGridBg.scaleSelf(0.85f);
		_itemGridBg.setTouchable(true);

		_corner = new Sprite2D();
		addChild(_corner);

		_corner.move(-12f, 12f);
		_corner.scaleSelf(0.85f);

	}

	private void createIcon() {
		_itemIcon = new Sprite2D();
		addChild(_itemIcon);
		_itemIcon.scaleSelf(0.85f);

	}

	/**
	 * The count sits at (23, -27), near a corner of the 56-unit slot, and is right-aligned so
	 * longer numbers grow inward.
	 */
	private void createText() {
		_itemCount = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		addChild(_itemCount);

		_itemCount.move(23f, -27f);
		_itemCount.setScaleSelf(.8f);
		_itemCount.setAlign(NativeTextSprite.Align.Right);

	}

	/**
	 * An empty name falls back to the same default frame texture that createItemGrid starts with.
	 */
	public void setItemGridBg(String bg) {
		if (bg.equals(""))
			_itemGridBg.setTextureRegion(WXResourcesManager.get("wx_itemdetails_itemgrid_1"));
		else
			_itemGridBg.setTextureRegion(WXResourcesManager.get(bg));
	}

	/**
	 * An empty name hides the icon instead of loading a texture.
	 */
	public void setItemIcon(String icon) {
		if (icon.equals(""))
			_itemIcon.setVisible(false);
		else {
			_itemIcon.setTextureRegion(WXResourcesManager.get(icon));
			_itemIcon.setVisible(true);
		}
	}

	/**
	 * Only counts above 1 are written; 0 or 1 hides the label instead of clearing its text.
	 */
	public void setCountText(int num) {
		if (num > 1)
			_itemCount.setText(num + "", 50);
		else
			_itemCount.setVisible(false);

	}

	/**
	 * Takes both the ID and the object from the item, so later clicks show the object's details
	 * while it stays valid. A count of 1 or less clears the text instead of hiding it, and the
	 * click handler is registered again here.
	 */
	public void refreshView(WXItemObject item) {
		_itemID = item.getID();
		_item = item;
		WXItemSetting setting = WXGameData.getItemSetting(item.getID());
		String icon = setting.getIconName();
		setItemGridBg(WXItemDetailsController.getItemGridBGNameByStar(setting.getStar()));
		setItemIcon(icon);
		setCornericon(setting);
		if (item.getCount() > 1)
			_itemCount.setText(item.getCount() + "", 100);
		else
			_itemCount.setText("", 100);

		regist();

	}

	/**
	 * Updates only the ID, frame, icon and badge; the held item object and the count label are
	 * left as they were.
	 */
	public void refreshView(WXItemSetting setting) {
		_itemID = setting.getID();

		String icon = setting.getIconName();
		setItemGridBg(WXItemDetailsController.getItemGridBGNameByStar(setting.getStar()));
		setItemIcon(icon);
		setCornericon(setting);

	}

	/**
	 * isGun must be true only for settings that are WXGunSetting, or the cast fails. Categories
	 * other than the four listed keep whatever badge texture was set before, and the badge stays
	 * visible.
	 */
	public void setCornericon(WXItemSetting setting) {
		if (setting.isGun()) {
			_corner.setVisible(true);
			_corner.moveTop();
			WXGunSetting gunsetting = (WXGunSetting) setting;
			GunCatagory gun = gunsetting.getCatagory();
			switch (gun) {
			
			case CATEGORY_BARREL:
				_corner.setTextureRegion(WXResourcesManager
						.get("wx_item_shotgun_corner"));
				break;
			case CATEGORY_LIGHT_MACHINE_GUN:
				_corner.setTextureRegion(WXResourcesManager
						.get("wx_item_m4_corner"));
				break;
			case CATEGORY_SNIFER:
				_corner.setTextureRegion(WXResourcesManager
						.get("wx_item_snipe_corner"));
				break;
			case CATEGORY_CANNON:
				_corner.setTextureRegion(WXResourcesManager
						.get("wx_item_missile_corner"));
				break;
			default:
				break;
			}
			
		}
		else
			_corner.setVisible(false);
		
	}

}
