/*
 * Shows a dialog with another player's profile: avatar, nickname and club level, power, current
 * level as region and stage, stars, a hero picture and a list of their guns. The constructor
 * builds everything from the given OtherInfo in a fixed order, with createBg before
 * createTitleAndHero and createHeroInfor because both add their sprites to _bg. The weapon list
 * and the close button hang on the dialog node instead. List item views come from an ArrayPool and
 * are refreshed with new data when a free one exists. The close button plays a sound and hides the
 * dialog.
 */
package com.evrario.gnz.wechat.ui.friend;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.utils.ArrayPool;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.FriendsWeapon;
import com.evrario.gnz.tencent.OtherInfo;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXAvatarCache;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.inventory.WXInventoryItemView;

public class WXFriendInfor extends WXCommonDialog {
    private Sprite2D _bg;
    private WXList _list;
    /**
     * Holds the inventory item views used by the weapon list; views are taken from it in
     * createItemViewFromPool.
     */
    private ArrayPool<WXInventoryItemView> _itemViewPool = new ArrayPool<WXInventoryItemView>();
    private Sprite2D _heroIcon;
    private NativeTextSprite _levelText;
    private OtherInfo _otherInfo;
    /**
     * Created hidden but set to intercept input; it is the first child added to the dialog node.
     */
    private BlackMask _bottomMask;

    /**
     * createBg must run before createTitleAndHero and createHeroInfor, otherwise _bg is still null
     * when they add children to it.
     */
    public WXFriendInfor(OtherInfo otherInfo) {

        _otherInfo = otherInfo;

        createMask();
        createBg();
        createTitleAndHero();
        createHeroInfor();
        createWeapsList();
        createClose();
    }

    public WXList getList() {
        return _list;
    }

    private void createClose() {

        Sprite2D close = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_newcommon_close"), 1,
                new FClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        Audios.new_soundLeftButtonClose.play();
                        hide();
                    }

                });

        getNode().addChild(close);

        // The y of 182 puts the button at the same height as the title sprite.
        close.move(334, 182);
    }

    private void createMask() {
        _bottomMask = new BlackMask();
        getNode().addChild(_bottomMask);
        _bottomMask.setVisible(false);
        _bottomMask.setIntercept(true);

    }

    private void createWeapsList() {
        _list = new WXList();
        _list.setSize(350, 300);
        _list.setVisible(true);
        getNode().addChild(_list);
        _list.move(180, -40);

        // Every weapon gets a view from the pool, but only guns are added to the list. The y
        // offset uses the index in weaponList, not among the guns: guns at indices 0 and 2 sit at
        // 112 and -32, leaving the 40 slot free.
        for (int i = 0; i < _otherInfo.weaponList.size(); i++) {

            int position = i;
            FriendsWeapon temp = _otherInfo.weaponList.get(i);
            WXItemObject item = new WXItemObject(temp.id, temp.count,
                    temp.level, temp.exp);
            WXInventoryItemView view = createItemViewFromPool(item, false,
                    position);

            if (item.isGun()) {
                _list.addItem(view);
                view.move(0, 112 - i * 72);
                view.setVisibelFsle();
                view.setTouchable(false);
            }
        }
    }

    /**
     * When the pool has no free view, a new one is built with the item data and added, then
     * fetched again with getFreeElement, so it needs no refreshView. A reused view gets the new
     * item, equipped flag and position through refreshView.
     */
    private WXInventoryItemView createItemViewFromPool(WXItemObject item,
                                                       boolean equipped, int position) {
        WXInventoryItemView view = _itemViewPool.getFreeElement();

        if (view == null) {
            _itemViewPool.add(new WXInventoryItemView(item, equipped, position));
            view = _itemViewPool.getFreeElement();
        } else {
            view.refreshView(item, equipped, position);
        }

        return view;
    }

    /**
     * The default photo shows until the avatar load callback swaps in the loaded texture and
     * scales it by 1.2; the icon is a child of photoMask at (-300, 90).
     */
    private void createHeroInfor() {
        _heroIcon = new Sprite2D(WXResourcesManager.get("wx_default_photo"));
        Sprite2D photoMask = new Sprite2D(
                WXResourcesManager.get("wx_itemdetails_itemgrid1"));
        _bg.addChild(photoMask);

        WXAvatarCache.getInstance().loadAvatar(_otherInfo.figureUrl,
                new WXAvatarCache.IAvatarLoadListener() {

                    @Override
                    public void onAvatarLoadDone(TextureRegion avatarImage) {
                        _heroIcon.setTextureRegion(avatarImage);
                        _heroIcon.setScaleSelf(1.2f);
                    }
                });

        photoMask.move(-300, 90);
        photoMask.addChild(_heroIcon);

        Sprite2D levelBgBg = new Sprite2D(
                WXResourcesManager.get("friendInforGrad"));
        _bg.addChild(levelBgBg);
        levelBgBg.setScaleSelf(2.0f);
        levelBgBg.move(-165, 90);

        Sprite2D levelBg = new Sprite2D(
                WXResourcesManager.get("friendInforSbg"));
        levelBgBg.addChild(levelBg);

        NativeTextSprite nameText = new NativeTextSprite(WXFontCache.getInstance()
                .getFont("FontBlue"));
        levelBg.addChild(nameText);
        nameText.setAlign(NativeTextSprite.Align.Middle);

        // Truncate long names; keep fewer characters when several are non-ASCII
        String name = _otherInfo.nickName;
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

        if (dispName.length() < name.length()) {
            dispName = dispName + "...";
        }

        nameText.move(-45, -16);
        nameText.setText(dispName);

        _levelText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        levelBg.addChild(_levelText);
        _levelText.setAlign(NativeTextSprite.Align.Middle);
        _levelText.move(62, -16);
        _levelText.setText("Lv." + _otherInfo.currentClubLevel);

    }

    /**
     * Edge case: levelId 42 gives countryId 41 / 42 = 0, cityId 0 changed to 6, tempcity 0 changed
     * to 42 and city 41 / 6 + 1 = 7, so the label is "美国 7-6". cityId runs 1 to 6 and city 1 to 7
     * within each group of 42.
     */
    private void createTitleAndHero() {
        // The level id is split into a group of 42 and a position within it. For levelId 50:
        // countryId = (50 - 1) / 42 = 1, cityId = 50 % 6 = 2, tempcity = 50 % 42 = 8, and
        // city = (8 - 1) / 6 + 1 = 2. The label reads "欧洲 2-2".
        int levelId = _otherInfo.levelId;
        int countryId = (levelId - 1) / 42;

        int cityId = levelId % 6;
        if (cityId == 0) {
            cityId = 6;
        }
        int tempcity = levelId % 42;
        if (tempcity == 0) {
            tempcity = 42;
        }
        int city = (tempcity - 1) / 6 + 1;

        String country = "";

        Sprite2D title = new Sprite2D(WXResourcesManager.get("friendInforTitle"));
        _bg.addChild(title);
        title.move(0, 182);

        Sprite2D title1 = new Sprite2D(
                WXResourcesManager.get("friendInforTitle1"));
        _bg.addChild(title1);
        title1.move(-300, -115);

        Sprite2D title2 = new Sprite2D(
                WXResourcesManager.get("friendInforTitle2"));
        _bg.addChild(title2);
        title2.move(-292, -145);

        Sprite2D title3 = new Sprite2D(
                WXResourcesManager.get("friendInforTitle3"));
        _bg.addChild(title3);
        title3.move(-292, -175);

        NativeTextSprite beatText = new NativeTextSprite(WXFontCache.getInstance()
                .getFont("TestFont"));
        _bg.addChild(beatText);
        beatText.setAlign(NativeTextSprite.Align.Left);
        beatText.setText(_otherInfo.power + "");
        beatText.move(-230, -135);

        NativeTextSprite American = new NativeTextSprite(WXFontCache.getInstance()
                .getFont("TestFont"));
        _bg.addChild(American);
        American.setAlign(NativeTextSprite.Align.Left);
        // Cases 0, 3, 4 and 5 all give the same label. Any other countryId, which happens from
        // levelId 253 up, leaves country empty, so the text starts with a space.
        switch (countryId) {
            case 0:
                country = "美国";
                break;
            case 1:
                country = "欧洲";
                break;
            case 2:
                country = "埃及";
                break;
            case 3:
                country = "美国";
                break;
            case 4:
                country = "美国";
                break;
            case 5:
                country = "美国";
                break;
        }
        American.setText(country + " " + city + "-" + cityId);
        American.move(-230, -160);

        NativeTextSprite starsText = new NativeTextSprite(WXFontCache.getInstance()
                .getFont("TestFont"));
        _bg.addChild(starsText);
        starsText.setAlign(NativeTextSprite.Align.Left);
        starsText.setText(_otherInfo.stars + "");
        starsText.move(-230, -190);

        Sprite2D star = new Sprite2D(WXResourcesManager.get("wx_friend_star"));
        _bg.addChild(star);
        star.setScaleSelf(1.0f);
        star.moveBLTo(-200, -185);

        // The hero texture key is built from the hero id, so id 3 looks up "wx_hero_show_3".
        String hero = "wx_hero_show_" + _otherInfo.currentHeroId;
        Sprite2D heroImage = new Sprite2D(
                WXResourcesManager.get(hero));
        _bg.addChild(heroImage);
        heroImage.move(-120, -40);

    }

    private void createBg() {
        _bg = new Sprite2D(WXResourcesManager.get("friendInforBg"));
        getNode().addChild(_bg);

        // Everything later added to _bg is placed relative to it, while the list and the close
        // button are positioned on the dialog node.
        _bg.setScaleSelf(1.25f);
    }
}
