/*
 * Steel armor skill whose duration grows by 0.1 per level, so level 10 gives 6.0, and whose
 * rebound multiplier is fixed at 3.
 */
package com.evrario.gnz.wechat.data.hero;

public class SkillSteelArmorSetting extends SkillSetting{

    public SkillSteelArmorSetting( long cdTime) {
        super(SkillType.SKILL_STEELARMOR,cdTime,"wx_role_skill_steel_armor");
    }

    public float getDuration(){
       return 5.0f+ 0.1f*getLevel();
    }

    public float getHurtReboundMultiply(){
        return 3f;
    }
}
