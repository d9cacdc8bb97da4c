/*
 * Renders one 230 by 80 row for an item offered as upgrade material: a small item slot, the
 * star-coloured name, a level label shown only for guns, the experience the item gives, and a tick
 * box. The tick box asks a SelectButtonListener whether the toggle is allowed and flips the tick
 * only when it returns true. For stacks it also keeps WXWeaponController.idForResave in step.
 * refreshView rebinds the row to another item and clears both the listener and the tick, so a
 * listener has to be set again after each refresh.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.WeaponSettingManager;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.data.material.WXMaterialSetting;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;

public class WXWeaponUpgradeItemView extends BaseNode2D {
	private Sprite2D _bg;
	private WXWeaponSmallGrid _grid;
	private NativeTextSprite _itemName;
	private NativeTextSprite _itemLevel;
	private NativeTextSprite _expLabel;

	private Sprite2D _selectBtn;
	private Sprite2D _selectBtnTick;

	/**
	 * While null, clicks on the tick box only play the sound and change nothing.
	 */
	private SelectButtonListener _selectButtonListener = null;
	private Sprite2D _icon;

	private WXItemObject _item;
	private NativeTextSprite _itemCount;

	public WXWeaponUpgradeItemView(WXItemObject item) {
		super();
		setSize(230.0f, 80f);
		_item = item;
		createBG();
		createItemInfo();
	}

	/**
	 * Returning true accepts the toggle; returning false leaves the tick and idForResave
	 * unchanged.
	 */
	public static interface SelectButtonListener {
		public boolean onClick();
	}

	private void createBG() {
		_bg = new Sprite2D(WXResourcesManager.get("wx_weapon_itembg"));
		addChild(_bg);
		_bg.move(0, 0);
	}

	private void createItemInfo() {
		WXItemSetting setting = WXGameData.getItemSetting(_item.getID());

		// grid
		_grid = new WXWeaponSmallGrid(_item.getID());
		addChild(_grid);

		_grid.move(-110f, 0f);
		// The slot is built from the ID alone, so its count label is filled here, and only for
		// stacks above 1.
		if (_item.getCount() > 1) {
			_grid.setCountText(_item.getCount());
		}
		// name
		_itemName = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		addChild(_itemName);
		_itemName.move(-70.0f, -5.0f);
		_itemName.setText(setting.getName());
		WXWeaponViewController.setItemNameColor(_itemName, setting.getStar());

		// level
		_itemLevel = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		addChild(_itemLevel);
		_itemLevel.move(50.0f, -5.0f);
		_itemLevel.scaleSelf(0.8f);
		_itemLevel.setText("Lv." + _item.getLevel());

		// Level visibility follows the item object's isGun, while the experience below follows the
		// setting's isGun.
		if (_item.isGun()) {
			_itemLevel.setVisible(true);
		} else {
			_itemLevel.setVisible(false);
		}

		// exp
		int exp;
		// Guns give back the experience for every level from 0 up to and including the current
		// one, plus their progress and their own materialExp. With GUN_UPGRADEEXP {10, 20, 30},
		// level 1, 5 current exp and materialExp 40, the total is 10 + 20 = 30 and exp is 75.
		// Levels at or past the end of the table sum all entries.
		if (setting.isGun()) {
			int level = _item.getLevel();
			int total = 0;
			for (int i = 0; i < WeaponSettingManager.GUN_UPGRADEEXP.length; i++) {
				if (i <= level) {
					total += WeaponSettingManager.GUN_UPGRADEEXP[i];
				} else
					break;
			}
			int nowExp = _item.getExp();
			exp = total + nowExp + ((WXGunSetting) setting).materialExp;
		} else {
			// Non-gun settings must be WXMaterialSetting; any other type fails the cast.
			exp = ((WXMaterialSetting) setting).materialExp;
		}
		_expLabel = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		addChild(_expLabel);
		_expLabel.move(-70.0f, -30f);
		_expLabel.setText("经验+ " + exp);
		_expLabel.setRGBA(0.95f, 0.96f, 0.64f, 1f);

		// select button
		_selectBtn = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_weapon_checkbg"), 1.0f,
				new FClickListener() {
					@Override
					public void onClick(float x, float y) {
						// The sound plays on every click, even when the listener is missing or
						// refuses.
						Audios.soundWindowOpen.play();
						if (_selectButtonListener != null) {
							if (_selectButtonListener.onClick()) {
								// _selectBtnTick is assigned after this listener is built; it is
								// read only on click, after createItemInfo has finished.
								_selectBtnTick.setVisible(!_selectBtnTick
										.isVisible());
								// For stacks of more than one, the id is added to idForResave on
								// each toggle that ends with the tick shown, and one matching
								// entry is removed when it ends hidden. A refused toggle changes
								// neither.
								if (_item.getCount() > 1
										&& _selectBtnTick.isVisible()) {
									WXWeaponController.idForResave.add(Integer
											.valueOf(_item.getID()));
								} else if (_item.getCount() > 1) {
									int IDIndex = WXWeaponController.idForResave
											.indexOf(_item.getID());
									if (IDIndex != -1) {
										WXWeaponController.idForResave
												.remove(IDIndex);
									}
								}
							}
						}
					}
				});
		addChild(_selectBtn);
		_selectBtn.move(120, 0f);
		_selectBtn.setIntercept(true);

		// The tick is a child of the button, so it moves with it, and it starts hidden.
		_selectBtnTick = new Sprite2D(
				WXResourcesManager.get("wx_weapon_select"));
		_selectBtn.addChild(_selectBtnTick);
		_selectBtnTick.move(0f, 0f);
		_selectBtnTick.setVisible(false);
	}

	/**
	 * Recomputes the same fields as createItemInfo for the new item. The slot switches to the item
	 * object, so its count now comes from the slot's own refresh. idForResave is not touched, so
	 * entries added for the previous item remain.
	 */
	public void refreshView(WXItemObject item) {
		_item = item;
		WXItemSetting setting = WXGameData.getItemSetting(_item.getID());
		_grid.refreshView(_item);
		_itemName.setText(setting.getName());
		WXWeaponViewController.setItemNameColor(_itemName, setting.getStar());
		_itemLevel.setText("Lv." + _item.getLevel());
		if (_item.isGun()) {
			_itemLevel.setVisible(true);
		} else {
			_itemLevel.setVisible(false);
		}

		int exp;
		if (setting.isGun()) {
			int level = _item.getLevel();
			int total = 0;
			for (int i = 0; i < WeaponSettingManager.GUN_UPGRADEEXP.length; i++) {
				if (i <= level) {
					total += WeaponSettingManager.GUN_UPGRADEEXP[i];
				} else
					break;
			}
			int nowExp = _item.getExp();
			exp = total + nowExp + ((WXGunSetting) setting).materialExp;
		} else {
			exp = ((WXMaterialSetting) setting).materialExp;
		}

		_expLabel.setText("经验+ " + exp);
		// The reused row starts unselected and does nothing on click until setSelectButtonListener
		// is called again.
		setSelectButtonListener(null);
		setSelectState(false);
	}

	/**
	 * Sets the tick directly, without asking the listener or touching idForResave.
	 */
	public void setSelectState(boolean selected) {
		_selectBtnTick.setVisible(selected);
	}

	public void setSelectButtonListener(SelectButtonListener lis) {
		_selectButtonListener = lis;
	}
}
