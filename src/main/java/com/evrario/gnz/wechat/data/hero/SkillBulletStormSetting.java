/*
 * Bullet storm skill: shots start at 1 and gain one per ten levels, each doing 5 plus level
 * damage, e.g. level 25 gives 3 shots of 30.
 */
package com.evrario.gnz.wechat.data.hero;

public class SkillBulletStormSetting extends SkillSetting {
	public SkillBulletStormSetting(long cdTime) {
		super(SkillType.SKILL_BULLETSTORM, cdTime, "wx_role_skill_bullet_storm");
	}

	public int getShotCount(){
		return 1 + getLevel() / 10;
	}
	public int getBulletHurt() {
		return 5 + getLevel() * 1;
	}

}
