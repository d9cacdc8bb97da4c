/*
 * Fireball skill that copies the count and damage from its setting into one reusable
 * FireBallAttack. innerStart fires it from a fixed point and then reports the fireball skill as
 * used.
 */
package com.evrario.gnz.wechat.heros.skill;

import com.evrario.gnz.wechat.data.hero.SkillFireballSetting;
import com.evrario.gnz.wechat.data.hero.SkillSetting;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.wechat.heros.skill.effect.FireBallAttack;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class SkillFireball extends Skill {
    public int fireballCount;
    public float damage;
    public FireBallAttack attack;

    public SkillFireball(SkillFireballSetting setting) {
        super(setting);
        fireballCount = setting.getFireBallCount();
        damage = setting.getFireBallHurt();
        attack = new FireBallAttack();
    }

    public FireBallAttack getAttack() {
        return attack;
    }

    @Override
    protected void innerStart(Hero hero) {
        // The count is set again on each use before launching, so the attack always takes the
        // skill's current count.
        attack.setFireballCount(fireballCount);
        attack.lanch(425, 240, damage);
        WXBattleController.useSkill(SkillSetting.SkillType.SKILL_FIREBALL);
    }
}
