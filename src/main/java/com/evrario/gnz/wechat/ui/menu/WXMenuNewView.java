/*
 * Assembles the main menu from four children: the current role's image, the equipped-weapons view,
 * the bottom main buttons and the side function buttons. It coordinates their entrance and exit.
 * show makes the node visible at (427, 240) and starts every child's slide with the same duration.
 * Once the role's slide ends, it refreshes the role and starts the weapons animation. hide runs
 * the reverse slides and makes the node invisible when the main buttons finish. registerObserver
 * and unregisterObserver forward to the two children that listen for notifications, and getters
 * expose the children so callers can attach listeners.
 */
package com.evrario.gnz.wechat.ui.menu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.ui.role.WXRoleNewImageView;

public class WXMenuNewView extends BaseNode2D {
    private WXMenuEquipedView _menuWeapons = null;
    private WXMenuMainButtons _mainButtons = null;
    private WXMenuFuntionButtons _funtionButtons = null;
    private WXRoleNewImageView _role = null;

    /**
     * Resting position of the role image. show and hide slide it between here and 275 to the
     * right, at x = 1027.
     */
    private final float ROLE_X = 752;
    private final float ROLE_Y = 240;

    public WXMenuNewView() {
        createRole();
        createWeaponUsing();
        createMainButtons();
        createFuntionButtons();
    }

    private void createRole() {
        _role = new WXRoleNewImageView(WXGameData.heroSetting.getCurrentRole());
        addChild(_role);
        _role.move(ROLE_X, ROLE_Y);
        _role.setTouchable(true);
    }

    private void createWeaponUsing() {
        _menuWeapons = new WXMenuEquipedView(WXGameData.weaponSetting);
        addChild(_menuWeapons);
    }

    private void createMainButtons() {
        WXMenuMainButtons mainButtons = new WXMenuMainButtons();
        addChild(mainButtons);
        _mainButtons = mainButtons;
    }

    private void createFuntionButtons() {
        WXMenuFuntionButtons funtionButtons = new WXMenuFuntionButtons();
        addChild(funtionButtons);
        _funtionButtons = funtionButtons;
    }

    /**
     * Visibility is turned on before the slides start, so the children are shown while they move
     * in.
     */
    public void show() {
        updateRoleInfo();
        setVisible(true);
        moveTo(427, 240);
        int duration = 1;
        _mainButtons.show(duration);
        _menuWeapons.show(duration, true);
        _funtionButtons.show(duration);
        _role.stopAnimation();
        Animation.getInstance().executeMoveByDuration(_role, new int[]{duration},
                new float[]{ROLE_X + 275, ROLE_Y, ROLE_X, ROLE_Y});
        // The role view is refreshed from the current role only after its slide ends. The weapons
        // view animation starts at that same moment.
        _role.whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                RoleSetting hero = WXGameData.heroSetting.getCurrentRole();
                WXMenuNewView.this._role.refreshRoleView(hero);
                WXMenuNewView.this._menuWeapons.ShowAnimation();
            }
        });
    }

    public void hide() {
        int duration = 1;
        // Turned off before leaving, matching the ShowAnimation call that show makes after the
        // role arrives.
        _menuWeapons.DisableAnimation();
        _mainButtons.hide(duration);
        Animation.getInstance().executeMoveByDuration(_role, new int[]{duration},
                new float[]{ROLE_X, ROLE_Y, ROLE_X + 275, ROLE_Y});
        _menuWeapons.hide(duration);
        _funtionButtons.hide(duration);
        // Visibility follows the main buttons' slide alone; the other slides are given the same
        // duration.
        _mainButtons.whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                WXMenuNewView.this.setVisible(false);
            }
        });
    }

    public void updateRoleInfo() {
    }

    /**
     * Each registerObserver should be matched by unregisterObserver, so the children's observers
     * are removed before the view is dropped.
     */
    public void registerObserver() {
        _funtionButtons.registerObserver();
        _menuWeapons.registerObserver();
    }

    public void unregisterObserver() {
        _funtionButtons.unregisterObserver();
        _menuWeapons.unregisterObserver();
    }

    public WXMenuMainButtons getMainButtons() {
        return this._mainButtons;
    }

    public WXMenuFuntionButtons getFuntionButtons() {
        return this._funtionButtons;
    }

    public WXMenuEquipedView getMenuEquipedView() {
        return this._menuWeapons;
    }

    /**
     * Reinitialises the role image with the given setting at once. show, by contrast, refreshes it
     * from the current role after the slide.
     */
    public void setCurrHeroImage(RoleSetting roleSetting) {
        this._role.initial(roleSetting);
    }

    public WXRoleNewImageView getRoleView() {
        return this._role;
    }
}
