/*
 * A bonus box unit that bounces around the battle area. When killed it plays a fire or plain death
 * animation and notifies the battle controller and an optional listener. The constructor builds an
 * animated main sprite with walk, fire and dead sequences, adds two leg animations, the bonus item
 * image and a shadow, then applies the setting. Each update moves a living box using the slope and
 * direction from setK and counts bounces off the edges. After six bounces an ordinary box drifts
 * until off-screen and frees itself; a big-gold box only moves sideways until off-screen.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.util.WXUtils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.battle.minor.BoxMinorLevelControl;

import javax.microedition.khronos.opengles.GL10;

public class Bonus extends BaseUnit {

    public interface IBonusDeadCallback {
        public void onBonusDead();
    }

    public static final Action ACTION_WALK = new Action(1);
    //倒地时的动画
    public static final Action ACTION_DEAD = new Action(2);
    //燃烧致死的动画
    public static final Action ACTION_FIRE_DEAD = new Action(3);

    /**
     * Set at most once: setListener ignores later calls while a listener is held.
     */
    private IBonusDeadCallback _listener;

    /**
     * Vertical slope: each move shifts y by _speed * _k, and the sign flips when the box reaches
     * the top or bottom bound.
     */
    private float _k = 0F;
    private boolean _isMoveRight = true;
    //碰撞次数
    private int _bumpNum = 0;
    // 碰撞6次之后就飞走了
    private int _TotalBumpNum = 6;

    private Sprite2D _boxShadow;
    /**
     * The main sprite of bonus.
     */
    private AnimitedSprite2D _mainSprite;
    private GameNode2D _legGameNode2D;

    /*宝箱里面的子弹、钞票、炸弹*/
    private Sprite2D _bonusSprite;

    public Bonus(BonusSetting setting) {
        super(setting);

        TextureRegion[] walkImages = new TextureRegion[]{
                WXResourcesManager.get("bonus_box")
        };

        // Big-gold boxes use a different texture; every other type uses bonus_box.
        if (setting.getType() == BonusSetting.BonusType.Bonus_BigGlod) {
            walkImages = new TextureRegion[]{
                    WXResourcesManager.get("wx_minoryellowbig")
            };
        }

        TextureRegion[] fireImages = WXUtils.getTextureRegions(setting.getFireAnimation());
        TextureRegion[] deadImages = WXUtils.getTextureRegions(setting.getDeadAnimation());

        FrameSequence2D walkLeftSeq = new FrameSequence2D(
                walkImages, ACTION_WALK);
        FrameSequence2D fireSeq = new FrameSequence2D(fireImages, ACTION_FIRE_DEAD);
        FrameSequence2D deadSeq = new FrameSequence2D(deadImages, ACTION_DEAD);

        FrameSequence2D[] sequences = {walkLeftSeq, fireSeq, deadSeq};

        _mainSprite = new AnimitedSprite2D(sequences);

        _bonusSprite = new Sprite2D(WXResourcesManager.get(setting.getBonusImage()));

        createBonusSprite();

        setBaseData(setting);

        _bloodBar.moveTop();
        _bloodBar.moveBlood(0, 10);
    }

    private void createBonusSprite() {
        _legGameNode2D = new GameNode2D();
        getRoot().addChild(_legGameNode2D);

        AnimitedSprite2D leftLeg = Utils.createSimpleAnimited(0, 10, "bonus_leg");
        // GL_ONE, GL_ONE gives additive blending, so the leg pixels add onto whatever is drawn
        // behind them.
        leftLeg.setBlendFun(GL10.GL_ONE, GL10.GL_ONE);
        _legGameNode2D.addChild(leftLeg);
        leftLeg.move(-30f, -35f);

        AnimitedSprite2D rightLeg = Utils.createSimpleAnimited(0, 10, "bonus_leg");
        _legGameNode2D.addChild(rightLeg);
        rightLeg.setBlendFun(GL10.GL_ONE, GL10.GL_ONE);
        rightLeg.move(10f, -35f);

        // The unit size is taken from the main sprite.
        setSize(_mainSprite.width(), _mainSprite.height());

        getRoot().addChild(_mainSprite);
        _mainSprite.addChild(_bonusSprite);
        _bonusSprite.move(20f, -10f);
        _bonusSprite.setRotateSelf(15f);

        _boxShadow = new Sprite2D(WXResourcesManager.get("bonus_box_shadow"));
        // The shadow is added under child key 100 so updateBonusShadowPosition can remove and
        // re-add it by that key.
        _mainSprite.addChild(_boxShadow, 100);
        _boxShadow.move(0f, -150f);

        _bumpNum = 0;
    }

    public BonusSetting getSetting() {
        return (BonusSetting) super.getSetting();
    }

    public void setListener(IBonusDeadCallback listener) {
        if (_listener == null) {
            _listener = listener;
        }
    }

    public void reset() {
        super.reset();

        _mainSprite.setAction(ACTION_WALK);
        _mainSprite.setScaleSelf(1.0f);
        _legGameNode2D.setVisible(true);
        _bumpNum = 0;
    }

    public void update() {
        super.update();

        // Only living boxes move, but the shadow is updated every frame, including during the
        // death animation.
        if (isAlive()) {
            updateBonusPosition();
        }

        updateBonusShadowPosition();
    }

    private void updateBonusPosition() {
        if (getSetting().getType() == BonusSetting.BonusType.Bonus_BigGlod) {
            // Off-screen means top above 600, bottom below -100, left below -100 or right above
            // 1000.
            if (getRoot().top() > 600 || getRoot().bottom() < -100 || getRoot().left() < -100 || getRoot().right() > 1000) {
                freeSelf();

            } else {
                if (getRoot().top() > 200 || getRoot().bottom() < 100) {
                    _k = -_k;
                }

                if (_isMoveRight) {
                    move(_speed, 0);
                } else {
                    move(-_speed, 0);
                }
            }
        } else {
            // After six bounces the box no longer reflects. It moves right by _speed with its last
            // slope until off-screen, then frees itself and decrements
            // BoxMinorLevelControl.bonusCount.
            if (_bumpNum >= _TotalBumpNum) {
                if (getRoot().top() > 600 || getRoot().bottom() < -100 || getRoot().left() < -100 || getRoot().right() > 1000) {
                    freeSelf();
                    BoxMinorLevelControl.bonusCount--;
                } else {
                    move(_speed, _speed * _k);
                }
            } else {

                // Top above 480 or bottom below 100 flips _k and counts a bounce. The x edges at
                // 853 and 1 reverse the direction and also count, so a corner can add two bounces
                // in one frame.
                if (getRoot().top() > 480 || getRoot().bottom() < 100) {
                    this._k = -this._k;
                    _bumpNum++;
                }

                if (this._isMoveRight) {
                    move(_speed, _speed * _k);

                    if (getRoot().right() > 853) {
                        this._isMoveRight = false;
                        _bumpNum++;
                    }
                } else {
                    move(-_speed, _speed * _k);
                    if (getRoot().left() < 1) {
                        this._isMoveRight = true;
                        _bumpNum++;
                    }
                }
            }
        }
    }

    private void updateBonusShadowPosition() {
        // The shadow shrinks as the box rises. Example: top 480 gives 1.2 × (1 − 0.474) ≈ 0.63,
        // and top 100 gives 1.2 × 1.02 = 1.224.
        _boxShadow.setScaleSelf(1.2f * (1.0f - (getRoot().top() * 0.0013f - 0.15f)));

        //保证Box的阴影在最上面
        _mainSprite.removeChild(100);
        _mainSprite.addChild(_boxShadow, 100);

        // The offset is -150 × top / 480, so top 240 gives -75.
        _boxShadow.move(0, -150f * (getRoot().top() / 480f));
    }

    /**
     * Marks the box dead, zeroes life, clears status and gas effects, disables collision and
     * notifies the controller. It then scales the sprite to 2x, picks the fire or plain dead
     * action from _isBurning, hides the legs, and calls the listener last.
     */
    @Override
    public void dead(boolean isMainWeapon) {
        _isDead = true;
        _deadTimerStart = System.currentTimeMillis();

        _life = 0;

        clearStatus();

        gasDisenhance();

        disableCollision();

        WXBattleController.notifyBaseUnitDead(this, isMainWeapon);

        Audios.soundBonusDie.play(20);

        _mainSprite.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
        _mainSprite.setScaleSelf(2.0f);
        if (_isBurning) {
            _mainSprite.setAction(ACTION_FIRE_DEAD);
        } else {
            _mainSprite.setAction(ACTION_DEAD);
        }

        _legGameNode2D.setVisible(false);

        Debug.err("bonus dead");

        if (_listener != null) {
            _listener.onBonusDead();
        }
    }

    /**
     * There is no fade delay: this reports gone on every call.
     */
    protected boolean shouldGone() {

        return true;
    }

    protected AnimitedSprite2D getMainSprite() {
        return _mainSprite;
    }

    /**
     * Sets the slope and the starting horizontal direction used by updateBonusPosition.
     */
    public void setK(float k, boolean isRight) {
        _k = k;
        _isMoveRight = isRight;
    }

    /**
     * Scales the current life by 1 + percent, so 0.5 turns 200 into 300. Repeated calls compound.
     */
    public void setLife(float percent) {
        _life = _life * (1 + percent);
    }

    @Override
    public void freeSelf() {
        super.freeSelf();
        WXBattleController.notifyFreeBonus(this);
    }
}
