/*
 * Record of one level box, holding its ID, rank, city, the stars it needs and its gold and diamond
 * rewards, all in public fields filled by the constructor.
 */
package com.evrario.gnz.wechat.data.battle;

public class WXLevelBoxSetting {
	// 宝箱ID
	public int boxID;
	// 宝箱等级
	public int boxRank;
	// 所属城市
	public int levelCity;
	// 需要星的个数
	public int needStar;
	// 奖励金币数量
	public int awardGold;
	// 奖励钻石数量
	public int awardDiamond;

	public WXLevelBoxSetting(int id, int rank, int city, int star, int gold,
			int diamond) {
		this.boxID = id;
		this.boxRank = rank;
		this.levelCity = city;
		this.needStar = star;
		this.awardGold = gold;
		this.awardDiamond = diamond;
	}
}
