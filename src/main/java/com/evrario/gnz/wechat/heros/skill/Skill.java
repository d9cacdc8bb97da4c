/*
 * Base class for hero skills built from a SkillSetting, which copies the unlock flag, cooldown,
 * type, icon name and an icon sprite loaded by that name. createSkill picks the concrete subclass
 * from the setting's type. A use goes through start, which stamps the cooldown start time and then
 * runs the subclass's innerStart. endCD resets the stamp to NOT_START, and isCoolDown reads that
 * value as ready.
 */
package com.evrario.gnz.wechat.heros.skill;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.wechat.data.hero.SkillFireballSetting;
import com.evrario.gnz.wechat.data.hero.SkillFrenzySetting;
import com.evrario.gnz.wechat.data.hero.SkillGetEnergySetting;
import com.evrario.gnz.wechat.data.hero.SkillIceSetting;
import com.evrario.gnz.wechat.data.hero.SkillMoneyFirstSetting;
import com.evrario.gnz.wechat.data.hero.SkillNuclearSetting;
import com.evrario.gnz.wechat.data.hero.SkillSetting;
import com.evrario.gnz.wechat.data.hero.SkillSteelArmorSetting;
import com.evrario.gnz.wechat.data.hero.SkillSuperBulletSetting;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public abstract class Skill {
    public boolean isUnlocked;
    public long cd;
    public long cdStartTime;
    public SkillSetting.SkillType type;
    public String name;
    public Sprite2D icon;

    /**
     * Sentinel for cdStartTime meaning no cooldown is running.
     */
    public final static int NOT_START = -1;
    /**
     * Static and non-final, so every skill reads the same point and changing it moves the effects
     * of all skills.
     */
    public static float centerX = 427;
    public static float centerY = 240;

    public Skill(SkillSetting setting) {
        this.isUnlocked = setting.isUnlocked();
        cd = setting.getCDTime();
        type = setting.getSkillType();
        name = setting.getIconName();
        icon = new Sprite2D(WXResourcesManager.get(setting.getIconName()));
    }

    /**
     * 使用技能
     */
    public void start(Hero hero) {
        // Stamped before innerStart so the cooldown counts from the moment of use.
        cdStartTime = System.currentTimeMillis();
        innerStart(hero);
    }

    /**
     * 是否已冷却完毕
     */
    public boolean isCoolDown() {
        return cdStartTime == NOT_START;
    }

    /**
     * 结束CD
     */
    public void endCD() {
        cdStartTime = NOT_START;
    }

    public static Skill createSkill(SkillSetting setting) {
        Skill skill = null;
        switch (setting.getSkillType()) {
            case SKILL_FIREBALL:
                // Each cast needs the setting object to be the subclass that matches its type, or
                // a ClassCastException is thrown; a type with no case returns null.
                skill = new SkillFireball((SkillFireballSetting) setting);
                break;
            case SKILL_FRENZY:
                skill = new SkillFrenzy((SkillFrenzySetting) setting);
                break;
            case SKILL_ICE:
                skill = new SkillIce((SkillIceSetting) setting);
                break;
            case SKILL_SUPERBULLET:
                skill = new SkillSuperBullet((SkillSuperBulletSetting) setting);
                break;
            case SKILL_MONEYFIRST:
                skill = new SkillMoneyFirst((SkillMoneyFirstSetting) setting);
                break;
            case SKILL_STEELARMOR:
                skill = new SkillSteelArmor((SkillSteelArmorSetting) setting);
                break;
            case SKILL_GETENERGY:
                skill = new SkillGetEnergy((SkillGetEnergySetting) setting);
                break;
            case SKILL_NUCLEAR:
                skill = new SkillNuclear((SkillNuclearSetting) setting);
                break;
        }
        return skill;
    }

    protected abstract void innerStart(Hero hero);
}
