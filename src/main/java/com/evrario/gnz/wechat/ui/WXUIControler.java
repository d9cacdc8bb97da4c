/*
 * Requests dialog show or hide by broadcasting a named event through the NotificationCenter
 * singleton, so handlers need no direct reference.
 */
package com.evrario.gnz.wechat.ui;

import com.evrario.gnz.wechat.tool.NotificationCenter;

public class WXUIControler {
	
	/**
	 * Handlers must register for these exact strings; the fields are not final, so reassigning
	 * them changes which event is sent.
	 */
	public static String SHOWDIALOG = "showDialog";
	public static String HIDEDIALOG = "hideDialog";
	
	public static void showDialog() {
		NotificationCenter.getInstance().notifyEvent(SHOWDIALOG);
	}
	public static void hideDialog() {
		NotificationCenter.getInstance().notifyEvent(HIDEDIALOG);
	}
}
