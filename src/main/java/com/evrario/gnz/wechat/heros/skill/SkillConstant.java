/*
 * A constant table of per-skill cooldown values and numeric skill type ids.
 */
package com.evrario.gnz.wechat.heros.skill;

public class SkillConstant {
    // 技能CD
    public static final long CD_SKILL_BULLETSTORM = 30;
    public static final long CD_SKILL_FRENZY = 35;
    public static final long CD_SKILL_SUPERBULLET = 50;
    public static final long CD_SKILL_FIREBALL = 45;
    public static final long CD_SKILL_ICE = 45;
    public static final long CD_SKILL_STEELARMOR = 50;
    public static final long CD_SKILL_MONEYFIRST = 60;
    public static final long CD_SKILL_GETENERGY = 50;
    public static final long CD_SKILL_NUCLEAR = 40;

    // 技能类型id
    public static final int TYPE_SKILL_BULLETSTORM = 0;
    /**
     * The ids are distinct values from 0 to 8 but are declared out of numeric order, so match them
     * by value, not by position.
     */
    public static final int TYPE_SKILL_FRENZY = 2;
    public static final int TYPE_SKILL_SUPERBULLET = 4;
    public static final int TYPE_SKILL_FIREBALL = 1;
    public static final int TYPE_SKILL_ICE = 3;
    public static final int TYPE_SKILL_STEELARMOR = 6;
    public static final int TYPE_SKILL_MONEYFIRST = 5;
    public static final int TYPE_SKILL_GETENERGY = 7;
    public static final int TYPE_SKILL_NUCLEAR = 8;
}
