/*
 * A FireBall that falls straight down from the starting height, starting slower (speed 5, growing
 * by 1 per step). On reaching the aim Y it plays a sound and moves itself and a shock-wave sprite
 * onto the aim point. It then deals one explosion of range 2000. While the explosion animation
 * runs, extraEffectUpdate grows the wave and fades it out.
 */
package com.evrario.gnz.wechat.heros.skill.effect;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.collision.WXCollisionController;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class NuclearBomb extends FireBall
{

    private Sprite2D _wave;

    private float _waveScale = 0.3f;
    private float _waveAlpha = 1f;
    /**
     * Explosion radius passed to ExplosionSetting, compared with 150 for FireBall.
     */
    private float _range = 2000;

    public NuclearBomb(FrameSequence2D[] sequence)
    {
        super(sequence);

        _speed = 5f;

        setRotateSelf(0f);
    }

    /**
     * NuclearBombAttack calls this with a GameNode2D parent. It builds a fresh wave sprite as a
     * child on each call, which update and extraEffectUpdate then use.
     */
    public void attack(GameNode2D parent, float aimCenterX, float aimCenterY,
            float damage)
    {
        Audios.soundTerminator1.play();

        // The wave starts at half scale and fully opaque on each attack.
        _waveScale = 0.5f;
        _waveAlpha = 1f;

        _wave = new Sprite2D(WXResourcesManager.get("nuclear_wave"));

        addChild(_wave);

        _wave.setScaleSelf(_waveScale);

        _wave.setRGBA(1, 1, 1, _waveAlpha);

        _wave.setVisible(false);

        parent.addChild(this);

        // The bomb is centred on the aim X with no horizontal offset, since this fall has no
        // sideways drift.
        moveBLTo(aimCenterX - width() / 2, DEFAULT_CENTER_Y);

        _aimCenterX = aimCenterX;
        _aimCenterY = aimCenterY;

        setVisible(true);
        _damage = damage;
    }

    @Override
    protected void update()
    {
        if (bottom() > _aimCenterY)
        {

            move(0, -_speed);
            _speed += 1;
        } else
        {

            Audios.soundTerminator2.play();
            _wave.setVisible(true);

            _wave.moveTo(_aimCenterX, _aimCenterY);
            moveTo(_aimCenterX, _aimCenterY);

            // Leaving ACTION_FALL means this branch, and so the damage, runs once.
            setAction(ACTION_EXPLODE);
            HeroBullet.ExplosionSetting explosionSetting = new HeroBullet.ExplosionSetting(_damage,
                    _range, true);
            WXCollisionController.addSkillExplosionOneFrame(_aimCenterX,
                    _aimCenterY, explosionSetting);
        }
    }

    @Override
    protected void extraEffectUpdate()
    {

        // Each explosion step adds 0.4 to the scale and takes 0.08 from the alpha. From 0.5 and 1,
        // after five steps the wave is at scale 2.5 and alpha 0.6.
        _waveScale += 0.4f;
        _waveAlpha -= 0.08f;

        _wave.setScaleSelf(_waveScale);

        _wave.setRGBA(1, 1, 1, _waveAlpha);
    }
}
