/*
 * Builds a row of four clickable weapon slots, each an 85x85 background sprite that holds a weapon
 * icon, a star-based grid backing, a slot name label and a selection effect. The five arrays are
 * parallel, so index i in each refers to the same slot. Callers fill a slot with equipGunAt,
 * switch its look with setSlotSelectState, and learn about clicks through the listener set by
 * setGunSlotListener, which receives the clicked slot's index.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXGunSlot extends BaseNode2D {
	/**
	 * Callback for slot clicks; position is the slot index from 0 to 3, fixed when the slot was
	 * created.
	 */
	public interface GunIconClickListener {
		public abstract void onClickItem(int position);
	}

	private Sprite2D[] _equipSlots;
	// equip item
	private Sprite2D[] _equipWeaponSpr;
	private Sprite2D[] _equipWeaponBg;
	// equip item grids names
	private Sprite2D[] _equipNames;
	// equip item selected effect
	private Sprite2D[] _equipEffect;
	private GunIconClickListener _listener;

	public WXGunSlot() {
		createSlots();
	}

	/**
	 * The position is not range-checked, so it must be 0 to 3. The star count picks the backing
	 * texture, so star 3 loads "wx_weapon_grids_3". The slot's name label is hidden because the
	 * icon now fills the slot.
	 */
	public void equipGunAt(int position, String spriteName, int star) {
		_equipWeaponSpr[position]
				.setTextureRegion(WXResourcesManager.get(spriteName));
		_equipWeaponSpr[position].moveTop();

		String gridsTex = "wx_weapon_grids_";
		_equipWeaponBg[position].setTextureRegion(WXResourcesManager
				.get(gridsTex + star));

		_equipNames[position].setVisible(false);
	}

	/**
	 * Negative positions are ignored, but positions of 4 or more are not checked. removeAll is
	 * called on the slot sprite, which holds the icon, backing, name label and effect added in
	 * createSlots.
	 */
	public void unequip(int position) {
		if (position >= 0) {
			_equipSlots[position].removeAll();
		}
	}

	public void setGunSlotListener(GunIconClickListener listener) {
		_listener = listener;
	}

	public int getSlotCount() {
		return _equipSlots.length;
	}

	/**
	 * Indices outside 0 to 3 are ignored. An empty slot gets an empty-grid texture, with a
	 * separate variant when selected, shows its name label and never shows the effect. A filled
	 * slot hides the name label and shows the spinning effect only while it is selected.
	 */
	public void setSlotSelectState(int slotIndex, boolean selected,
			boolean hasItem) {
		if (slotIndex < 0 || slotIndex >= getSlotCount()) {
			return;
		}

		if (hasItem == false) {
			if (selected) {
				_equipSlots[slotIndex].setTextureRegion(WXResourcesManager
						.get("wx_weapon_selected_gridEmpty"));
			} else {
				_equipSlots[slotIndex].setTextureRegion(WXResourcesManager
						.get("wx_weapon_gridEmpty"));
			}
			_equipNames[slotIndex].setVisible(true);
			_equipEffect[slotIndex].setVisible(false);
		} else {
			if (selected) {
				_equipSlots[slotIndex].setTextureRegion(WXResourcesManager
						.get("wx_weapon_gridbackh"));
				_equipEffect[slotIndex].setVisible(true);
			} else {
				_equipSlots[slotIndex].setTextureRegion(WXResourcesManager
						.get("wx_weapon_gridback"));
				_equipEffect[slotIndex].setVisible(false);
			}
			_equipNames[slotIndex].setVisible(false);
		}
	}

	/**
	 * Slot i is placed at x = i*90 - 130, giving -130, -40, 50 and 140 at y 40. That leaves a 5px
	 * gap between the 85px slots.
	 */
	private void createSlots() {
		_equipSlots = new Sprite2D[4];
		_equipWeaponSpr = new Sprite2D[4];
		_equipWeaponBg = new Sprite2D[4];
		_equipNames = new Sprite2D[4];
		_equipEffect = new Sprite2D[4];
		for (int i = 0; i < 4; i++) {
			// A final copy of i is needed so each click closure keeps its own slot index.
			final int position = i;
			Sprite2D equipSlot = new Sprite2D();
			equipSlot.setTextureRegion(WXResourcesManager
					.get("wx_weapon_gridEmpty"));
			equipSlot.setSize(85, 85);

			_equipSlots[i] = equipSlot;

			addChild(equipSlot);
			equipSlot.move(i * 90 - 130, 40);
			equipSlot.setIntercept(true);
			// touch listener
			equipSlot.registeDownListener(new FDownListener() {
				@Override
				public void onDown(float arg0, float arg1) {
				}
			});
			equipSlot.registeClickListener(new FClickListener() {
				@Override
				public void onClick(float arg0, float arg1) {
					// The sound plays on every click, even when no listener is set.
					Audios.soundDialogShow.play();

					if (_listener != null) {
						_listener.onClickItem(position);
					}
				}
			});

			// item spr
			Sprite2D spr = new Sprite2D();
			equipSlot.addChild(spr);
			spr.move(0, 10);
			_equipWeaponSpr[i] = spr;

			// weapon grids back
			_equipWeaponBg[i] = new Sprite2D();
			equipSlot.addChild(_equipWeaponBg[i]);
			_equipWeaponBg[i].move(2, 10);

			// grids names
			_equipNames[i] = new Sprite2D(
					WXResourcesManager.get("wx_weapon_grids_names_" + i));
			equipSlot.addChild(_equipNames[i]);
			_equipNames[i].move(0, 10);

			// selected effect, spins while visible
			final Sprite2D effect = new Sprite2D(
					WXResourcesManager.get("wx_weapon_gridSelected_effect"));
			equipSlot.addChild(effect);
			effect.registeUpdate(new IUpdateHandler() {
				@Override
				public void onUpdate() {
					// The effect turns 2 per update only while it is visible, so it resumes from
					// its last angle when shown again.
					if (effect.isVisible()) {
						effect.rotate(2f);
					}
				}
			});
			effect.move(0, 10);
			effect.setVisible(false);
			_equipEffect[i] = effect;
		}
	}

}
