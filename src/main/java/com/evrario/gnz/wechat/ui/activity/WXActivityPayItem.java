/*
 * A touchable 250 by 80 list entry for a purchasable item, with a background, a left-aligned title
 * and description, a right-aligned price and an item icon. Callers fill the texts and the icon
 * through the setters and call registClick with the price. After that, a click plays a sound and
 * calls WXPay.pay(2, price).
 */
package com.evrario.gnz.wechat.ui.activity;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponSmallGrid;
import com.evrario.gnz.wxapi.WXPay;

public class WXActivityPayItem extends BaseNode2D {
    private NativeTextSprite _title;
    private NativeTextSprite _desc;
    private NativeTextSprite _priceText;

    private WXWeaponSmallGrid _icon;

    public WXActivityPayItem() {
        setSize(250, 80);
        setTouchable(true);

        createBg();
        createTitleView();
        createDescView();
        createPriceView();
        createIconView();

        // Press feedback: down moves the node by -2 on y and up moves it back by +2, so a full
        // press leaves it where it started.
        registeUpListener(new FUpListener() {
            @Override
            public void onUp(float x, float y) {
                move(0, 2 );
            }
        });

        registeDownListener(new FDownListener() {
            @Override
            public void onDown(float x, float y) {
                move(0, -2);
            }
        });

    }

    private void createBg() {
        Sprite2D bg = new Sprite2D(
                WXResourcesManager.get("wx_activity_itembg_short"));
        addChild(bg);
        bg.scaleSelf(0.8f);
    }

    private void createTitleView() {
        _title = new NativeTextSprite(
                WXFontCache.getInstance().getFont("TestFont"));
        addChild(_title);
        _title.setAlign(NativeTextSprite.Align.Left);
        _title.move(-65, 0);
    }

    private void createDescView(){
        _desc = new NativeTextSprite(
                WXFontCache.getInstance().getFont("TestFont"));
        addChild(_desc);
        _desc.setAlign(NativeTextSprite.Align.Left);
        _desc.move(-65, -30);
        // The description is drawn smaller and tinted so it reads as secondary to the title.
        _desc.setRGBA(1, 1, 0.8f, 1);
        _desc.scaleSelf(0.8f);
    }

    private void createPriceView() {
        _priceText = new NativeTextSprite(
                WXFontCache.getInstance().getFont("TestFont"));
        addChild(_priceText);
        // Right alignment anchors the price's end at x 120, so longer prices grow leftward toward
        // the title.
        _priceText.setAlign(NativeTextSprite.Align.Right);
        _priceText.move(120, 0);
        _priceText.setRGBA(0.8f, 0.6f, 0.6f, 1);
    }

    private void createIconView() {
        _icon = new WXWeaponSmallGrid();
        addChild(_icon);
        _icon.move(-105, 0);
    }

    public void setTitle(String title) {
        _title.setText(title);
    }

    public void setDesc(String desc) {
        _desc.setText(desc);
    }

    public void setPriceText(String price) {
        _priceText.setText(price);
    }

    public void setIcon(String icon) {
        _icon.setItemIcon(icon);
    }

    /**
     * price is final so the anonymous listener can capture it for the payment call.
     */
    public void registClick(final int price) {
        registeClickListener(new FClickListener() {
            @Override
            public void onClick(float x, float y) {
                Audios.soundWindowOpen.play();
                WXPay.pay(2, price);
            }
        });
    }
}
