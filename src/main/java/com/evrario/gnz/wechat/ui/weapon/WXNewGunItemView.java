/*
 * Builds and updates one weapon card in a 2D scene graph, rooted at a background sprite that holds
 * every icon, text, star and image node. Both constructors build the whole node tree once, then
 * either fill it from an inventory item's gun setting or hide it as an empty slot. refreshView and
 * refreshGunItemEmpty only change textures, text and visibility on those existing nodes, so a card
 * can be reused for another item or cleared. A tap on the background plays a sound and forwards to
 * the optional listener.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite.Align;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;

public class WXNewGunItemView
{
    /**
     * Callback for a tap anywhere on the card background; it receives no item data, so the caller
     * must track which item the card shows.
     */
    public interface IGunItemListener
    {
        public void onClickGunItem();
    }

    private Sprite2D _gunsBar;

    private Sprite2D _gunHome;
    
    private Sprite2D _powerIcon;
    private Sprite2D _speedIcon;
    private Sprite2D _costIcon;

    private Sprite2D _penetrateIcon;
    private NativeTextSprite penetrate;
    
    private Sprite2D _critIcon;
    private NativeTextSprite _crit;
    
    private Sprite2D _doubleHitIcon;
    private NativeTextSprite _doubleHit;

    private Sprite2D _image;

    private NativeTextSprite power;
    private NativeTextSprite shootInterval;
    private NativeTextSprite cost;

    /**
     * Five star sprites are created once by createStarLevel; later changes only retexture or hide
     * them.
     */
    private Sprite2D[] _stars = new Sprite2D[5];
    private NativeTextSprite _name;

    private TextSprite _lv;

    /**
     * May stay null, in which case a tap only plays the sound.
     */
    private IGunItemListener _listener;

    /**
     * Builds an empty slot: a blank image, empty name and zero stars, then hides every stat node
     * until refreshView is called.
     */
    public WXNewGunItemView()
    {
        createBg();
        createGunImage("");
        createGunName("");
        createGunInfo();
        createStarLevel(0);
        refreshGunItemEmpty();
    }

    /**
     * The item's setting is cast to WXGunSetting, so this constructor expects the item ID to map
     * to a gun setting.
     */
    public WXNewGunItemView(WXItemObject item)
    {
        final WXGunSetting gunSetting = (WXGunSetting) WXGameData.getItemSetting(item.getID());
        createBg();
        createGunImage(gunSetting.detailImageTexture);
        createGunName(gunSetting.nameTexture);
        createStarLevel(gunSetting.starLevel);
        createGunInfo();
        refreshView(item);
    }

    public void setGunItemClickListener(IGunItemListener lis)
    {
        _listener = lis;
    }

    /**
     * Must run before every other create method, because they attach their nodes to _gunsBar,
     * which is created here.
     */
    private void createBg()
    {
        _gunsBar = new Sprite2D(WXResourcesManager.get("wx_newweaponmenu_bg"));
        _gunsBar.setTouchable(true);
        
        final Sprite2D power = new Sprite2D(WXResourcesManager.get("wx_newpower_icon"));
        _gunsBar.addChild(power);
        power.move(120, -50);
        _powerIcon = power;
        
        final Sprite2D shoot = new Sprite2D(WXResourcesManager.get("wx_newshootInterval_icon"));
        _gunsBar.addChild(shoot);
        shoot.move(120, -75);
        _speedIcon = shoot;
        
        final Sprite2D cost = new Sprite2D(WXResourcesManager.get("wx_newcost_icon"));
        _gunsBar.addChild(cost);
        cost.move(120, -100);
        _costIcon = cost;
        
        _penetrateIcon = new Sprite2D(WXResourcesManager.get("wx_newpenetrate_icon"));
        _gunsBar.addChild(_penetrateIcon);
        _penetrateIcon.move(120, -25);
        
        _critIcon = new Sprite2D(WXResourcesManager.get("wx_newcrit_icon"));
        _gunsBar.addChild(_critIcon);
        _critIcon.move(120, -25);
        
        _doubleHitIcon = new Sprite2D(WXResourcesManager.get("wx_newdoublehit_icon"));
        _gunsBar.addChild(_doubleHitIcon);
        _doubleHitIcon.move(120, -25);
        
        _gunHome = new Sprite2D(WXResourcesManager.get("GunRoom"));
        _gunsBar.addChild(_gunHome);
        _gunHome.move(145, 75);
        _gunHome.setVisible(false);
        
        // The sound plays before the null check, so it plays on every tap even when no listener is
        // set.
        _gunsBar.registeClickListener(new FClickListener()
        {
            @Override
            public void onClick(float pX, float pY)
            {

                Audios.soundWindowOpen.play();

                if (_listener != null)
                {
                    _listener.onClickGunItem();
                }
            }
        });
    }

    /**
     * Stars with index below star get the light texture and the rest get the dark one, so star 3
     * gives three light and two dark stars.
     */
    private void createStarLevel(int star)
    {
        for (int i = 0; i < 5; i++)
        {
            if (i < star)
            {
                _stars[i] = new Sprite2D(WXResourcesManager.get("wx_newweapon_star_light"));
            }
            else
            {
                _stars[i] = new Sprite2D(WXResourcesManager.get("wx_newweapon_star_dark"));
            }

            getNode().addChild(_stars[i]);
            // Stars sit 30 units apart from x -175, so indexes 0 to 4 land at -175, -145, -115,
            // -85 and -55.
            _stars[i].move(i * 30 - 175, -95);
            _stars[i].setScaleSelf(1.1f);
            _stars[i].setVisible(true);
        }

        // A zero level still creates all five sprites, so setStarLevel can show them later, but
        // hides them now.
        if (star == 0)
        {
            for (int i = 0; i < 5; i++)
            {
                _stars[i].setVisible(false);
            }

            return;
        }
    }

    /**
     * Only changes sprites that already exist, so createStarLevel must have filled _stars first;
     * any nonzero level makes all five visible again.
     */
    private void setStarLevel(int star)
    {
        if (star == 0)
        {
            for (int i = 0; i < 5; i++)
            {
                _stars[i].setVisible(false);
            }

            return;
        }

        for (int i = 0; i < 5; i++)
        {
            if (i < star)
            {
                _stars[i].setTextureRegion(WXResourcesManager.get("wx_newweapon_star_light"));
            }
            else
            {
                _stars[i].setTextureRegion(WXResourcesManager.get("wx_newweapon_star_dark"));
            }
            _stars[i].setVisible(true);
        }
    }

    private void createGunImage(String imageName)
    {

        // An empty name gives a sprite with no texture; refreshView later sets the real texture.
        _image = imageName.isEmpty() ? new Sprite2D() : new Sprite2D(WXResourcesManager.get(imageName));
        _gunsBar.addChild(_image);
        _image.moveBottom();
    }

    private void createGunName(String imageName)
    {
        _name = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _gunsBar.addChild(_name);
        _name.setAlign(Align.Left);
        _name.move(-185, 75);
    }

    private void createGunInfo()
    {

        // 伤害
        power = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _gunsBar.addChild(power);
        power.setAlign(Align.Left);
        power.move(145, -65);

        // 射速
        shootInterval = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _gunsBar.addChild(shootInterval);
        shootInterval.setAlign(Align.Left);
        shootInterval.move(145, -90);

        // 消耗
        cost = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _gunsBar.addChild(cost);
        cost.setAlign(Align.Left);
        cost.move(145, -115);
        
        // 穿透
        penetrate = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _gunsBar.addChild(penetrate);
        penetrate.setAlign(Align.Left);
        penetrate.move(145, -40);
        
        // 眩晕
        _crit = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _gunsBar.addChild(_crit);
        _crit.setAlign(Align.Left);
        _crit.move(145, -40);

        // 暴击
        _doubleHit = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _gunsBar.addChild(_doubleHit);
        _doubleHit.setAlign(Align.Left);
        _doubleHit.move(145, -40);

        // Level number built by a shared helper as a TextSprite, unlike the other text fields,
        // which are NativeTextSprite.
        _lv = Utils.createWXNewBlueNumSprite();
        _gunsBar.addChild(_lv);
        _lv.move(-45, 88);
    }

    /**
     * Reads every stat from the item's gun setting at the item's level and makes the matching
     * nodes visible, so it also works on a card that refreshGunItemEmpty cleared.
     */
    public void refreshView(WXItemObject item)
    {
        WXGunSetting setting = (WXGunSetting) WXGameData.getItemSetting(item.getID());
        final float value = setting.getPower(item.getLevel());
        // Power is scaled by ten and rounded up, so 2.34 becomes 23.4 and is shown as 24; a
        // negative power is shown as 0.
        if (value >= 0.0f)
        {
            power.setText(new StringBuilder().append((int)Math.ceil(value * 10)).toString());
        }
        else 
        {
            power.setText("0");
        }
        
        power.setVisible(true);
        _powerIcon.setVisible(true);
        
        // The pierce rate is shown as a percent with one decimal, so 0.125 is shown as 12.5%; a
        // rate of zero or less hides both the text and its icon.
        if (setting.getPierceRate(item.getLevel()) * 100 > 0.0f)
        {
            penetrate.setVisible(true);
            _penetrateIcon.setVisible(true);
            penetrate.setText(String.format("%.1f", setting.getPierceRate(item.getLevel()) * 100) + "%");
        }
        else
        {
            penetrate.setVisible(false);
            _penetrateIcon.setVisible(false);
        }

        // _crit and its icon show the stun rate, and _doubleHit and its icon show the crit rate;
        // each is hidden when its rate is not above zero.
        if (setting.getStunRate()> 0.0f)
        {
            _crit.setVisible(true);
            _critIcon.setVisible(true);
            _crit.setText(String.format("%.1f", setting.getStunRate() * 100) + "%");
        }
        else
        {
            _crit.setVisible(false);
            _critIcon.setVisible(false);
        }
        
        if (setting.getCritRate()> 0.0f)
        {
            _doubleHit.setVisible(true);
            _doubleHitIcon.setVisible(true);
            _doubleHit.setText(String.format("%.1f", setting.getCritRate() * 100) + "%");
        }
        else
        {
            _doubleHit.setVisible(false);
            _doubleHitIcon.setVisible(false);
        }
        
        // Shoot interval and bullet cost are shown as their raw values, with no scaling or
        // rounding.
        shootInterval.setText("" + setting.getShootInterval());
        shootInterval.setVisible(true);
        _speedIcon.setVisible(true);
        
        cost.setText(new StringBuilder().append(setting.getBulletCost()).toString());
        cost.setVisible(true);
        _costIcon.setVisible(true);
        
        // The level text is the letter l followed by the level number.
        _lv.setText("l" + item.getLevel());
        _lv.setVisible(true);
        
        String gunType = "";
        
        // Each known category adds a short suffix to the name; any other category leaves gunType
        // empty, and the name is shown without a suffix.
        switch (setting.getCatagory()) {
        case CATEGORY_BARREL:
            gunType = " (\u6563)";
            break;
        case CATEGORY_LIGHT_MACHINE_GUN:
            gunType = " (\u51b2)";
            break;
        case CATEGORY_SNIFER:
            gunType = " (\u72d9)";
            break;
        case CATEGORY_CANNON:
            gunType = " (\u69b4)";
        default:
            break;
        }
        
        // The star count and the name color both follow the setting's star level.
        setStarLevel(setting.starLevel);
        _name.setText(new StringBuilder().append(setting.getName()).append(gunType).toString());
        WXWeaponViewController.setItemNameColor(_name, setting.starLevel);
        _image.setTextureRegion(WXResourcesManager.get(setting.detailImageTexture));

        _name.setVisible(true);
        _image.setVisible(true);
        
        // These items show the gun room marker.
        if (item.getID() == 105 || item.getID() == 205 || item.getID() == 305 || item.getID() == 405)
        {
            _gunHome.setVisible(true);
        }
        else 
        {
            _gunHome.setVisible(false);
        }
    }

    /**
     * Hides every text, icon, image and star and the room marker, but leaves them attached, so a
     * later refreshView can show them again.
     */
    public void refreshGunItemEmpty()
    {
        _name.setVisible(false);
        _image.setVisible(false);
        _lv.setVisible(false);
        shootInterval.setVisible(false);
        penetrate.setVisible(false);
        power.setVisible(false);
        cost.setVisible(false);
        _powerIcon.setVisible(false);
        _speedIcon.setVisible(false);
        _costIcon.setVisible(false);

        _penetrateIcon.setVisible(false);
        _critIcon.setVisible(false);
        _crit.setVisible(false);
        _doubleHitIcon.setVisible(false);
        _doubleHit.setVisible(false);
        _gunHome.setVisible(false);
        
        setStarLevel(0);
    }

    /**
     * The background sprite is the root of the card; callers add this node to their scene to show
     * the card and to receive taps.
     */
    public BaseNode2D getNode()
    {
        return _gunsBar;
    }
}
