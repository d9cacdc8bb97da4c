/*
 * Builds and serves the tech table. initialSetting fills a static id-to-setting map with nine
 * entries in three rows (skill 11-13, attack 21-23, defence 31-33), each with max level 30 and
 * current level 0, and attaches a skill or talent setting to each. Because the map is static,
 * every instance shares it, and each construction clears and rebuilds it, which resets all current
 * levels to 0. A separate per-instance map holds the upgrade gold for each level, filled through
 * addUpgradeGold.
 */
package com.evrario.gnz.wechat.data.tech;

import com.evrario.gnz.wechat.data.hero.SkillFireballSetting;
import com.evrario.gnz.wechat.data.hero.SkillIceSetting;
import com.evrario.gnz.wechat.data.hero.SkillNuclearSetting;
import com.evrario.gnz.wechat.data.weapon.TalentSetting;
import com.evrario.gnz.wechat.data.weapon.TalentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WXTechSettingManager {
	/**
	 * Static, so it is shared by every instance and by the static countTechLevelTotal.
	 */
	private static HashMap<Integer, WXTechSetting> _settings = new HashMap<Integer, WXTechSetting>();
	
	private HashMap<Integer, Integer> _levelGolds;
	
	public WXTechSettingManager() {
		_levelGolds = new HashMap<Integer, Integer>();
		this.initialSetting();
	}
	
	public WXTechSetting get(int id) {
		return _settings.get(id);
	}

	public void addUpgradeGold(int level, int gold) {
		_levelGolds.put(level, gold);
	}

	public int getUpgradeGold(int lvl) {
		// Returns 0 for a level with no gold entry rather than unboxing a null Integer.
		return _levelGolds.get(lvl) != null ? _levelGolds.get(lvl) : 0;
	}
	
	public List<Integer> getTechIDList() {
		List<Integer> list = new ArrayList<Integer>();
		 
		Set<Integer> keys = _settings.keySet();
		Iterator<Integer> iter = keys.iterator();  
		while (iter.hasNext())  
		{  
            // Order follows HashMap key iteration, so the list is not guaranteed to be sorted by
            // id.
            list.add(iter.next());
		}  
		return list;
	}
	
	/**
	 * Sums current levels across the whole shared map; e.g. fireball at 3 and damage at 2 with the
	 * rest at 0 gives 5.
	 */
	public static int countTechLevelTotal() {
		int levelTotal = 0;
		for (Iterator<?> iter = _settings.entrySet().iterator(); iter.hasNext();)
		{
			Map.Entry<Integer, WXTechSetting> entry = (Map.Entry<Integer, WXTechSetting>) iter.next();
			WXTechSetting val = entry.getValue();
			levelTotal += val.getCurrentLevel();
		}
		return levelTotal;
	}
	
	public void initialSetting() {
		// Clearing and creating fresh objects discards any levels already set on earlier entries,
		// including ones held by other instances.
		_settings.clear();
		
		// Skill row: in isUp, 11 is capped by club level, 12 cannot pass 11's level, and 13 cannot
		// pass 12's.
		WXTechSetting setting = new WXTechSetting(11, TechType.SKILL, "火球");
		setting.setMaxLevel(30);
		setting.setDescription("升级来增加火球数量和伤害");
		// new int[2] gives a single (0, 0) pair, which asks for tech 0 at level 0 and so puts no
		// real condition on unlocking.
		setting.setUnlockNeeds(new int[2]);
		setting.setCurrentLevel(0);
		setting.setIconName("wx_role_skill_fireball_new");
		setting.setSkill(new SkillFireballSetting(40));
		_settings.put(setting.id, setting);
		
		setting = new WXTechSetting(12, TechType.SKILL, "冰冻");
		setting.setMaxLevel(30);
		setting.setDescription("冰冻所有的敌人");
		setting.setUnlockNeeds(new int[2]);
		setting.setCurrentLevel(0);
		setting.setIconName("wx_role_skill_ice_new");
		setting.setSkill(new SkillIceSetting(30));
		_settings.put(setting.id, setting);
		
		setting = new WXTechSetting(13, TechType.SKILL, "核弹");
		setting.setMaxLevel(30);
		setting.setDescription("对所有敌人造成大量伤害");
		setting.setUnlockNeeds(new int[2]);
		setting.setCurrentLevel(0);
		setting.setIconName("wx_role_skill_nuclear_bomb_new");
		setting.setSkill(new SkillNuclearSetting(50));
		_settings.put(setting.id, setting);
		
		// Attack row: 21 is capped by club level in isUp, 22 follows 21, and 23 follows 22.
		setting = new WXTechSetting(21, TechType.ATTACK, "伤害");
		setting.setMaxLevel(30);
		setting.setDescription("提升武器的伤害");
		setting.setUnlockNeeds(new int[2]);
		setting.setCurrentLevel(0);
		setting.setIconName("wx_talent_biggerDamage_new");
		setting.setTalent(new TalentSetting(TalentType.TALENT_POWER, 0.05f, 0.003f));
		_settings.put(setting.id, setting);
		
		setting = new WXTechSetting(22, TechType.ATTACK, "击晕");
		setting.setMaxLevel(30);
		setting.setDescription("攻击概率打晕敌人");
		setting.setUnlockNeeds(new int[2]);
		setting.setCurrentLevel(0);
		setting.setIconName("wx_talent_stun_new");
		setting.setTalent(new TalentSetting(TalentType.TALENT_STUN, 0.05f, 0.002f));
		_settings.put(setting.id, setting);
		
		setting = new WXTechSetting(23, TechType.ATTACK, "暴击");
		setting.setMaxLevel(30);
		setting.setDescription("攻击概率暴击");
		setting.setUnlockNeeds(new int[2]);
		setting.setCurrentLevel(0);
		setting.setIconName("wx_talent_doubleHurt_new");
		setting.setTalent(new TalentSetting(TalentType.TALENT_CRIT, 0.05f, 0.002f));
		_settings.put(setting.id, setting);

		// Defence row: 31 is capped by club level in isUp, 32 follows 31, and 33 follows 32.
		setting = new WXTechSetting(31, TechType.DEFENCE, "血量");
		setting.setMaxLevel(30);
		setting.setDescription("增加城防的血量");
		setting.setUnlockNeeds(new int[2]);
		setting.setCurrentLevel(0);
		setting.setIconName("wx_talent_firm_new");
		setting.setTalent(new TalentSetting(TalentType.TALENT_SOLID, 100, 10));
		_settings.put(setting.id, setting);
		
		setting = new WXTechSetting(32, TechType.DEFENCE, "闪避");
		setting.setMaxLevel(30);
		setting.setDescription("城防概率闪避敌人攻击");
		setting.setUnlockNeeds(new int[2]);
		setting.setCurrentLevel(0);
		setting.setIconName("wx_talent_penetrate_new");
		setting.setTalent(new TalentSetting(TalentType.TALENT_DODGE, 0.05f, 0.002f));
		_settings.put(setting.id, setting);
		
		setting = new WXTechSetting(33, TechType.DEFENCE, "反击");
		setting.setMaxLevel(30);
		setting.setDescription("城防概率反击敌人");
		setting.setUnlockNeeds(new int[2]);
		setting.setCurrentLevel(0);
		setting.setIconName("wx_talent_hurt_back_new");
		setting.setTalent(new TalentSetting(TalentType.TALENT_REVENGE, 5.0f, 1.0f));
		_settings.put(setting.id, setting);
	}
	
	
}
