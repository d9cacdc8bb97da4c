/*
 * Base class for skills whose effect runs over time through a SkillTimer that each subclass
 * creates.
 */
package com.evrario.gnz.wechat.heros.skill;

import com.evrario.gnz.wechat.data.hero.SkillSetting;

public abstract class SkillDuration extends Skill {
    protected SkillTimer _timer;

    public SkillDuration(SkillSetting setting) {
        super(setting);
    }
}
