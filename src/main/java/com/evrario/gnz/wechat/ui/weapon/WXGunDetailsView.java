/*
 * A node covering the full 854 by 480 area that displays one gun's settings. show adds it to the
 * application's UI node if it is not already a child there, stores the given gun setting and makes
 * it visible. hideAndRemoveSelf hides it and then detaches it. IGunInforWindowListener defines
 * five callbacks, each taking a gun setting, for upgrade, buy, equip, unequip and unlock actions;
 * setGunWindowListener stores one such listener.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;

import java.util.HashMap;

public class WXGunDetailsView extends BaseNode2D
{
    private WXGunPropertyItemView[] _propertys;

    private BlackMask               _blackMask       = null;

    private Sprite2D                _bg              = null;

    private Sprite2D                _starBg          = null;

    private Sprite2D                _gunImage        = null;

    private TextSprite              _price           = null;

    private Sprite2D                _gunName         = null;

    private Sprite2D                _equipButton     = null;

    private Sprite2D                _unEquipButton   = null;

    private Sprite2D                _upgradeButton   = null;

    private WXGunLevelView          _levelInfo       = null;

    private Sprite2D                _buyButton       = null;

    private Sprite2D                _costBar         = null;

    private Sprite2D                _costIcon        = null;

    private NativeTextSprite           _description     = null;

    private Sprite2D[]             _yellowGun       = new Sprite2D[2];

    private Sprite2D[]             _bigLight        = new Sprite2D[2];

    private GameNode2D              _animationNode;

    private HashMap<String, float[]> _animationBigLightPoint;

    private WXGunSetting                _gunSetting;

    private IGunInforWindowListener _listener;

    private boolean                 _isPlayAnimation = false;

    private int                     _maxLevelValue;

    public WXGunDetailsView()
    {
        // Covers the whole 854 by 480 area, whose centre (427, 240) the other views here also use;
        // intercept is switched on for the whole area.
        setSize(854, 480);
        setIntercept(true);
    }

    public void playAnimation()
    {
    }

    public void show(WXGunSetting gunSetting, boolean isOwn, boolean isEquipped)
    {
        // The parent check keeps repeated show calls from adding this node to the UI node a second
        // time.
        if (getParent() != App.getUINode())
        {
            App.getUINode().addChild(this);
        }
        // Replaces any previously stored gun setting.
        this._gunSetting = gunSetting;


        setVisible(true);
    }

    /**
     * Hides first, then detaches; a later show puts it back through its parent check.
     */
    public void hideAndRemoveSelf()
    {
        this.hide();
        this.removeSelf();
    }

    private void hide()
    {
        this.setVisible(false);
    }

    /**
     * Replaces any earlier listener; the value is stored as is, null included.
     */
    public void setGunWindowListener(IGunInforWindowListener lis)
    {
        this._listener = lis;
    }

    /**
     * Each callback takes the gun setting, so one listener can serve any gun.
     */
    public interface IGunInforWindowListener
    {
        public void onClickUpgradeButton(WXGunSetting gunSetting);

        public void onClickBuyButton(WXGunSetting gunSetting);
        
        public void onClickEquipButton(WXGunSetting gunSetting);
        
        public void onClickUnEquipButton(WXGunSetting gunSetting);

        public void onClickUnlock(WXGunSetting gunSetting);
    }

}
