/*
 * Builds a panel that lays out one item per RoleName in a 4-column WXList. It moves two shared
 * marker sprites between items: a selection highlight and an equipped badge. An item click first
 * notifies the RoleListListener and then moves the highlight. show and hide slide the panel 200 px
 * horizontally between x=102 and x=302 at y=220. An update handler refreshes the list's mask and
 * visibility on every frame while an animation is attached.
 */
package com.evrario.gnz.wechat.ui.role;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXList;

public class WXRoleListView extends BaseNode2D {
    /**
     * Item whose background was hidden by the last selection and must be restored on the next one.
     * It starts at 0, so the first call restores item 0.
     */
    private int oldIndex = 0;
    private Sprite2D _equipedBg;
    private Sprite2D _selectedBg;

    private WXNewRoleItem[] _roleItems;
    private WXList _roleList;

    private RoleListListener _listener;
    private int POS_X = 302;
    private int POS_Y = 220;

    public WXRoleListView() {
        Sprite2D bg = new Sprite2D(WXResourcesManager.get("newrole_choose_bg"));
        addChild(bg);

        createList();
        createSelectedEffect();

        // While the panel slides, the list's mask and child visibility are recomputed every frame
        // so the items follow the moving panel.
        registeUpdate(new IUpdateHandler() {
            @Override
            public void onUpdate() {
                if (getAnimation() != null) {
                    _roleList.setMask(true);
                    _roleList.updateVisible();
                }
            }
        });
    }

    private void createSelectedEffect() {
        _selectedBg = new Sprite2D(WXResourcesManager.get("newrole_selected_bg"));
        // Both markers start under list child 2. setSelectedRoleEffect and setEquipedRoleEffect
        // later reparent them onto the chosen item.
        _roleList.childByIndex(2).addChild(_selectedBg);
        _selectedBg.moveTo(12, 70);

        _equipedBg = new Sprite2D(WXResourcesManager.get("newrole_selected_bt"));
        _roleList.childByIndex(2).addChild(_equipedBg);
        _equipedBg.moveTo(-10, 75);
        _equipedBg.scale(0.78f);
        _equipedBg.moveTop();
    }

    public void setRoleListListener(RoleListListener listener) {
        _listener = listener;
    }

    private void createList() {
        _roleList = new WXList();
        _roleList.setOrientation(true);
        _roleList.setVisible(true);
        _roleList.setTouchable(true);
        _roleList.setSize(520f, 315f);
        addChild(_roleList);
        _roleList.move(0, -16);

        _roleItems = new WXNewRoleItem[RoleName.values().length];

        for (int i = 0; i < RoleName.values().length; i++) {
            WXNewRoleItem item = new WXNewRoleItem();
            _roleList.addChild(item);
            // Four items per row, 125 apart horizontally and 156 apart vertically. Item 0 sits at
            // (-185, 74). Item 5 is column 1, row 1, giving (-60, -82).
            item.move((i % 4) * 125 - 185, (i / 4) * -156 + 74);
            _roleItems[i] = item;
            // A final copy so each click handler keeps its own index instead of the loop variable.
            final int index = i;
            item.setRoleClickEvent(new Runnable() {
                @Override
                public void run() {
                    if (_listener != null) {
                        _listener.onClickItem(index);
                    }
                    setSelectedRoleEffect(index);
                }
            });
        }
    }

    public void setEquipedRoleEffect(int index) {
        // Re-adding the single badge sprite moves it to this item. moveTop then draws it above the
        // item's other children.
        _roleItems[index].addChild(_equipedBg);
        _equipedBg.moveTop();
        _equipedBg.moveTo(_roleItems[index].centerX() + 40, _roleItems[index].centerY() + 50);
    }

    public void setSelectedRoleEffect(int index) {
        // The old background is restored before the new one is hidden. If the same index is
        // clicked again, the second call leaves it hidden.
        _roleItems[oldIndex].setBgVisible(true);
        _roleItems[index].setBgVisible(false);

        _roleItems[index].addChild(_selectedBg);
        // moveBottom puts the highlight behind the item's photo and name, in place of the hidden
        // background.
        _selectedBg.moveBottom();
        _selectedBg.moveTo(_roleItems[index].centerX(), _roleItems[index].centerY());

        oldIndex = index;
    }

    public void show(int duration) {
        // Stops any scrolling or running list animation and lays the list out again before the
        // panel slides in.
        _roleList.stop();
        _roleList.stopAnimation();
        _roleList.layout();
        setVisible(true);

        this.stopAnimation();
        // Slides from (102, 220) to (302, 220) over the given duration. The list's visibility and
        // mask are fixed again once the slide ends.
        Animation.getInstance().executeMoveByDuration(this, new int[] { duration }, new float[] { POS_X - 200, POS_Y, POS_X,
                POS_Y });
        whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                _roleList.setVisible(true);
                _roleList.setMask(true);
            }
        });
    }

    public void hide(int duration) {
        // The reverse slide back to x=102, after which the whole panel is hidden.
        Animation.getInstance().executeMoveByDuration(this, new int[] { duration }, new float[] { POS_X, POS_Y, POS_X - 200,
                POS_Y });
        whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                setVisible(false);
            }
        });
    }

    public void resetPosition() {
        // Puts the panel at the start point of show, without animating.
        moveTo(POS_X - 200, POS_Y);
    }

    public WXNewRoleItem getRoleItem(int index) {
        return _roleItems[index];
    }

    public int getRoleSize() {
        return _roleItems.length;
    }

    public interface RoleListListener {
        void onClickItem(int index);
    }
}
