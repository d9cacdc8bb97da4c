/*
 * Manages one shared item-details dialog through static calls, and maps an item's star rating to a
 * grid background image name. Either show overload creates the dialog lazily, and hiding discards
 * it, so the next show builds a new dialog.
 */
package com.evrario.gnz.wechat.ui.itemdetails;

import com.evrario.gnz.wechat.data.inventory.WXItemObject;

public class WXItemDetailsController {
	/**
	 * Holds the single cached dialog, or null when none is showing. It is set on the first show
	 * and cleared on hide.
	 */
	private static WXItemDetailsDialog _itemDetailsDlg = null;

	/**
	 * An item ID of 0 is ignored.
	 */
	public static void showItemDetailsDialog(int itemID) {
		if (itemID != 0) {
			if (_itemDetailsDlg == null) {
				_itemDetailsDlg = new WXItemDetailsDialog();
			}
			// Wraps the bare ID in a new item object with fixed remaining values.
			WXItemObject item = new WXItemObject(itemID, 1, 1, 0);
			_itemDetailsDlg.show(item);
		}
	}

	public static void showItemDetailsDialog(WXItemObject item) {
		if (item.getID() != 0) {
			if (_itemDetailsDlg == null) {
				_itemDetailsDlg = new WXItemDetailsDialog();
			}
			_itemDetailsDlg.show(item);
		}
	}

	public static void hideItemDetailsDialog() {
		if (_itemDetailsDlg != null) {
			_itemDetailsDlg.hide();
			_itemDetailsDlg = null;
		}
	}

	/**
	 * Stars 2 to 5 get their own grid image, and any other value falls back to the star-1 image;
	 * for example, 7 gives "wx_itemdetails_itemgrid_1".
	 */
	public static String getItemGridBGNameByStar(int star) {
		String gridImageName = "wx_itemdetails_itemgrid_1";
		switch (star) {
		case 2:
			gridImageName = "wx_itemdetails_itemgrid_2";
			break;
		case 3:
			gridImageName = "wx_itemdetails_itemgrid_3";
			break;
		case 4:
			gridImageName = "wx_itemdetails_itemgrid_4";
			break;
		case 5:
			gridImageName = "wx_itemdetails_itemgrid_5";
			break;
		default:
			gridImageName = "wx_itemdetails_itemgrid_1";
			break;
		}
		return gridImageName;
	}
}
