/*
 * Animated falling projectile. attack adds it to a parent at a fixed starting height above the
 * target. Each frame the update handler moves it down and left with growing speed until its bottom
 * reaches the aim Y. It then switches to the explosion action, deals area damage once through the
 * collision controller and shakes the screen. At the explosion's last frame it hides itself.
 */
package com.evrario.gnz.wechat.heros.skill.effect;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.collision.WXCollisionController;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class FireBall extends AnimitedSprite2D
{

    /**
     * The starting height of the fall, used as the bottom-left Y in attack.
     */
    public static final float DEFAULT_CENTER_Y = 500;

    public static final Action ACTION_FALL = new Action(1);

    public static final Action ACTION_EXPLODE = new Action(2);

    public float _aimCenterX;
    protected float _aimCenterY;
    protected float _speed = 15;
    protected float _damage = 0;

    public FireBall(FrameSequence2D[] sequence)
    {
        super(sequence);
        setFrameFrequent(2);
        setAction(ACTION_FALL);

        setVisible(false);

        setRotateSelf(-30f);

        initEvent();
    }

    public void attack(BaseNode2D parent, float aimCenterX, float aimCenterY,
            float damage)
    {
        parent.addChild(this);

        // The fireball starts 120 units right of the aim X to offset the leftward drift of 10 per
        // step during the fall.
        moveBLTo(aimCenterX - width() / 2 + 120, DEFAULT_CENTER_Y);

        _aimCenterX = aimCenterX;
        _aimCenterY = aimCenterY;

        setVisible(true);
        _damage = damage;
    }

    private void initEvent()
    {
        registeUpdate(new IUpdateHandler()
        {

            @Override
            public void onUpdate()
            {
                // The fall advances only while visible, so a fireball built but not yet sent
                // through attack does not move.
                if (getCurrentAction() == ACTION_FALL)
                {
                    if (_isVisiable)
                    {

                        update();
                    }
                }

                if (getCurrentAction() == ACTION_EXPLODE)
                {
                    // A hook for subclasses, run on every explosion step; NuclearBomb uses it to
                    // grow its wave.
                    extraEffectUpdate();
                    if (isLastFrame())
                    {
                        setVisible(false);
                    }
                }

            }
        });
    }

    protected void extraEffectUpdate()
    {

    }

    protected void update()
    {
        // Speed grows by 3 each step (15, 18, 21 and so on), so the fall accelerates. Damage is
        // applied only in the step where the bottom first reaches the aim Y, since the action then
        // leaves ACTION_FALL.
        if (bottom() > _aimCenterY)
        {
            move(-10, -_speed);
            _speed += 3;
        } else
        {
            Audios.soundSkill_3_explore.play();
            setRotateSelf(0f);
            setAction(ACTION_EXPLODE);
            // The explosion has a radius of 150 around the aim point.
            HeroBullet.ExplosionSetting explosionSetting = new HeroBullet.ExplosionSetting(_damage,
                    150, true);
            WXCollisionController.addSkillExplosionOneFrame(_aimCenterX,
                    _aimCenterY, explosionSetting);
            WXBattleController.shockScreen();
        }

    }

}
