/*
 * Money skill: the effect lasts 10 seconds plus half a second per level, e.g. 15 seconds at level
 * 10.
 */
package com.evrario.gnz.wechat.data.hero;

public class SkillMoneyFirstSetting extends SkillSetting {
	public SkillMoneyFirstSetting(long cdTime) {
		super(SkillType.SKILL_MONEYFIRST, cdTime, "wx_role_skill_money_free");
	}
	// 生效时间
	public float getDuration(){
		return 10.0f + getLevel() * 0.5f;
	}
	
}
