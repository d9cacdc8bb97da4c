/*
 * Builds and drives the weapon menu's 854x480 screen: a horizontally paging list of equipped guns,
 * fading side masks with arrow buttons, a bottom bar holding slot icons plus upgrade and promote
 * buttons, and inventory and random-box buttons. The constructor's order matters, because the
 * masks read the gun list's width and the slot strip is attached to the bottom bar. Gun views are
 * built from WXGameData.equipSlots, one per slot, so list positions match slot indices. Scrolling
 * the list updates which slot in the bottom strip is highlighted, and button presses are forwarded
 * to the page listener.
 */
package com.evrario.gnz.wechat.ui.weapon;

import android.util.Log;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;
import com.evrario.gnz.wechat.data.weapon.WeaponSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.menu.weapon.MenuWeaponPage;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WXWeaponView extends BaseNode2D {
    private IWXWeaponListener _touchListener;
    private WXList _gunList;

    private WXGunSlot _gunSlots;
    /**
     * Lookup from gun type to its list view, filled only for slots that hold a real item.
     */
    private HashMap<GunType, WXNewGunItemView> _gunItems = new HashMap<GunType, WXNewGunItemView>();
    /**
     * Presence marker per gun category; the value is always 1 and only the key's existence is
     * read, by getGunInSlots.
     */
    private HashMap<GunCatagory, Integer> _gunSlotsMap = new HashMap<GunCatagory, Integer>();
    /**
     * Views in slot order, both filled and empty, so an index here equals an equip-slot index and
     * a list position.
     */
    private List<WXNewGunItemView> _gunItemList = new ArrayList<WXNewGunItemView>();
    private Sprite2D _bottomBar;
    private Sprite2D _maskLeft;
    private Sprite2D _maskRight;
    private Sprite2D _upgradeBtn;
    private Sprite2D _promoteBtn;
    private Sprite2D _promoteBottomNum;
    private Sprite2D _randomBoxBtn;
    private Sprite2D _invBtn;
    private MenuWeaponPage.IWXWeaponPageListener _pageListener;
    /**
     * The halved literals give the centre positions used by show and hide: list at (427, 270) and
     * bottom bar at (427, 55).
     */
    private static final int GUNLIST_X = 854 / 2;
    private static final int GUNLIST_Y = 540 / 2;
    private static final int BOTTOM_POS_X = 854 / 2;
    private static final int BOTTOM_POS_Y = 110 / 2;

    public WXWeaponView(WeaponSetting weaponSetting) {
        // The gun list must exist before createListMask, which reads its width, and the bottom bar
        // must exist before createGunSlots, which attaches the slot strip to it.
        setSize(854, 480);

        _gunList = createGunList();
        createListMask();

        createBottomBar();
        createRandomBoxBtn();

        _gunSlots = createGunSlots(weaponSetting);

        buildGunList(weaponSetting);

        createOtherButton();
    }

    /**
     * Exposes the promote button's red-point badge so callers can toggle it after construction,
     * since it is only set once in createOtherButton.
     */
    public Sprite2D getpromote() {
        return _promoteBottomNum;
    }

    public void addGunItem(final WXItemObject io) {
        // The current list size becomes this item's index; items sit 420 units apart, so the third
        // item (size 2) is placed at x = 840.
        final int size = _gunList.size();
        final WXNewGunItemView gun = new WXNewGunItemView(io);

        _gunList.addItem(gun.getNode());
        gun.getNode().move(size * 210 * 2, 0);

        // The listener captures the index at creation, so a click always reports this item's
        // original position to the page listener.
        gun.setGunItemClickListener(new WXNewGunItemView.IGunItemListener() {
            @Override
            public void onClickGunItem() {
                if (_pageListener != null) {
                    _pageListener.onClickWeaponViewGunListItem(size);
                }
            }
        });
        // Both lookups cast the item's setting to WXGunSetting, so an ID whose setting is not a
        // gun setting would throw here.
        _gunItems.put(((WXGunSetting) WXGameData.getItemSetting(io.getID())).type, gun);
        _gunSlotsMap.put(((WXGunSetting) WXGameData.getItemSetting(io.getID())).getCatagory(), 1);
        _gunItemList.add(gun);
    }

    public void addNullGunItem() {
        // Placeholder for an empty slot; it is indexed and spaced like addGunItem but is not
        // entered into the type or category maps.
        final int size = _gunList.size();
        final WXNewGunItemView gun = new WXNewGunItemView();
        Sprite2D shoot = new Sprite2D(WXResourcesManager.get("wx_weapon_selectgun"));
        // Child key 9919 marks the selection sprite so resetGunList can strip it once the slot
        // gets a gun.
        gun.getNode().addChild(shoot, 9919);
        shoot.move(0, 0);
        _gunList.addItem(gun.getNode());
        gun.getNode().move(size * 210 * 2, 0);

        gun.setGunItemClickListener(new WXNewGunItemView.IGunItemListener() {
            @Override
            public void onClickGunItem() {
                if (_pageListener != null) {
                    _pageListener.onClickWeaponViewGunListItem(size);
                }
            }
        });
        _gunItemList.add(gun);
    }

    public void buildGunList(WeaponSetting weaponSetting) {
        // Clears both the list nodes and the view list before rebuilding, so repeated calls do not
        // stack items; the category map is not cleared here.
        removeGunList();
        _gunItemList.clear();
        WXItemObject io;
        for (GunType gunType : GunType.values()) {
        }
        for (int i = 0; i < WXGameData.equipSlots.getSlotCount(); i++) {
            io = WXGameData.equipSlots.getSlotItem(i);

            // An ID greater than zero means the slot holds an item; zero or negative gets an empty
            // placeholder.
            if (io.getID() > 0) {
                addGunItem(io);
            } else {
                addNullGunItem();
            }
        }
        _gunList.setVisible(true);
        _gunList.setMask(true);
    }

    /**
     * Refreshes existing views in place instead of rebuilding; it indexes _gunItemList by slot, so
     * buildGunList must have created one view per slot first.
     */
    public void resetGunList(WeaponSetting weaponSetting) {

        WXItemObject io;

        for (int i = 0; i < WXGameData.equipSlots.getSlotCount(); i++) {
            io = WXGameData.equipSlots.getSlotItem(i);

            if (io.getID() > 0) {
                _gunItemList.get(i).refreshView(io);
                // Removes the empty-slot selection sprite by its 9919 key once a gun occupies the
                // slot.
                _gunItemList.get(i).getNode().removeChild(9919);
            } else {
                _gunItemList.get(i).refreshGunItemEmpty();
            }
        }

        _gunList.setVisible(true);
        _gunList.setMask(true);
    }

    public WXNewGunItemView getGunItemView(GunType type) {
        return _gunItems.get(type);
    }

    /**
     * Maps strip indices 0 to 3 onto four gun categories and reports whether addGunItem has
     * recorded that category; any other index, including -1, yields false.
     */
    public boolean getGunInSlots(int index) {

        boolean flag = false;

        switch (index) {

            case 0:
                if (_gunSlotsMap.get(GunCatagory.CATEGORY_LIGHT_MACHINE_GUN) != null) {
                    flag = true;
                }
                break;
            case 1:
                if (_gunSlotsMap.get(GunCatagory.CATEGORY_BARREL) != null) {
                    flag = true;
                }
                break;
            case 2:
                if (_gunSlotsMap.get(GunCatagory.CATEGORY_SNIFER) != null) {
                    flag = true;
                }
                break;
            case 3:
                if (_gunSlotsMap.get(GunCatagory.CATEGORY_CANNON) != null) {
                    flag = true;
                }
                break;

        }

        return flag;
    }

    public WXNewGunItemView getGunItemView(int position) {
        // Positions offset by 10000 are folded back, so 10003 resolves to item 3; anything beyond
        // the list size returns null.
        if (position >= 10000) {
            position -= 10000;
        }
        return position < _gunItemList.size() ? _gunItemList.get(position) : null;
    }

    public void show() {
        // Halts any drag motion and running animation, and re-lays out the items before the entry
        // animation starts.
        _gunList.stop();
        _gunList.stopAnimation();

        _gunList.layout();

        int duration = 300;
        setVisible(true);
        // Positions the whole view at (427, 240).
        moveTo(GUNLIST_X, 240);

        _gunList.setMask(true);

        // Bottombar animation, in ~~~
        _bottomBar.stopAnimation();
        // Over 300 ms the bottom bar rises from y = -45 to 55 while the list slides in from x =
        // 1281 (427 + 854) to 427.
        Animation.getInstance().executeMoveByDuration(_bottomBar, new int[]{duration},
                new float[]{BOTTOM_POS_X, -45, BOTTOM_POS_X, BOTTOM_POS_Y});

        // GunList animation, in ~~~
        Animation.getInstance().executeMoveByDuration(_gunList, new int[]{duration},
                new float[]{GUNLIST_X + 854, GUNLIST_Y, GUNLIST_X, GUNLIST_Y});

        // Mask left animation, in ~~~
        _maskLeft.stopAnimation();
        // Both masks fade from alpha 0 to 1 over the same 300 ms.
        Animation.getInstance().executeColorByDuration(_maskLeft, new int[]{duration},
                new float[][]{{1, 1, 1, 0}, {1, 1, 1, 1}});
        // Mask right animation, in ~~~
        _maskRight.stopAnimation();
        Animation.getInstance().executeColorByDuration(_maskRight, new int[]{duration},
                new float[][]{{1, 1, 1, 0}, {1, 1, 1, 1}});

        // After the slide the mask is applied again and item visibility is recomputed for the
        // list's final position.
        _gunList.whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {

                Debug.err(_gunList.left() + "," + "left" + ":"
                        + _gunList.getItemLeft());
                _gunList.setMask(true);
                _gunList.updateVisible();
            }
        });

        // While the tutorial is shown the list cannot be dragged, so the player cannot scroll away
        // from the guided item.
        if (WXTutorialController.isTutorialShown()) {
            _gunList.setMoveable(false);
        } else {
            _gunList.setMoveable(true);
        }
    }

    public void hide() {
        Log.e("_weaponView", "======================>>hide");
        // The exit runs the show animations in reverse over a 10-unit duration.
        int duration = 10;

        // Bottombar animation, out ~~~
        Animation.getInstance().executeMoveByDuration(_bottomBar, new int[]{duration},
                new float[]{BOTTOM_POS_X, BOTTOM_POS_Y, BOTTOM_POS_X, -45});

        // GunList animation, out ~~~
        Animation.getInstance().executeMoveByDuration(_gunList, new int[]{duration},
                new float[]{GUNLIST_X, GUNLIST_Y, GUNLIST_X + 854, GUNLIST_Y});

        // Mask left animation, out ~~~
        Animation.getInstance().executeColorByDuration(_maskLeft, new int[]{duration},
                new float[][]{{1, 1, 1, 1}, {1, 1, 1, 0}});
        // Mask right animation, out ~~~
        Animation.getInstance().executeColorByDuration(_maskRight, new int[]{duration},
                new float[][]{{1, 1, 1, 1}, {1, 1, 1, 0}});

        // The view is hidden only when the bottom bar animation ends, so the exit motion is not
        // cut off.
        _bottomBar.whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                setVisible(false);
            }
        });
    }

    public WXGunSlot getGunSlots() {
        return _gunSlots;
    }

    public interface IWXWeaponListener {
        public void onClickItem(WXGunSetting slot, int position);

        public void onClickStartButton();
    }

    public void setTouchListener(IWXWeaponListener listener) {
        _touchListener = listener;
    }

    public void setPageListener(MenuWeaponPage.IWXWeaponPageListener listener) {
        _pageListener = listener;
    }

    public void setStartEnable(boolean isStartEnable) {
    }

    private void createLife() {
    }

    private WXList createGunList() {
        WXList gunList = new WXList();
        // The list viewport is one item wide (420), and setMoveOneItem with fixed mode makes it
        // page a single gun at a time.
        gunList.setSize(210 * 2, 330);
        gunList.setOrientation(false);
        gunList.setVisible(true);
        gunList.setTouchable(true);
        gunList.setFixedMode(true);
        gunList.setMoveOneItem(true);
        addChild(gunList);

        gunList.setListListener(new WXList.ListViewListener() {
            private int _currentIndex = -1;

            @Override
            public void onMoveUpdate() {
                // Derives the visible item from scroll progress: percent 0.5 with 4 items gives
                // index 2; the min keeps percent 1.0 at 4, which the slot-count check then filters
                // out.
                int currentIndex = (int) (_gunList.getPercent() * _gunList
                        .size());
                currentIndex = Math.min(_gunList.size(), currentIndex);
                // The previous slot is unhighlighted before the new one is highlighted; on the
                // first update the previous index is -1.
                if (currentIndex != _currentIndex
                        && currentIndex < _gunSlots.getSlotCount()) {
                    _gunSlots.setSlotSelectState(_currentIndex, false, getGunInSlots(_currentIndex));
                    _gunSlots.setSlotSelectState(currentIndex, true, getGunInSlots(currentIndex));
                    _currentIndex = currentIndex;
                }
            }
        });

        return gunList;
    }

    public void removeGunList() {
        _gunList.removeAll();
    }

    public void gunListScrollToPosition(int position) {
        int total = _gunList.size();
        if (position < total) {
            // The scroll distance is the gap between the list's left edge and the target child's
            // left edge.
            float currPos = _gunList.childByIndex(position).left();
            if (WXTutorialController.isTutorialShown()) {
                // During the tutorial the move always runs in 0.1 s, even for tiny distances.
                _gunList.moveAllChildrenDuration(_gunList.left() - currPos,
                        0.1f);
            } else {
                float dis = _gunList.left() - currPos;
                // Gaps of 10 units or less are ignored; otherwise the speed is fixed at 1900 units
                // per second, so a 420 gap takes about 0.22 s.
                if (Math.abs(dis) > 10) {
                    _gunList.moveAllChildrenDuration(dis,
                            Math.abs(dis) / 1900.0f);
                }
            }
        }
    }

    private void createListMask() {
        _maskLeft = new Sprite2D();
        _maskLeft.setTouchable(true);
        addChild(_maskLeft);
        // Each mask sits 40 units beyond half the list width less 5, which comes to roughly 247
        // units from centre for the 420-wide list.
        _maskLeft.move(-(_gunList.width() - 5) / 2 - 40, 10);

        _maskRight = new Sprite2D();
        addChild(_maskRight);
        _maskRight.move((_gunList.width() - 5) / 2 + 40, 10);
        _maskRight.setTouchable(true);

        Sprite2D arrowLeft = UIUtil.createCommonButton(WXResourcesManager
                .get("wx_newweaponmenu_left"));
        arrowLeft.setIntercept(true);
        arrowLeft.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float localX, float localY) {
                Audios.new_soundWeaponPage.play();
                // Moves left only when there is scroll progress and more than 200 units of content
                // lie past the left edge; the step is capped at one item (420), so a 300 gap moves
                // 300.
                if (_gunList.getPercent() > 0
                        && _gunList.left() > _gunList.getItemLeft() + 200) {
                    float dis = Math.min(210 * 2, _gunList.left()
                            - _gunList.getItemLeft());
                    _gunList.moveAllChildrenDuration(dis, .16f);
                }
            }
        });
        _maskLeft.addChild(arrowLeft);

        Sprite2D arrowRight = UIUtil.createScaleButton(WXResourcesManager.get("wx_newweaponmenu_right"), 1.0f, null);
        _maskRight.addChild(arrowRight);
        arrowRight.setIntercept(true);
        arrowRight.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float localX, float localY) {
                Audios.new_soundWeaponPage.play();
                // Moves right until the end is reached; the negative step is capped at one item,
                // so a -600 gap moves -420.
                if (_gunList.getPercent() < 1) {
                    float dis = Math.max(-210 * 2, _gunList.right()
                            - _gunList.getItemRight());
                    _gunList.moveAllChildrenDuration(dis, .16f);
                }
            }
        });
    }

    private WXGunSlot createGunSlots(WeaponSetting weaponSetting) {
        WXGunSlot slots = new WXGunSlot();
        WXItemObject io;
        GunType gunType;
        for (int i = 0; i < WXGameData.equipSlots.getSlotCount(); i++) {
            io = WXGameData.equipSlots.getSlotItem(i);
            // Slot IDs without a matching gun type give null and leave that strip slot empty.
            gunType = GunType.valueOf(io.getID());
            if (gunType != null) {
                slots.equipGunAt(i,
                        weaponSetting.getGun(gunType).imageTexture, weaponSetting.getGun(gunType).starLevel);
            }
        }
        _bottomBar.addChild(slots);
        // The slot strip hangs 52 units below the bottom bar's centre, because it is a child of
        // the bar.
        slots.move(0, -26 * 2);
        return slots;
    }

    private void createBottomBar() {
        _bottomBar = new Sprite2D(WXResourcesManager.get("wx_weapon_bottombar"));

        addChild(_bottomBar);
        // Starts 160 units below centre; show later animates the bar into its on-screen position.
        _bottomBar.move(0, -80 * 2);
        _bottomBar.setTouchable(true);
        _bottomBar.setIntercept(true);
    }

    private void createOtherButton() {
        // inventory
        _invBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_weapon_inv"), 1.0f,
                new FClickListener() {
                    @Override
                    public void onClick(float localX, float localY) {
                        Audios.soundWindowOpen.play();
                        if (_pageListener != null) {
                            _pageListener.onClickInventoryButton();
                        }
                    }
                });
        addChild(_invBtn);
        // Inventory sits at (371, 145), mirroring the random box button at (-371, 145).
        _invBtn.move(371, 145);
        _invBtn.setIntercept(true);


        // upgrade
        _upgradeBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_weapon_upgrade"), 1.0f,
                new FClickListener() {
                    @Override
                    public void onClick(float localX, float localY) {
                        Audios.soundWindowOpen.play();
                        if (_pageListener != null) {
                            _pageListener.onClickUpgradeButton();
                        }
                    }
                });
        // Upgrade and promote are children of the bottom bar at x = -280 and 280, so they move
        // with it during show and hide.
        _bottomBar.addChild(_upgradeBtn);
        _upgradeBtn.move(-280, -25);
        _upgradeBtn.setIntercept(true);

        // promote
        _promoteBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_weapon_compose_2"), 1.0f,
                new FClickListener() {
                    @Override
                    public void onClick(float localX, float localY) {
                        Audios.soundWindowOpen.play();
                        if (_pageListener != null) {
                            _pageListener.onClickPromoteButton();
                        }
                    }
                });

        _promoteBottomNum = new Sprite2D(
                WXResourcesManager.get("wx_inventory_redpoint"));
        _promoteBtn.addChild(_promoteBottomNum);
        // Places the badge in the promote button's top-right corner, raised 5 more units.
        _promoteBottomNum.move((_promoteBtn.width() / 2 - _promoteBottomNum
                        .width() / 2),
                (_promoteBtn.height() / 2 - _promoteBottomNum.height() / 2 + 5));
        // The badge reflects promote availability only at construction; later updates go through
        // getpromote.
        if (WXWeaponController.cheakForPromote()) {
            _promoteBottomNum.setVisible(true);
        } else {
            _promoteBottomNum.setVisible(false);
        }
        _bottomBar.addChild(_promoteBtn);
        _promoteBtn.move(280, -25);
        _promoteBtn.setIntercept(true);
    }

    private void createRandomBoxBtn() {
        // random box
        _randomBoxBtn = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_weapon_randonBox"), 1.0f,
                new FClickListener() {
                    @Override
                    public void onClick(float localX, float localY) {
                        Audios.soundWindowOpen.play();
                        if (_pageListener != null) {
                            _pageListener.onClickRandomBoxButton();
                        }
                    }
                });
        addChild(_randomBoxBtn);
        _randomBoxBtn.move(-371, 145);
        _randomBoxBtn.setIntercept(true);
    }

    // ///////////////////////////////////////////
    // /////////////TOOL METHOD //////////////////
    // ///////////////////////////////////////////

    private String getLevelText(int levelIndex) {
        String country;
        // Each block of 42 level indices picks a region label, and index 252 and above falls back
        // to the first label.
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
        // Within a block, six levels form a stage: index 50 gives block 1 and remainder 8, so the
        // text ends "2 - 3"; the label's trailing space plus the added space yields two spaces.
        return country + " " + ((levelIndex % 42) / 6 + 1) + " - "
                + ((levelIndex % 42) % 6 + 1);
    }
}
