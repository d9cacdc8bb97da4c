/*
 * Draws one inventory row of 368 by 75 units, made of a selection frame, a background, an icon
 * grid, a name, level text, five star sprites, an equip button, an equipped marker and a promote
 * label. The constructor creates every sprite once through createItemInfo. refreshView reuses
 * those same sprites for another item, swapping textures, text and visibility, so a row can be
 * recycled without adding children. Level, stars and the equip button appear only for guns, and
 * the equip button hides when the item is equipped. Clicking the background toggles selection and
 * then runs the select listener. refreshView clears both the selection and the listener.
 */
package com.evrario.gnz.wechat.ui.inventory;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.data.material.WXMaterialSetting;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponSmallGrid;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;

public class WXInventoryItemView extends BaseNode2D {
	private boolean _equipped = false;

	private Sprite2D _equipButton;
	private Sprite2D _equippedSpr;
	/**
	 * Star sprites are filled for indices below the item's star count and shown as disabled for
	 * the rest.
	 */
	private Sprite2D[] _itemStar = new Sprite2D[5];
	private NativeTextSprite _itemName;
	private NativeTextSprite _itemLevel;
	private int _position;
	private WXWeaponSmallGrid _grid;
	private WXItemObject _item;
	private Sprite2D _promoteLabel;
	private Sprite2D _bg;
	private Sprite2D _selectFrameSpr;
	private Runnable _selectListener;

	public WXInventoryItemView(WXItemObject item, boolean equipped, int position) {
		_item = item;
		_position = position;
		_equipped = equipped;

		setSize(368, 75);

		createBG();
		createItemInfo(_equipped);
	}

	private void createBG() {
		// The frame and the background are shown alternately by setSelectState: frame visible and
		// background hidden while selected.
		_selectFrameSpr = new Sprite2D(
				WXResourcesManager.get("wx_inventory_selectframe"));
		addChild(_selectFrameSpr);
		_selectFrameSpr.setVisible(false);

		// 装备BG
		_bg = new Sprite2D(WXResourcesManager.get("wx_inventory_itembg"));
		addChild(_bg);
		_bg.move(0, 0);

		_bg.registeClickListener(new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				if (Audios.soundWindowOpen != null) {
					Audios.soundWindowOpen.play();
				}

				// Toggles selection from the frame's current visibility, then runs the listener,
				// so the listener sees the new state.
				setSelectState(!_selectFrameSpr.isVisible());

				if (_selectListener != null) {
					_selectListener.run();
				}
			}
		});
	}

	/**
	 * Hides the equip button and the equipped marker whatever the item state; a later refreshView
	 * shows them again according to its arguments.
	 */
	public void setVisibelFsle(){
		_equipButton.setVisible(false);
		_equippedSpr.setVisible(false);
	}

	private void createItemInfo(boolean equipped) {

		WXItemSetting setting = _item.getSetting();
		int star = 0;
		// A null setting is logged here and the row is built as a non-gun item with an empty
		// name and an empty icon grid. refreshView returns early instead.
		if (setting == null) {
			Debug.err("!invalid itemid:" + _item.getID());
		}
		// Guns and materials read starLevel, and any other item keeps 0. Materials have their
		// stars hidden below, so for them the value only affects the name colour.
		if (setting != null && setting.isGun()) {
			star = ((WXGunSetting) setting).starLevel;
		} else if (setting != null && setting.isMaterial()) {
			star = ((WXMaterialSetting) setting).starLevel;
		}
		// 装备图标
		_grid = setting != null ? new WXWeaponSmallGrid(_item) : new WXWeaponSmallGrid();
		addChild(_grid);
		_grid.move(-95, 0); // 设置位置图标位置 , 有材料没有等级之类的

		// 装备名称
		_itemName = new NativeTextSprite(
				WXFontCache.getInstance().getFont("TestFont"));
		addChild(_itemName);
		_itemName.move(-60, 0);
		_itemName.setText(setting != null ? setting.getName() : "");
		WXWeaponViewController.setItemNameColor(_itemName, star);

		// Level 等级
		_itemLevel = new NativeTextSprite(
				WXFontCache.getInstance().getFont("TestFont"));
		addChild(_itemLevel);
		_itemLevel.move(25, 0);
		_itemLevel.scaleSelf(0.8f);

		// Star 星 装备星级显示
		for (int i = 0; i < 5; i++) {
			// For example, with star = 3, indices 0 to 2 are filled and 3 to 4 disabled, placed at
			// x = -50, -24, 2, 28 and 54.
			if (i < star) {
				_itemStar[i] = new Sprite2D(
						WXResourcesManager.get("wx_inventory_star"));
			} else {
				_itemStar[i] = new Sprite2D(
						WXResourcesManager.get("wx_inventory_stardisable"));
			}
			addChild(_itemStar[i]);
			_itemStar[i].move(26 * i - 50, -15);
		}

		_equipButton = createEquipButton();
		addChild(_equipButton);
		_equipButton.move(95, -15);

		// Non-gun items and items without a setting show no level, no stars and no equip button;
		// guns hide only the button, and only when equipped.
		if (setting == null || !setting.isGun()) {
			_itemLevel.setText("");

			for (int i = 0; i < 5; i++) {
				_itemStar[i].setVisible(false);
			}
			_equipButton.setVisible(false);
		} else {
			_itemLevel.setText("Lv." + _item.getLevel());
			if (equipped) {
				_equipButton.setVisible(false);
			} else {
				_equipButton.setVisible(true);
			}
		}

		_equippedSpr = new Sprite2D(
				WXResourcesManager.get("wx_inventory_equipped"));
		addChild(_equippedSpr);
		_equippedSpr.move(95, 14);
		if (equipped) {
			_equippedSpr.setVisible(true);
		} else {
			_equippedSpr.setVisible(false);
		}

		_promoteLabel = new Sprite2D(
				WXResourcesManager.get("wx_promote_icon"));
		addChild(_promoteLabel);
		_promoteLabel.move(-78, -13); // 左下角

		// The promote label appears only for guns whose ID passes isPromoteAbleWeapon.
		if (setting == null || !setting.isGun()
				|| !WXWeaponViewController.isPromoteAbleWeapon(_item.getID())) {
			_promoteLabel.setVisible(false);
		} else {
			_promoteLabel.setVisible(true);
		}

	}

	private Sprite2D createEquipButton() {
		Sprite2D _equipBtn = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_inventory_btnequip"), 1.1f,
				new FClickListener() {
					@Override
					public void onClick(float x, float y) {
						if (Audios.soundClose != null) {
							Audios.soundClose.play();
						}
						// The isGun check keeps the cast to WXGunSetting limited to gun items.
						if (_item != null) {
							if (_item.isGun()) {
								WXGunSetting setting = (WXGunSetting) _item
										.getSetting();
								GunType gunType = setting.type;
								int equipIndex = 0;
								// Maps the category to a slot: light machine gun 0, barrel 1,
								// snifer 2, cannon 3. Any other category keeps the default 0.
								switch (setting.getCatagory()) {
								case CATEGORY_LIGHT_MACHINE_GUN:
									equipIndex = 0;
									break;
								case CATEGORY_BARREL:
									equipIndex = 1;
									break;
								case CATEGORY_SNIFER:
									equipIndex = 2;
									break;
								case CATEGORY_CANNON:
									equipIndex = 3;
									break;
								default:
									break;
								}
								// Sends the row's stored position, which refreshView keeps
								// current; once the server confirms, the whole inventory list is
								// reset.
								WXWeaponController.equipOnServer(equipIndex,
										gunType, _position, new Runnable() {
											@Override
											public void run() {
												WXInventoryController
														.resetItemList();
											}
										});
							}
						}
					}
				});
		addChild(_equipBtn);
		_equipBtn.move(250, -210);

		return _equipBtn;
	}

	public void refreshView(WXItemObject item, boolean equipped, int position) {
		_item = item;
		_position = position;
		_equipped = equipped;

		WXItemSetting setting = _item.getSetting();
		if (setting == null) {
			Debug.err("!invalid itemid:" + _item.getID());
			return;
		}
		// Uses getStar here rather than the starLevel cast in createItemInfo; for non-guns the
		// stars are hidden regardless.
		int star = setting.getStar();

		_grid.refreshView(_item);
		_itemName.setText(setting.getName());
		WXWeaponViewController.setItemNameColor(_itemName, star);

		if (setting.isGun()) {
			_itemLevel.setText("Lv." + _item.getLevel());
			// Swaps the star textures in place and makes the stars visible again, since a previous
			// non-gun item may have hidden them.
			for (int i = 0; i < 5; i++) {
				if (i < star) {
					_itemStar[i].setTextureRegion(WXResourcesManager
							.get("wx_inventory_star"));
				} else {
					_itemStar[i].setTextureRegion(WXResourcesManager
							.get("wx_inventory_stardisable"));
				}
				_itemStar[i].setVisible(true);
			}

			if (equipped) {
				_equipButton.setVisible(false);
			} else {
				_equipButton.setVisible(true);
			}
		} else {
			_itemLevel.setText("");
			for (int i = 0; i < 5; i++) {
				_itemStar[i].setVisible(false);
			}
			_equipButton.setVisible(false);
		}

		if (equipped) {
			_equippedSpr.setVisible(true);
		} else {
			_equippedSpr.setVisible(false);
		}

		if (!setting.isGun()
				|| !WXWeaponViewController.isPromoteAbleWeapon(_item.getID())) {
			_promoteLabel.setVisible(false);
		} else {
			_promoteLabel.setVisible(true);
		}

		// A recycled row starts unselected and with no listener, so the caller must set the
		// listener again after each refresh.
		setSelectState(false);
		setSelectListener(null);
	}

	/**
	 * Exactly one of the frame and the background is visible at a time.
	 */
	public void setSelectState(boolean selected) {
		_selectFrameSpr.setVisible(selected);
		_bg.setVisible(!selected);
	}

	public void setSelectListener(Runnable listener) {
		_selectListener = listener;
	}

}
