/*
 * Builds the weapon menu page: a main weapon view plus upgrade, promote and item-select views on
 * one layer, a gun details window, and an equip tip that is attached elsewhere on demand. User
 * clicks come through the page listener and gun icon listener handed to the views. Game events
 * arrive as NotificationCenter notifications whose observers refresh lists, slots and the details
 * window. The observers react only between registerObserver and unregisterObserver. hideSelf
 * remembers whether the upgrade or promote view was open so showSelf can restore it, and
 * clearViewMemory forgets that.
 */
package com.evrario.gnz.wechat.ui.menu.weapon;

import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.WeaponSettingManager;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.inventory.WXInventoryController;
import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;
import com.evrario.gnz.wechat.ui.menu.WXMenuController;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;
import com.evrario.gnz.wechat.ui.weapon.WXGunDetailsView;
import com.evrario.gnz.wechat.ui.weapon.WXGunEquipTip;
import com.evrario.gnz.wechat.ui.weapon.WXGunSlot;
import com.evrario.gnz.wechat.ui.weapon.WXItemSelectView;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponPromoteView;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponUpgradeView;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponView;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;

public class MenuWeaponPage implements WXMenuController.IMenuPage {
	private WXGunEquipTip _equipTip;
	private WXGunDetailsView _gunInforWindow;
	private WXItemSelectView _itemSelectView;
	private WXWeaponPromoteView _weaponPromoteView;
	private WXWeaponUpgradeView _weaponUpgradeView;
	private WXWeaponView _weaponView;

	/**
	 * One observer instance per notification name; registerObserver adds these instances and
	 * unregisterObserver removes most of them by the same reference, so they stay the same objects
	 * for the page's life.
	 */
	private UnlockObserver _unlockObserver = new UnlockObserver();
	private BuyObserver _buyObserver = new BuyObserver();
	private StartEquipObserver _startEquipObserver = new StartEquipObserver();
	private EquipObserver _equipObserver = new EquipObserver();
	private UnEquipObserver _unEquipObserver = new UnEquipObserver();
	private ShowGunDetailObserver _showGunDetailObserver = new ShowGunDetailObserver();
	private ShowTextDialogObserver _showDialogObserver = new ShowTextDialogObserver();
	private UpgradeGunObserver _upgradeGunObserver = new UpgradeGunObserver();
	private WeaponDataUpdateObserver _weaponDataUpdateObserver = new WeaponDataUpdateObserver();
	private InventoryUpdateObserver _inventoryUpdateObserver = new InventoryUpdateObserver();// 库存改变监听
	private PromoteWeaponObserver _promoteWeaponObserver = new PromoteWeaponObserver();
	private PromoteWeaponBottmObserver _promoteWeaponBottmObserver = new PromoteWeaponBottmObserver();
	/**
	 * Set by hideSelf from the sub-views' visibility, then read and cleared by showSelf; the
	 * upgrade flag is checked before the promote flag.
	 */
	private boolean _weaponUpgradeViewVisible = false;
	private boolean _weaponPromoteViewVisible = false;
	private BaseNode2D _layer;// 显示所有子节点
	private WXLeftCornerPanel _leftCorner;

	/**
	 * createWeaponView reads _weaponPageListener and gunIconClickListener, which are declared
	 * further down. This works because Java runs every field initializer before the constructor
	 * body. Once built, the views are all hidden by hideSelf before the page is first shown.
	 */
	public MenuWeaponPage(BaseNode2D layer, WXLeftCornerPanel background) {
		_layer = layer;
		_leftCorner = background;
		createWeaponView(true);
		createGunInforWindow();
		createEquipTip();

		hideSelf();

		// back button
		_weaponView.registeKeybackListener(new FkeybackListener() {
			@Override
			public boolean onKeyBack() {
				Audios.soundClick.play();
				WXMenuController.getInstance().back();
				return true;
			}
		});
	}

	public BaseNode2D getNode() {
		return _layer;
	}

	/**
	 * Creates the main weapon view and the upgrade, promote and item-select views on the layer.
	 * The first three are wired to _weaponPageListener so their buttons switch between them. The
	 * start button's enabled state is taken from WXWeaponViewController.hasStartButton.
	 */
	private void createWeaponView(boolean hasStartButton) {
		_weaponView = new WXWeaponView(WXGameData.weaponSetting);
		_layer.addChild(_weaponView);
		_weaponView.show();

		// Back key on the weapon view returns through the scene controller.
		_weaponView.registeKeybackListener(new FkeybackListener() {
			@Override
			public boolean onKeyBack() {
				WXSceneController.getInstance().back();
				return true;
			}
		});

		_weaponView.setTouchListener(WeaponSettingManager.weaponViewListener);

		_weaponView.getGunSlots().setGunSlotListener(gunIconClickListener);
		_weaponView.setPageListener(_weaponPageListener);
		_weaponView.setStartEnable(WXWeaponViewController.hasStartButton);

		_weaponUpgradeView = new WXWeaponUpgradeView();
		_layer.addChild(_weaponUpgradeView);
		_weaponUpgradeView.setPageListener(_weaponPageListener);

		_weaponPromoteView = new WXWeaponPromoteView();
		_layer.addChild(_weaponPromoteView);
		_weaponPromoteView.setPageListener(_weaponPageListener);

		_itemSelectView = new WXItemSelectView();
		_layer.addChild(_itemSelectView);
	}

	/**
	 * The details window starts hidden and detached, is then added to the layer, and is later
	 * shown by the buy, unlock and gun-detail observers.
	 */
	private void createGunInforWindow() {
		_gunInforWindow = new WXGunDetailsView();
		_gunInforWindow.hideAndRemoveSelf();
		_layer.addChild(_gunInforWindow);
		_gunInforWindow.setGunWindowListener(WeaponSettingManager.gunDetailWindowListener);
	}

	/**
	 * The tip is not attached to the layer here: StartEquipObserver adds its node to the app UI
	 * node when equipping starts, and unregisterObserver hides and removes it.
	 */
	private void createEquipTip() {
		_equipTip = new WXGunEquipTip();
		_equipTip.setGunEquipListener(WeaponSettingManager.gunSlotsListener);
	}

	@Override
	public void onShow(WXMenuController.Page from) {
		// Shows the loading mask, then after a delay of 300 sets the corner panel to Back mode,
		// shows the weapon view and re-applies the start-button flag, which may have changed since
		// construction. The mask is cleared by a second runner with the later delay of 600, so
		// that setup happens behind it.
		WXLoadingMaskControl.getInstance().showMask();
		_layer.excute(new BaseNode2D.TimeRunner(300, new Runnable() {
			@Override
			public void run() {
				_leftCorner.setMode(WXLeftCornerPanel.Mode.Back);
				_weaponView.show();
				_weaponView.setStartEnable(WXWeaponViewController.hasStartButton);
			}
		}));
		_layer.excute(new BaseNode2D.TimeRunner(600, new Runnable() {
			@Override
			public void run() {
				WXLoadingMaskControl.getInstance().hideMask();
			}
		}));
	}

	@Override
	public void onHide(WXMenuController.Page to) {
		// Hides all four sub-views; the memory that showSelf uses is written only by hideSelf, not
		// here.
		_weaponView.hide();
		_weaponUpgradeView.hide();
		_weaponPromoteView.hide();
		_itemSelectView.hide();
	}

	/**
	 * Subscribes each observer under its notification name; until this runs, none of the events
	 * below affect the page.
	 */
	public void registerObserver() {
		NotificationCenter.getInstance().addObserver("gunUnlock", _unlockObserver);
		NotificationCenter.getInstance().addObserver("gunUpgrade", _upgradeGunObserver);
		NotificationCenter.getInstance().addObserver("gunBuy", _buyObserver);
		NotificationCenter.getInstance().addObserver("gunStartEquip", _startEquipObserver);
		NotificationCenter.getInstance().addObserver("gunEquip", _equipObserver);
		NotificationCenter.getInstance().addObserver("gunUnequip", _unEquipObserver);
		NotificationCenter.getInstance().addObserver("eventWeaponViewShowGunDetail", _showGunDetailObserver);
		NotificationCenter.getInstance().addObserver("eventShowTipsDialog", _showDialogObserver);
		NotificationCenter.getInstance().addObserver("UserWeaponDataUpdate", _weaponDataUpdateObserver);
		NotificationCenter.getInstance().addObserver("EventInventoryUpdate", _inventoryUpdateObserver);// 库存改变监听
		NotificationCenter.getInstance().addObserver("EventPromoteWeapon", _promoteWeaponObserver);
		NotificationCenter.getInstance().addObserver("EventNamePromoteNum", _promoteWeaponBottmObserver);
	}

	public void unregisterObserver() {
		NotificationCenter.getInstance().removeObserver("gunUnlock", _unlockObserver);
		NotificationCenter.getInstance().removeObserver("gunUpgrade", _upgradeGunObserver);
		NotificationCenter.getInstance().removeObserver("gunBuy", _buyObserver);
		NotificationCenter.getInstance().removeObserver("gunStartEquip", _startEquipObserver);
		// These five names are cleared with removeObservers, which takes only the name, while the
		// other names are removed by passing this page's own observer instance.
		NotificationCenter.getInstance().removeObservers("eventWeaponViewShowGunDetail");
		NotificationCenter.getInstance().removeObservers("gunEquip");
		NotificationCenter.getInstance().removeObservers("gunUnequip");
		NotificationCenter.getInstance().removeObservers("eventShowTipsDialog");
		NotificationCenter.getInstance().removeObservers("UserWeaponDataUpdate");
		NotificationCenter.getInstance().removeObserver("EventInventoryUpdate", _inventoryUpdateObserver);// 库存改变移除
		NotificationCenter.getInstance().removeObserver("EventPromoteWeapon", _promoteWeaponObserver);
		NotificationCenter.getInstance().removeObserver("EventNamePromoteNum", _promoteWeaponBottmObserver);
		// The equip tip is also hidden and detached, since it sits on the app UI node rather than
		// this layer.
		_equipTip.hideAndRemoveSelf();
	}

	public WXWeaponView getWeaponView() {
		return _weaponView;
	}

	/**
	 * Forgets the remembered sub-view so the next showSelf falls back to the main weapon view.
	 */
	public void clearViewMemory() {
		_weaponUpgradeViewVisible = false;
		_weaponPromoteViewVisible = false;
	}

	@Override
	public void showSelf() {
		// Example: if the upgrade view was open when hideSelf ran, only it is made visible here
		// and the main view stays hidden. With neither flag set, the main view is shown and both
		// sub-views are hidden. The item-select view is never restored. Both flags are cleared, so
		// a second showSelf without a hideSelf in between shows the main view.
		if (_weaponUpgradeViewVisible) {
			_weaponUpgradeView.setVisible(true);
		} else if (_weaponPromoteViewVisible) {
			_weaponPromoteView.setVisible(true);
		} else {
			_weaponView.show();
			_weaponUpgradeView.setVisible(false);
			_weaponPromoteView.setVisible(false);
		}
		_itemSelectView.setVisible(false);

		_weaponUpgradeViewVisible = false;
		_weaponPromoteViewVisible = false;
	}

	@Override
	public void hideSelf() {
		// Visibility is recorded before anything is hidden; reading it after the setVisible calls
		// below would give false.
		_weaponUpgradeViewVisible = _weaponUpgradeView.isVisible();
		_weaponPromoteViewVisible = _weaponPromoteView.isVisible();

		_weaponView.setVisible(false);
		_weaponUpgradeView.setVisible(false);
		_weaponPromoteView.setVisible(false);
		_itemSelectView.setVisible(false);
	}

	/**** Observers 模拟观察者观察装备的点击事件 *****/

	public class BuyObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// Payload: objs[0] is the bought gun's setting. The details window is shown for it,
			// the pay sound plays and the window's animation runs.
			WXGunSetting gunSetting = (WXGunSetting) objs[0];
			_gunInforWindow.show(gunSetting, true, false);
			Audios.soundPay.play();
			_gunInforWindow.playAnimation();
		}
	}

	public class EquipObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// Payload: objs[0] is the slot position as an Integer, and objs[1] is the gun setting
			// whose texture and star level go into that slot.
			int position = (Integer) objs[0];
			WXGunSetting gunSetting = (WXGunSetting) objs[1];
			_weaponView.getGunSlots().equipGunAt(position, gunSetting.imageTexture, gunSetting.starLevel);
			// The slot's item view is refreshed only when one exists for that position.
			if (_weaponView.getGunItemView(position) != null)
				_weaponView.getGunItemView(position).refreshView(WXGameData.equipSlots.getSlotItem(position));
			// Equipping changes which items are free, so the gun list, item-select list, upgrade
			// material list and inventory list are all rebuilt.
			_weaponView.resetGunList(WXGameData.weaponSetting);
			_itemSelectView.resetItemList();
			_weaponUpgradeView.resetMaterialListAll();
			WXInventoryController.resetItemList();
		}
	}

	public class InventoryUpdateObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... params) {
			// Rebuilds the same four lists as the equip and unequip handlers whenever the
			// inventory changes.
			_weaponView.resetGunList(WXGameData.weaponSetting);
			_itemSelectView.resetItemList();
			_weaponUpgradeView.resetMaterialListAll();
			WXInventoryController.resetItemList();
		}

	}

	public class PromoteWeaponBottmObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// A flag of 0 hides the weapon view's promote element; any other value, such as 3,
			// shows it.
			int flag = (Integer) objs[0];
			if (flag == 0)
				_weaponView.getpromote().setVisible(false);
			else
				_weaponView.getpromote().setVisible(true);
		}
	}

	public class PromoteWeaponObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// objs[0] is a gun position that becomes the promote view's current gun.
			int worpnePostions = (Integer) objs[0];
			_weaponPromoteView.setCurrentGunPosition(worpnePostions);
		}
	}

	public class ShowGunDetailObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// objs[0] is the gun setting and objs[1] its position. The flag passed to show follows
			// the threshold below: for example, 10003 gives true and 2 gives false.
			WXGunSetting gunSetting = (WXGunSetting) objs[0];
			int position = (Integer) objs[1];
			// positions from 10000 up refer to bag items
			_gunInforWindow.show(gunSetting, true, (position >= 10000));
		}
	}

	public class ShowTextDialogObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// Both payload entries are strings, title then body, passed directly to the dialog
			// control.
			String title = (String) objs[0];
			String text = (String) objs[1];
			WXDialogControl.getInstance().showTextDialog(title, text);
		}
	}

	public class StartEquipObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// Attaches the tip to the app UI node, shows it, and closes the details window.
			App.getUINode().addChild(_equipTip.getNode());
			_equipTip.show();
			_gunInforWindow.hideAndRemoveSelf();
		}
	}

	public class UnEquipObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// Payload has the same layout as EquipObserver's, slot position then gun setting. The
			// slot and its item view are emptied, the details window is closed and the four lists
			// are rebuilt.
			int position = (Integer) objs[0];
			WXGunSetting setting = (WXGunSetting) objs[1];
			_weaponView.getGunSlots().unequip(position);
			_weaponView.getGunItemView(position).refreshGunItemEmpty();
			_weaponView.resetGunList(WXGameData.weaponSetting);
			_gunInforWindow.hideAndRemoveSelf();
			_itemSelectView.resetItemList();
			_weaponUpgradeView.resetMaterialListAll();
			WXInventoryController.resetItemList();
		}
	}

	public class UnlockObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// Same handling as a purchase: show the details window for objs[0], play the pay sound
			// and run the animation.
			WXGunSetting gunSetting = (WXGunSetting) objs[0];
			_gunInforWindow.show(gunSetting, true, false);
			Audios.soundPay.play();
			_gunInforWindow.playAnimation();
		}
	}

	public class UpgradeGunObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... params) {
			// Payload: gun setting, weapon position and item object. The position and item refresh
			// the upgrade view's current gun after the lists are rebuilt, and then the level-up
			// sound and details animation play.
			WXGunSetting setting = (WXGunSetting) params[0];
			int weaponPosition = (Integer) params[1];
			WXItemObject item = (WXItemObject) params[2];

			_weaponView.resetGunList(WXGameData.weaponSetting);
			_weaponUpgradeView.resetMaterialListAll();
			_weaponUpgradeView.refreshCurrentGunItem(weaponPosition, item);
			_itemSelectView.resetItemList();
			WXInventoryController.resetItemList();

			Audios.soundLevelUp.play();
			_gunInforWindow.playAnimation();
		}
	}

	public class WeaponDataUpdateObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// Only the gun list is rebuilt on a weapon data update.
			_weaponView.resetGunList(WXGameData.weaponSetting);
		}
	}

	/**
	 * Callbacks from the buttons of the weapon, upgrade and promote views. The page implements
	 * them in _weaponPageListener to switch between those views and to open the item picker, the
	 * inventory or the random box.
	 */
	public interface IWXWeaponPageListener {

		void onClickInventoryButton();

		void onClickPromoteButton();

		void onClickPromoteViewBackButton();

		void onClickPromoteViewCurrentGun();

		void onClickRandomBoxButton();

		void onClickUpgradeButton();

		void onClickUpgradeViewBackButton();

		void onClickUpgradeViewCurrentGun();

		void onClickWeaponViewGunListItem(int index);
	}

	private IWXWeaponPageListener _weaponPageListener = new IWXWeaponPageListener() {
		// Slot index of the last gun list row clicked. The select listener reads it later, when an
		// item is picked, so it names the row that opened the picker.
		private int _currentSelectBodySlotIndex = 0;

		@Override
		public void onClickUpgradeButton() {
			// The upgrade and promote buttons each hide the other two views and show their own;
			// both back buttons below return to the main weapon view.
			_weaponView.hide();
			_weaponUpgradeView.show();
			_weaponPromoteView.hide();
		}

		@Override
		public void onClickPromoteButton() {
			_weaponView.hide();
			_weaponUpgradeView.hide();
			_weaponPromoteView.show();
		}

		@Override
		public void onClickInventoryButton() {
			WXInventoryController.showInventroyView();
		}

		@Override
		public void onClickUpgradeViewBackButton() {
			_weaponView.show();
			_weaponUpgradeView.hide();
			_weaponPromoteView.hide();
		}

		@Override
		public void onClickPromoteViewBackButton() {
			_weaponView.show();
			_weaponUpgradeView.hide();
			_weaponPromoteView.hide();
		}

		@Override
		public void onClickWeaponViewGunListItem(int position) {
			// Rows 0 to 3 map to a gun category; for example, row 2 gives CATEGORY_SNIFER. Any
			// other row leaves CATEGORY_NULL.
			GunCatagory catagory = GunCatagory.CATEGORY_NULL;
			switch (position) {
			case 0:
				catagory = GunCatagory.CATEGORY_LIGHT_MACHINE_GUN;
				break;
			case 1:
				catagory = GunCatagory.CATEGORY_BARREL;
				break;
			case 2:
				catagory = GunCatagory.CATEGORY_SNIFER;
				break;
			case 3:
				catagory = GunCatagory.CATEGORY_CANNON;
				break;
			default:
				break;
			}

			// Detaching and re-adding makes the picker the layer's most recently added child
			// before it is shown; the same step comes before the other two picker openings.
			_itemSelectView.removeSelf();
			_layer.addChild(_itemSelectView);
			_itemSelectView.show(false, catagory);
			_currentSelectBodySlotIndex = position;

			_itemSelectView.setSelectListener(new WXItemSelectView.IItemSelectListener() {
				@Override
				public void onSelectItem(int position) {
					// Positions of 10000 and above are ignored, which leaves the picker open. A
					// lower position is looked up in the inventory, and its gun type is equipped
					// on the server into the slot of the row that opened the picker.
					if (position < 10000) {// 武器Item
						WXItemObject item = WXGameData.inventory.getItem(position);
						WXWeaponController.equipOnServer(_currentSelectBodySlotIndex, GunType.valueOf(item.getID()), position, null);
						_itemSelectView.hide();
					}
				}
			});
		}

		@Override
		public void onClickUpgradeViewCurrentGun() {
			_itemSelectView.removeSelf();
			_layer.addChild(_itemSelectView);
			// Opened with true and CATEGORY_NULL; the chosen position becomes the upgrade view's
			// current gun.
			_itemSelectView.show(true, GunCatagory.CATEGORY_NULL);

			_itemSelectView.setSelectListener(new WXItemSelectView.IItemSelectListener() {
				@Override
				public void onSelectItem(int position) {
					_weaponUpgradeView.refreshCurrentGunItem(position);
					_itemSelectView.hide();
				}
			});
		}

		@Override
		public void onClickPromoteViewCurrentGun() {
			_itemSelectView.removeSelf();
			_layer.addChild(_itemSelectView);
			// Same picker setup as for upgrading, but the chosen position goes to the promote
			// view.
			_itemSelectView.show(true, GunCatagory.CATEGORY_NULL);

			_itemSelectView.setSelectListener(new WXItemSelectView.IItemSelectListener() {
				@Override
				public void onSelectItem(int position) {
					_weaponPromoteView.setCurrentGunPosition(position);
					_itemSelectView.hide();
				}
			});
		}

		@Override
		public void onClickRandomBoxButton() {
			// The random box is offered only once tutorial step 6 reports a value above 0;
			// otherwise a short text dialog is shown instead.
			if (WXTutorialController.getStep(6) <= 0) {
				WXDialogControl.getInstance().showSmallTextDialog("通过美国1-3后开启");
			} else {
				WXInventoryController.getRandomBox().show();
			}
		}
	};

	/**
	 * Given to the gun slots in createWeaponView; clicking a slot icon scrolls the gun list to
	 * that index.
	 */
	public final WXGunSlot.GunIconClickListener gunIconClickListener = new WXGunSlot.GunIconClickListener() {
		private int _currentSelectBodySlotIndex = 0;

		@Override
		public void onClickItem(int index) {
			_weaponView.gunListScrollToPosition(index);
		}
	};
}
