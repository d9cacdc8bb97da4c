/*
 * Four equipped item slots, filled from an array or a list and then accessed by index.
 */
package com.evrario.gnz.wechat.data.inventory;

import java.util.List;

public class WXBodySlot {

	public static final int SLOT_COUNT				  = 4;

	private WXItemObject[] _equips      	=   new WXItemObject[SLOT_COUNT];

	/**
	 * The array must have at least SLOT_COUNT entries, or the copy throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void initial(WXItemObject[] equip) {
		for(int i = 0; i < SLOT_COUNT; i ++)
		{
			_equips[i] = equip[i];
		}
	}
	/**
	 * Copies up to SLOT_COUNT items; slots past the list's size keep their previous contents.
	 */
	public void initial(List<WXItemObject> list) {
		for(int i = 0; i < SLOT_COUNT && i < list.size(); i ++)
		{
			_equips[i] = list.get(i);
		}
	}

	public void setSlotItem(int idx, WXItemObject item) {
		_equips[idx] = item;
	}

	/**
	 * Clears the item in place, leaving an object with ID 0 in the slot.
	 */
	public void clearSlot(int idx) {
		if(idx < _equips.length)
		{
			_equips[idx].clear();
		}
	}

	public WXItemObject getSlotItem(int idx) {
		return _equips[idx];
	}

	public int getSlotCount() {
		return _equips.length;
	}
}
