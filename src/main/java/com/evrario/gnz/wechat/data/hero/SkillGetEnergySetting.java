/*
 * Energy-drain skill: a fixed 5-second duration, with a transfer fraction of 5% plus 0.1% per
 * level, e.g. 0.06 at level 10.
 */
package com.evrario.gnz.wechat.data.hero;

public class SkillGetEnergySetting extends SkillSetting {
	public SkillGetEnergySetting(long cdTime) {
		super(SkillType.SKILL_GETENERGY, cdTime, "wx_role_skill_restore_energy");
	}
	// 吸取能量持续时间
	public float getDuration(){
		return 5.0f;
	}
	// 吸取血量百分比
	public float getHurtTransPercent(){
		return (5.0f + 0.1f * getLevel()) / 100.0f;
	}
	

}
