/*
 * Daily quest kinds whose integer codes 0 to 8 follow declaration order; valueOf(int) returns NONE
 * for any unknown code.
 */
package com.evrario.gnz.wechat.data.quest;

public enum QuestType 
{
	NONE(0), 
	BATTLE_COUNT(1),
	MONSTER_COUNT(2),
	SKILL_COUNT(3), 
	COMBO_COUNT(4),
	DOUBLE_KILL_COUNT(5),
	GOLD_COUNT(6),
	RANDBABY(7),
	UPSKILL(8);
	
	private int _value = 0;

	QuestType(int val)
	{
		this._value = val;
	}

	public int value()
	{
		return _value;
	}

	public static QuestType valueOf(int value)
	{
		QuestType[] values = QuestType.values();
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].value() == value)
				return values[i];
		}
		return NONE;
	}
	
}
