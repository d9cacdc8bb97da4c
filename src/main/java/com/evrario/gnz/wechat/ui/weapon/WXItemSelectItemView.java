/*
 * Builds one 275x80 row of a weapon selection list. The row shows a small weapon grid, the gun
 * name coloured by star level, the item level, an equipped-state label, up to five stars and a
 * select button. Gun details come from WXGameData's weapon settings, keyed by GunType.valueOf of
 * the item's ID. refreshView reuses the row for another item, and the select button plays a sound
 * and then runs the Runnable given to setSelectButtonListener.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;

public class WXItemSelectItemView extends BaseNode2D {
	private Sprite2D _bg;
	private WXWeaponSmallGrid _grid;
	private NativeTextSprite _itemName;
	/**
	 * The row has five fixed star sprites, so star levels above 5 still show only five stars.
	 */
	private Sprite2D[] _itemStar = new Sprite2D[5];
	private NativeTextSprite _itemLevel;
	private Sprite2D _selectBtn;
	private Runnable _selectButtonListener = null;
	private NativeTextSprite _equippedLabel;
	/**
	 * This flag is what setEquipedSelectAble checks, and refreshView updates it.
	 */
	private boolean _equipped = false;
	private WXItemObject _item;
	
	public WXItemSelectItemView(WXItemObject item, boolean equipped) {
		setSize(275, 80);
		_item = item;
		_equipped = equipped;
		createBG();
		createItemInfo(equipped);
	}

	private void createBG() {
		_bg = new Sprite2D(WXResourcesManager.get("wx_weapon_itembg3"));
		addChild(_bg);
		_bg.move(0, 0);
	}

	private void createItemInfo(final boolean equipped) {
		WXGunSetting setting = WXGameData.weaponSetting.getGun(GunType
				.valueOf(_item.getID()));

		_grid = new WXWeaponSmallGrid(_item);
		addChild(_grid);
		_grid.move(-100, 0);

		_itemName = new NativeTextSprite(
				WXFontCache.getInstance().getFont("TestFont"));
		addChild(_itemName);
		_itemName.move(-60, 5);
		_itemName.setText(setting.gunName);
		WXWeaponViewController.setItemNameColor(_itemName, setting.starLevel);
		
		_itemLevel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		addChild(_itemLevel);
		_itemLevel.move(26, 7);
		_itemLevel.setText("Lv " + _item.getLevel());
		_itemLevel.scaleSelf(0.8f);
		
		_equippedLabel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		addChild(_equippedLabel);
		_equippedLabel.move(70, 5);
		// Equipped items get a green label and others a white one. refreshView repeats this
		// choice.
		if (equipped) {
			_equippedLabel.setText("\u5df2\u88c5\u5907");
			_equippedLabel.setRGBA(0.0f, 1.0f, 0.0f, 1.0f);
		} else {
			_equippedLabel.setText("\u672a\u88c5\u5907");
			_equippedLabel.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
		}

		int star = setting.starLevel;
		// Star i is shown when i < starLevel. Level 3 shows stars 0 to 2, at x -60, -34 and -8.
		for (int i = 0; i < _itemStar.length; i++) {
			_itemStar[i] = new Sprite2D(
					WXResourcesManager.get("wx_inventory_star"));
			addChild(_itemStar[i]);
			_itemStar[i].move(i * 26 - 60, -15);
			if (i < star) {
				_itemStar[i].setVisible(true);
			} else {
				_itemStar[i].setVisible(false);
			}
		}

		_selectBtn = UIUtil.createScaleButton(WXResourcesManager
				.get("wx_weapon_btnselect"), 1,
				new FClickListener() {

					@Override
					public void onClick(float arg0, float arg1) {
						Audios.soundWindowOpen.play();

						if (_selectButtonListener != null) {
							_selectButtonListener.run();
						}
					}
				});
		addChild(_selectBtn);
		_selectBtn.move(100, -13);
		_selectBtn.setIntercept(true);
		_selectBtn.setScaleSelf(1.14f);
		
		// Equipped rows start with the button hidden. setEquipedSelectAble(true) can show it
		// again.
		if (equipped) {
			_selectBtn.setVisible(false);
		}
	}
	
	/**
	 * The click listener is cleared here, so callers must call setSelectButtonListener again after
	 * each refresh. _equipped is set first so the setEquipedSelectAble(false) call below uses the
	 * new item's state. The button's visibility is then set again at the end from the equipped
	 * argument.
	 */
	public void refreshView(WXItemObject item, boolean equipped) {
		_item = item;
		_equipped = equipped;
		setSelectButtonListener(null);
		setEquipedSelectAble(false);
		
		WXGunSetting setting = WXGameData.weaponSetting.getGun(GunType
				.valueOf(_item.getID()));
		
		_grid.refreshView(_item);
		_itemName.setText(setting.gunName);
		WXWeaponViewController.setItemNameColor(_itemName, setting.starLevel);
		_itemLevel.setText("Lv " + _item.getLevel());
		
		if (equipped) {
			_equippedLabel.setText("\u5df2\u88c5\u5907");
			_equippedLabel.setRGBA(0.0f, 1.0f, 0.0f, 1.0f);
		} else {
			_equippedLabel.setText("\u672a\u88c5\u5907");
			_equippedLabel.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
		}

		int star = setting.starLevel;
		for (int i = 0; i < _itemStar.length; i++) {
			if (i < star) {
				_itemStar[i].setVisible(true);
			} else {
				_itemStar[i].setVisible(false);
			}
		}
		if (equipped) {
			_selectBtn.setVisible(false);
		} else {
			_selectBtn.setVisible(true);
		}
	}

	/**
	 * This only affects equipped rows. Unequipped rows keep the visibility set by creation or
	 * refreshView.
	 */
	public void setEquipedSelectAble(boolean able) {
		if (_equipped) {
			if (able) {
				_selectBtn.setVisible(true);
			} else {
				_selectBtn.setVisible(false);
			}
		}
	}
	
	/**
	 * Passing null removes the action, but clicking the button still plays its sound.
	 */
	public void setSelectButtonListener(Runnable run) {
		_selectButtonListener = run;
	}
}
