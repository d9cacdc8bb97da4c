/*
 * Shows the equipped guns as a horizontal list that pages one 420-wide item at a time, slides and
 * fades in and out, and has left and right arrow sprites that page it by hand. The constructor
 * builds the list and its animated marker, then the arrows, then fills the list from
 * WXGameData.equipSlots. Once registerObserver has run, equip, unequip, upgrade and promote
 * notifications rebuild the list. A per-frame update shows each arrow only while items lie beyond
 * that side. The list's move callback uses the first item's x position and the item count to place
 * the marker and to allow or block its replay. flag, openFlag and _canPlay gate that replay, with
 * a 5000 delay between plays.
 */
package com.evrario.gnz.wechat.ui.menu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.weapon.WeaponSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.weapon.WXNewGunItemView;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponView;

public class WXMenuEquipedView extends BaseNode2D {

    /**
     * _gunList must exist before resetGunList adds items to it, and the arrows' click and update
     * handlers read it too.
     */
    public WXMenuEquipedView(WeaponSetting weaponSetting) {
        createGunList();
        createMask(weaponSetting);
        resetGunList(weaponSetting);
    }

    /**
     * Stops any running list motion and re-lays the list out before animating, so a show during a
     * hide starts from a settled state. The list slides from (-53, POS_Y) to (POS_X, POS_Y) while
     * both arrows fade from alpha 0 to 1 over the same duration.
     */
    public void show(int duration, boolean isAni) {
        _gunList.stop();
        _gunList.stopAnimation();
        _gunList.layout();
        stopAnimation();

        // The view itself is placed at its resting position; only the list child is animated
        // below.
        moveTo(POS_X, POS_Y);

        Animation.getInstance().executeMoveByDuration(_gunList, new int[] {
                duration }, new float[] {
                -53, POS_Y,
                POS_X, POS_Y
        });

        Animation.getInstance().executeColorByDuration(_maskLeft, new int[] {
                duration }, new float [][] {
                { 1, 1, 1, 0 },
                { 1, 1, 1, 1 }
        });

        Animation.getInstance().executeColorByDuration(_maskRight, new int[] {
                duration }, new float [][] {
                { 1, 1, 1, 0 },
                { 1, 1, 1, 1 }
        });

        // Masking stays off during the slide and is switched on, with visibility refreshed, only
        // once the slide ends.
        _gunList.whenAnimationEnd(new AnimationEndListener() {
            
            @Override
            public void onAnimationEnd() {
                _gunList.setMask(true);
                _gunList.updateVisible();
            }
        });
    }

    /**
     * Only moves this node; the list and arrows keep whatever position and alpha they already
     * have.
     */
    public void showNoAni() {
        moveTo(POS_X, POS_Y);
    }

    /**
     * The reverse of show: the list slides from 397 to -53 and the arrows fade to alpha 0. Unlike
     * show, it does not stop running animations first.
     */
    public void hide(int duration) {
        Animation.getInstance().executeMoveByDuration(_gunList, new int[] {
                duration }, new float[] {
                397, POS_Y,
                -53, POS_Y
        });

        Animation.getInstance().executeColorByDuration(_maskLeft, new int[] {
                duration }, new float [][] {
                { 1, 1, 1, 1 },
                { 1, 1, 1, 0 }
        });

        Animation.getInstance().executeColorByDuration(_maskRight, new int[] {
                duration }, new float [][] {
                { 1, 1, 1, 1 },
                { 1, 1, 1, 0 }
        });
    }

    public void removeGunList() {
        _gunList.removeAll();
    }

    private void createMask(WeaponSetting weaponSetting) {
        // The arrows sit 230 to either side of this node's origin and 10 below it. Both are
        // touchable and intercepting, so each takes its own click.
        _maskLeft = new Sprite2D(WXResourcesManager.get("wx_newweaponmenu_left"));
        _maskLeft.setTouchable(true);

        addChild(_maskLeft);
        _maskLeft.move(-230, -10);

        _maskRight = new Sprite2D(WXResourcesManager.get("wx_newweaponmenu_right"));
        addChild(_maskRight);
        _maskRight.move(230, -10);
        _maskRight.setTouchable(true);

        _maskLeft.setIntercept(true);
        _maskLeft.registeClickListener(new FClickListener() {
            
            @Override
            public void onClick(float x, float y) {
                Audios.new_soundWeaponPage.play();
                // Shifts every item by +420, exactly one item width, over 0.3; the right arrow
                // uses -420 to page the other way.
                _gunList.moveAllChildrenDuration(420, 0.3f);
            }
        });

        _maskRight.setIntercept(true);
        _maskRight.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                Audios.new_soundWeaponPage.play();
                _gunList.moveAllChildrenDuration(-420, 0.3f);
            }
        });

        // For example, an item left edge of 10 shows the left arrow and one of 80 hides it; an
        // item right edge over 650 shows the right arrow.
        registeUpdate(new IUpdateHandler() {
            
            @Override
            public void onUpdate() {
                if (_gunList.getItemLeft() < 75) {
                    _maskLeft.setVisible(true);
                } else {
                    _maskLeft.setVisible(false);
                }

                if (_gunList.getItemRight() > 650) {
                    _maskRight.setVisible(true);
                } else {
                    _maskRight.setVisible(false);
                }

                // While the list is animating, masking and visibility are refreshed each frame so
                // they keep up with moving items.
                if (_gunList.getAnimation() != null) {
                    _gunList.setMask(true);
                    _gunList.updateVisible();
                }
            }
        });
    }

    private void createGunList() {
        _gunList = new WXList();
        // The width of 420 matches the item spacing used in addGunItem and the arrow page step, so
        // one item fills the view.
        _gunList.setSize(420, 292);
        _gunList.setOrientation(false);
        _gunList.setVisible(true);
        _gunList.setTouchable(true);
        _gunList.setFixedMode(true);
        _gunList.setForceFrame(true);
        _gunList.setMoveOneItem(true);
        addChild(_gunList);

        // The marker must exist before the listener below is attached, because that listener calls
        // moveleft, moveback and ShowAnimation on it.
        CreateGunAnimation(this);

        _gunList.setListListener(new WXList.ListViewListener() {

            @Override
            public void onMoveUpdate() {
                // Items are tagged by slot index starting at 1, so tag 1 is missing when the first
                // slot is empty and tag 2 exists only when the second slot holds a gun.
                BaseNode2D view = _gunList.childByTag(1);
                BaseNode2D child2 = _gunList.childByTag(2);
                // With fewer than two guns in the first slots, nothing happens here; not even
                // DisableAnimation is called.
                if (view != null && child2 != null) {
                    // item ends at the first missing tag, i.e. the item count plus one
                    int item = 1;
                    // The loop stops at 5, so item is at most 5. For example, guns in slots 1, 2
                    // and 3 give item 4.
                    for (item = 1; item < 5; item++) {
                        BaseNode2D child = _gunList.childByTag(item);
                        if (child == null) {
                            break;
                        }
                    }

                    // the first item's position tells which page is snapped into view
                    if (view.centerX() > 393
                            && view.centerX() < 394
                            && !_gunList.isOnMovingAnimation()) {
                        // Each position band is paired with one item value: 393 to 394 with 2, -27
                        // to -26 with 3, -447 to -446 with 4, and -860 to -859 with 5. A match
                        // shifts the marker 5 right, and a miss returns it to its base spot.
                        if (item == 2) {
                            moveleft();
                        } else {
                            moveback();
                        }

                        // Plays at once only if _canPlay is true and flag is 2; otherwise the
                        // openFlag it sets lets the delayed runner start the play.
                        ShowAnimation();
                        return;
                    } else if (view.centerX() > -27
                            && view.centerX() < -26
                            && !_gunList.isOnMovingAnimation()) {
                        if (item == 3) {
                            moveleft();
                        } else {
                            moveback();
                        }

                        ShowAnimation();
                        return;
                    } else if (view.centerX() > -447
                            && view.centerX() < -446
                            && !_gunList.isOnMovingAnimation()) {
                        if (item == 4) {
                            moveleft();
                        } else {
                            moveback();
                        }

                        ShowAnimation();
                        return;
                    } else if (view.centerX() > -860
                            && view.centerX() < -859
                            && !_gunList.isOnMovingAnimation()) {
                        if (item == 5) {
                            moveleft();
                        } else {
                            moveback();
                        }

                        ShowAnimation();
                        return;
                    } else if (view.centerX() > 393
                            && view.centerX() < 394
                            && _gunList.isOnMovingAnimation()) {
                        // The earlier 393 band only matches when no moving animation runs; this
                        // branch covers the same band while one is running.
                        if (item == 2) {
                            moveleft();
                        } else {
                            moveback();
                        }

                        ShowAnimation();
                        return;
                    }
                    // Any other position, for example mid-swipe, clears openFlag so the delayed
                    // runner will not restart the marker. A play already running still finishes.
                    DisableAnimation();
                }
            }

        });
    }

    private void moveleft() {
        // _moveFlag keeps the 5-unit offset applied at most once, so repeated calls do not drift;
        // moveback removes it only when it is applied.
        if (!_moveFlag) {
            _numberAnimation.move(5, 0);
            _moveFlag = true;
        }
    }

    private void moveback() {
        if (_moveFlag) {
            _numberAnimation.move(-5, 0);
            _moveFlag = false;
        }
    }

    /**
     * The marker is scaled by 1.39 and offset (-2, -22) on the parent, and is visible from the
     * start, so its first play needs no trigger.
     */
    private void CreateGunAnimation(BaseNode2D parent) {
        _seq = new FrameSequence2D(Utils.getTextureRegionArray(0, 9, "wx_gunAnimation"),
                new Action(0, 3));
        _numberAnimation = new AnimitedSprite2D(new FrameSequence2D[] { _seq });
        _numberAnimation.setFrameFrequent(1);
        parent.addChild(_numberAnimation, 250);
        _numberAnimation.setScaleSelf(1.39f);
        _numberAnimation.move(-2, -22);
        _numberAnimation.setVisible(true);
        _seq.setFrameSequenceEndLis(new FrameSequenceListener() {
            
            @Override
            public void notifySequenceEnd() {
                // Only the end of a play that started while flag was 1 is handled. The marker is
                // hidden and paused, replays are blocked with _canPlay, the delayed retry is
                // queued, and flag becomes 2.
                if (flag == 1) {
                    _canPlay = false;
                    _numberAnimation.pauseFrameAnimation();
                    _numberAnimation.setVisible(false);
                    oneMoreAnimation();
                    flag++;
                }
            }
        });
    }

    private void oneMoreAnimation() {
        // After the delay, replays are allowed again. The marker restarts right away only if the
        // list still wants it (openFlag) and no play has restarted since (flag 2); otherwise a
        // later ShowAnimation starts it.
        excute(new TimeRunner(5000, new Runnable() {
            
            @Override
            public void run() {
                _canPlay = true;
                if (openFlag && flag == 2) {
                    flag--;
                    _numberAnimation.setVisible(true);
                    _seq.resetIndex();
                    _numberAnimation.resumeFrameAnimation();
                }
            }
        }));
    }

    /**
     * During the delay _canPlay is false, so a call here only records openFlag for the runner. The
     * flag == 2 check stops a play that is already running from being restarted.
     */
    public void ShowAnimation() {
        openFlag = true;
        if (_canPlay && flag == 2) {
            flag--;
            _numberAnimation.setVisible(true);
            _seq.resetIndex();
            _numberAnimation.resumeFrameAnimation();
        }
    }

    public void DisableAnimation() {
        openFlag = false;
    }

    /**
     * Items are tagged by slot index plus 1, so tags run from 1 to the slot count. Empty slots add
     * nothing and leave gaps in the tags, which the move callback relies on.
     */
    public void resetGunList(WeaponSetting weaponSetting) {
        removeGunList();
        for (int i = 0; i < WXGameData.equipSlots.getSlotCount(); i++) {
            addGunItem(WXGameData.equipSlots.getSlotItem(i), i + 1);
        }
    }

    public void setTouchListener(WXWeaponView.IWXWeaponListener listener) {
        _touchListener = listener;
    }

    /**
     * The x offset comes from the list size before this item is added: size 0 gives -420, size 1
     * gives 0 and size 2 gives 420. Because invalid items are skipped, positions follow the count
     * of valid guns, not the slot index.
     */
    public void addGunItem(final WXItemObject item, int i) {
        final int sizeIndex = i;
        int size = _gunList.size();
        if (item.isValid()) {
            WXNewGunItemView view = new WXNewGunItemView(item);
            _gunList.addChild(view.getNode(), i);
            view.getNode().move(size * 420 - 420, 0);

            view.setGunItemClickListener(new WXNewGunItemView.IGunItemListener() {

                @Override
                public void onClickGunItem() {
                    // Validity is checked again at click time because the same item object is read
                    // when the click happens, not a copy taken when the list was built.
                    if (_touchListener != null && item.isValid()) {
                        _touchListener.onClickItem((WXGunSetting)item.getSetting(), sizeIndex);
                    }
                }
            });
        }
    }

    public void registerObserver() {
        // These exact instances must be the ones passed to unregisterObserver, which removes
        // observers by the same name and object.
        NotificationCenter.getInstance().addObserver("gunUnequip", _unEquipObserver);
        NotificationCenter.getInstance().addObserver("EventInventoryUpdate", _inventoryUpdateObserver);
        NotificationCenter.getInstance().addObserver("EventPromoteWeapon", _promoteWeaponObserver);
        NotificationCenter.getInstance().addObserver("gunEquip", _equipObserver);
        NotificationCenter.getInstance().addObserver("gunUpgrade", _upgradeObserver);
    }

    public void unregisterObserver() {
        // After this, these notifications no longer reach this view's observers, so it stops
        // rebuilding its list.
        NotificationCenter.getInstance().removeObserver("gunUnequip",
                _unEquipObserver);
        NotificationCenter.getInstance().removeObserver("EventInventoryUpdate",
                _inventoryUpdateObserver);
        NotificationCenter.getInstance().removeObserver("EventPromoteWeapon",
                _promoteWeaponObserver);
        NotificationCenter.getInstance().removeObserver("gunEquip",
                _equipObserver);
        NotificationCenter.getInstance().removeObserver("gunUpgrade",
                _upgradeObserver);
    }

    private WXList _gunList = null;

    /**
     * The resting position of this view and the end point of the list slide in show.
     */
    private final int POS_X = 397;
    private final int POS_Y = 290;

    private Sprite2D _maskLeft;
    private Sprite2D _maskRight;
    
    /**
     * flag is 1 while a play may be running and 2 once one has ended. ShowAnimation and the
     * delayed runner set it back to 1 when they restart the sequence.
     */
    protected int flag = 1;
    private boolean openFlag = false;
    private AnimitedSprite2D _numberAnimation;
    private FrameSequence2D _seq;
    /**
     * True only from the end of a delay until the next play ends, so a replay cannot start during
     * the 5000 wait.
     */
    private boolean _canPlay = false;
    private boolean _moveFlag =false;

    
    private WXWeaponView.IWXWeaponListener _touchListener;
    
    private UnEquipObserver _unEquipObserver = new UnEquipObserver();
    private InventoryUpdateObserver _inventoryUpdateObserver = new InventoryUpdateObserver();
    private EquipUpgradeObserver _upgradeObserver = new EquipUpgradeObserver();
    private PromoteWeaponObserver _promoteWeaponObserver = new PromoteWeaponObserver();
    private EquipObserver _equipObserver = new EquipObserver();

    // event
    public class UnEquipObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... data) {
            // Each of these observers rebuilds the list from the current equip slots; the setting
            // passed in is not what chooses the items.
            resetGunList(WXGameData.weaponSetting);
        }
    }

    public class StartEquipObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... data) {
            resetGunList(WXGameData.weaponSetting);
        }
    }
    
    public class PromoteWeaponObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... data) {
            resetGunList(WXGameData.weaponSetting);
        }
    }
    
    public class EquipObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... data) {
            resetGunList(WXGameData.weaponSetting);
        }

    }
    
    public class EquipUpgradeObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... data) {
            resetGunList(WXGameData.weaponSetting);
        }

    }
    
    public class InventoryUpdateObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... data) {

        }

    }
}
