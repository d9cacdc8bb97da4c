/*
 * Item list for the inventory, accessed by index.
 */
package com.evrario.gnz.wechat.data.inventory;

import java.util.ArrayList;
import java.util.List;

public class WXInventory {

	private List<WXItemObject> _inv = new ArrayList<>();
	
	/**
	 * Keeps the caller's list itself, so later changes made through either reference are shared.
	 */
	public void initial(List<WXItemObject> list) {
		this._inv = list;
	}
	
	public int count() {
		return this._inv.size();
	}
	
	public WXItemObject getItem(int idx) {
		return this._inv.get(idx);
	}

	public void addItem(WXItemObject item) {
		this._inv.add(item);
	}

	/**
	 * Indexes at or past the end are ignored.
	 */
	public void removeItem(int idx) {
		if(this._inv.size() > idx) {
			this._inv.remove(idx);
		}
	}
}
