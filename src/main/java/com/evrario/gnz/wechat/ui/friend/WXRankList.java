/*
 * List whose children are read back as friend rows.
 */
package com.evrario.gnz.wechat.ui.friend;

import com.evrario.gnz.wechat.tool.WXList;

public class WXRankList extends WXList {

    public WXFriendItem getItem(int i) {
        // The cast requires the child at index i to be a WXFriendItem; any other child type throws
        // ClassCastException.
        return (WXFriendItem) _children.get(i);
    }

}
