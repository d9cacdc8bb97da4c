/*
 * Holds the rewards of one sweep, or the total of all sweeps: currency amounts, up to ten item ids
 * with counts in the matching slots of itemNum, and itemIdx. WXStageSweepAwardItem treats an
 * itemIdx above 0 as a sweep number and 0 as the cumulative row. The first constructor leaves
 * itemIdx at 0 and itemNum all zero.
 */
package com.evrario.gnz.wechat.ui.worldMap;

public class WXStageSweepAwardInfo {
	public final int awardDiamond, awardGold, awardHp, awardExp;
	public int[] itemList = new int[10];
	public int itemIdx = 0;
	public int[] itemNum = new int[10];

	public WXStageSweepAwardInfo(int diamond, int gold, int hp, int exp, int[] itemList) {
		awardDiamond = diamond;
		awardGold = gold;
		awardHp = hp;
		awardExp = exp;
		this.itemList = itemList;
	}
	
	public WXStageSweepAwardInfo(int diamond, int gold, int hp, int exp, int[] itemList, int itemIdx, int[]itemNum) {
		awardDiamond = diamond;
		awardGold = gold;
		awardHp = hp;
		awardExp = exp;
		this.itemList = itemList;
		this.itemIdx = itemIdx;
		this.itemNum = itemNum;
	}
}
