/*
 * Super bullet skill with a fixed shoot-speed multiplier of 0.5, a fixed bullet-hurt multiplier of
 * 3, and a duration of 5 plus 0.4 per level, e.g. 7.0 at level 5.
 */
package com.evrario.gnz.wechat.data.hero;

public class SkillSuperBulletSetting extends SkillSetting {

    public SkillSuperBulletSetting( long cdTime) {
        super(SkillType.SKILL_SUPERBULLET,cdTime,"wx_role_skill_Excellent_bullet");
    }

	public float getShootSpeedMultiply(){
		return 0.5f;
	}
	public float getBulletHurtMultiply(){
		return 3f;
	}

    public float getDuration(){
        return 5f+ 0.4f*getLevel();
    }


}
