/*
 * Builds and refreshes a clickable weapon card. A 415x310 background sprite serves as the root
 * node, and the gun image, name text, five star sprites, a level view, unlock text and six stat
 * icon/label pairs are attached to it as children. Construction creates every child once. After
 * that, refreshGunItem reads the item's WXGunSetting from WXGameData and rewrites text, textures
 * and visibility, while refreshGunItemEmpty hides the content for an empty slot. A card can switch
 * between the two refresh methods because refreshGunItem turns back on everything
 * refreshGunItemEmpty hides.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;

public class WXGunItemView
{
    /**
     * Null until setGunItemClickListener is called; the click handler checks for null, so a click
     * before then only plays the sound.
     */
    private IGunItemListener _listener;
    private Sprite2D _image;
    private WXGunLevelView _levelInfo;
    private NativeTextSprite _unlockText;
    private NativeTextSprite _name;
    private Sprite2D _bg;
    /**
     * Always five slots, filled once by createStarLevel; setStarLevel only swaps textures and
     * visibility on these existing sprites.
     */
    private Sprite2D[] _stars = new Sprite2D[5];
    /**
     * Indexed by stat as assigned in createGunInfoLabel: 0 pierce, 1 power, 2 speed, 3 cost, 4
     * crit, 5 double hit. setGunInfoLabel relies on indices 0, 4 and 5.
     */
    private Sprite2D[] _attrIconSpr = new Sprite2D[6];
    private NativeTextSprite _labelPower;
    private NativeTextSprite _labelSpeed;
    private NativeTextSprite _labelCost;
    private NativeTextSprite _labelPenetrate;
    private NativeTextSprite _labelCrit;
    private NativeTextSprite _labelDoubleHit;

    private String _gunImageName;

    /**
     * Builds a card with no gun texture and no stars. createBackground must run first because
     * every later create method attaches its children to getNode(), which returns _bg.
     */
    public WXGunItemView()
    {
        createBackground();
        createGunImage("");
        createGunName("");
        createLevelInfo();
        createStarLevel(0);
        createGunInfoLabel();
    }

    /**
     * The create methods only set up sprites, so text, stats and textures come from refreshGunItem
     * and the level number from setLevel afterwards.
     */
    public WXGunItemView(WXItemObject item)
    {
        WXGunSetting gunSetting = (WXGunSetting) WXGameData.getItemSetting(item.getID());
        createBackground();
        createGunImage(gunSetting.detailImageTexture);
        createGunName(gunSetting.nameTexture);
        createLevelInfo();
        createStarLevel(gunSetting.starLevel);
        createGunInfoLabel();

        refreshGunItem(item);
        setLevel(item.getLevel());
    }

    public Sprite2D getImage()
    {
        return _image;
    }

    /**
     * Re-reads the setting for the item's ID on every call and rewrites every content piece of the
     * card, undoing what refreshGunItemEmpty hid.
     */
    public void refreshGunItem(final WXItemObject item)
    {
        WXGunSetting gunSetting = (WXGunSetting) WXGameData.getItemSetting(item.getID());

        // Makes the level view visible again after refreshGunItemEmpty or the initial hidden state
        // from createLevelInfo.
        setGunStatus(gunSetting.isUnlocked(), gunSetting.isGoldBuy, gunSetting.isBought(), gunSetting.isEquiped());
        _levelInfo.setMaxLevel(gunSetting.maxUpgradeLevel);
        _unlockText.setText(getUnlockText(gunSetting.unlockLevel));

        // For GUN_M4 the level-based unlock text is replaced by a fixed string.
        if (gunSetting.type == GunType.GUN_M4) {
            _unlockText.setText("通过活动获得");
        }

        // A category suffix is appended to the name; a category without a case leaves the suffix
        // empty.
        String gunType = "";
        switch (gunSetting.getCatagory()) {
        case CATEGORY_BARREL:
            gunType = " (散)";
            break;
        case CATEGORY_LIGHT_MACHINE_GUN:
            gunType = " (冲)";
            break;
        case CATEGORY_SNIFER:
            gunType = " (狙)";
            break;
        case CATEGORY_CANNON:
            gunType = " (榴)";
            break;
        default:
            break;
        }
        _name.setText(gunSetting.getName() + gunType);

        // The star level drives both the name color, through the controller, and the star row.
        WXWeaponViewController.setItemNameColor(_name, gunSetting.starLevel);
        setStarLevel(gunSetting.starLevel);
        _image.setTextureRegion(WXResourcesManager.get(gunSetting.detailImageTexture));

        // All six icons and labels are shown here first. setGunInfoLabel then hides the pierce,
        // crit and double-hit rows whose value is not above zero, so this order matters.
        _name.setVisible(true);
        _image.setVisible(true);
        for (int i = 0; i < _attrIconSpr.length; i++) {
            _attrIconSpr[i].setVisible(true);
        }
        _labelPenetrate.setVisible(true);
        _labelPower.setVisible(true);
        _labelSpeed.setVisible(true);
        _labelCost.setVisible(true);
        _labelCrit.setVisible(true);
        _labelDoubleHit.setVisible(true);

        // Power is scaled by 10 and rounded up, e.g. 2.34 becomes 23.4 and shows as 24. Only power
        // and pierce depend on the item's level.
        setGunInfoLabel((int) Math.ceil(gunSetting.getPower(item.getLevel()) * 10), gunSetting.getShootInterval(),
                        gunSetting.getBulletCost(), gunSetting.getPierceRate(item.getLevel()),
                        gunSetting.getStunRate(), gunSetting.getCritRate());
    }

    /**
     * Clears the card for an empty slot. The background stays visible and clickable, and the
     * unlock text keeps its current state.
     */
    public void refreshGunItemEmpty()
    {
        _name.setVisible(false);
        _image.setVisible(false);
        setStarLevel(0);
        _levelInfo.getNode().setVisible(false);
        setGunInfoLabel(0, 0, 0, 0, 0, 0);
        for (int i = 0; i < _attrIconSpr.length; i++) {
            _attrIconSpr[i].setVisible(false);
        }
        _labelPenetrate.setVisible(false);
        _labelPower.setVisible(false);
        _labelSpeed.setVisible(false);
        _labelCost.setVisible(false);
        _labelCrit.setVisible(false);
        _labelDoubleHit.setVisible(false);
    }

    // 42 levels per country, 6 levels per chapter
    private String getUnlockText(int levelIndex)
    {
        String country = "美国 ";
        // Integer division by 42 picks the country prefix, and any index past the listed cases
        // falls back to the first prefix.
        switch (levelIndex / 42) {
        case 0:
            country = "美国 ";
            break;
        case 1:
            country = "欧洲 ";
            break;
        case 2:
            country = "埃及 ";
            break;
        case 3:
            country = "USA ";
            break;
        case 4:
            country = "USA ";
            break;
        case 5:
            country = "USA ";
            break;
        default:
            country = "美国 ";
            break;
        }

        // Within a country, the index modulo 42 gives a 1-based chapter and stage: index 50 gives
        // 50 % 42 = 8, chapter 8 / 6 + 1 = 2 and stage 8 % 6 + 1 = 3, so "2-3".
        return "通关 " + country + (levelIndex % 42 / 6 + 1) + "-" + (levelIndex % 42 % 6 + 1) + "解锁";
    }

    /**
     * The background sprite is the root node, so callers position the card and add it to a scene
     * through this.
     */
    public BaseNode2D getNode()
    {
        return _bg;
    }

    private Sprite2D createBackground()
    {
        _bg = new Sprite2D(WXResourcesManager.get("wx_weapon_frameback"));
        // A click plays the window sound and then notifies the listener if one is set.
        _bg.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y)
            {
                Audios.soundWindowOpen.play();
                if (_listener != null) {
                    _listener.onClickGunItem();
                }
            }
        });
        // Up shifts the background by +2 on y and down by -2, giving a press effect. The two
        // offsets must stay equal and opposite or the card drifts with each press.
        _bg.registeUpListener(new FUpListener() {

            @Override
            public void onUp(float x, float y)
            {
                _bg.move(0, 2);
            }
        });
        _bg.registeDownListener(new FDownListener() {

            @Override
            public void onDown(float x, float y)
            {
                _bg.move(0, -2);
            }
        });
        _bg.setSize(415, 310);
        return _bg;
    }

    /**
     * Icons sit at x 95 and labels at x 120, each label 15 units below its icon. The pierce, crit
     * and double-hit icons share one position, and so do their labels.
     */
    private void createGunInfoLabel()
    {
        Sprite2D powerSprite = new Sprite2D(WXResourcesManager.get("wx_weapon_label_power"));
        getNode().addChild(powerSprite);
        powerSprite.move(95, -52);
        _attrIconSpr[1] = powerSprite;

        Sprite2D shootSprite = new Sprite2D(WXResourcesManager.get("wx_weapon_label_speed"));
        getNode().addChild(shootSprite);
        shootSprite.move(95, -72);
        _attrIconSpr[2] = shootSprite;

        Sprite2D costSprite = new Sprite2D(WXResourcesManager.get("wx_weapon_label_cost"));
        getNode().addChild(costSprite);
        costSprite.move(95, -92);
        _attrIconSpr[3] = costSprite;

        Sprite2D penetrateSprite = new Sprite2D(WXResourcesManager.get("wx_weapon_label_pierce"));
        getNode().addChild(penetrateSprite);
        penetrateSprite.move(95, -32);
        _attrIconSpr[0] = penetrateSprite;

        Sprite2D critSprite = new Sprite2D(WXResourcesManager.get("wx_weapon_label_crit"));
        getNode().addChild(critSprite);
        critSprite.move(95, -32);
        _attrIconSpr[4] = critSprite;

        Sprite2D doubleHitSprite = new Sprite2D(WXResourcesManager.get("wx_weapon_label_doublehit"));
        getNode().addChild(doubleHitSprite);
        doubleHitSprite.move(95, -32);
        _attrIconSpr[5] = doubleHitSprite;

        _labelPower = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        getNode().addChild(_labelPower);
        _labelPower.move(120, -67);

        _labelSpeed = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        getNode().addChild(_labelSpeed);
        _labelSpeed.move(120, -87);

        _labelCost = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        getNode().addChild(_labelCost);
        _labelCost.move(120, -107);

        _labelPenetrate = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        getNode().addChild(_labelPenetrate);
        _labelPenetrate.move(120, -47);

        _labelCrit = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        getNode().addChild(_labelCrit);
        _labelCrit.move(120, -47);

        _labelDoubleHit = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        getNode().addChild(_labelDoubleHit);
        _labelDoubleHit.move(120, -47);
    }

    /**
     * Writes all six texts, formatting the last three as percentages with one decimal, e.g. 0.125
     * becomes "12.5%". Each of those three rows and its icon is shown only when its value is above
     * zero; the visibility of the power, speed and cost rows is not touched here.
     */
    private void setGunInfoLabel(int power, int speed, int cost, float pierce, float crit, float doubleHit)
    {
        _labelPower.setText("" + power);
        _labelSpeed.setText("" + speed);
        _labelCost.setText("" + cost);
        _labelPenetrate.setText(String.format("%.1f", pierce * 100) + "%");
        _labelCrit.setText(String.format("%.1f", crit * 100) + "%");
        _labelDoubleHit.setText(String.format("%.1f", doubleHit * 100) + "%");
        if (pierce > 0) {
            _labelPenetrate.setVisible(true);
            _attrIconSpr[0].setVisible(true);
        }
        else {
            _labelPenetrate.setVisible(false);
            _attrIconSpr[0].setVisible(false);
        }
        if (crit > 0) {
            _labelCrit.setVisible(true);
            _attrIconSpr[4].setVisible(true);
        }
        else {
            _labelCrit.setVisible(false);
            _attrIconSpr[4].setVisible(false);
        }
        if (doubleHit > 0) {
            _labelDoubleHit.setVisible(true);
            _attrIconSpr[5].setVisible(true);
        }
        else {
            _labelDoubleHit.setVisible(false);
            _attrIconSpr[5].setVisible(false);
        }
    }

    private void createGunImage(String imageName)
    {
        // An empty name gives a sprite without a texture, as the no-argument constructor uses;
        // refreshGunItem sets the texture later.
        _image = imageName.isEmpty() ? new Sprite2D() : new Sprite2D(WXResourcesManager.get(imageName));
        getNode().addChild(_image);
        _image.move(0, 25);
    }

    private void createGunName(String imageName)
    {
        _name = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _name.setAlign(NativeTextSprite.Align.Left);
        getNode().addChild(_name);
        _name.move(-162, 100);
    }

    private void createLevelInfo()
    {
        _levelInfo = new WXGunLevelView();
        getNode().addChild(_levelInfo.getNode());
        _levelInfo.getNode().move(-112, -122);
        // Hidden until refreshGunItem shows it through setGunStatus.
        _levelInfo.getNode().setVisible(false);

        _unlockText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _unlockText.setScaleSelf(0.8f);
        getNode().addChild(_unlockText);
        _unlockText.setAlign(NativeTextSprite.Align.Middle);
        _unlockText.move(0, -50);
    }

    /**
     * Creates all five sprites whatever star is and lights the first star of them, then hides the
     * row when star is 0. The stars are spaced 30 apart, from x -150 to -30.
     */
    private void createStarLevel(int star)
    {
        for (int i = 0; i < 5; ++i) {
            if (i < star) {
                _stars[i] = new Sprite2D(WXResourcesManager.get("wx_newweapon_star_light"));
            }
            else {
                _stars[i] = new Sprite2D(WXResourcesManager.get("wx_newweapon_star_dark"));
            }
            getNode().addChild(_stars[i]);
            _stars[i].move(i * 30 - 150, -90);
            _stars[i].setScaleSelf(1);
        }

        if (star == 0) {
            for (int j = 0; j < 5; ++j) {
                _stars[j].setVisible(false);
            }
        }
    }

    /**
     * A star of 0 hides all five sprites. Otherwise the first star are lit, the rest are dark and
     * all five are shown, e.g. 3 lights indexes 0 to 2. Values above 5 light all five.
     */
    private void setStarLevel(int star)
    {
        if (star == 0) {
            for (int j = 0; j < 5; ++j) {
                _stars[j].setVisible(false);
            }
        }
        else {
            for (int i = 0; i < 5; ++i) {
                if (i < star) {
                    _stars[i].setTextureRegion(WXResourcesManager.get("wx_newweapon_star_light"));
                }
                else {
                    _stars[i].setTextureRegion(WXResourcesManager.get("wx_newweapon_star_dark"));
                }
                _stars[i].setVisible(true);
            }
        }
    }

    public void setGunItemClickListener(IGunItemListener lis)
    {
        _listener = lis;
    }

    public void setLevel(int level)
    {
        _levelInfo.setLevel(level);
    }

    private void setGunStatus(boolean isUnlocked, boolean isGoldBuy, boolean isBought, boolean isEquiped)
    {
        _levelInfo.getNode().setVisible(true);
        _unlockText.setVisible(false);
    }

    /**
     * Implemented by the card's owner to react to clicks on the background.
     */
    public interface IGunItemListener
    {
        void onClickGunItem();
    }
}
