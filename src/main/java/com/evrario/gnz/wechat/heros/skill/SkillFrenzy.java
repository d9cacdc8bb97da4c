/*
 * Timed frenzy buff. On timer start it reports the skill, sets the frenzy flag, and scales shoot
 * interval, damage and crit by the setting's multipliers. On timer end it applies the inverse
 * factors to undo them.
 */
package com.evrario.gnz.wechat.heros.skill;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.wechat.data.hero.SkillFrenzySetting;
import com.evrario.gnz.wechat.data.hero.SkillSetting;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class SkillFrenzy extends SkillDuration {
    private float _duration;
    private float _shootSpeedMultiply;
    private float _damageMultiply;
    private float _critMultiply;

    public SkillFrenzy(SkillFrenzySetting setting) {
        super(setting);
        _duration = setting.getDurationSeconds();
        _shootSpeedMultiply = setting.getShootSpeedMultiply();
        _damageMultiply = setting.getDamageMultiply();
        _critMultiply = setting.getCritMultiply();
    }

    /**
     * Must be called before innerStart, which uses the _timer created here; the timer is added as
     * a child of parent.
     */
    public void init(GameNode2D parent) {
        _timer = new SkillTimer(new SkillTimerListener() {
            public void start() {
                WXBattleController.useSkill(SkillSetting.SkillType.SKILL_FRENZY);
                WXBattleController.setBuffFrenzy(true);
                // The interval shrinks by the speed factor: speed 2 multiplies the interval by
                // 0.5, and end multiplies it by 2 to restore it.
                WXBattleController.multiplyBuffOfShootInterval(true, 1f / _shootSpeedMultiply);
                WXBattleController.multiplyBuffOfPower(true, _damageMultiply);
                WXBattleController.multiplyBuffOfCritPercent(true, _critMultiply);
            }

            public void end() {
                WXBattleController.stopKill(SkillSetting.SkillType.SKILL_FRENZY);
                WXBattleController.setBuffFrenzy(false);
                WXBattleController.multiplyBuffOfShootInterval(false, _shootSpeedMultiply);
                // Each end factor is the reciprocal of its start factor, so damage 1.5 is
                // multiplied by 1.5 and then by about 0.667, back to the original.
                WXBattleController.multiplyBuffOfPower(false, 1f / _damageMultiply);
                WXBattleController.multiplyBuffOfCritPercent(false, 1f / _critMultiply);
            }
        });
        parent.addChild(_timer);
    }

    protected void innerStart(Hero hero) {
        // Converts seconds to milliseconds, truncated: 2.5 becomes 2500.
        _timer.start((long) (_duration * 1000));
    }
}
