/*
 * Timed skill that, while its timer runs, plays its sound and adds a recover-percent buff taken
 * from the setting's hurt-transfer percent. On end it pauses the sound, reports the stop and
 * clears the buff with 0.
 */
package com.evrario.gnz.wechat.heros.skill;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.data.hero.SkillGetEnergySetting;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class SkillGetEnergy extends SkillDuration {
    private float _duration;

    public SkillGetEnergy(final SkillGetEnergySetting setting) {
        super(setting);
        _duration = setting.getDuration();
        // The timer is built in the constructor, so init only attaches it to a parent.
        _timer = new SkillTimer(new SkillTimerListener() {
            public void start() {
                Audios.soundSkill_8.play();
                WXBattleController.useSkill(setting.getSkillType());
                WXBattleController.addBuffRecoverPercent(true, setting.getHurtTransPercent());
            }

            public void end() {
                Audios.soundSkill_8.pause();
                WXBattleController.stopKill(setting.getSkillType());
                WXBattleController.addBuffRecoverPercent(false, 0);
            }
        });
    }

    public void init(GameNode2D parent) {
        parent.addChild(_timer);
    }

    protected void innerStart(Hero hero) {
        // The duration is in seconds and is converted to whole milliseconds.
        _timer.start((long) (_duration * 1000));
    }
}
