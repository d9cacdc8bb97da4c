/*
 * Node fixed at 854 by 480 that holds an optional full background sprite, which can be shown or
 * hidden.
 */
package com.evrario.gnz.wechat.ui.common;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXCommonBackground extends GameNode2D {
    private Sprite2D _bg;

    public WXCommonBackground(String backgroundName) {
        setSize(854, 480);
        createBackground(backgroundName);
    }

    /**
     * hideBg and showBg need a non-null background name from construction; otherwise _bg stays
     * null.
     */
    public void hideBg() {
        _bg.setVisible(false);
    }

    public void showBg() {
        _bg.setVisible(true);
    }

    private void createBackground(String bgName) {
        // A null name leaves the node with no background child.
        if (bgName != null) {
            _bg = new Sprite2D(WXResourcesManager.get(bgName));
            addChild(_bg);
        }
    }
}
