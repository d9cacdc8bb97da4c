/*
 * Static entry points that change the shared user data in WXGameData.userSetting and then
 * broadcast the change through NotificationCenter under one of the event-name constants. Listeners
 * can refresh from the event payload. Some methods only broadcast (email counts, reward count,
 * reject status), and a few only write (hp timestamp, sequence number, buy count). Writes go
 * through UserSetting's protected setters, reachable because both classes share a package.
 * updateWeaponData also stores the raw JSON in SelfInfo and reparses it into
 * WXGameData.weaponSetting before notifying.
 */
package com.evrario.gnz.wechat.data.user;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.tool.NotificationCenter;

public class UserController {
	/**
	 * These strings are the event keys passed to notifyEvent; any code matching on a key must use
	 * the same string.
	 */
	public static final String EventSetCoins = "UserSetCoins";	
	public static final String EventSetDiamonds = "UserSetDiamonds";
	public static final String EventSetLife = "UserSetLife";
	public static final String EventUseLife = "UsingLife";
	public static final String EventSetFriendEmailsCount = "UserSetFriendEmailsCount";
	public static final String EventSetSystemEmailsCount = "UserSetSystemEmailsCount";
	public static final String EventSetActivityEmailsCount = "UserSetActivityEmailsCount";
	public static final String EventSetAllEmailsCount = "UserSetAllEmailsCount";
	public static final String EventSetNoFriendCountReward = "UserSetNoFriendCountReward";
	public static final String EventRejectHp = "UserSetRejectHpStatus";
	public static final String EventUpdateEmails = "UserUpdateEmails";
	public static final String EventShowBank = "menuShowBank";		
	public static final String EventSetClubLevel = "UserSetClubLevel";
	public static final String EventSetClubExp = "UserSetClubExp";
	public static final String EventWeaponDataUpdate = "UserWeaponDataUpdate";
	public static final String EventSellItems = "EventSellItems";
	
	public static void showBank(RewardType rewardType){
		NotificationCenter.getInstance().notifyEvent(EventShowBank,rewardType);
	}
		
	public static void addCoins(int deltaCoins) { //更新本地金币
		WXGameData.userSetting.setCoins(WXGameData.userSetting.getCoins() + deltaCoins);
		// Notifies with the value read back through getCoins, which clamps a negative total. E.g.
		// 10 coins plus -15 is stored as -5, clamped to 0 by that read, and announced as 0.
		NotificationCenter.getInstance().notifyEvent(EventSetCoins, WXGameData.userSetting.getCoins());
	}
	
	public static void setCoins(int coins) {
		Debug.err("Coins:"+coins);
		WXGameData.userSetting.setCoins(coins);
		// Unlike addCoins, this announces the raw argument, so a negative value goes out as given
		// even though getCoins will later report 0.
		NotificationCenter.getInstance().notifyEvent(EventSetCoins,coins);
	}
	
	public static void addDiamonds(int diamonds) {
		WXGameData.userSetting.setDiamond(WXGameData.userSetting.getDiamonds() + diamonds);
		NotificationCenter.getInstance().notifyEvent(EventSetDiamonds, WXGameData.userSetting.getDiamonds());
	}
	
	public static void setDiamonds(int diamonds) {
		WXGameData.userSetting.setDiamond(diamonds);
		// Reads the value back through getDiamonds, so a negative argument is announced, and left
		// stored, as 0.
		NotificationCenter.getInstance().notifyEvent(EventSetDiamonds, WXGameData.userSetting.getDiamonds());
	}
	
	public static void setClubLevel(int clublevel) {
		WXGameData.userSetting.setClublevel(clublevel);
		NotificationCenter.getInstance().notifyEvent(EventSetClubLevel,clublevel);
	}
	
	public static void setClubExp(int clubexp) {
		WXGameData.userSetting.setClubexp(clubexp);
		NotificationCenter.getInstance().notifyEvent(EventSetClubExp,clubexp);
	}
	
	public static void setFriendEmailsCount(int emailCount) {
		NotificationCenter.getInstance().notifyEvent(EventSetFriendEmailsCount,emailCount);
	}
	
	public static void setSystemEmailsCount(int emailCount) {
		NotificationCenter.getInstance().notifyEvent(EventSetSystemEmailsCount,emailCount);
	}
	
	public static void setActivityEmailsCount(int emailCount) {
		NotificationCenter.getInstance().notifyEvent(EventSetActivityEmailsCount,emailCount);
	}	
	
	public static void setAllEmailsCount(int emailCount) {
		NotificationCenter.getInstance().notifyEvent(EventSetAllEmailsCount,emailCount);
	}
	
	public static void setFriendNotGetRewardCount(int count) {
		NotificationCenter.getInstance().notifyEvent(EventSetNoFriendCountReward,count);
	}	
	
	public static void setUserRejectHpStatus(int status) {
		NotificationCenter.getInstance().notifyEvent(EventRejectHp, status);
	}
	
	public static void updateEmails() {
		NotificationCenter.getInstance().notifyEvent(EventUpdateEmails,1);
	}
	
	public static void addLife(int life) {
		// Blocks a loss only when life is already 0; from 2, adding -5 still stores -3, since
		// nothing clamps life.
		if (WXGameData.userSetting.getLife() == 0 && life < 0) {
			return;
		}
		WXGameData.userSetting.setLife(WXGameData.userSetting.getLife() + life);
		// The payload carries the new life plus the hp timestamp.
		NotificationCenter.getInstance().notifyEvent(EventSetLife, WXGameData.userSetting.getLife(),
		WXGameData.userSetting.getHpLastTime());
	}
	
	public static boolean SetLife(int life) {
		// Refuses only a negative value while life is 0, returning false without notifying. E.g.
		// life 0 with -1 gives false, but life 3 with -1 stores -1 and returns true.
		if (life >= 0 || WXGameData.userSetting.getLife() != 0) { //如果血大于0 或者 现有的血不为0，说明这个血可用
			WXGameData.userSetting.setLife(life);
			NotificationCenter.getInstance().notifyEvent(EventSetLife, WXGameData.userSetting.getLife(),
			WXGameData.userSetting.getHpLastTime());
			return true;
		}
		else {
			return false;
		}
	}
	
	public static boolean SetLifeAfterFight(int life) { //与SetLife相同，但通知时多带一个false参数
		if (life >= 0 || WXGameData.userSetting.getLife() != 0) {
			WXGameData.userSetting.setLife(life);
			NotificationCenter.getInstance().notifyEvent(EventSetLife, WXGameData.userSetting.getLife(),
			WXGameData.userSetting.getHpLastTime(), false);
			return true;
		}
		else {
			return false;
		}
	}
	
	public static void updateHpLastTime(long serverHpLastTime) {
		// Logs the old timestamp, before it is overwritten below.
		Debug.err(WXGameData.userSetting.getHpLastTime() + "HPLastTime");
		final long hpLastTime = serverHpLastTime + SelfInfo.deltaTimeToServer; //加上与服务器的时间差
		
		WXGameData.userSetting.setHpTime(hpLastTime);
	}
	
	public static void setSequenceNo(int no) {
		WXGameData.userSetting.setSequenceNo(no);
	}
	
	public static void setBuyhpcount(int buyhpcount) { //设置购买血量的次数
		WXGameData.userSetting.setBuyhpcount(buyhpcount);
	}
	
	public static void updateGoldAndDiamond(int gold, int diamond) {
		// Each setter fires its own event, so listeners get a coins notification and then a
		// separate diamonds one.
		setCoins(gold);
		setDiamonds(diamond);
	}
	
	public static void updateWeaponData(String weaponSetJson) {
		SelfInfo.weaponData = weaponSetJson;
		try {
			WXGameData.weaponSetting.decodeFromJson(SelfInfo.weaponData, SelfInfo.usingWeapons);
		} catch (Exception e) {
			e.printStackTrace();
		}
		NotificationCenter.getInstance().notifyEvent(EventWeaponDataUpdate,weaponSetJson);
	}
}
