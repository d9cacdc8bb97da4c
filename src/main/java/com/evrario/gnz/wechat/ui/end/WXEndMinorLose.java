/*
 * Shows the lose panel. show() slides the background in; its end callback slides in the back
 * button, and that callback adds the lose title and tip to the background. Once the title's move
 * ends, the screen shakes. The constructor builds the background and both buttons hidden, and
 * routes the back key and button clicks to the listener from setListener, skipping the listener
 * call while it is null. The retry button is created and wired but stays hidden through this
 * sequence.
 */
package com.evrario.gnz.wechat.ui.end;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class WXEndMinorLose extends BaseNode2D {
    private Sprite2D _backButton;
    private Sprite2D _bg;
    private WXEndBg.IWXEndListener _listener;
    private Sprite2D _retry;

    public WXEndMinorLose() {
        init();
    }

    private void init() {
        // Returns true whether or not a listener is set.
        registeKeybackListener(new FkeybackListener() {

            @Override
            public boolean onKeyBack() {
                if (_listener != null)
                    _listener.onClickExit();

                return true;
            }
        });

        _bg = new Sprite2D(WXResourcesManager.get("wx_battelend_bg"));
        addChild(_bg);
        _bg.move(0, 80);
        _bg.setScaleSelf(1.6f);

        _bg.setVisible(false);

        _backButton = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_battelend_back"), 0.8f,
                new FClickListener() {

                    @Override
                    public void onClick(float touchX, float touchY) {
                        Audios.soundWindowOpen.play();
                        if (_listener != null) {
                            _listener.onClickBack();
                        }
                    }
                });
        _backButton.scaleSelf(0.8f);

        _retry = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_battelend_again"), 0.8f,
                new FClickListener() {

                    @Override
                    public void onClick(float touchX, float touchY) {
                        Audios.soundClick.play();
                        if (_listener != null)
                            _listener.onClickRetry();
                    }
                });
        _retry.scaleSelf(0.8f);

        addChild(_backButton);
        addChild(_retry);
        _backButton.setVisible(false);
        _retry.setVisible(false);
    }

    /**
     * The title and tip are children of _bg, so they are placed relative to the background; the
     * screen shake waits until the title's eased move ends.
     */
    private void createLose() {
        Audios.soundEndScore.play();
        Sprite2D loseTitle = new Sprite2D(
                WXResourcesManager.get("wx_battelend_lose_title"));
        _bg.addChild(loseTitle);
        loseTitle.move(0, 225);
        loseTitle.setScaleSelf(0.8f);
        UIUtil.animationMoveEaseBackIn(loseTitle, 0.22f, 0, -100);
        loseTitle.whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                WXBattleController.shockScreen();
            }
        });

        Sprite2D loseTextTitle = new Sprite2D(
                WXResourcesManager.get("wx_battelend_losetip"));
        _bg.addChild(loseTextTitle);
        loseTextTitle.move(0, 0);
        loseTextTitle.setScaleSelf(1.0f);
    }

    private void showButtons() {
        Audios.soundEndBgMove2.play();
        // Only the back button is animated in; retry is kept hidden here.
        _retry.setVisible(false);
        _backButton.setVisible(true);

        // Coordinates are x,y pairs with x fixed at 427: the button comes from y -500, overshoots
        // to 70 and settles at 50.
        Animation.getInstance().executeMove(
                _backButton,
                new int[]{8, 2},
                new float[]{427, -500, 427, 70, 427, 50});
        _backButton.whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                createLose();
            }
        });
    }

    public void show() {
        setVisible(true);
        Audios.soundEndBgMove1.play();
        _bg.setVisible(true);
        // The background drops from y 600 to 190 and springs back to 240, at the same x of 427
        // used for the back button.
        Animation.getInstance().executeMove(_bg,
                new int[]{4, 2},
                new float[]{427, 600, 427, 190, 427, 240});
        _bg.whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                showButtons();
            }
        });
    }

    /**
     * Shared by the back key and both buttons; until it is set, the back key does nothing and the
     * buttons only play their sounds.
     */
    public void setListener(WXEndBg.IWXEndListener iwEndListener) {
        _listener = iwEndListener;
    }
}
