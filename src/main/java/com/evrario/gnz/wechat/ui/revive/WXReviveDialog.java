/*
 * Builds a modal revive prompt whose root is a half-transparent 854x480 rectangle, with a panel, a
 * girl image, a revive button showing a cost of 2, a cancel button and a digit countdown added on
 * top of it. The caller sets an IReviveListener and then calls startTimeCount. A revive click
 * calls onClickRevive. The cancel button, the back key and the countdown reaching zero all call
 * onTimeCountFinished. hide detaches the mask from its parent once, and after that getNode returns
 * null.
 */
package com.evrario.gnz.wechat.ui.revive;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.util.WXUtils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXReviveDialog {
    public interface IReviveListener {
        void onClickRevive();

        void onTimeCountFinished();
    }


    /**
     * Horizontal shift added to the x offset of the panel, girl, both buttons and the counter, so
     * the group moves together.
     */
    private float rightx = 70;
    private TextSprite _timeCounter;
    private GLRectangle _blackMask;

    /**
     * Last remaining-seconds value shown. A tick sound plays whenever the freshly computed value
     * differs from it.
     */
    private int lastRest = 0;

    private IReviveListener _listener;

    public WXReviveDialog() {
        // The mask must exist before the other create calls, because each of them adds its child
        // through getNode(), which returns _blackMask.
        _blackMask = createBlackMask();
        createBackground();
        createGirl();
        createReviveButton();
        createCancelButton();
        _timeCounter = createTimeCounter();

        // The back key acts like cancel and returns true, so the key press goes no further.
        getNode().registeKeybackListener(new FkeybackListener() {

            @Override
            public boolean onKeyBack() {
                if (_listener != null) {
                    _listener.onTimeCountFinished();
                }
                return true;
            }
        });
    }

    public void hide() {
        // The null check makes repeated calls harmless, because the second call finds _blackMask
        // already cleared.
        if (_blackMask != null) {
            getNode().removeSelf();
            _blackMask = null;
        }
    }

    /**
     * The deadline is taken from the wall clock at call time. For example, with seconds=5 the
     * deadline is now+5000 ms, and 5 is shown until the first update. That update computes
     * (5000-ε)/1000 = 4.99, which is cast to 4.
     */
    public void startTimeCount(final int seconds) {
        // With lastRest reset to 0, the first update that sees a positive rest plays the tick
        // sound.
        lastRest = 0;
        final long targetTime = System.currentTimeMillis() + seconds * 1000;
        _timeCounter.setText(seconds + "");
        _timeCounter.registeUpdate(new IUpdateHandler() {
            public void onUpdate() {
                // The cast truncates toward zero, so 3.6 s left displays as 3. Past the deadline
                // the value goes negative and is clamped below.
                int rest = (int) ((targetTime - System.currentTimeMillis()) / 1000f);
                if (rest <= 0) {
                    rest = 0;
                    // Without a listener the handler keeps running and redraws 0 on every frame.
                    // With one, it stops itself, hides the mask and reports completion.
                    if (_listener != null) {
                        // The handler is removed before notifying, so this branch fires only once.
                        stopTimeCount();
                        if (_blackMask != null) {
                            _blackMask.setVisible(false);
                        }
                        _listener.onTimeCountFinished();
                    }
                }

                // Compares whole seconds, so the sound plays once per change rather than once per
                // frame.
                if (rest != lastRest) {
                    Audios.new_soundTimeBlink.play();
                    lastRest = rest;
                }
                _timeCounter.setText(rest + "");
            }
        });
    }

    public void stopTimeCount() {
        // Replacing the update handler with null ends the per-frame countdown while leaving the
        // last digit on screen.
        _timeCounter.registeUpdate(null);
    }

    public void setListener(IReviveListener listener) {
        _listener = listener;
    }

    public BaseNode2D getNode() {
        return _blackMask;
    }

    private GLRectangle createBlackMask() {
        // The mask covers 854x480 at 50% black. Intercept plus an empty down handler make presses
        // on the dimmed area do nothing.
        _blackMask = new GLRectangle(854, 480);
        _blackMask.setRGBA(0, 0, 0, 0.5f);
        _blackMask.setIntercept(true);
        _blackMask.registeDownListener(new FDownListener() {
            public void onDown(float x, float y) {
            }
        });

        return _blackMask;
    }

    private Sprite2D createBackground() {
        Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_revive_panel"));
        getNode().addChild(bg);
        bg.move(70 + rightx, 0);
        return bg;
    }

    private Sprite2D createGirl() {
        Sprite2D girl = new Sprite2D(WXResourcesManager.get("wx_revive_girl"));
        getNode().addChild(girl);
        girl.move(-105 + rightx, 27);
        return girl;
    }

    private Sprite2D createReviveButton() {
        // The button texture is wrapped by UIUtil with a 1.2 scale factor and the click handler
        // below.
        Sprite2D reviveButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_revive_button"), 1.2f,
                new FClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        Audios.soundClick.play();
                        if (_listener != null) {
                            _listener.onClickRevive();
                        }
                    }

                });
        getNode().addChild(reviveButton);
        reviveButton.move(173 + rightx, 0);
        TextSprite cost = Utils.createWXGoldNumSprite();
        reviveButton.addChild(cost);
        // The cost label is fixed text drawn with the gold-number sprite font and offset 12 below
        // the button centre.
        cost.setText("2");
        cost.move(0, -12);

        reviveButton.setIntercept(true);

        return reviveButton;
    }

    private Sprite2D createCancelButton() {
        // Cancel reports onTimeCountFinished, the same callback as a timeout, so the caller cannot
        // tell the two apart.
        Sprite2D cancelButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_revive_cancel"), 1.2f,
                new FClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        Audios.soundClick.play();
                        if (_listener != null) {
                            _listener.onTimeCountFinished();
                        }
                    }
                });
        getNode().addChild(cancelButton);
        cancelButton.move(173 + rightx, -90);
        return cancelButton;
    }

    private Sprite2D createDescription() {
        Sprite2D des = new Sprite2D(WXResourcesManager.get("wx_revive_des"));
        getNode().addChild(des);
        des.move(80, -78);
        return des;
    }

    private TextSprite createTimeCounter() {
        // Ten textures at indices 0 to 9 are paired in order with the characters "0123456789", so
        // only digit strings render.
        TextSprite text = new TextSprite(
                WXUtils.getTextureRegionArray(0, 9, "wx_revive"),
                "0123456789");
        getNode().addChild(text);

        text.move(35 + rightx, 10);
        return text;
    }

}
