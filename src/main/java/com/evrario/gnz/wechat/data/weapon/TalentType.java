/*
 * Eleven talent kinds; TalentSetting maps each to names, and WXGunSetting looks talents up by
 * type.
 */
package com.evrario.gnz.wechat.data.weapon;

public enum TalentType {

	TALENT_CRIT,
	TALENT_PIERCE,
	TALENT_STUN,
	TALENT_SPEED,
	TALENT_POWER,
	TALENT_GREED,
	TALENT_DEAD,
	TALENT_SOLID,
	TALENT_REVENGE,
	TALENT_DODGE,
	TALENT_CRAZE
	
}
