/*
 * Holds one activity notice entry: a numeric id, an icon string, a time string and content text.
 * There are no setters, so values are fixed at construction.
 */
package com.evrario.gnz.wechat.ui.activity;

public class WXActiveNoticeItem {

	private int _id;
	private String _icon;
	private String _times;
	private String _context;
	
	public WXActiveNoticeItem(int id, String icon, String times, String context) {
		_id = id;
		_icon = icon;
		_times = times;
		_context = context;
	}
	
	public int getId() {
		return _id;
	}
	
	public String getTimes() {
		return _times;
	}
	
	public String getIcon() {
		return _icon;
	}
	
	public String getContext() {
		return _context;
	}
}
