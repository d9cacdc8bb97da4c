/*
 * Holds the data for one skill: its type, cooldown, icon name, a level and the level needed to
 * unlock it. The constructor fills the display name and description from the two static lookups
 * keyed by the skill type, so those texts follow the type and are never set separately. Subclasses
 * pass a fixed type and icon and derive their effect values from getLevel().
 */
package com.evrario.gnz.wechat.data.hero;

import com.evrario.gnz.util.SecretInteger;

public class SkillSetting{

    /**
     * The nine skill kinds; each constant has its own branch in both getSkillDescription and
     * getSkillName.
     */
    public enum SkillType
    {
        SKILL_BULLETSTORM,
        SKILL_FIREBALL,
        SKILL_FRENZY,
        SKILL_ICE,
        SKILL_SUPERBULLET,
        SKILL_MONEYFIRST,
        SKILL_STEELARMOR,
        SKILL_GETENERGY,
        SKILL_NUCLEAR;
    }

    private SkillType _type;
    private long      _cd;
    /**
     * Placeholder only; the constructor always replaces it with the text for the type.
     */
    private String _description = "des";
    private String _skillName;     //技能的名字
    /**
     * Current level, kept in a SecretInteger and read and written only through its getValue and
     * setValue; it starts at 0.
     */
    private SecretInteger   _level = new SecretInteger(0);
    /**
     * Level that isUnlocked compares against; with the defaults (level 0, unlock level 1) a new
     * skill is locked.
     */
    private int        _unlockLevel = 1;
    private String     _iconName;

    public SkillSetting(SkillType type, long cdTime,String iconName)
    {
        _type = type;
        _cd     = cdTime;
        setIconName(iconName);
        _description = getSkillDescription(type);
        _skillName = getSkillName(type);
    }

    public void setUnlockLevel(int unLockLevel)
    {
        _unlockLevel = unLockLevel;
    }

    public int getUnlockLevel()
    {
        return _unlockLevel;
    }

    public String getSkillName(){
        return  _skillName;
    }
    public String getDescription(){
        return  _description;
    }

    public void setLevel(int level)
    {
        _level.setValue(level);
    }

    public int getLevel()
    {
        return _level.getValue();
    }

    public void setIconName(String iconName)
    {
        _iconName = iconName;
    }
    public String getIconName()
    {
        return _iconName;
    }

    /**
     * True once the level reaches the unlock level, e.g. level 1 with unlockLevel 1 is unlocked
     * while level 0 is not.
     */
    public boolean isUnlocked()
    {
        return _level.getValue() >= _unlockLevel;
    }

    public long getCDTime()
    {
        return _cd;
    }

    public SkillType getSkillType()
    {
        return _type;
    }

    /**
     * Looks up the text for a type; a null type makes the switch throw NullPointerException, and
     * the initial string is returned only for a constant with no case.
     */
    public static String getSkillDescription(SkillType type)
    {
        String description = "Default description";

        switch (type)
        {
            case SKILL_BULLETSTORM:
                description = "在一瞬间向敌人头上倾泻狂风暴雨般的子弹";
                break;

            case SKILL_FIREBALL:
                description = "对僵尸造成重大打击的天降烈焰";
                break;

            case SKILL_FRENZY:
                description = "短时间内激发人体的所有潜能";
                break;

            case SKILL_ICE:
                description = "低温可以使一切生物举步维艰,但传说博士僵尸是个例外？";
                break;

            case SKILL_SUPERBULLET:
                description = "让每一颗弹药的杀伤力都达到质的提升";
                break;

            case SKILL_MONEYFIRST:
                description = "妈妈再也不用担心我买子弹不够钱了";
                break;

            case SKILL_STEELARMOR:
                description = "究极防御阵列使任何敌人都无法进犯";
                break;

            case SKILL_GETENERGY:
                description = "在攻击敌人时也能恢复自己的生命值";
                break;

            case SKILL_NUCLEAR:
                description = "对视野内的所有敌人造成毁灭性打击";
                break;
        }

        return description;
    }
    /**
     * Same lookup pattern as getSkillDescription, with the same fallback string for a constant
     * that has no case.
     */
    public static String  getSkillName(SkillType type){
        String name = "Default description";
        switch (type)
        {
            case SKILL_BULLETSTORM:
                name = "子弹风暴";
                break;

            case SKILL_FIREBALL:
                name = "火球";
                break;

            case SKILL_FRENZY:
                name = "狂暴";
                break;

            case SKILL_ICE:
                name = "寒冰";
                break;

            case SKILL_SUPERBULLET:
                name = "精良弹药";
                break;

            case SKILL_MONEYFIRST:
                name = "金钱至上";
                break;

            case SKILL_STEELARMOR:
                name = "钢铁护甲";
                break;

            case SKILL_GETENERGY:
                name = "能量汲取";
                break;

            case SKILL_NUCLEAR:
                name = "核弹";
                break;
        }
        return name;
    }

}
