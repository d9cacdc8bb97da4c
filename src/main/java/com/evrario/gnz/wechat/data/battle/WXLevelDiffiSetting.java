/*
 * Difficulty data for a level: a suggested strength, gold rewards and ten drop item slots.
 */
package com.evrario.gnz.wechat.data.battle;

public class WXLevelDiffiSetting {
	public int suggestStrength;
	public int awardGold;
	public int firsttimeAwardGold;
	public static final int DROP_ITEM_MAX=10;
	public int[] dropItem =new int[DROP_ITEM_MAX];
}
