/*
 * Builds the role selection screen from a role grid, a property view and a buy button under one
 * GameNode2D root. _roleIndex follows the role being browsed, and _roleUsedIndex follows the
 * equipped one. Clicking a grid item updates the browsed index and refreshes the property view.
 * Choosing in the property view equips that role and reports it through RoleViewListener. setup
 * must run with a HeroSetting before use, to fill item images, names and locks and to set both
 * indices from the current role. show and hide slide both subviews over 300 ms.
 */
package com.evrario.gnz.wechat.ui.role;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.HeroSetting;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXNewRoleView {
    private BaseNode2D _root;

    private WXRoleListView _roleListView;
    private WXRolePropertyView _rolePropertyView;

    /**
     * Index into RoleName.values() and into the grid items, for the role currently being viewed.
     */
    private int _roleIndex = 0;

    /**
     * Index of the equipped role, kept separately so browsing does not change what is equipped.
     */
    private int _roleUsedIndex = 0;
    private Sprite2D _buyRole;
    private RoleViewListener _listener;

    public WXNewRoleView() {
        _root = new GameNode2D();
        createRoleListView();
        createRolePropertyView();
        createRoleBuyButton();
    }

    private void createRoleListView() {
        _roleListView = new WXRoleListView();
        getNode().addChild(_roleListView);

        _roleListView.setRoleListListener(new WXRoleListView.RoleListListener() {
            public void onClickItem(int index) {
                Audios.new_soundNormalClick2.play();
                _roleIndex = index;
                // The grid index is used directly as the enum position, so items must be laid out
                // in RoleName.values() order.
                RoleName roleName = RoleName.values()[index];
                RoleSetting role = WXGameData.heroSetting.getRole(roleName);
                refreshRoleView(role);
            }
        });
    }

    private void createRolePropertyView() {
        _rolePropertyView = new WXRolePropertyView();
        getNode().addChild(_rolePropertyView);
        _rolePropertyView.move(100, 0);
        _rolePropertyView.setRoleChooseListener(new WXRolePropertyView.RoleChooseListener() {

            @Override
            public void onRoleSelected() {
                // Re-choosing the already equipped role is ignored, so the listener is notified
                // only on a real change.
                if (_roleIndex != _roleUsedIndex) {
                    _roleUsedIndex = _roleIndex;
                    _roleListView.setEquipedRoleEffect(_roleUsedIndex);
                    if (_listener != null) {
                        _listener.onRoleSelected(_roleUsedIndex);
                    }
                }
            }
        });
    }

    private void createRoleBuyButton() {
        _buyRole = new Sprite2D(WXResourcesManager.get("wx_bank_price_bottom"));
        getNode().addChild(_buyRole);
        _buyRole.move(275, -150);

        Sprite2D _costIcon = new Sprite2D(WXResourcesManager.get("wx_diamond_1"));
        _buyRole.addChild(_costIcon);
        _costIcon.move(-55, 6);

        TextSprite _costValue = Utils.createWXGoldNumSprite();
        _costValue.setAlign(1);
        _buyRole.addChild(_costValue);
        _costValue.move(-25, 5);
        _costValue.setText("500");
        // The buy button starts hidden, and refreshRoleView decides when to show it.
        _buyRole.setVisible(false);

        _buyRole.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                // Passes the browsed index, so the role being bought is the one on display, not
                // the equipped one.
                _listener.onClickBuy(_roleIndex);
            }
        });
    }

    public BaseNode2D getNode() {
        return _root;
    }

    public WXRoleListView getRoleList() {
        return _roleListView;
    }

    public WXRolePropertyView getRolePropertyView() {
        return _rolePropertyView;
    }

    public int getRoleIndex() {
        return _roleIndex;
    }

    public void refreshRoleView(RoleSetting role) {
        getRolePropertyView().setup(role);
        int roleId = role.getRoleName().getID();
        // Only the role with ID 3 is ever offered for purchase, and only while it is not owned. ID
        // 3 that is not owned shows the button. Any other ID, or an owned ID 3, hides it.
        if (roleId != 3) {
            _buyRole.setVisible(false);
        } else if (!WXGameData.heroSetting.idIsContains(roleId)) {
            _buyRole.setVisible(true);
        } else {
            _buyRole.setVisible(false);
        }
    }

    /**
     * The lock state comes from ownership in the global WXGameData.heroSetting. The heroSetting
     * argument is used only to find the RoleSetting.
     */
    public void unlockRole(HeroSetting heroSetting, RoleName roleName) {
        RoleSetting roleSetting = heroSetting.getRole(roleName);
        WXNewRoleItem roleItemView = getRoleList().getRoleItem(RoleName.indexOf(roleName));
        if (WXGameData.heroSetting.idIsContains(roleSetting.getRoleName().getID())) {
            roleItemView.setLock(false);
        } else {
            roleItemView.setLock(true);
        }
    }

    public void show() {
        int duration = 300;
        // Places the root at (427, 240), which is half of 854 by 480.
        getNode().moveTo(427f, 240f);
        getNode().setVisible(true);
        _roleListView.show(duration);
        _rolePropertyView.show(duration);
    }

    public void hide() {
        int duration = 300;
        _roleListView.hide(duration);
        _rolePropertyView.hide(duration);
        // Hiding the root is delayed by the same 300 ms, so the sliding subviews stay visible
        // until their animations finish.
        getNode().excute(new BaseNode2D.TimeRunner(duration, new Runnable() {
            @Override
            public void run() {
                getNode().setVisible(false);
            }
        }));
    }

    public void resetViewPosition() {
        _roleListView.resetPosition();
        _rolePropertyView.resetPosition();
    }

    public void hideAndRemoveSelf() {
        getNode().removeSelf();
    }

    public void setup(HeroSetting heroSetting) {

        RoleName[] roles = RoleName.values();
        // Relies on the grid holding one item per RoleName value, which WXRoleListView builds in
        // that order.
        for (int i = 0; i < roles.length; i++) {

            RoleSetting roleSetting = heroSetting.getRole(roles[i]);

            WXNewRoleItem roleItemView = getRoleList().getRoleItem(i);

            roleItemView.setImage(roleSetting.getmiddleImageName1());

            roleItemView.setNameTex(roleSetting.getNameTex());

            if (WXGameData.heroSetting.idIsContains(roleSetting.getRoleName().getID())) {
                roleItemView.setLock(false);
            } else {
                roleItemView.setLock(true);
            }

        }

        RoleSetting currentRole = heroSetting.getCurrentRole();

        // Role IDs are one more than the enum index. ID 3 gives index 2, matching values()[2] used
        // on click.
        _roleIndex = currentRole.getRoleName().getID() - 1;
        _roleUsedIndex = currentRole.getRoleName().getID() - 1;

        refreshRoleView(currentRole);

        // Browsed and equipped start on the same item, so the highlight and the equipped badge
        // both mark the current role.
        _roleListView.setSelectedRoleEffect(_roleIndex);
        _roleListView.setEquipedRoleEffect(_roleUsedIndex);

    }

    public void setListener(RoleViewListener listener) {
        _listener = listener;
    }

    public interface RoleViewListener {
        void onClickBuy(int index);

        void onRoleSelected(int index);
    }
}
