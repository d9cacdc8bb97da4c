/*
 * Holds the game's process-wide state in static fields: UI scale ratios, social and notification
 * flags, friend info, and the setting, quest, inventory and tech objects that other code reads.
 * init builds level, weapon and wave data from SelfInfo session values, and decode fills user,
 * hero, quest, inventory, equipment, tech and activity state from a user-info response.
 * calcStrength combines tech talents with the equipped guns into a single power score. reset
 * replaces only the game, user and weapon settings, leaving the other static objects as they were.
 */
package com.evrario.gnz.wechat.data;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.rpc.protocol.GetUserInfoQuery;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.bank.WXBankData;
import com.evrario.gnz.wechat.data.battle.LevelSettingManager;
import com.evrario.gnz.wechat.data.battle.WXWaveData;
import com.evrario.gnz.wechat.data.hero.HeroData;
import com.evrario.gnz.wechat.data.hero.HeroSetting;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.inventory.WXBodySlot;
import com.evrario.gnz.wechat.data.inventory.WXInventory;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.data.material.WXMaterialSettingManager;
import com.evrario.gnz.wechat.data.quest.QuestInfo;
import com.evrario.gnz.wechat.data.quest.WXQuestSettingManager;
import com.evrario.gnz.wechat.data.tech.WXTechSetting;
import com.evrario.gnz.wechat.data.tech.WXTechSettingManager;
import com.evrario.gnz.wechat.data.user.UserSetting;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.TalentType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.weapon.WeaponSetting;
import com.evrario.gnz.wechat.ui.activity.WXActivityManager;
import com.evrario.gnz.wechat.ui.battle.minor.MinorSetting;
import com.evrario.gnz.wechat.ui.countparts.WXCountpartsManager;

import java.util.ArrayList;
import java.util.List;

public class WXGameData
{

	//----------------------------------UI相关------------------------------------
	public static final float W = 854f / 1024f;//UI布局时的比例
	public static final float H =  800f / 960f;//UI布局时的比例

	//微信网络标识
	public static boolean isOnline = true;

	//微选提醒系列标识
	public static boolean hasDairyAward     = true;

	public static boolean hasNotice         = true;

	public static boolean hadGetDailyReward = false;

	//这次刷新是否成功了
	public static boolean hadRefreshRank = false;

	public static int targetFriendCount = 10;

	public static int bonusCount = 8;

	//服务器通知的是否可以领体力的信息
	public static int isReceiveHp = 0;

	public static int[] emailsCount = new int[4];

	public static int wxGiftCount = 0;     //信息列表的个数

	/**
	 * Both arrays have four entries, so one index is valid in either.
	 */
	public static final int[] targetFriendNums = new int[] { 2, 5, 10, 20 };

	public static final int[] targetFriendReward = new int[] { 10, 30, 68, 150 };

	//----------------------------------参数相关------------------------------------------

	public static MinorSetting   minorSetting   = new MinorSetting();

	public static GameSetting   gameSetting   = new GameSetting();

	public static UserSetting   userSetting   = new UserSetting();

	public static WeaponSetting weaponSetting = new WeaponSetting();

	/**
	 * Built once at class load by HeroData; reset does not rebuild it.
	 */
	public static HeroSetting   heroSetting   = HeroData.createHeroSetting();

	public static WXQuestSettingManager questSetting = new WXQuestSettingManager();

	public static List<QuestInfo> questList = new ArrayList<QuestInfo>();

	public static List<QuestInfo> achieveList = new ArrayList<QuestInfo>();

	public static WXBodySlot equipSlots = new WXBodySlot();

	public static WXInventory inventory = new WXInventory();

	public static WXMaterialSettingManager materialSetting = new WXMaterialSettingManager();

	public static WXTechSettingManager techSetting = new WXTechSettingManager();

	//----------------------------------- 好友信息-------------------------

	public static int friendRoleId = 0;

	public static GunType friendWeaponType = GunType.GUN_101;

	public static RoleName friendRoleName = RoleName.HeroLoli;

	public static int indexOfFriend = -1;

	public static String   friendName = "";
	//-------------------------------------------------------------------------------------------------------------------
	public static void init()
	{
		try{
			WXBankData.initialBankData();
			// Replaces the weaponSetting created by the field initializer.
			weaponSetting = WeaponSettingManager.createWeaponSetting();

			WXWaveData.initialWaves();

			gameSetting.setEndlessLevel(LevelSettingManager.getEndlessLevel());

			// Difficulty data is attached before each level is added, so every LevelSetting handed
			// to gameSetting already carries its difficulty list; SelfInfo.levelDiffis needs at
			// least as many entries as there are levels.
			for(int i = 0; i < LevelSettingManager.getLevelCount();i++){
				LevelSettingManager.setLevelDiffiData(i,SelfInfo.levelDiffis.get(i));
				gameSetting.addLevel(LevelSettingManager.getLevel(i));
			}

			weaponSetting.decodeFromJson(SelfInfo.weaponData,SelfInfo.usingWeapons);
			gameSetting.setUnlockedLevelCount(SelfInfo.nowLevelId);
			// Must run after the loop above, since it writes scores into the added levels by
			// index.
			gameSetting.initialLevelData(SelfInfo.leves);
			// Relies on setEndlessLevel above having stored a non-null level.
			gameSetting.getEndlessLevel().setHardLevel(SelfInfo.endlessDifficulty);

			gameSetting.initialLevelStars(SelfInfo.levelStars);

		}catch(Exception e){
			e.printStackTrace();
			System.exit(0);
		}
	}

	//------------------------------------------------------------------------------
	//计算战力的过程

	public static int calcStrength()
	{
		/*
		 * 1.枪械中的能力伤害倍率
		   2.每把技能的能力伤害倍率
		   3.基础的伤害分成有连发和无连发,先算单枪的单位时间有效伤害
		   4.总血量*闪避率
		 */

		int      totalStrength = 0;

		// Talent totals are fractions summed across all tech settings, e.g. a TALENT_POWER tech at
		// level 10 adds (5 + 10 * 0.3) / 100 = 0.08.
		float totalPwoer = 0.0f;                        //天赋加成

		float totalCrit = 0.0f;

		float totalStun = 0.0f;

		float totalRevenge = 0.0f;

		float totalPierce = 0.0f;

		float totalLife = 0.0f;

		float totalDodge = 0.0f;

		List<Integer> techIDs = techSetting.getTechIDList();

		for (int i = 0; i < techIDs.size(); i++)
		{
			WXTechSetting setting = techSetting.get(techIDs.get(i));

			int level = setting.getCurrentLevel();

			// Only techs with a talent and a level above zero contribute; each talent type has its
			// own increment, and TALENT_REVENGE adds a flat 0.2 per tech whatever its level.
			if (setting.getTalent() != null && level > 0 && setting.getTalent().type == TalentType.TALENT_POWER)
			{
				totalPwoer = (float) (totalPwoer + (5.0 + level * 0.3) / 100.0);
			}
			if (setting.getTalent() != null && level > 0 && setting.getTalent().type == TalentType.TALENT_CRIT)
			{
				totalCrit = (float) (totalCrit + (5.0 + level * 0.2) / 100.0);
			}
			if (setting.getTalent() != null && level > 0 && setting.getTalent().type == TalentType.TALENT_STUN)
			{
				totalStun = (float) (totalStun + (5.0 + level * 0.2) / 100.0);
			}
			if (setting.getTalent() != null && level > 0 && setting.getTalent().type == TalentType.TALENT_REVENGE)
			{
				totalRevenge = (float) (totalRevenge + 0.2);
			}
			if (setting.getTalent() != null && level > 0 && setting.getTalent().type == TalentType.TALENT_DODGE)
			{
				totalDodge = (float) (totalDodge + (5.0 + 0.2 * level) / 100.0);
			}
			if (setting.getTalent() != null && level > 0 && setting.getTalent().type == TalentType.TALENT_SOLID)
			{
				// Life is a flat amount rather than a fraction: level 2 adds 120.
				totalLife += (float) (100 + level * 10);
			}
		}

		for (int i = 0; i < equipSlots.getSlotCount(); i++)
		{
			WXItemObject item = equipSlots.getSlotItem(i);

			// Empty slots and non-gun items add nothing to the weapon part of the score.
			if (item.isValid() && item.isGun())
			{
				WXGunSetting setting = (WXGunSetting) item.getSetting();

				float crit    = 0f;
				float stun    = 0f;
				float pierce  = 0f;

				// Gun-specific talents count as zero when the gun lacks them.
				if(setting.getTelent(TalentType.TALENT_CRIT) != null){
					crit = setting.getTelent(TalentType.TALENT_CRIT).getCurrentValue();
				}

				if(setting.getTelent(TalentType.TALENT_STUN) != null){
					stun = setting.getTelent(TalentType.TALENT_STUN).getCurrentValue();
				}

				if(setting.getTelent(TalentType.TALENT_PIERCE) != null){
					pierce = setting.getTelent(TalentType.TALENT_PIERCE).getCurrentValue();
				}

				int bulletsNums = setting.getBatchBulletAmount();
				float FireRate = setting.getShootInterval();
				float damage = setting.getPower(item.getLevel());
				// Damage per second from batch size and shot interval: 1 bullet with interval 12
				// gives 1 / (0 + 4 * 0.025) = 10 times the level's power, and each extra bullet in
				// a batch adds 0.05 to the denominator.
				float damageSecond = (float)(bulletsNums / (0.05 * (bulletsNums - 1) + (16.0f - FireRate) * 25.0f / 1000f)  * damage);
				// Power scales the whole value, while the tech crit, stun and revenge fractions
				// and the gun's own crit, stun and pierce values add into one multiplier; the
				// result is scaled by 5 and truncated per gun.
				totalStrength += (int)((1f + totalPwoer) * damageSecond * (1f + totalCrit + totalStun + totalRevenge + totalPierce + crit + stun + pierce) * 5f);
			}
		}

		// The compound assignment truncates the float sum to int; with no dodge and one
		// TALENT_SOLID tech at level 2 this adds 120 * 5 = 600, plus three points per tech level
		// counted by countTechLevelTotal.
		totalStrength += (1f + totalDodge) * totalLife  * 5f + WXTechSettingManager.countTechLevelTotal() * 3;

		return totalStrength;
	}

	//-------------------------------------------------------------------------------------------------------------------
	public static WXItemSetting getItemSetting(int id)
	{
		// Guns are tried first and the id is looked up as a material only when no gun setting
		// comes back, so a null return means neither table has it.
		WXItemSetting setting = weaponSetting.getGun(GunType.valueOf(id));

		if (setting == null)
		{
			setting = materialSetting.getMaterialSetting(id);
		}

		return setting;
	}

	public static int countInventoryItem(int ID)
	{
		int sum = 0;

		// Adds the counts of every inventory entry with this id, so split stacks are summed; no
		// match yields 0.
		for (int i = 0; i < inventory.count(); i++)
		{
			if (ID == inventory.getItem(i).getID())
			{
				sum += inventory.getItem(i).getCount();
			}
		}

		return sum;
	}

	//------------------------------------------------------------------------------------------------------------------
	public static void reset()
	{
		// The new GameSetting starts with no levels and an unlocked count of 1.
		gameSetting = new GameSetting();
		userSetting = new UserSetting();
		weaponSetting = new WeaponSetting();
	}


	public static void decode(GetUserInfoQuery.GetUserInfoResponseBody data) {

		try
		{
			Debug.err("DDECODE inital:");
			userSetting.decode(data);

			heroSetting.decode(data.getHeroData());

			heroSetting.setCurrentRole(RoleName.valueOf(data.getCurrentHeroId()));

			// The response's list becomes the live opened-box list, so addOpenedLevelBox later
			// appends to it.
			gameSetting.initialLevelBoxOpenList(data.getLevelBoxsOpened());

			// Quest and achievement lists are replaced by the response's lists rather than merged
			// into the existing ones.
			questList = data.getDailyTaskInfo();

			achieveList = data.getAchieveInfo();

			inventory.initial(data.getInvItemList());

			// Slot i receives the i-th body-slot entry cast to WXItemObject; slots beyond the
			// response list keep their previous items.
			for (int i = 0; i < data.getBodySlotList().size(); i++)
			{
				equipSlots.setSlotItem(i, (WXItemObject) data.getBodySlotList().get(i));
			}

			// Tech settings are reinitialised first, then each [id, level] pair from the response
			// sets a level, and ids unknown to techSetting are skipped.
			techSetting.initialSetting();
			List<int[]> techInfo = data.getTechInfo();

			for (int i = 0; i < techInfo.size(); i++)
			{
				WXTechSetting setting = techSetting.get(techInfo.get(i)[0]);

				if (setting != null)
				{
					setting.setCurrentLevel(techInfo.get(i)[1]);
				}
			}

			// Login, month-card, charge and present state all go to the WXActivityManager
			// singleton.
			WXActivityManager.getInstance().setTotalloginday(data.getTotalLoginDays());

			WXActivityManager.getInstance().setloginState(data.getLoginAwardDays());

			WXActivityManager.getInstance().setMonthCardDays(data.getMonthCardEndTime());

			WXActivityManager.getInstance().setCharge(data.getCharge30());

			WXActivityManager.getInstance().setCardAwardState(data.getMonthCardStatus());

			WXActivityManager.getInstance().setLevelAwardStat(data.getLevelAwardStatues());

			WXActivityManager.getInstance().setFirstCharge(data.getFirst_charges());

			WXActivityManager.getInstance().setNewPresentBag(data.getNewPresentBag());

			WXActivityManager.getInstance().setHpState(data.getHpPresentState());

			//设置竞技场信息
			WXCountpartsManager.getInstance().setMinorInfo(data.getMinorInfo());
			// Also stores ladderNextLevel from this response in a static field of
			// WXCountpartsManager.
			WXCountpartsManager.oldStageLevel = data.getMinorInfo().ladderNextLevel;

		}catch(Exception e){
			// Errors are only printed here, unlike in init, so a failed decode leaves state partly
			// updated and the game keeps running.
			e.printStackTrace();
		}

	}
}
