/*
 * Holds one tech entry's static data (name, descriptions, icon, max level, unlock needs, attached
 * skill or talent) plus its current level. It answers whether the entry is unlocked and whether it
 * can level up. Both checks read other entries through WXGameData.techSetting, and isUp also reads
 * the club level from WXGameData.userSetting, so those shared objects must exist before either
 * check runs.
 */
package com.evrario.gnz.wechat.data.tech;

import com.evrario.gnz.util.SecretInteger;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.SkillSetting;
import com.evrario.gnz.wechat.data.weapon.TalentSetting;

public class WXTechSetting {
	public final int id;
	public final TechType type;
	
	private String _name;
	private int _maxLevel;
	
	private String _description;
	private String _descriptionup1;
	private String _descriptionup2;
	
	/**
	 * Flat pairs of (tech id, required level), read two at a time by isUnlock.
	 */
	private int[] _unlockNeeds;
	
	/**
	 * Current level, kept in a SecretInteger that starts at 0; any level above 0 counts as
	 * unlocked in isUnlock.
	 */
	private SecretInteger _currentLevel;
	
	private String _iconName;
	
	private SkillSetting _skill;
	
	private TalentSetting _talent;
	
	public WXTechSetting(int techID, TechType techType, String techName) {
		_description = "";
		_descriptionup1 = "";
		_descriptionup2 = "";
		_currentLevel = new SecretInteger(0);
		
		this.id = techID;
		this.type = techType;
		this._name = techName;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		this._name = name;
	}

	public void setMaxLevel(int maxLevel) {
		_maxLevel = maxLevel;
	}
	
	public int getMaxLevel() {
		return _maxLevel;
	}

	public void setDescription(String desc) {
		_description = desc;
	}
	
	public String getDescription() {
		return _description;
	}

	public void setDescriptionup1(String desc) {
		_descriptionup1 = desc;
	}
	
	public String getDescriptionup1() {
		return _descriptionup1;
	}

	public void setDescriptionup2(String desc) {
		_descriptionup2 = desc;
	}
	
	public String getDescriptionup2() {
		return _descriptionup2;
	}
	
	public void setUnlockNeeds(int[] needs) {
		_unlockNeeds = needs;
	}
	
	public int[] getUnlockNeeds() {
		return _unlockNeeds;
	}

	public String getIconName() {
		return _iconName;
	}

	public void setIconName(String iconName) {
		_iconName = iconName;
	}

	public void setCurrentLevel(int level) {
		_currentLevel.setValue(level);
	}
	
	public int getCurrentLevel() {
		return _currentLevel.getValue();
	}
	
	public void setSkill(SkillSetting skill) {
		_skill = skill;
	}
	
	public SkillSetting getSkill() {
		return _skill;
	}
	
	public void setTalent(TalentSetting talent) {
		_talent = talent;
	}
	
	public TalentSetting getTalent() {
		return _talent;
	}
	
	public boolean isUnlock() {
		if (this._currentLevel.getValue() > 0) {
			return true;
		}
		
		// Walks _unlockNeeds as id/level pairs; e.g. {11, 3} needs tech 11 at level 3 or more. An
		// odd trailing element is ignored, ids with no entry are skipped, and the array must be
		// set, since a level-0 tech always reaches this loop.
		for (int i = 0; i < _unlockNeeds.length / 2; i++) {
			
			WXTechSetting tech = WXGameData.techSetting.get(_unlockNeeds[i * 2]);
			if (tech == null) {
				continue;
			}
			if (tech.getCurrentLevel() < _unlockNeeds[i * 2 + 1]) {
				return false;
			}
		}
		return true;
	}
	
	public boolean isUp() {
		int currentLevel = this._currentLevel.getValue();
		if (currentLevel >= this._maxLevel) {
			return false;
		}
		if (this.isUnlock() == false) {
			return false;
		}
		
		WXTechSetting tech;
		
		// Ids ending in 1 start a row and are capped by the club level. Any other id is capped by
		// the level of id - 1. E.g. tech 22 at level 4 cannot rise while tech 21 is at level 4 or
		// lower.
		if (this.id % 10 == 1) {
			if (currentLevel >= WXGameData.userSetting.getClublevel()) {
				return false;
			}
		} else {
			// Requires an entry for id - 1 in the table, because its level is read without a null
			// check.
			tech = WXGameData.techSetting.get(this.id - 1);
			if (currentLevel >= tech.getCurrentLevel()) {
				return false;
			}
		}
		return true;
	}
}
