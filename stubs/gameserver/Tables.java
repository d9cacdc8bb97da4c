// Stands in for the game's server: the game tables that /z/get_config2 hands to the client, in their
// plainest working form. The server's own rules (rewards, prices, drops) read the same rows.
package gameserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Tables
{
	static final int LEVELS = 126, DIFFIS = 3, CLUB_MAX = 80, HP_MAX = 100, STAGE_HP = 6, GUN_MAX_LEVEL = 30, TECH_MAX_LEVEL = 30;
	/** Gun ids 1xx..4xx: the kinds' names. Every item shows the one item icon the code names, wx_item_algam. */
	static final String[] KIND_NAMES = { "冲锋枪", "散弹枪", "狙击枪", "榴弹炮" };
	static final int[] GUNS = { 101, 102, 103, 104, 105, 201, 202, 203, 204, 205, 301, 302, 303, 304, 305, 401, 402, 403, 404, 405, 501 };
	static final int[] TECHS = { 11, 12, 13, 21, 22, 23, 31, 32, 33 };
	/** Daily login gold by consecutive day, as WXDailyAward shows it. */
	static final int[] DAILY_GOLD = { 288, 488, 688, 1088, 1688, 2288, 3288 };
	/** Random boxes 1..3: free opens a day, one open and ten opens in diamonds, as WXRandomBox shows them. */
	static final int[] BOX_FREE = { 5, 3, 1 }, BOX_PRICE = { 10, 100, 300 }, BOX_PRICE_TEN = { 90, 900, 2700 };
	static final int BOX_CD = 600, COPY_CD = 600, COPY_TIMES = 3, LADDER_RESETS = 2, LADDER_RESET_PRICE = 100, REVIVE_PRICE = 20;
	/** Heroes: id -> {price, 1 = paid in diamonds, max level, gold per level}, after HeroData and RoleSetting. */
	static final int[][] HEROES = { {}, { 0, 0, 30, 500 }, { 50000, 0, 45, 800 }, { 500, 1, 60, 1200 } };
	/** Heroes 4 and 5 join the first time the last level of the first and of the second area is won. */
	static final int[] HERO_LEVELS = { 0, 0, 0, 0, 42, 84 };
	/** The new-player pack WXActivityNewPlayerAward shows: gold, diamonds, goods. */
	static final int NEW_PACK_GOLD = 5000, NEW_PACK_DIAMOND = 45, MONTH_CARD_DIAMOND = 120, HP_GIFT = 60;
	static final int[][] NEW_PACK_GOODS = { { 3021, 2 }, { 3022, 2 }, { 3023, 2 }, { 3024, 2 }, { 1001, 2 }, { 1002, 2 } };
	/** The carrier's pay codes (assets/FTCNPurchaseEgame.config) and their prices in yuan; two are the first-charge pack and the month card. */
	static final Map<String, Integer> PAY_CODES = Map.of("30000852416402", 6, "30000852416403", 30, "30000852416404", 30, "30000852416405", 25,
			"30000852416407", 4, "30000852416408", 15);
	static final String PACK_CODE = "30000852416404", MONTH_CARD_CODE = "30000852416405";
	/** Gift codes: each gives one mail with its two attachments {kind or item id, count}; 1 life, 2 gold, 3 diamonds. */
	static final Map<String, int[]> GIFT_CODES = Map.of("welcome", new int[] { 2, 1000, 3, 20 });

	static final JSONArray levelDiffi = new JSONArray(), clubLevel = new JSONArray(), buyHp = new JSONArray(), skillLevel = new JSONArray(),
			material = new JSONArray(), levelBox = new JSONArray(), task = new JSONArray(), achieve = new JSONArray(),
			activeLogin = new JSONArray(), activePay = new JSONArray(), activeLevel = new JSONArray(),
			activeNotice = new JSONArray(), hero = new JSONArray(), copyClient = new JSONArray(), tower = new JSONArray(), goldBox = new JSONArray(),
			towerZombie = new JSONArray();
	static final Map<Integer, JSONObject> materials = new LinkedHashMap<Integer, JSONObject>();

	static
	{
		for (int i = 0; i < LEVELS; i++)
		{
			for (int d = 0; d < DIFFIS; d++)
			{
				levelDiffi.put(o("m_LevelId", i + 1, "m_Difficu", d + 1, "m_SuggestStrength", 200 + 40 * i + 300 * d,
						"m_AwardGold", 100 + 10 * i + 50 * d, "m_FirstAwardGold", 200 + 20 * i + 100 * d, "m_DropItem", new JSONArray(drops(i, d))));
			}
		}
		for (int lv = 1; lv <= CLUB_MAX; lv++)
			clubLevel.put(o("m_Level", lv, "m_NeedExp", 10 * (lv - 1)));
		// the gold a tech's upgrade to each level costs
		for (int lv = 1; lv <= TECH_MAX_LEVEL; lv++)
			skillLevel.put(o("m_Level", lv, "m_Gold", 500 * lv));
		for (int n = 1; n <= 5; n++)
			buyHp.put(o("m_BuyTimes", n, "m_Diamond", 10 * n));
		material.put(o("m_ItemId", 1001, "m_ItemName", "强化零件", "m_ItemType", 1, "m_ItemQuality", 1, "m_ItemExp", 100, "m_ItemPrice", 50,
				"m_ItemDes", "用于强化武器", "m_ItemMax", 999, "m_ItemIcon", "wx_item_algam", "m_GetWay", "关卡掉落", "m_GetWayTips", "通关关卡获得",
				"m_Tips", "武器强化材料", "m_ItemGrayIcon", "wx_item_algam"));
		material.put(o("m_ItemId", 1002, "m_ItemName", "高级强化零件", "m_ItemType", 1, "m_ItemQuality", 2, "m_ItemExp", 500, "m_ItemPrice", 200,
				"m_ItemDes", "用于强化武器", "m_ItemMax", 999, "m_ItemIcon", "wx_item_algam", "m_GetWay", "关卡掉落", "m_GetWayTips", "通关关卡获得",
				"m_Tips", "武器强化材料", "m_ItemGrayIcon", "wx_item_algam"));
		for (int c = 0; c < KIND_NAMES.length; c++)
		{
			for (int t = 1; t <= 4; t++)
			{
				for (int k = 1; k <= 4; k++)
				{
					material.put(o("m_ItemId", promoteMaterial(c, t, k), "m_ItemName", KIND_NAMES[c] + "进阶件" + t + "-" + k, "m_ItemType", 2,
							"m_ItemQuality", t, "m_ItemExp", 0, "m_ItemPrice", 100 * t, "m_ItemDes", "用于进阶" + t + "星" + KIND_NAMES[c],
							"m_ItemMax", 99, "m_ItemIcon", "wx_item_algam", "m_GetWay", dropLevels(promoteMaterial(c, t, k)), "m_GetWayTips", "",
							"m_Tips", "武器进阶材料", "m_ItemGrayIcon", "wx_item_algam"));
				}
			}
		}
		for (int i = 0; i < material.length(); i++)
			materials.put(material.optJSONObject(i).optInt("m_ItemId"), material.optJSONObject(i));
		for (int city = 1; city <= LEVELS / 6; city++)
			levelBox.put(o("m_BabyId", city, "m_BadyType", (city - 1) % 3 + 1, "m_Barrier", city, "m_Condition", 9 * city,
					"m_Gold", 500 * city, "m_Diamond", 5 * city, "m_Award", 0));
		int[] taskAmounts = { 0, 3, 100, 5, 20, 1, 2000, 1, 1 };
		String[] achieveNames = { "", "枪械收藏家", "僵尸克星", "技能大师", "连击高手", "科技达人", "武器专家", "富豪", "任务达人" };
		int[] achieveAmounts = { 0, 2, 1000, 50, 200, 10, 20, 50000, 20 };
		for (int type = 1; type <= 8; type++)
		{
			task.put(o("m_TaskId", type, "m_TaskType", type, "m_TaskMon", 0, "m_MonCount", taskAmounts[type],
					"m_DiamondAward", type % 2 == 0 ? 5 : 0, "m_GoldAward", 500, "m_HPAward", type == 1 ? 10 : 0));
			// achievement ids are type * 10 + rank in its chain, as the quest view's flags are numbered
			achieve.put(o("m_TaskId", 10 * type, "m_TaskType", type, "m_TaskMon", 0, "m_MonCount", achieveAmounts[type],
					"m_DiamondAward", 50, "m_GoldAward", 5000, "m_HPAward", 0, "m_AchieveName", achieveNames[type]));
		}
		int[][] login = { { 1000, 0, 0, 0, 0 }, { 0, 20, 0, 0, 0 }, { 0, 0, 1001, 5, 0 }, { 2000, 0, 0, 0, 0 }, { 0, 50, 0, 0, 0 },
				{ 0, 0, 1002, 3, 0 }, { 0, 0, 0, 0, 2 } };
		for (int day = 1; day <= login.length; day++)
		{
			int[] l = login[day - 1];
			activeLogin.put(o("m_LoginDays", day, "m_GoldAward", l[0], "m_DiamondAward", l[1],
					"m_ItemAward", new JSONArray(List.of(l[2], l[3])), "m_HeroId", l[4]));
		}
		int[][] pay = { { 4, 40, 0 }, { 6, 60, 6 }, { 15, 150, 30 }, { 30, 300, 90 } };
		for (int[] p : pay)
			activePay.put(o("m_ChargeValue", p[0], "m_FirstChargeAward", new JSONArray(List.of(p[1])), "m_ChargeAward", new JSONArray(List.of(p[2]))));
		for (int lv = 5; lv <= CLUB_MAX; lv += 5)
			activeLevel.put(o("m_Level", lv, "m_Goods", new JSONArray(List.of(new JSONArray(List.of(1001, lv / 5)))), "m_Gold", 200 * lv,
					"m_Diamond", lv / 5, "m_NextLevel", lv < CLUB_MAX ? lv + 5 : 0));
		activeNotice.put(o("m_ActId", 1, "m_Icon", "wx_activity_login_title", "m_ActTime", "每天", "m_ActTip", "login"));
		activeNotice.put(o("m_ActId", 2, "m_Icon", "wx_activity_actitve_title", "m_ActTime", "每天", "m_ActTip", "active"));
		String[][] heroes = { { "面具幼女", "wx_hero_girl_icon_2", "可爱灵敏的女战士", "初始角色" },
				{ "虚空驻", "wx_hero_girl_icon_1", "天才军械少女", "累计登录第7天领取" },
				{ "警长", "wx_hero_man_icon_2", "现役阵地战大师", "花费500钻石购买" },
				{ "面具男", "wx_hero_man_icon_1", "攻击力提升，概率狂暴", "通关第42关获得" },
				{ "教官", "wx_hero_girl_icon_3", "攻击力提升，概率狂暴", "通关第84关获得" } };
		for (int id = 1; id <= heroes.length; id++)
			hero.put(o("m_HeroId", id, "m_HeroName", heroes[id - 1][0], "m_HeroIcon", heroes[id - 1][1], "m_HeroDes", heroes[id - 1][2],
					"m_GetWay", heroes[id - 1][3]));
		String[] copyNames = { "金币宝箱", "夜间狙击", "雪球大战", "挑战塔" };
		for (int id = 1; id <= 4; id++)
			copyClient.put(o("m_CopyClientId", id, "m_CopyClientName", copyNames[id - 1], "m_CopyClientIcon1", "wx_counterpart_info_title",
					"m_CopyClientIcon2", "wx_counterpart_itembg", "m_CopyClientIcon3", id == 4 ? "wx_challengetower_bg" : "wx_counterpart_total_bg",
					"m_CopyClientStartLevel", id, "m_CopyClientTips", copyNames[id - 1] + "：每天" + COPY_TIMES + "次",
					"m_CopyClientDifficu", new JSONArray(List.of(1, 3, 5, 7, 9))));
		for (int id = 1; id <= 20; id++)
			tower.put(o("m_TowerId", id, "m_TowerPower", 300 * id, "m_TowerAward", new JSONArray(List.of(new JSONArray(List.of(1001, id))))));
		// the tower's zombies 1..3 (the client's tower waves name them): the first three American zombies, stronger by the index
		for (int k = 1; k <= 3; k++)
			towerZombie.put(o("m_TowerZombieId", k, "m_ZombieId", k - 1, "m_Life", 20 * k, "m_Attack", 2 * k, "m_Speed", 1.5 + 0.2 * k, "m_Gold", k));
		for (int d = 1; d <= 5; d++)
			goldBox.put(o("m_Difficu", d, "m_StartLevel", 2 * d - 1, "m_ChallangeTime", 60, "m_GoldBabyBlood1", 20 * d, "m_GoldBabyGold1", 10 * d,
					"m_GoldBabyRate1", 1.5, "m_GoldBabyBlood2", 100 * d, "m_GoldBabyGold2", 50 * d, "m_GoldBabyRate2", 5.0,
					"m_GoldBabyBlood3", 20 * d, "m_GoldBabyGold3", 5, "m_GoldBabyRate3", 10.0));
	}

	/** Gun kind 0..3 (ids 1xx..4xx) promotes from star t with its four materials (kind + 1) * 1000 + t * 10 + k. */
	static int promoteMaterial(int kind, int tier, int k)
	{
		return (kind + 1) * 1000 + tier * 10 + k;
	}

	/** A level's drops: an upgrade part and promote materials of the level's tier and of its city's gun kind. */
	static List<Integer> drops(int level, int diffi)
	{
		int tier = 1 + level * 4 / LEVELS, kind = level / 6 % KIND_NAMES.length;
		List<Integer> list = new ArrayList<Integer>();
		list.add(diffi == 0 ? 1001 : 1002);
		for (int j = 0; j <= Math.min(diffi, 1) + (diffi == 2 ? 1 : 0); j++)
			list.add(promoteMaterial(kind, tier, (level + j) % 4 + 1));
		return list;
	}

	/** The 1-based levels that drop an item, as the item details list them (four fit). */
	static String dropLevels(int id)
	{
		StringBuilder sb = new StringBuilder();
		int n = 0;
		for (int i = 0; i < LEVELS && n < 4; i++)
		{
			if (drops(i, DIFFIS - 1).contains(id))
			{
				sb.append(n++ > 0 ? "," : "").append(i + 1);
			}
		}
		return sb.toString();
	}

	static JSONObject diffi(int level, int star)
	{
		return levelDiffi.optJSONObject((level - 1) * DIFFIS + star - 1);
	}

	static int clubNeedExp(int level)
	{
		return clubLevel.optJSONObject(level - 1).optInt("m_NeedExp");
	}

	static int hpPrice(int times)
	{
		return buyHp.optJSONObject(times - 1).optInt("m_Diamond");
	}

	static JSONObject row(JSONArray table, String key, int value)
	{
		for (int i = 0; i < table.length(); i++)
		{
			if (table.optJSONObject(i).optInt(key) == value)
				return table.optJSONObject(i);
		}
		return null;
	}

	// guns, as WeaponSettingManager has them: price (also what selling gives) and exp as upgrade material by star
	private static final int[] GUN_PRICE = { 500, 1000, 2000, 4000, 8000 }, GUN_EXP = { 50, 100, 200, 400, 800 };

	static boolean isGun(int id)
	{
		for (int g : GUNS)
		{
			if (g == id)
				return true;
		}
		return false;
	}

	static int gunTier(int id)
	{
		return id == 501 ? 5 : id % 100;
	}

	static int gunPrice(int id)
	{
		return GUN_PRICE[gunTier(id) - 1];
	}

	static int gunMaterialExp(int id)
	{
		return GUN_EXP[gunTier(id) - 1];
	}

	/** Exp a gun needs to go from level - 1 to level; guns start at level 1. */
	static int gunNeedExp(int level)
	{
		return 100 * Math.max(0, level - 1);
	}

	static int promoteGun(int id)
	{
		return id < 500 && gunTier(id) < 5 ? id + 1 : 0;
	}

	/** The gold a tech at this level costs to upgrade. */
	static int techPrice(int level)
	{
		return row(skillLevel, "m_Level", level + 1).optInt("m_Gold");
	}

	static JSONObject o(Object... kv)
	{
		JSONObject json = new JSONObject();
		try
		{
			for (int i = 0; i < kv.length; i += 2)
				json.put((String) kv[i], kv[i + 1]);
		}
		catch (JSONException e)
		{
			throw new IllegalArgumentException(e);
		}
		return json;
	}

	static JSONArray ints(int[] values)
	{
		JSONArray a = new JSONArray();
		for (int v : values)
			a.put(v);
		return a;
	}

	/** What /z/get_config2 answers with besides ret: each table as a JSON string {"list":[...]}. */
	static JSONObject config(String openId)
	{
		return o("ret", 0, "openid", openId, "level_diffi", list(levelDiffi), "club_level", list(clubLevel), "buy_hp", list(buyHp),
				"skill_level", list(skillLevel), "material", list(material), "level_box", list(levelBox), "task", list(task), "achieve", list(achieve),
				"active_login", list(activeLogin), "active_pay", list(activePay), "active_level", list(activeLevel),
				"active_notice", list(activeNotice), "hero", list(hero), "copy_client", list(copyClient), "tower", list(tower), "gold_box", list(goldBox),
				"tower_zombie", list(towerZombie));
	}

	private static String list(JSONArray table)
	{
		return o("list", table).toString();
	}
}
