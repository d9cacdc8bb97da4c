/*
 * Wraps a WXCountpartsView as one page of the WXMenuController menu. The constructor adds the view
 * to the given layer and hides it until the controller shows the page. The controller's showSelf
 * and hideSelf only toggle the node's visibility. onShow and onHide also run the view's own show
 * and hide, and set up the shared left-corner panel. A back-key listener on the view's node plays
 * the click sound and asks the controller to go back.
 */
package com.evrario.gnz.wechat.ui.countparts;

import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel.Mode;
import com.evrario.gnz.wechat.ui.menu.WXMenuController;
import com.evrario.gnz.wechat.ui.menu.WXMenuController.IMenuPage;
import com.evrario.gnz.wechat.ui.menu.WXMenuController.Page;

public class MenuCountpartsPage implements IMenuPage {
    private BaseNode2D                  _layer;
    private WXCountpartsView            _countpartsView;
    private WXLeftCornerPanel           _leftCorner;

    public MenuCountpartsPage(BaseNode2D layer, WXLeftCornerPanel leftcorner) {
        _layer = layer;
        _countpartsView = new WXCountpartsView();
        _leftCorner = leftcorner;
        _layer.addChild(_countpartsView);
        _countpartsView.moveTo(427, 240);
        _countpartsView.hide();
        _countpartsView.getNode().registeKeybackListener(new FkeybackListener() {
            @Override
            public boolean onKeyBack() {
                Audios.soundClick.play();
                WXMenuController.getInstance().back();
                return true;
            }
        });
    }

    public WXCountpartsView getTechView() {
        return _countpartsView;
    }

    @Override
    public void showSelf() {
        _countpartsView.getNode().setVisible(true);

    }

    @Override
    public void hideSelf() {
        _countpartsView.getNode().setVisible(false);
    }

    @Override
    public void onShow(Page from) {

        _leftCorner.setVisible(true);
        _leftCorner.setMode(Mode.Back);
        _countpartsView.show();
    }

    @Override
    public void onHide(Page to) {
        // On the way out, the shared left-corner panel stays visible and its mode is not touched.
        _leftCorner.setVisible(true);
        _countpartsView.hide();
    }
}
