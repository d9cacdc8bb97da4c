/*
 * Holds the inventory view and the random box as lazily created static singletons. The show, hide
 * and reset helpers do nothing while the matching object is null. showRandomBox therefore needs
 * getRandomBox to have run first, whereas showInventroyView creates the view itself. The destroy
 * methods hide the object and drop the reference, so the next access builds a fresh one. sellItem
 * sends a sale request and, on success, replaces the inventory, updates coins and notifies
 * listeners.
 */
package com.evrario.gnz.wechat.ui.inventory;

import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.SellItemQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;
import com.evrario.gnz.wechat.ui.box.WXRandomBox;

public class WXInventoryController {
	private static WXInventoryView _inventroyView = null;
	private static WXRandomBox _randomBox = null;
	public static int gold = 0;
	/* 弹出装备界面 */
	public static void showInventroyView() {
		if (_inventroyView == null) {
			_inventroyView = new WXInventoryView();
		}
		_inventroyView.show();
	}

	public static WXRandomBox getRandomBox() {
		if (_randomBox == null) {
			_randomBox = new WXRandomBox();
		}
		return _randomBox;
	}

	/**
	 * Only shows a box that already exists; getRandomBox has to be called before this for anything
	 * to appear.
	 */
	public static void showRandomBox() {
		if (_randomBox != null) {
			_randomBox.show();
		}
	}

	public static void hideRandomBox() {
		if (_randomBox != null) {
			_randomBox.hide();
		}
	}

	public static void destroyRandomBox() {
		if (_randomBox != null) {
			_randomBox.hide();
			_randomBox = null;
		}
	}

	public static void hideInventroyView() {
		if (_inventroyView != null) {
			_inventroyView.hide();
		}
	}

	public static void resetItemList() {
		if (_inventroyView != null) {
			_inventroyView.resetItemList();
		}
	}

	public static void destroyInventroyView() {
		if (_inventroyView != null) {
			_inventroyView.hide();
			// Detaches the view's observer registration before the reference is dropped, so the
			// discarded view is not left registered.
			_inventroyView.unregisterObserver();
			_inventroyView = null;
		}
	}

	public static void sellItem(int itemPos, int itemCount,
			final Runnable listener) {
		// The request is sent one-based: row 0 is sent as position 1.
		NetUtil.sellItem(itemPos + 1, itemCount, new QueryFinishListener() {
			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody responseBody = query.getResponseBody();
				int errorCode = responseBody.getErrorCode();
				// Only error code 0 is handled; any other code, or an abort, leaves the inventory
				// unchanged and never runs the listener.
				if (errorCode == 0) {
					final SellItemQuery.SellItemResponseBody trueResponseBody = (SellItemQuery.SellItemResponseBody) responseBody;
					// The inventory is replaced directly in the query callback. The coin update,
					// the inventory notification and the listener are deferred through
					// SceneManager.run.
					WXGameData.inventory.initial(trueResponseBody.getInvItemList());

					SceneManager.getInstance().run(new Runnable() {
						@Override
						public void run() {
							UserController.setCoins(trueResponseBody.getGold());
							WXWeaponController.notifyInventoryUpdate(0);
							if (listener != null)
								listener.run();
						}
					});
				}
			}

			@Override
			public void onQueryAbort(int errorCode, final RPCQuery query) {
			}
		});
	}

}
