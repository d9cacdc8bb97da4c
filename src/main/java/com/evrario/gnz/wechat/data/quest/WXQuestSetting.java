/*
 * Immutable daily quest row holding its type code, target, required count, and diamond, gold and
 * HP rewards.
 */
package com.evrario.gnz.wechat.data.quest;

public class WXQuestSetting 
{
	/**
	 * Upper bound for the next-ID search; an ID of 10000 or above is never returned as a next
	 * quest or achievement.
	 */
	public static final int MAX_ID = 10000;
	
	public final int id;
	public final int type;
	public final int questTarget; // 目标
	public final int questAmount; // 目标完成个数
	public final int awardDiamond;
	public final int awardGold;
	public final int awardHp;
	
	
	public WXQuestSetting(int id, int type, int questTarget, int questAmount,
			int awardDiamond, int awardGold, int awardHp) 
	{
		super();
		this.id = id;
		this.type = type;
		this.questTarget = questTarget;
		this.questAmount = questAmount;
		this.awardDiamond = awardDiamond;
		this.awardGold = awardGold;
		this.awardHp = awardHp;
	}
	
	
}
