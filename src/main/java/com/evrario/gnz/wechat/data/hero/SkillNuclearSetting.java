/*
 * Nuclear skill: damage is 15 plus 4 per level, e.g. 55 at level 10.
 */
package com.evrario.gnz.wechat.data.hero;

public class SkillNuclearSetting extends SkillSetting {
	public SkillNuclearSetting(long cdTime) {
		super(SkillType.SKILL_NUCLEAR, cdTime, "wx_role_skill_nuclear_bomb");
	}
	// 伤害
	public int getHurt()
	{
		return 15 + getLevel() * 4;
	}
}
