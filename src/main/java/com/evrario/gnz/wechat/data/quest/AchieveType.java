/*
 * Achievement kinds, each paired with an integer code; valueOf(int) maps a code back to its kind.
 */
package com.evrario.gnz.wechat.data.quest;

public enum AchieveType 
{
	NONE(0), 
	WEAPON_COUNT(1),
	MONSTER_COUNT(2),
	SKILL_COUNT(3), 
	COMBO_COUNT(4),
	DOUBLE_KILL_COUNT(5),
	WEAPON_UPGRADE_COUNT(6),
	HERO_UPGRADE_COUNT(999),
	GOLD_COUNT(7),
	QUEST_COUNT(8);
	
	
	private int _value = 0;

	AchieveType(int val)
	{
		this._value = val;
	}

	public int value()
	{
		return _value;
	}

	/**
	 * Does a linear search over all constants. An unmatched code such as 9 yields NONE rather than
	 * null or an exception.
	 */
	public static AchieveType valueOf(int value)
	{
		AchieveType[] values = AchieveType.values();
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].value() == value)
				return values[i];
		}
		return NONE;
	}
	
}
