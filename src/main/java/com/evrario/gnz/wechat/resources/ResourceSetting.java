/*
 * Holds an ordered list of resource objects and supports set-style differences between two
 * settings. The difference methods work on a copy and return it, leaving both operands unchanged;
 * membership uses each resource's equals, such as drawable ID or font key.
 */
package com.evrario.gnz.wechat.resources;

import java.util.ArrayList;
import java.util.List;

public class ResourceSetting {
	private List<WXResourceObject> _resourcesList = new ArrayList<WXResourceObject>();

	public ResourceSetting() {

	}

	/**
	 * Copies only the list; the resource objects themselves are shared between both settings.
	 */
	public ResourceSetting(ResourceSetting setting) {
		_resourcesList.addAll(setting._resourcesList);
	}

	public void addResources(WXResourceObject... res) {
		for (int i = 0; i < res.length; i++) {
			_resourcesList.add(res[i]);
		}
	}

	public void addResources(List<WXResourceObject> res) {
		int size = res.size();
		for (int i = 0; i < size; i++) {
			_resourcesList.add(res.get(i));
		}
	}

	public int getResourcesSize() {
		return _resourcesList.size();
	}

	public WXResourceObject getResources(int index) {
		return _resourcesList.get(index);
	}

	public ResourceSetting retainAll(ResourceSetting setting) {
		ResourceSetting ret = new ResourceSetting(this);
		ret._resourcesList.retainAll(setting._resourcesList);
		return ret;
	}

	public ResourceSetting removeAll(ResourceSetting setting) {
		ResourceSetting ret = new ResourceSetting(this);
		// A null setting yields a plain copy.
		if (setting != null) {
			ret._resourcesList.removeAll(setting._resourcesList);
		}
		return ret;
	}

	/**
	 * Returns the live list, so changes made through it alter this setting.
	 */
	public List<WXResourceObject> getResList() {
		return _resourcesList;
	}
}
