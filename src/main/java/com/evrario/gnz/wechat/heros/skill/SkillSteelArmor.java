/*
 * Steel armor skill: starting it runs a SkillTimer for the configured number of seconds. The
 * timer's listener turns the battle controller's steel-armor buff on when it starts and off once
 * the time is up.
 */
package com.evrario.gnz.wechat.heros.skill;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.data.hero.SkillSetting;
import com.evrario.gnz.wechat.data.hero.SkillSteelArmorSetting;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class SkillSteelArmor extends SkillDuration
{

    /**
     * Length of the skill in seconds, read from the setting; innerStart converts it to
     * milliseconds.
     */
    private float _duration;

    /**
     * _timer is a Sprite2D node, so it is attached under parent here. Its registered update
     * handler is what detects expiry and calls the listener's end.
     */
    public void init(GameNode2D parent)
    {
        parent.addChild(_timer);

    }

    public SkillSteelArmor(SkillSteelArmorSetting setting)
    {
        super(setting);
        _duration = setting.getDuration();
        _timer = new SkillTimer(new SkillTimerListener()
        {

            @Override
            public void start()
            {
                WXBattleController.useSkill(SkillSetting.SkillType.SKILL_STEELARMOR);
                WXBattleController.setBuffSteelArmor(true);
            }

            @Override
            public void end()
            {
                WXBattleController.stopKill(SkillSetting.SkillType.SKILL_STEELARMOR);
                WXBattleController.setBuffSteelArmor(false);
            }
        });
    }

    @Override
    protected void innerStart(Hero hero)
    {
        // Seconds become milliseconds and are truncated, so 2.5 becomes 2500. Starting the timer
        // calls the listener's start at once, which applies the buff.
        _timer.start((long) (_duration * 1000));
        Audios.soundSkill_7.play();
    }

}
