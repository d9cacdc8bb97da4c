/*
 * Nuclear skill that holds the setting's damage and one reusable NuclearBombAttack. Each use
 * launches the attack from the fixed point (425, 240) and then reports the skill as used.
 */
package com.evrario.gnz.wechat.heros.skill;

import com.evrario.gnz.wechat.data.hero.SkillNuclearSetting;
import com.evrario.gnz.wechat.data.hero.SkillSetting;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.wechat.heros.skill.effect.NuclearBombAttack;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class SkillNuclear extends Skill {
    public float damage;
    public NuclearBombAttack attack;

    public SkillNuclear(SkillNuclearSetting setting) {
        super(setting);
        damage = setting.getHurt();
        attack = new NuclearBombAttack();
    }

    public NuclearBombAttack getAttack() {
        return attack;
    }

    @Override
    protected void innerStart(Hero hero) {
        attack.lanch(425, 240, damage);
        WXBattleController.useSkill(SkillSetting.SkillType.SKILL_NUCLEAR);
    }
}
