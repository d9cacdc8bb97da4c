/*
 * Builds a modal weapon-picker panel: a translucent full-screen mask, a framed background with a
 * close button and a title sprite, one scrolling list of every gun, and four hidden per-category
 * lists. Guns are gathered from equipped slots first and then from the inventory. Each gun gets a
 * pooled item view laid out in a two-column grid, and its select button reports an encoded
 * position to the registered listener. The lists are built lazily on the first show and rebuilt
 * only through resetItemList, so inventory changes do not appear until that call. show picks the
 * visible list from its category argument and sets the matching title texture.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.utils.ArrayPool;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXItemSelectView extends BaseNode2D {
	private WXList _itemList;
	/**
	 * One list per gun category, filled in createItemList; all share the main list's size and
	 * offset, so only the one made visible in show is seen.
	 */
	private HashMap<GunCatagory, WXList> _listMap = new HashMap<GunCatagory, WXList>();

	private IItemSelectListener _selectListener;

	/**
	 * Pool of item views shared by the main list and every category list; it is freed as a whole
	 * only in resetItemList, so each build draws distinct views.
	 */
	private ArrayPool<WXItemSelectItemView> _itemViewPool = new ArrayPool<WXItemSelectItemView>();

	/**
	 * Set at the end of buildItemList; show builds only while this is false.
	 */
	private boolean _hadBuildList = false;
	
	private Sprite2D _gunsTitle;
	
	/**
	 * Views placed in the main list, kept so show can toggle their equipped-selectable state;
	 * category-list views are not recorded here.
	 */
	private List<WXItemSelectItemView> _itemViewList = new ArrayList<WXItemSelectItemView>();
	
	/**
	 * Tag of the promote icon child on a view, letting a reused view drop an icon left over from
	 * an earlier build.
	 */
	private static final int PROMOTE_LABEL_TAG = 100;
	
	/**
	 * Creates the mask, background and empty lists only; no items are added until show or
	 * resetItemList.
	 */
	public WXItemSelectView() {
		createMask();
		createBackground();
		createItemList();
	}
	
	/**
	 * An 854 by 480 rectangle at 20% black behind the panel; the back key hides the panel and
	 * returns true to report the key as handled, while the down listener body is empty.
	 */
	private GLRectangle createMask() {
		GLRectangle r = new GLRectangle(854, 480);
		
		r.registeDownListener(new FDownListener() {

			@Override
			public void onDown(float touchPosX, float touchPosY) {
		
			}
		});
		
		r.setIntercept(true);

		r.setRGBA(0, 0, 0, 0.2f);

		r.registeKeybackListener(new FkeybackListener() {

			@Override
			public boolean onKeyBack() {
				hide();
				return true;
			}
		});

		addChild(r);
		return r;
	}
	
	private void createBackground() {
		Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_newcommon_bg1"));
		addChild(bg);
		bg.setTouchable(true);
		
		Sprite2D selectbg = new Sprite2D(WXResourcesManager.get("wx_weapon_selectBg"));
		bg.addChild(selectbg);
		selectbg.move(0, -20);
		selectbg.setScaleSelf(2);
		
		Sprite2D close = UIUtil.createScaleButton(WXResourcesManager.get("wx_newcommon_close"), 1.1f, new FClickListener() {
			@Override
			public void onClick(float touchPosX, float touchPosY) {
				Audios.soundClose.play();
				hide();
			}
		});
		bg.addChild(close);
		close.move(308, 197);
		
		// Empty sprite whose texture is set in show according to the requested category.
		_gunsTitle = new Sprite2D();
		bg.addChild(_gunsTitle);

		_gunsTitle.move(0, 190);
		_gunsTitle.scaleSelf(1.2f);

	}
	
	
	private void createItemList() {
		_itemList = new WXList();
		_itemList.setSize(610, 320);
		_itemList.setOrientation(true);
		_itemList.setVisible(true);
		_itemList.setTouchable(true);
		_itemList.setFixedMode(false);
		_itemList.setMoveOneItem(false);
		addChild(_itemList);
		_itemList.move(0, -20);
		
		// Each category gets its own hidden list; buildWeaponItemList relies on all four keys
		// being present, since it calls removeAll on the mapped list without a null check.
		createWeaponItemList(GunCatagory.CATEGORY_LIGHT_MACHINE_GUN);
		createWeaponItemList(GunCatagory.CATEGORY_BARREL);
		createWeaponItemList(GunCatagory.CATEGORY_SNIFER);
		createWeaponItemList(GunCatagory.CATEGORY_CANNON);
	}

	private void createWeaponItemList(GunCatagory catagory) {
		WXList list = new WXList();
		list.setSize(610, 320);
		list.setOrientation(true);
		list.setVisible(true);
		list.setTouchable(true);
		list.setFixedMode(false);
		list.setMoveOneItem(false);
		addChild(list);
		list.move(0, -20);
		list.setVisible(false);
		
		_listMap.put(catagory, list);
		
	}

	/**
	 * When the pool has no free view, a new one is built from item and equiped, added to the pool,
	 * then fetched with getFreeElement; otherwise a free view is refreshed with the new item and
	 * flag.
	 */
	private WXItemSelectItemView createItemSelectItemView(WXItemObject item, boolean equiped) {
		WXItemSelectItemView itemView = _itemViewPool.getFreeElement();
		if (itemView == null) {

			_itemViewPool.add(new WXItemSelectItemView(item, equiped));

			itemView = _itemViewPool.getFreeElement();
		} else {
			itemView.refreshView(item, equiped);
		}

		return itemView;
	}
	
	private void freeItemViewPool() {
		_itemViewPool.freeAll();
	}
	
	/**
	 * Adds the counts of every inventory entry whose ID matches, so stacks of 3 and 5 of one
	 * material give 8; returns 0 when none match.
	 */
	private int caclmaterialSum(int id) {
		int totalSum = 0;
		for (int i = 0; i < WXGameData.inventory.count(); i++) {
			if (id == WXGameData.inventory.getItem(i).getID()) {
				totalSum += WXGameData.inventory.getItem(i).getCount();
			}
		}
		return totalSum;
	}
	
	private void buildItemList() {
		int itemCount = 0;
		int totalCount_1 = WXGameData.inventory.count();// 所有物品(武器+强化材料)
		int totalCount_2 = WXGameData.equipSlots.getSlotCount();
		// Equipped guns are placed before inventory guns, so they take the first grid cells.
		for (int i = 0; i < totalCount_2; i++) {
			// equipped slots are reported with a 10000 offset
			final int position = i + 10000;
			WXItemObject item = WXGameData.equipSlots.getSlotItem(i);

			if (item.isGun()) {
				WXItemSelectItemView select = createItemSelectItemView(item, true);

				// A pooled view may still carry the icon from its previous use; removing it first
				// keeps at most one icon per view.
				if (select.childByTag(PROMOTE_LABEL_TAG) != null) {
					select.removeChild(PROMOTE_LABEL_TAG);
				}
				
				_itemList.addItem(select);
				
				// Two-column grid: x is -150 or 150 by parity, and y drops 80 per row from 115, so
				// the fourth gun (itemCount 3) lands at (150, 35).
				select.move(itemCount % 2 * 300 - 150, 115 - itemCount / 2 * 80);
				select.setSelectButtonListener(new Runnable() {

					@Override
					public void run() {
						if (_selectListener != null) {
							// Position is captured per view, so slot 2 reports 10002, while
							// inventory entries report their plain index.
							_selectListener.onSelectItem(position);
						}
					}
				});

				itemCount ++;
				
				_itemViewList.add(select);
				
				if (WXWeaponViewController.isPromoteAbleWeapon(item.getID())) {
					Sprite2D promoteBottomNum = new Sprite2D(WXResourcesManager.get("wx_promote_icon"));
					select.addChild(promoteBottomNum, PROMOTE_LABEL_TAG);
					promoteBottomNum.move(-83, -13);
				}
			}
		}

		// Inventory entries include non-gun materials; only guns get views, but position keeps the
		// raw inventory index so the listener can look the item up directly.
		for (int i = 0; i < totalCount_1; i++) {
			final int position = i;
			WXItemObject item = WXGameData.inventory.getItem(i);

			if (item.isGun()) {
				WXItemSelectItemView select = createItemSelectItemView(item, false);

				if (select.childByTag(PROMOTE_LABEL_TAG) != null) {
					select.removeChild(PROMOTE_LABEL_TAG);
				}
				
				_itemList.addItem(select);
				
				select.move(itemCount % 2 * 300 - 150, 115 - itemCount / 2 * 80);
				select.setSelectButtonListener(new Runnable() {

					@Override
					public void run() {
						if (_selectListener != null) {
							_selectListener.onSelectItem(position);
						}
					}
				});

				itemCount ++;
				
				_itemViewList.add(select);
				
				if (WXWeaponViewController.isPromoteAbleWeapon(item.getID())) {
					Sprite2D promoteBottomNum = new Sprite2D(WXResourcesManager.get("wx_promote_icon"));
					select.addChild(promoteBottomNum, PROMOTE_LABEL_TAG);
					promoteBottomNum.move(-83, -13);
				}
			}
		}
		
		// Category lists are rebuilt after the main list and take further views from the same
		// pool.
		buildWeaponItemList(GunCatagory.CATEGORY_LIGHT_MACHINE_GUN);
		buildWeaponItemList(GunCatagory.CATEGORY_BARREL);
		buildWeaponItemList(GunCatagory.CATEGORY_SNIFER);
		buildWeaponItemList(GunCatagory.CATEGORY_CANNON);
		
		_hadBuildList = true;
	}
	
	
	/**
	 * 
	 * @param catagory 重建的武器分类列表
	 */
	private void buildWeaponItemList(GunCatagory catagory) {
		int itemCount = 0;
		int totalCount_1 = WXGameData.inventory.count();// 所有物品(武器+强化材料)
		WXList list = _listMap.get(catagory);
		// Clearing first makes a rebuild replace the old contents rather than append to them.
		list.removeAll();
		int totalCount_2 = WXGameData.equipSlots.getSlotCount();
		for (int i = 0; i < totalCount_2; i++) {
			// equipped slots are reported with a 10000 offset
			final int position = i + 10000;
			WXItemObject item = WXGameData.equipSlots.getSlotItem(i);

			if (item.isGun()) {
				// Only gun items reach this cast, since isGun is checked first.
				WXGunSetting setting = (WXGunSetting)item.getSetting();
				if (setting.getCatagory() == catagory) {
					WXItemSelectItemView select = createItemSelectItemView(item, true);
					
					list.addItem(select);
					
					// itemCount counts only this category's guns, so each category grid starts at
					// the top-left cell.
					select.move(itemCount % 2 * 300 - 150, 115 - itemCount / 2 * 80);
					select.setSelectButtonListener(new Runnable() {

						@Override
						public void run() {
							if (_selectListener != null) {
								_selectListener.onSelectItem(position);
							}
						}
					});
					
					itemCount ++;
				}
			}
		}

		for (int i = 0; i < totalCount_1; i++) {
			final int position = i;
			WXItemObject item = WXGameData.inventory.getItem(i);

			if (item.isGun()) {
				WXGunSetting setting = (WXGunSetting)item.getSetting();
				if (setting.getCatagory() == catagory) {
					WXItemSelectItemView select = createItemSelectItemView(item, false);
					
					list.addItem(select);
					
					select.move(itemCount % 2 * 300 - 150, 115 - itemCount / 2 * 80);
					select.setSelectButtonListener(new Runnable() {

						@Override
						public void run() {
							if (_selectListener != null) {
								_selectListener.onSelectItem(position);
							}
						}
					});
					
					itemCount ++;
				}
			}
		}
	}
	
	/**
	 * Clears the main list and its tracking, returns every pooled view, then rebuilds all five
	 * lists from current data; call it after equipment or inventory changes.
	 */
	public void resetItemList(){
		_itemList.removeAll();
		_itemViewList.clear();
		this.freeItemViewPool();
		buildItemList();
	}

	public void show(boolean clickEquipedItem, GunCatagory cat) {
		setVisible(true);

		// 427, 240 is half of the 854 by 480 mask, which centres the panel.
		moveTo(427, 240);

		if (!_hadBuildList) {
			buildItemList();
		}

		// CATEGORY_NULL shows the combined list; any other value shows only that category's list.
		if (cat == GunCatagory.CATEGORY_NULL) {
			for (int i = 0; i < _itemViewList.size(); i++) {
				WXItemSelectItemView item = _itemViewList.get(i);
				item.setEquipedSelectAble(clickEquipedItem);
			}
			
			for (Map.Entry<GunCatagory, WXList> entry : _listMap.entrySet()) {
				WXList val = entry.getValue();
				val.setVisible(false);
			}
			
			_itemList.setVisible(true);
			_itemList.setMask(true);
			// The up-and-back shift leaves each child where it was.
			_itemList.moveAllChildren(0, 1);
			_itemList.moveAllChildren(0, -1);

			// While the tutorial is shown, the list cannot be scrolled.
			if (WXTutorialController.isTutorialShown()) {
				_itemList.setMoveable(false);
			} else {
				_itemList.setMoveable(true);
			}
		} else {
			_itemList.setVisible(false);
			
			for (Map.Entry<GunCatagory, WXList> entry : _listMap.entrySet()) {
				WXList val = entry.getValue();
				val.setVisible(false);
			}
			
			WXList list = _listMap.get(cat);
			
			// Category-list views are not in _itemViewList, so the list's children are walked
			// instead, and non-item children are skipped.
			for (int i = 0; i < list.size(); i++) {
				BaseNode2D node = list.childByIndex(i);
				if (node instanceof WXItemSelectItemView) {
					((WXItemSelectItemView)node).setEquipedSelectAble(clickEquipedItem);
				}
				
			}
			
			list.setVisible(true);
			list.setMask(true);
			list.moveAllChildren(0, 1);
			list.moveAllChildren(0, -1);

			if (WXTutorialController.isTutorialShown()) {
				list.setMoveable(false);
			} else {
				list.setMoveable(true);
			}
		}
		
		// A category with no matching branch keeps the previous title texture.
		if (cat == GunCatagory.CATEGORY_LIGHT_MACHINE_GUN) {
			_gunsTitle.setTextureRegion(WXResourcesManager.get("wx_weapon_select_title_1"));
		} else if (cat == GunCatagory.CATEGORY_BARREL) {
			_gunsTitle.setTextureRegion(WXResourcesManager.get("wx_weapon_select_title_2"));
		} else if (cat == GunCatagory.CATEGORY_SNIFER) {
			_gunsTitle.setTextureRegion(WXResourcesManager.get("wx_weapon_select_title_3"));
		} else if ((cat == GunCatagory.CATEGORY_CANNON)) {
			_gunsTitle.setTextureRegion(WXResourcesManager.get("wx_weapon_select_title_4"));
		} else if ((cat == GunCatagory.CATEGORY_NULL)) {
			_gunsTitle.setTextureRegion(WXResourcesManager.get("wx_weapon_select_title"));
		}
		
	}

	/**
	 * Only hides the node; lists and pooled views are kept for the next show.
	 */
	public void hide() {
		setVisible(false);
	}
	
	public void setSelectListener(IItemSelectListener listener) {
		_selectListener = listener;
	}
	
	/**
	 * position is an inventory index for unequipped guns, or an equipped slot index plus 10000.
	 */
	public interface IItemSelectListener {
		public void onSelectItem(int position);
	}
}
