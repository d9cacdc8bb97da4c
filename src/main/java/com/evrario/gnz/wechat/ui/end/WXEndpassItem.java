/*
 * Builds one entry of the friend ranking shown after a level is passed: a background with an info
 * strip, an arrow and a rank number, plus a card with the friend's avatar, name, club level and
 * star progress. The constructor calls createBg, createItem and createInfo in that order, because
 * createItem attaches to _bg1 and createInfo attaches to _bg2, which are set by the step before
 * it. The isSelf flag picks the "up" or "down" textures and mirrors the vertical offsets of the
 * rank, arrow and info strip.
 */
package com.evrario.gnz.wechat.ui.end;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.common.WXAvatarView;
import com.evrario.gnz.wechat.ui.menu.FriendInfo;

//关卡通关
public class WXEndpassItem extends BaseNode2D {
    private NativeTextSprite _level;
    private NativeTextSprite _star;
    private NativeTextSprite _name;
    private WXAvatarView _photo;
    private Sprite2D _bg1;
    private Sprite2D _bg2;
    private TextSprite _rank;
    private Sprite2D _arrow;

    public WXEndpassItem(boolean isSelf, final FriendInfo info) {
        createBg(isSelf);
        createItem(isSelf);
        createInfo(info);
    }

    private void createBg(boolean isSelf) {
        if (isSelf) {
            _bg1 = new Sprite2D(WXResourcesManager.get("wx_friendRank_up_bg"));
            addChild(_bg1);
        } else {
            _bg1 = new Sprite2D(WXResourcesManager.get("wx_friendRank_down_bg"));
            addChild(_bg1);
        }
    }

    private void createItem(boolean isSelf) {
        _rank = Utils.createWXEndPassFriendNumSprite();
        _rank.setAlign(2);
        _bg2 = new Sprite2D();
        _arrow = new Sprite2D();
        _bg1.addChild(_rank);
        _bg1.addChild(_bg2);
        _bg1.addChild(_arrow);

        // The two branches mirror each other vertically: for self the info strip sits at -90 and
        // the rank and arrow at +95 and +145, otherwise at +85, -95 and -145; _bg2 shifts by 20 or
        // 10.
        if (isSelf) {
            Sprite2D infoBg = new Sprite2D(WXResourcesManager.get("wx_friendRank_info_bg"));
            _bg1.addChild(infoBg);
            infoBg.move(0, -90);

            Sprite2D info = new Sprite2D(WXResourcesManager.get("wx_friendRank_up_context"));
            infoBg.addChild(info);
            info.move(0, 5);

            _arrow.setTextureRegion(WXResourcesManager.get("wx_friendRank_up_sign"));

            _bg2.move(0, 20);
            _rank.move(0, 95);
            _arrow.move(0, 145);
        } else {
            Sprite2D infoBg = new Sprite2D(WXResourcesManager.get("wx_friendRank_info_bg"));
            _bg1.addChild(infoBg);
            infoBg.move(0, 85);

            Sprite2D info = new Sprite2D(WXResourcesManager.get("wx_friendRank_down_context"));
            infoBg.addChild(info);
            info.move(0, 5);

            _arrow.setTextureRegion(WXResourcesManager.get("wx_friendRank_down_sign"));
            _bg2.move(0, 10);
            _rank.move(0, -95);
            _arrow.move(0, -145);
        }
    }

    private void createInfo(final FriendInfo info) {

        Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_itemdetails_itemgrid_1"));
        _bg2.addChild(bg);
        bg.move(-50, 0);

        _photo = new WXAvatarView();
        _photo.setAvatar(info.imageUrl(), new WXAvatarView.ISetAvatarListener() {

            @Override
            public void onSetAvatarEnd() {
                _bg2.addChild(_photo);
                _photo.setScaleSelf(1.2f);
                _photo.addChild(new Sprite2D(WXResourcesManager.get("wx_photo_mask")));
                _photo.move(-50, 0);
            }

        });

        _name = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _bg2.addChild(_name);
        _name.move(-5, 5);
        String name = info.name();

        // Truncate long names; keep fewer characters when several are non-ASCII
        String dispName = name.substring(0, Math.min(9, name.length()));

        int gbCharCnt = 0;
        for (int i = 0; i < dispName.length(); i++) {
            if ((int) dispName.charAt(i) > 128) {
                gbCharCnt++;
            }
        }

        if (gbCharCnt > 2) {
            dispName = dispName.substring(0, Math.min(4, dispName.length()));
        }

        // The ellipsis is added only when characters were dropped, so a short name is shown
        // unchanged.
        if (dispName.length() < name.length()) {
            dispName = dispName + "...";
        }

        _name.setText("" + dispName);

        _level = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _bg2.addChild(_level);
        _level.move(-5, -24);
        _level.setText("Lv." + info.getClubLevel());

        _star = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _star.setText("关卡进度: " + info.stars());
        _bg2.addChild(_star);
        _star.move(-75, -70);


        Sprite2D starIcon = new Sprite2D(WXResourcesManager.get("wx_friendRank_star"));
        _bg2.addChild(starIcon);
        starIcon.move(68, -52);
        starIcon.scaleSelf(1.5f);

        // The displayed rank is rank() plus one, so a value of 0 is shown as "1".
        _rank.setText("" + (info.rank() + 1));
    }

}
