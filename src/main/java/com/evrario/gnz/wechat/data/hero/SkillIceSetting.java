/*
 * Ice skill: lasts 3 seconds plus 0.1 per level, halves zombie walk speed, and deals 5 plus level
 * damage, truncated to int.
 */
package com.evrario.gnz.wechat.data.hero;

public class SkillIceSetting extends SkillSetting {
	public SkillIceSetting(long cdTime) {
		super(SkillType.SKILL_ICE, cdTime, "wx_role_skill_ice");
	}
	// 持续时间
	
	public float getDuration() {
		return 3.0f + getLevel() * 0.1f;
	}
	// 僵尸行走速度x倍
	public float getZombieWalkSpeedMultiply() {
		return 0.5f;
	}
	// 伤害
	public int getHurt()
	{
		return (int) (5.0f + getLevel() * 1.0f);
	}
}
