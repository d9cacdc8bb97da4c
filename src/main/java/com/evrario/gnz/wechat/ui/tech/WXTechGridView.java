/*
 * Draws one tech slot as a scaled background sprite that holds the tech's icon, description, level
 * and lock text, and switches its look between locked and unlocked from WXGameData.techSetting.
 * Clicks are passed to a Runnable set by the owner. runAnimation starts a chained level-up effect:
 * a blush frame sequence, then sliding and fading overlays owned by WXTechView, a shake with a
 * sound, and a moon spin. WXTechView._bg cannot be touched until the chain ends.
 */
package com.evrario.gnz.wechat.ui.tech;

import javax.microedition.khronos.opengles.GL10;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.tech.WXTechSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXTechGridView extends BaseNode2D {
    private int _techID;
    private NativeTextSprite _techStatus;
    private Sprite2D _levelLabel;
    private TextSprite _levelSpr;
    private Runnable _touchListener;

    private Sprite2D _bg;

    private static AnimitedSprite2D _blushShine;
    private static Action action = new Action(1, 3);

    /**
     * _bg must exist before createTechInfo runs, because every info sprite is added as a child of
     * _bg.
     */
    public WXTechGridView(int techID) {
        _techID = techID;

        setSize(175f, 85f);

        createBG();
        createTechInfo();
        createAnimation();
        refreshTechState();
    }

    /**
     * The sequence plays blush frames 0 to 8. When it ends, it removes the shine sprite and starts
     * step 1 of the level-up effect.
     */
    private void createAnimation() {
        FrameSequence2D sequence = new FrameSequence2D(Utils.getTextureRegionArray(0, 8, "blush"), action);
        sequence.setFrameSequenceEndLis(new FrameSequenceListener() {

            @Override
            public void notifySequenceEnd() {
                _blushShine.removeSelf();
                showImageStep1();
            }
        });
        _blushShine = new AnimitedSprite2D(
                new FrameSequence2D[]{sequence});
    }

    /**
     * Turns off touch on WXTechView._bg so the effect cannot be triggered again mid-chain;
     * showImageStep2 turns it back on at the very end. GL_ONE/GL_ONE blending adds the shine's
     * colour onto what lies beneath it.
     */
    public void runAnimation() {
        WXTechView._bg.setTouchable(false);
        _bg.addChild(_blushShine);
        _blushShine.setBlendFun(GL10.GL_ONE, GL10.GL_ONE);
        _blushShine.move(0, 0);
        _blushShine.setScaleSelf(1.2f);
        _blushShine.setAction(action);
    }

    /**
     * Each move call gives x, y pairs, with one more pair than there are durations. _level slides
     * from x -50 to 310 and _up from 890 to 590, both at y 240.
     */
    private void showImageStep1() {
        WXTechView._level.setVisible(true);
        Animation.getInstance().executeMoveByDuration(
                WXTechView._level, new int[]{200},
                new float[]{-50f, 240f, 310f, 240f});

        WXTechView._up.setVisible(true);
        Animation.getInstance().executeMoveByDuration(WXTechView._up,
                new int[]{200}, new float[]{890, 240, 590, 240});
        WXTechView._bigFiftyPercent.setVisible(true);
        // The colour goes from RGBA (1,1,1,0) to (1,1,1,1), so the overlay fades in. Its end
        // listener continues the chain.
        Animation
                .getInstance()
                .executeColorByDuration(
                        WXTechView._bigFiftyPercent,
                        new int[]{200},
                        new float[][]{{1f, 1f, 1f, 0f},
                                {1f, 1f, 1f, 1f}});
        WXTechView._bigFiftyPercent.whenAnimationEnd(new AnimationEndListener() {

            @Override
            public void onAnimationEnd() {
                // The background shakes through y 240, 230, 245 and back to 240 at x 427, with
                // three durations for the three segments.
                Animation.getInstance().executeMoveByDuration(
                        WXTechView._bg, new int[]{60, 90, 60},
                        new float[]{427f, 240f, 427f, 230f, 427f, 245f, 427f,
                                240f});

                Audios.new_soundLevelUp.play();
                showImageStep2();
            }
        });
    }

    /**
     * Spins the moon one full turn, 0 to -360, about (427, 240). When the spin ends, every overlay
     * is hidden, the moon is put back at (405, 240) for the next run, and touch is restored.
     */
    private void showImageStep2() {
        WXTechView._moon.setVisible(true);
        Animation.getInstance().executeRotateByDuration(
                WXTechView._moon, new int[]{400},
                427f, 240f, new float[]{0, -360f});
        WXTechView._moon.whenAnimationEnd(new AnimationEndListener() {

            @Override
            public void onAnimationEnd() {
                WXTechView._level.setVisible(false);
                WXTechView._up.setVisible(false);
                WXTechView._bigFiftyPercent.setVisible(false);
                WXTechView._moon.setVisible(false);
                WXTechView._moon.moveTo(405, 240);

                WXTechView._bg.setTouchable(true);
            }
        });
    }

    /**
     * Maps the tech IDs 11 to 13, 21 to 23 and 31 to 32 to their own description keys. Any other
     * ID, such as 33 or 40, falls through to "wx_newtech_skill33".
     */
    public String getDesName(int techID) {
        return techID == 11 ? "wx_newtech_skill11"
                : techID == 12 ? "wx_newtech_skill12"
                : techID == 13 ? "wx_newtech_skill13"
                : techID == 21 ? "wx_newtech_skill21"
                : techID == 22 ? "wx_newtech_skill22"
                : techID == 23 ? "wx_newtech_skill23"
                : techID == 31 ? "wx_newtech_skill31"
                : techID == 32 ? "wx_newtech_skill32" : "wx_newtech_skill33";
    }

    private void createBG() {
        _bg = new Sprite2D(WXResourcesManager.get("wx_newtech_grid_bg1"));
        addChild(_bg);
        _bg.setScaleSelf(0.8f);

        // A click with no listener set does nothing.
        _bg.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                if (_touchListener != null) {
                    _touchListener.run();
                }

            }
        });
    }

    /**
     * If the setting is missing, no info sprites are created; the refresh methods apply the same
     * null check before they touch these sprites.
     */
    private void createTechInfo() {
        WXTechSetting ts = WXGameData.techSetting.get(_techID);
        if (ts != null) {
            Sprite2D icon = new Sprite2D(WXResourcesManager.get(ts
                    .getIconName()));
            _bg.addChild(icon);
            // The icon sits left of centre, and the description, level label, level number and
            // status sit to its right; the number is placed after the label on the same row.
            icon.move(-44, 0);

            Sprite2D des = new Sprite2D(WXResourcesManager
                    .get(getDesName(_techID)));
            _bg.addChild(des);
            des.move(15, 15);
            des.setScaleSelf(0.8f);

            _levelLabel = new Sprite2D(
                    WXResourcesManager.get("wx_new_blue_lv"));
            _bg.addChild(_levelLabel);
            _levelLabel.move(33, -15);

            _levelSpr = Utils.createWXNewBlueNumSprite();

            _bg.addChild(_levelSpr);
            _levelSpr.move(50, -15);
            _levelSpr.setText(ts.getCurrentLevel() + "");

            _techStatus = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));

            _bg.addChild(_techStatus);
            _techStatus.move(23, -25);
            _techStatus.setText("未解锁");
        }
    }

    public void setTouchListener(Runnable listener) {
        _touchListener = listener;
    }

    /**
     * The same 0.8 scale as in createBG is applied again after each texture swap.
     */
    public void refreshOneTechState() {
        WXTechSetting ts = WXGameData.techSetting.get(_techID);
        if (ts != null) {
            _bg.setTextureRegion(WXResourcesManager
                    .get("wx_newtech_grid_bg3"));
            _bg.setScaleSelf(0.8f);
        }
    }

    /**
     * Plays the level-up effect only when the tech is unlocked; a locked tech or a missing setting
     * shows nothing.
     */
    public void refreshOneTechStateByUpdate() {
        WXTechSetting ts = WXGameData.techSetting.get(_techID);
        if (ts != null) {
            if (ts.isUnlock()) {
                runAnimation();
            }
        }
    }

    /**
     * Unlocked shows bg2 with the current level and hides the lock text. Locked shows bg1, hides
     * the level and shows "未解锁".
     */
    public void refreshTechState() {
        WXTechSetting ts = WXGameData.techSetting.get(_techID);
        if (ts != null) {
            if (ts.isUnlock()) {
                _bg.setTextureRegion(WXResourcesManager
                        .get("wx_newtech_grid_bg2"));
                _bg.setScaleSelf(0.8f);

                _levelSpr.setText(ts.getCurrentLevel() + "");

                _levelLabel.setVisible(true);
                _levelSpr.setVisible(true);

                _techStatus.setVisible(false);
            } else {
                _bg.setTextureRegion(WXResourcesManager
                        .get("wx_newtech_grid_bg1"));
                _bg.setScaleSelf(0.8f);

                _levelLabel.setVisible(false);
                _levelSpr.setVisible(false);

                _techStatus.setVisible(true);
            }
        }
    }

}
