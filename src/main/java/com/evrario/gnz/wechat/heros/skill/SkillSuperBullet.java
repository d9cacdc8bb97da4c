/*
 * Super bullet skill: for the configured duration it multiplies bullet power by the hurt
 * multiplier and the shoot interval by the inverse of the speed multiplier. It undoes both when
 * its SkillTimer ends. The start and end callbacks pair up, so each end multiplies by the
 * reciprocal of what start applied.
 */
package com.evrario.gnz.wechat.heros.skill;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.data.hero.SkillSetting;
import com.evrario.gnz.wechat.data.hero.SkillSuperBulletSetting;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class SkillSuperBullet extends SkillDuration
{

    /**
     * Seconds; innerStart converts it to milliseconds for the timer.
     */
    private float _duration;
    private float _shootSpeedMultiply;
    private float _bulletHurtMultiply;

    public SkillSuperBullet(SkillSuperBulletSetting setting)
    {
        super(setting);
        _duration = setting.getDuration();
        _shootSpeedMultiply = setting.getShootSpeedMultiply();
        _bulletHurtMultiply = setting.getBulletHurtMultiply();
        _timer = new SkillTimer(new SkillTimerListener()
        {

            @Override
            public void start()
            {
                WXBattleController.useSkill(SkillSetting.SkillType.SKILL_SUPERBULLET);
                WXBattleController.multiplyBuffOfPower(true, _bulletHurtMultiply);
                // Faster shooting means a shorter interval, so a speed multiplier of 2 gives an
                // interval factor of 0.5.
                WXBattleController.multiplyBuffOfShootInterval(true,
                        1f / _shootSpeedMultiply);

            }

            @Override
            public void end()
            {
                WXBattleController.stopKill(SkillSetting.SkillType.SKILL_SUPERBULLET);
                // The undo uses the reciprocals of the start factors. With hurt 1.5 and speed 2,
                // start applies 1.5 and 0.5 and end applies 1/1.5 and 2, so each product returns
                // to 1.
                WXBattleController.multiplyBuffOfPower(false,
                        1f / _bulletHurtMultiply);
                WXBattleController.multiplyBuffOfShootInterval(false,
                        _shootSpeedMultiply);

            }
        });
    }

    public void init(GameNode2D parent)
    {
        parent.addChild(_timer);

    }

    @Override
    protected void innerStart(Hero hero)
    {
        // For example, a duration of 1.2 seconds starts a 1200 ms timer, which fires the buffs
        // immediately through the listener.
        _timer.start((long) (_duration * 1000));
        Audios.soundSkill_5.play();
    }

}
