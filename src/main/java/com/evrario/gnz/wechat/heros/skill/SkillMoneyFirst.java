/*
 * Timed skill that sets bullet cost to 0 while its timer runs and back to 1 when it ends,
 * reporting the start and the stop to the battle controller.
 */
package com.evrario.gnz.wechat.heros.skill;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.data.hero.SkillMoneyFirstSetting;
import com.evrario.gnz.wechat.data.hero.SkillSetting;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class SkillMoneyFirst extends SkillDuration {
    private float _duration;

    public SkillMoneyFirst(SkillMoneyFirstSetting setting) {
        super(setting);
        _duration = setting.getDuration();
    }

    /**
     * Must be called before innerStart, because _timer is only created here.
     */
    public void init(GameNode2D parent) {
        _timer = new SkillTimer(new SkillTimerListener() {
            public void start() {
                WXBattleController.useSkill(SkillSetting.SkillType.SKILL_MONEYFIRST);
                WXBattleController.setBuffOfBulletCost(true, 0);
            }

            public void end() {
                WXBattleController.stopKill(SkillSetting.SkillType.SKILL_MONEYFIRST);
                // Restores a fixed cost of 1 rather than a value saved at start.
                WXBattleController.setBuffOfBulletCost(false, 1);
            }
        });
        parent.addChild(_timer);
    }

    protected void innerStart(Hero hero) {
        _timer.start((long) (_duration * 1000));
        // The sound plays after the timer is started, outside the timer listener, so it runs on
        // each use.
        Audios.soundSkill_6.play();
    }
}
