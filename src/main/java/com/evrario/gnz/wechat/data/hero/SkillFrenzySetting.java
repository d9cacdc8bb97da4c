/*
 * Frenzy skill: lasts 5 seconds plus 0.3 per level, e.g. 8 seconds at level 10, while its damage,
 * fire-rate and crit multipliers are the same at every level.
 */
package com.evrario.gnz.wechat.data.hero;

public class SkillFrenzySetting extends SkillSetting {
	public SkillFrenzySetting(long cdTime) {
		super(SkillType.SKILL_FRENZY, cdTime, "wx_role_skill_violent");
	}
	// 持续时间
	public float getDurationSeconds() {
		return  5.0f + getLevel() * 0.3f;
	}
	// 伤害x倍
	public float getDamageMultiply() {
		return 2.0f;
	}
	// 射速x倍
	public float getShootSpeedMultiply() {
		return 3.0f;
	}
	// 暴击 x倍
	public float getCritMultiply() {
		return 1.5f;
	}
}
