/*
 * Fireball skill: 3 fireballs plus one per ten levels, each doing 10 plus level damage, e.g. level
 * 12 gives 4 balls of 22.
 */
package com.evrario.gnz.wechat.data.hero;

public class SkillFireballSetting extends SkillSetting {
	public SkillFireballSetting(long cdTime) {
		super(SkillType.SKILL_FIREBALL, cdTime, "wx_role_skill_fireball");
	}
	// 火球数量
	public int getFireBallCount(){
		return 3 + getLevel() / 10;
	}
	// 火球伤害
	public int getFireBallHurt(){
		return 10 + getLevel() * 1;
	}
}
