/*
 * Builds the end-of-battle panel: a background sprite plus seven sprite buttons, each forwarding
 * its click to an IWXEndListener after playing a sound. Every piece starts hidden. showBg slides
 * the background in, and when that animation ends, showButton picks which buttons to show and
 * slides them in for a win or a loss. The minor flag, or WXBattleController.MinorWin set to 1,
 * switches to a reduced layout. The random-box button pulses on an endless loop from construction
 * onward.
 */
package com.evrario.gnz.wechat.ui.end;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class WXEndBg extends BaseNode2D {
    /**
     * Callbacks the owner implements: the buttons and the back key call these methods and do
     * nothing more themselves.
     */
    public interface IWXEndListener {

        public void onClickRetry();

        public void onClickBackRandomBox();

        public void onClickBack();

        public void onClickNext();

        public void onClickUpdateTech();

        public void onClickUpdateWeapon();

        public void onClickExit();

        public void onClickShare();
    }

    private Sprite2D _bg;

    private Sprite2D _retry;

    private Sprite2D _backButton;

    private Sprite2D _nextButton;

    private Sprite2D _updateTechButton;

    private Sprite2D _updateWeaponButton;

    private Sprite2D _shareButton;

    private Sprite2D _randomBox;

    /**
     * Null until setListener is called; every click handler and the back key check it, so taps
     * before then only play their sound.
     */
    private IWXEndListener _iwxEndListener;
    /**
     * Set through setIsMinor; showButton ORs it with WXBattleController.MinorWin == 1 to choose
     * the reduced layout.
     */
    private boolean _isMinor = false;

    private GLRectangle _blackMask;

    /**
     * createBg runs before createButton, so the background is added as a child ahead of the
     * buttons.
     */
    public WXEndBg() {
        createBg();

        createButton();

        registeKeybackListener(new FkeybackListener() {

            @Override
            public boolean onKeyBack() {
                if (_iwxEndListener != null) {
                    _iwxEndListener.onClickExit();
                }
                // Returns true whether or not a listener is set.
                return true;
            }
        });
    }

    /**
     * Entry point for the panel; the buttons appear only after the background's move animation
     * finishes, so endListener cannot fire before that.
     */
    public void showBg(final boolean isWin, final AnimationEndListener endListener) {
        _bg.setVisible(true);
        Audios.soundEndBgMove1.play();
        // The six floats read as three x,y points (427,600 then 427,190 then 427,240), so the
        // background overshoots upward and settles; the two ints pair with the two legs between
        // those points.
        Animation.getInstance().executeMove(_bg, new int[] {
                4, 2
        }, new float[] {
                427, 600, 427, 190, 427, 240
        });
        _bg.whenAnimationEnd(new AnimationEndListener() {

            @Override
            public void onAnimationEnd() {
                showButton(isWin,endListener);
            }
        });
    }

    /**
     * Visibility is set first from isWin alone, then the minor branch hides more buttons, and each
     * shown button is moved from off-screen to its row. For example, a normal loss shows back,
     * upgrade-tech, upgrade-weapon and the random box, ending at x 507, 347, 187 and 667, all at y
     * 50 except the box.
     */
    private void showButton(final boolean isWin,final AnimationEndListener endListener) {
        _retry.setVisible(isWin);
        _backButton.setVisible(true);
        _shareButton.setVisible(false);
        _randomBox.setVisible(!isWin);
        _nextButton.setVisible(isWin);
        _updateTechButton.setVisible(!isWin);
        _updateWeaponButton.setVisible(!isWin);
        Audios.soundEndBgMove2.play();

        // The minor layout animates only the back button, ending centred at 427,50, because the
        // other buttons are hidden here.
        if (_isMinor || WXBattleController.MinorWin == 1) {
            if(isWin) {
                _retry.setVisible(false);
                _nextButton.setVisible(false);
                _shareButton.setVisible(false);
                Animation.getInstance().executeMove(_backButton, new int[] {
                        8, 2
                }, new float[] {
                        587, -500, 587, 70, 427, 50
                });
            }else{
                _retry.setVisible(false);
                _updateTechButton.setVisible(false);
                _updateWeaponButton.setVisible(false);
                Animation.getInstance().executeMove(_backButton, new int[] {
                        8, 2
                }, new float[] {
                        267, -400, 507, 70, 427, 50
                });
            }
        } else {
            if(isWin) {
                Animation.getInstance().executeMove(_retry, new int[] {
                        8, 2
                }, new float[] {
                        427, -400, 427, 70, 427, 50
                });
                Animation.getInstance().executeMove(_shareButton, new int[] {
                        8, 2
                }, new float[] {
                        587, -500, 587, 70, 702, 65
                });
                Animation.getInstance().executeMove(_nextButton, new int[] {
                        8, 2
                }, new float[] {
                        267, -500, 267, 70, 267, 50
                });
                Animation.getInstance().executeMove(_backButton, new int[] {
                        8, 2
                }, new float[] {
                        587, -500, 587, 70, 587, 50
                });
            }else{
                Animation.getInstance().executeMove(_backButton, new int[] {
                        8, 2
                }, new float[] {
                        427, -400, 507, 70, 507, 50
                });


                Animation.getInstance().executeMove(_updateTechButton, new int[] {
                        8, 2
                }, new float[] {
                        427, -500, 347, 70, 347, 50
                });

                Animation.getInstance().executeMove(_updateWeaponButton, new int[] {
                        8, 2
                }, new float[] {
                        427, -500, 427, 70, 187, 50
                });

                Animation.getInstance().executeMove(_randomBox, new int[] {
                        8, 2
                }, new float[] {
                        427, -500, 427, 70, 667, 50
                });

            }
        }
        // endListener goes on the back button because it is the one button animated in every
        // branch, so it marks the end of the button animation.
        if(endListener != null){
            _backButton.whenAnimationEnd(endListener);
        }
    }

    public void setListener(IWXEndListener iwEndListener) {
        _iwxEndListener = iwEndListener;
    }

    private void createBgEffect() {

    }

    /**
     * Turns the panel into the minor end title: swaps the background texture, resets its scale
     * from the 1.6 that createBg set to 1.0, and hides next, share and retry.
     */
    public void setbgTextgion() {
        _bg.setTextureRegion(WXResourcesManager.get("wx_minorendtitle"));
        _bg.move(0,0);
        _bg.setScaleSelf(1.0f);
        _nextButton.setVisible(false);
        _shareButton.setVisible(false);
        _retry.setVisible(false);
    }

    /**
     * Hides only the win-side buttons, leaving back and the loss-side buttons untouched.
     */
    public void setbg2TextgionWin() {
        _nextButton.setVisible(false);
        _retry.setVisible(false);
        _shareButton.setVisible(false);
    }
    /**
     * Hides share and both upgrade buttons, leaving retry, next, back and the box as they are.
     */
    public void setbg2TextgionLose() {
        _shareButton.setVisible(false);
        _updateTechButton.setVisible(false);
        _updateWeaponButton.setVisible(false);
    }

    /**
     * Each button is built with UIUtil.createScaleButton at 0.8 and then most are scaled by 0.8
     * again with scaleSelf; share is the one not rescaled. All seven are added as children and
     * hidden until showButton runs.
     */
    private void createButton() {
        _backButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_battelend_back"), 0.8f, new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                Audios.soundWindowOpen.play();
                if (_iwxEndListener != null) {
                    _iwxEndListener.onClickBack();
                }
            }
        });
        _backButton.scaleSelf(0.8f);
        _shareButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_battelend_share"), 0.8f, new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                Audios.soundWindowOpen.play();
                if (_iwxEndListener != null) {
                    _iwxEndListener.onClickShare();
                }
            }
        });
        _randomBox = UIUtil.createScaleButton(WXResourcesManager.get("wx_battelend_box"), 0.8f, new FClickListener() {
            @Override
            public void onClick(float x, float y) {
                Audios.soundWindowOpen.play();
                if (_iwxEndListener != null) {
                    _iwxEndListener.onClickBackRandomBox();
                }
            }
        });
        _randomBox.scaleSelf(0.8f);
        // The pulse loop starts as soon as the box exists, before it is ever shown.
        PlayBoxAnimation();
        _nextButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_battelend_next"), 0.8f, new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                Audios.soundClick.play();
                if (_iwxEndListener != null) {
                    _iwxEndListener.onClickNext();
                }
            }
        });
        _nextButton.scaleSelf(0.8f);
        _retry = UIUtil.createScaleButton(WXResourcesManager.get("wx_battelend_again"), 0.8f, new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                Audios.soundClick.play();
                if (_iwxEndListener != null) {
                    _iwxEndListener.onClickRetry();
                }
            }
        });
        _retry.scaleSelf(0.8f);
        _updateTechButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_battelend_updatetech"), 0.8f,
                new FClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        Audios.soundClick.play();
                        if (_iwxEndListener != null) {
                            _iwxEndListener.onClickUpdateTech();
                        }
                    }
                });
        _updateTechButton.scaleSelf(0.8f);
        _updateWeaponButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_battelend_updateweapon"), 0.8f,
                new FClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        Audios.soundClick.play();
                        if (_iwxEndListener != null) {
                            _iwxEndListener.onClickUpdateWeapon();
                        }
                    }
                });
        _updateWeaponButton.scaleSelf(0.8f);
        // Children are added in a fixed order, back first and the random box last.
        addChild(_backButton);
        addChild(_retry);
        addChild(_nextButton);
        addChild(_updateTechButton);
        addChild(_updateWeaponButton);
        addChild(_shareButton);
        addChild(_randomBox);
        _backButton.setVisible(false);
        _retry.setVisible(false);
        _nextButton.setVisible(false);
        _updateTechButton.setVisible(false);
        _updateWeaponButton.setVisible(false);
        _shareButton.setVisible(false);
        _randomBox.setVisible(false);
    }

    /**
     * Queues one scale cycle through App.run: 1.0 up to 1.2 and back to 1.0, with 600 for each
     * leg. When the cycle ends it calls itself again, so the pulse repeats with no exit condition.
     */
    private void PlayBoxAnimation() {
        App.run(new App.FrameRunner(1, new Runnable() {
            @Override
            public void run() {
                Animation.getInstance().executeScaleByDuration(_randomBox, new int[] {
                        600, 600
                }, new float[] {
                        1.0f, 1.2f, 1.0f
                });
                _randomBox.whenAnimationEnd(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        PlayBoxAnimation();
                    }
                });
            }
        }));
    }

    /**
     * The background starts offset to 0,80, scaled by 1.6 and hidden, so it cannot be seen until
     * showBg.
     */
    private void createBg() {
        _bg = new Sprite2D(WXResourcesManager.get("wx_battelend_bg"));
        addChild(_bg);
        _bg.move(0, 80);
        _bg.setScaleSelf(1.6f);
        _bg.setVisible(false);
    }

    private GLRectangle createBlackMask() {
        _blackMask = new GLRectangle(854, 480);
        _blackMask.setRGBA(0.0f, 0.0f, 0.0f, 0.5f);
        // Setting interception together with a do-nothing down listener means presses on the mask
        // are taken up with no action.
        _blackMask.setIntercept(true);
        _blackMask.registeDownListener(new FDownListener() {

            @Override
            public void onDown(float x, float y) {
            }
        });
        return _blackMask;
    }

    /**
     * Selects which end view WXEndDialog wires up and shows.
     */
    public static enum EndMode {
        Win, Lose, Endless, CopyGoldEnd,MinorLose
    }

    public void setIsMinor(boolean _mode){
        _isMinor = _mode;
    }
}
