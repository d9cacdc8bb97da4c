/*
 * Broadcasts an updated FriendInfo to observers of the "friendInfoUpdate" event through
 * NotificationCenter.
 */
package com.evrario.gnz.wechat.ui.menu;

import com.evrario.gnz.wechat.tool.NotificationCenter;

public class WXFriendsControl {
    public static final String friendInfoUpdate = "friendInfoUpdate";

    public static void updateFriendInfo(FriendInfo info) {
        NotificationCenter.getInstance().notifyEvent(friendInfoUpdate, info);
    }
}
