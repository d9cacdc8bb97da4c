/*
 * Builds a comparison panel that shows the player and one friend side by side, with back and share
 * buttons. It is created hidden; show() reveals the touch-blocking mask and the panel. The share
 * button sends share info built from the friend's openId and closes the panel when the share
 * callback reports completion. friendInfo must be non-null, since its openId is read during
 * construction.
 */
package com.evrario.gnz.wechat.ui.end;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.network.WXFriendShareControl;
import com.evrario.gnz.wechat.network.WXShareInfo;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.menu.FriendInfo;

public class WXEndPassDialog extends BaseNode2D {
    private BlackMask     _bottomMask;
    private Sprite2D      _bg;
    private WXEndpassItem _me;
    private WXEndpassItem _friend;

    private Sprite2D      _back;
    private Sprite2D      _tellHim;
    private Sprite2D      _title;

    public WXEndPassDialog(FriendInfo meInfo, FriendInfo friendInfo) {
        createBlackMask();
        createBg();

        createMe(meInfo);
        createFriend(friendInfo);
        createBack();
        createTellhim(friendInfo.openId());
        createTitle();

        setVisible(false);
    }

    /**
     * The mask starts hidden but already intercepts touches; show() makes it visible and calls
     * prepare().
     */
    private void createBlackMask() {
        this._bottomMask = new BlackMask();

        addChild(_bottomMask);
        _bottomMask.setVisible(false);
        _bottomMask.setIntercept(true);
    }

    private void createBg() {
        _bg = new Sprite2D(WXResourcesManager.get("wx_newmainmenu_gb"));
        addChild(_bg);
    }

    /**
     * Created with true for the player's own entry at x -200 and false for the friend's entry at x
     * 200.
     */
    private void createMe(FriendInfo info) {
        _me = new WXEndpassItem(true, info);
        addChild(_me);
        _me.move(-200, 20);
    }

    private void createFriend(FriendInfo info) {
        _friend = new WXEndpassItem(false, info);
        addChild(_friend);
        _friend.move(200, 20);
    }

    public void show() {
        _bottomMask.setVisible(true);
        _bottomMask.prepare();
        setVisible(true);
    }

    /**
     * Hiding this node also hides the mask, which is one of its children.
     */
    private void createBack() {
        _back = UIUtil.createScaleButton(WXResourcesManager.get("wx_friendRank_back"), 1.1f, new FClickListener() {

            @Override
            public void onClick(float downX, float downY) {
                setVisible(false);
            }
        });
        addChild(_back);
        _back.move(-150, -200);
    }

    private void createTellhim(final String friendId) {
        _tellHim = UIUtil.createScaleButton(WXResourcesManager.get("wx_friendRank_tellit"), 1.1f, new FClickListener() {

            @Override
            public void onClick(float downX, float downY) {
                // The panel stays open until the share callback's onShareEnd() fires.
                WXFriendShareControl.Share(WXShareInfo.passFrindInfo(friendId),
                        new WXFriendShareControl.IShareCallback() {

                            @Override
                            public void onShareEnd() {
                                setVisible(false);
                            }
                        });
            }
        });

        addChild(_tellHim);

        _tellHim.move(150, -200);
    }

    private void createTitle() {
        _title = new Sprite2D();
        addChild(_title);
        _title.move(-200, -80);
    }
}
