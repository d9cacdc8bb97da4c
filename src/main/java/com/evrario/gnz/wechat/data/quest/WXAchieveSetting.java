/*
 * Immutable achievement row holding its type code, target, required count, diamond, gold and HP
 * rewards, and a display title.
 */
package com.evrario.gnz.wechat.data.quest;

public class WXAchieveSetting 
{
	public static final int MAX_ID = 10000;
	
	public final int id;
	public final int type;
	public final int questTarget; // 目标
	public final int questAmount; // 目标完成个数
	public final int awardDiamond;
	public final int awardGold;
	public final int awardHp;
	public final String title;
	
	
	public WXAchieveSetting(int id, int type, int questTarget, int questAmount,
			int awardDiamond, int awardGold, int awardHp, String title) 
	{
		super();
		this.id = id;
		this.type = type;
		this.questTarget = questTarget;
		this.questAmount = questAmount;
		this.awardDiamond = awardDiamond;
		this.awardGold = awardGold;
		this.awardHp = awardHp;
		this.title = title;
	}
	
	
}
