/*
 * Wraps a 620x300 touchable WXList of WXQuestItemView rows, stacking each added row 90 units below
 * the previous one and forwarding replacements to the rows that match by quest type.
 */
package com.evrario.gnz.wechat.ui.quest;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.wechat.tool.WXList;

public class WXQuestList {
    private WXList _list;

    public WXQuestList() {
        _list = createListView();
    }

    public WXList getNode() {
        return _list;
    }

    public void setup() {
        getNode().move(0f, -16f);
    }

    public void hide() {
        getNode().setVisible(false);
    }

    public void show() {
        getNode().setVisible(true);
        getNode().setMask(true);
    }

    public boolean isVisible() {
        return getNode().isVisible();
    }

    public void addItem(WXQuestItem item) {
        WXQuestItemView view = new WXQuestItemView(item);
        _list.addChild(view);

        // The view is already added, so size() counts it: the first row lands at 196 - 90 = 106,
        // the second at 16.
        view.move(0, 196 + (-90 * _list.size()));
    }

    public void replaceSameTypeItem(WXQuestItem item) {
        for (int i = 0; i < _list.size(); i++) {
            BaseNode2D node = _list.childByIndex(i);

            if (node instanceof WXQuestItemView) {
                WXQuestItemView oldItem = (WXQuestItemView) node;

                // Every row with a matching type is replaced, not only the first.
                if (item.type == oldItem.getItemQuestType()) {

                    oldItem.replaceItemData(item);
                }
            }
        }
    }

    public void removeAll() {
        _list.removeAll();
    }

    private WXList createListView() {
        WXList list = new WXList();
        list.setSize(620f, 300f);
        list.setTouchable(true);
        return list;
    }
}
