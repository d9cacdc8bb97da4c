/*
 * Builds one 110x130 cell of the role grid. It holds a clickable background, a lock overlay that
 * starts hidden, and a photo and a name sprite scaled to 0.8 that start empty until setImage and
 * setNameTex supply resource names. Clicking the background runs the Runnable set with
 * setRoleClickEvent, if one is set.
 */
package com.evrario.gnz.wechat.ui.role;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXNewRoleItem extends BaseNode2D {
    private Sprite2D _bg;
    private Sprite2D _photo;
    private Sprite2D _nameTex;
    private Sprite2D _lock;

    private Runnable _roleClickEvent;

    public WXNewRoleItem() {
        setSize(110, 130);

        initBg();
        initPhoto();
        createName();

    }

    private void initBg() {
        _bg = new Sprite2D(WXResourcesManager.get("newrole_bg"));
        addChild(_bg);
        _bg.registeClickListener(new FClickListener() {
            public void onClick(float x, float y) {
                if (_roleClickEvent != null) {
                    _roleClickEvent.run();
                }
            }
        });

        _lock = new Sprite2D(WXResourcesManager.get("newrole_locked"));
        addChild(_lock);
        // Raises the lock one step in child order. The photo and name are added after it, so
        // setLock raises it again whenever it is shown.
        _lock.moveUp();
        _lock.setVisible(false);

    }

    private void createName() {
        _nameTex = new Sprite2D();
        _nameTex.setScaleSelf(0.8f);
        addChild(_nameTex);
        _nameTex.move(0, -68);
    }

    private void initPhoto() {
        _photo = new Sprite2D();
        addChild(_photo);
        _photo.move(0, -5);
    }

    public void setRoleClickEvent(Runnable e) {
        _roleClickEvent = e;
    }

    /**
     * The argument is a resource key looked up in WXResourcesManager, not display text.
     */
    public void setNameTex(String nameTex) {
        _nameTex.setTextureRegion(WXResourcesManager.get(nameTex));
    }

    public void setImage(String imageName) {
        _photo.setTextureRegion(WXResourcesManager.get(imageName));
    }

    public void setLock(boolean flag) {
        _lock.setVisible(flag);
        if (flag) {
            _lock.moveUp();
        }
    }

    /**
     * The list hides the background of the selected item, where the selection highlight is drawn
     * instead.
     */
    public void setBgVisible(boolean flag) {
        _bg.setVisible(flag);
    }
}
