/*
 * Holds one talent's base value, per-level increase and current level, and computes its value as
 * base plus increase times level. The base value and the level sit in SecretFloat and
 * SecretInteger wrappers and are reached only through getters and setters. The icon and display
 * names are resolved from the type once, in the constructor. WXGunSetting keeps the level in step
 * with the gun's upgrade level.
 */
package com.evrario.gnz.wechat.data.weapon;

import com.evrario.gnz.util.SecretFloat;
import com.evrario.gnz.util.SecretInteger;

public class TalentSetting {
	
	public final TalentType type;
	private SecretFloat baseValue = new SecretFloat(0);
	public final float increaseValuePerLevel;
	private String _iconName;
	private String _talentName;
	
	private SecretInteger _telcentLevel = new SecretInteger(0);
	
	/**
	 * type must not be null, because both static lookups switch on it and switching on null throws
	 * a NullPointerException.
	 */
	public TalentSetting(TalentType type, float baseValue, float increaseValuePerLevel){
		this.type = type;
		this.baseValue.setValue(baseValue);
		this.increaseValuePerLevel = increaseValuePerLevel;
		_iconName = getTalentIcon(type);	
		_talentName = getTalentName(type);
	}
	
	public void setLevel(int level){
		_telcentLevel.setValue(level);
	}
	
	public int getLevel(){
		return _telcentLevel.getValue();
	}
	
	public float getCurrentValue(){
		return getValue(getLevel());
	}

	public float getBaseValue(){
		return baseValue.getValue();
	}
	
	public void setBaseValue(float value) {
		baseValue.setValue(value);
	}
	
	/**
	 * The level is not bounded here: base 0.05 with 0.01 per level gives 0.08 at level 3 and 0.04
	 * at level -1.
	 */
	public float getValue(int level){
		return (baseValue.getValue() + increaseValuePerLevel * level);
	}
	
	public String getIconImageName(){
		return _iconName;
	}
	
	public String getTalentName(){
		return _talentName;
	}
	
	/**
	 * TALENT_DODGE and TALENT_CRAZE are not listed, so they fall to the default and share the
	 * pierce icon name.
	 */
	public static String getTalentIcon(TalentType type){
		String talentName;
		switch (type){
		case TALENT_CRIT:
			talentName = "wx_talent_doubleHurt_new";
			break;
		case TALENT_PIERCE:
			talentName = "wx_talent_penetrate_new";
			break;
		case TALENT_STUN:
			talentName = "wx_talent_stun_new";
			break;
		case TALENT_SPEED:
			talentName = "wx_talent_firingRate";
			break;
		case TALENT_POWER:
			talentName = "wx_talent_biggerDamage_new";
			break;
		case TALENT_GREED:
			talentName = "wx_talent_greedy";
			break;
		case TALENT_DEAD:
			talentName = "wx_talent_kill";
			break;
		case TALENT_SOLID:
			talentName = "wx_talent_firm_new";
			break;
		case TALENT_REVENGE:
			talentName = "wx_talent_hurt_back_new";
			break;
		default:
			talentName = "wx_talent_penetrate_new";
			break;
		}
		return talentName;
	}
	
	/**
	 * All eleven types are listed, so no current constant reaches the empty-string default.
	 */
	public static String getTalentName(TalentType type){
		switch (type) {
		case TALENT_CRIT:
			return "暴击";
		case TALENT_PIERCE:
			return "穿透";
		case TALENT_STUN:
			return "击晕";
		case TALENT_SPEED:
			return "射速增强";
		case TALENT_POWER:
			return "伤害加深";
		case TALENT_GREED:
			return "贪婪";
		case TALENT_DEAD:
			return "致死";
		case TALENT_SOLID:
			return "坚固";
		case TALENT_REVENGE:
			return "回击";
		case TALENT_DODGE:
			return "闪避";
		case TALENT_CRAZE:
			return "狂暴";
		default:
			return "";
		}
	}
	
}
