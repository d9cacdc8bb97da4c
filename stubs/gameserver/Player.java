// Stands in for the game's server: one player's state, kept in memory per openid, and the JSON forms
// in which the replies carry it.
package gameserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class Player
{
	static final long HP_REGEN_MS = 300000, DAY_MS = 86400000L;

	final String openId;
	String session;
	int gold, diamond, hp = Tables.HP_MAX, buyHpLeft;
	long hpTime;
	/** The last fight sequence number handed out, whether its fight is still open, and the fight's level and difficulty. */
	int seq, fightLevel, fightStar;
	boolean fighting;
	JSONObject lastFinish;
	int nowLevelId = 1, clubLevel = 1, clubExp, nowHero = 1, isCourse, isRejectHp, maxEndless, difficulty;
	final int[] stars = new int[Tables.LEVELS], levels = new int[Tables.LEVELS], course = new int[20];
	final TreeMap<Integer, Integer> heroes = new TreeMap<Integer, Integer>(), weapons = new TreeMap<Integer, Integer>(),
			skills = new TreeMap<Integer, Integer>();
	/** Inventory entries and the 4 body slots, each {id, count, level, exp}; id 0 is an empty slot. */
	final List<int[]> items = new ArrayList<int[]>();
	final int[][] body = new int[4][4];
	/** Counters by daily quest type (QuestType) and by achievement type (AchieveType); claimed ones by type. */
	final int[] daily = new int[9], total = new int[9];
	final boolean[] dailyClaimed = new boolean[9], achieveClaimed = new boolean[9];
	final List<JSONObject> mails = new ArrayList<JSONObject>();
	int mailId;
	final Set<String> giftsUsed = new HashSet<String>();
	final int[] boxLeft = new int[3];
	final long[] boxTime = new long[3];
	final List<Integer> boxesOpened = new ArrayList<Integer>();
	/** Minor fights: tries left and next start time for gold box, night and snowball; ladder level (-1 = all done). */
	final int[] copyLeft = new int[3];
	final long[] copyTime = new long[3];
	int ladder = 1, ladderResets;
	int[] minor;
	long day = -1, loginAwardTime, monthCardEnd;
	int loginTimes, loginNowCount, monthCardStatus, chargeAward, newPresentBag, hpPresent, saveAmount;
	final List<Integer> loginAwards = new ArrayList<Integer>(), levelAwards = new ArrayList<Integer>(),
			firstCharges = new ArrayList<Integer>();

	Player(String openId, long now)
	{
		this.openId = openId;
		hpTime = now;
		// never claimed: two days back, a different day on any clock
		loginAwardTime = now - 2 * DAY_MS;
		// the coins that the tutorial leaves a new player with (TutorialLevelControl.destroy)
		gold = 5000;
		heroes.put(1, 1);
		weapons.put(101, 1);
		body[0] = new int[] { 101, 1, 1, 0 };
	}

	/** Life refills one point per HP_REGEN_MS up to the cap; a new local day resets the daily counts. */
	void tick(long now)
	{
		if (hp >= Tables.HP_MAX)
		{
			hpTime = now;
		}
		else if (now - hpTime >= HP_REGEN_MS)
		{
			int n = (int) ((now - hpTime) / HP_REGEN_MS);
			hp = Math.min(Tables.HP_MAX, hp + n);
			hpTime = hp >= Tables.HP_MAX ? now : hpTime + n * HP_REGEN_MS;
		}
		long today = (now + TimeZone.getDefault().getOffset(now)) / DAY_MS;
		if (today != day)
		{
			loginNowCount = today == day + 1 ? loginNowCount % 7 + 1 : 1;
			loginTimes++;
			day = today;
			buyHpLeft = 5;
			ladderResets = Tables.LADDER_RESETS;
			monthCardStatus = 0;
			hpPresent = 0;
			for (int i = 0; i < 9; i++)
			{
				daily[i] = 0;
				dailyClaimed[i] = false;
			}
			for (int i = 0; i < 3; i++)
			{
				boxLeft[i] = Tables.BOX_FREE[i];
				boxTime[i] = 0;
				copyLeft[i] = Tables.COPY_TIMES;
				copyTime[i] = 0;
			}
		}
	}

	void spendHp(int n)
	{
		if (hp < n)
			throw new GameServer.Refuse(1022, "体力不足");
		hp -= n;
	}

	void spend(int goldCost, int diamondCost)
	{
		if (gold < goldCost)
			throw new GameServer.Refuse(1022, "金币不足");
		if (diamond < diamondCost)
			throw new GameServer.Refuse(1022, "钻石不足");
		gold -= goldCost;
		diamond -= diamondCost;
	}

	/** Gold won in play counts for the daily gold quest (type 6) and the gold achievement (type 7). */
	void gainGold(int n)
	{
		gold += n;
		daily[6] += n;
		total[7] += n;
	}

	boolean has(int id, int n)
	{
		int have = 0;
		for (int[] it : items)
			have += it[0] == id ? it[1] : 0;
		return have >= n;
	}

	void addClubExp(int exp)
	{
		clubExp += exp;
		while (clubLevel < Tables.CLUB_MAX && clubExp >= Tables.clubNeedExp(clubLevel + 1))
		{
			clubExp -= Tables.clubNeedExp(clubLevel + 1);
			clubLevel++;
			hp = Math.max(hp, Tables.HP_MAX);
		}
	}

	/** Adds an award: 1 life, 2 gold, 3 diamonds, anything else an item id. */
	void award(int id, int count)
	{
		if (id == 1)
			hp += count;
		else if (id == 2)
			gold += count;
		else if (id == 3)
			diamond += count;
		else if (id > 0 && count > 0)
			addItem(id, count);
	}

	/** Guns take one entry each; materials fill their stacks up to the stack size. */
	void addItem(int id, int count)
	{
		if (Tables.isGun(id))
		{
			for (int i = 0; i < count; i++)
				items.add(new int[] { id, 1, 1, 0 });
			weapons.put(id, Math.max(1, weapons.getOrDefault(id, 0)));
			return;
		}
		JSONObject m = Tables.materials.get(id);
		if (m == null)
			throw new GameServer.Refuse(1023, "道具不存在");
		int max = m.optInt("m_ItemMax");
		for (int[] it : items)
		{
			if (it[0] == id && it[1] < max && count > 0)
			{
				int n = Math.min(count, max - it[1]);
				it[1] += n;
				count -= n;
			}
		}
		while (count > 0)
		{
			int n = Math.min(count, max);
			items.add(new int[] { id, n, 0, 0 });
			count -= n;
		}
	}

	/** Takes n of an item from the inventory's stacks, which must hold them (see has). */
	void takeItem(int id, int n)
	{
		for (int i = items.size() - 1; i >= 0 && n > 0; i--)
		{
			int[] it = items.get(i);
			if (it[0] == id)
			{
				int k = Math.min(n, it[1]);
				it[1] -= k;
				n -= k;
				if (it[1] == 0)
					items.remove(i);
			}
		}
	}

	/** A 1-based position: inventory entries below 10001, body slots from 10001. */
	int[] itemAt(int pos)
	{
		if (pos > 10000 && pos <= 10000 + body.length && body[pos - 10001][0] > 0)
			return body[pos - 10001];
		if (pos >= 1 && pos <= items.size())
			return items.get(pos - 1);
		throw new GameServer.Refuse(1022, "物品位置无效");
	}

	// ------------------------------------------------------------------ JSON forms of the state

	static JSONObject item(int[] it)
	{
		return Tables.o("id", it[0], "count", it[1], "level", it[2], "exp", it[3]);
	}

	JSONArray itemsJson()
	{
		JSONArray a = new JSONArray();
		for (int[] it : items)
			a.put(item(it));
		return a;
	}

	JSONArray bodyJson()
	{
		JSONArray a = new JSONArray();
		for (int[] it : body)
			a.put(item(it));
		return a;
	}

	JSONArray tasks(boolean achieves)
	{
		JSONArray a = new JSONArray(), table = achieves ? Tables.achieve : Tables.task;
		for (int i = 0; i < table.length(); i++)
		{
			int type = table.optJSONObject(i).optInt("m_TaskType");
			boolean claimed = achieves ? achieveClaimed[type] : dailyClaimed[type];
			a.put(Tables.o("id", table.optJSONObject(i).optInt("m_TaskId"), "count", claimed ? -1 : achieves ? achieveProgress(type) : daily[type]));
		}
		return a;
	}

	/** Achievements 1, 5 and 6 follow the state: the lowest best gun tier over the four kinds, tech levels, gun levels. */
	int achieveProgress(int type)
	{
		if (type == 1)
		{
			int least = Integer.MAX_VALUE;
			for (int kind = 1; kind <= 4; kind++)
			{
				int best = 0;
				for (int[] it : allGuns())
					best = it[0] / 100 == kind ? Math.max(best, Tables.gunTier(it[0])) : best;
				least = Math.min(least, best);
			}
			return least;
		}
		int sum = 0;
		if (type == 5)
		{
			for (int lv : skills.values())
				sum += lv;
			return sum;
		}
		if (type == 6)
		{
			for (int[] it : allGuns())
				sum += it[2];
			return sum;
		}
		return total[type];
	}

	List<int[]> allGuns()
	{
		List<int[]> guns = new ArrayList<int[]>();
		for (int[] it : items)
		{
			if (Tables.isGun(it[0]))
				guns.add(it);
		}
		for (int[] it : body)
		{
			if (Tables.isGun(it[0]))
				guns.add(it);
		}
		return guns;
	}

	String weaponsJson()
	{
		JSONArray a = new JSONArray();
		for (int id : weapons.keySet())
			a.put(Tables.o("id", id, "level", weapons.get(id), "unlock", 1));
		return a.toString();
	}

	JSONArray mailsJson()
	{
		return new JSONArray(mails);
	}

	JSONArray randBaby(long now)
	{
		JSONArray a = new JSONArray();
		for (int i = 0; i < 3; i++)
			a.put(Tables.o("babyid", i + 1, "babycount", boxLeft[i], "babytime", (int) Math.max(0, (boxTime[i] - now) / 1000)));
		return a;
	}

	JSONObject copyData(long now)
	{
		return Tables.o("goldcdtime", cd(0, now), "goldchallengetimes", copyLeft[0], "snipecdtime", cd(1, now), "snipechallengetimes", copyLeft[1],
				"snowcdtime", cd(2, now), "snowchallengetimes", copyLeft[2], "ladderlevelid", ladder, "ladderresettimes", ladderResets);
	}

	private int cd(int i, long now)
	{
		return (int) Math.max(0, (copyTime[i] - now) / 1000);
	}

	int monthCardLeft(long now)
	{
		return (int) Math.max(0, (monthCardEnd - now) / 1000);
	}

	int allStars()
	{
		int sum = 0;
		for (int s : stars)
			sum += s;
		return sum;
	}

	int levelsScore()
	{
		int sum = 0;
		for (int l : levels)
			sum += l & 0xFFFFFF;
		return sum;
	}

	JSONObject userInfo(long now, String baseUrl)
	{
		JSONArray heros = new JSONArray(), skillList = new JSONArray();
		for (int id : heroes.keySet())
			heros.put(Tables.o("id", id, "unlock", 1, "level", heroes.get(id)));
		for (int id : skills.keySet())
			skillList.put(Tables.o("skillid", id, "skilllevel", skills.get(id)));
		JSONArray using = new JSONArray();
		for (int[] it : body)
			using.put(it[0]);
		return Tables.o("ret", 0, "openid", openId, "session_key", session, "nickname", "玩家" + openId.substring(Math.max(0, openId.length() - 4)),
				"gender", 1, "figureurl", baseUrl + "/figure/0.png", "is_vip", 0, "vip_level", 0, "diamond", diamond, "gold", gold, "hp", hp,
				"mail_count", mails.size(), "hp_last_time", hpTime, "server_now_time", now, "login_award_time", loginAwardTime,
				"now_level_id", nowLevelId, "weapons", weaponsJson(), "max_endless_is_this_week", maxEndless > 0 ? 1 : 0, "max_endless", maxEndless,
				"difficulty", difficulty, "heros", heros.toString(), "now_hero_id", nowHero, "using_weapons", using.toString(),
				"login_now_count", loginNowCount, "is_reject_hp", isRejectHp, "friend_award", new JSONArray(), "levels", Tables.ints(levels),
				"selfinfo", 0, "levels_scores", levelsScore(), "is_course", isCourse, "apk_version", "", "apk_url", "", "apk_must_upgrade", 0,
				"tokeniserror", 0, "today_task", tasks(false), "achieve_task", tasks(true), "stars", Tables.ints(stars), "allstars", allStars(),
				"buy_hp_count", buyHpLeft, "clublevel", clubLevel, "clubexp", clubExp, "baby_is_present", new JSONArray(boxesOpened),
				"new_items", itemsJson(), "new_weapons", bodyJson(), "skills", skillList, "randbaby", randBaby(now), "stati_login_times", loginTimes,
				"stati_login_award", new JSONArray(loginAwards), "month_card_end_time", monthCardLeft(now), "month_card_status", monthCardStatus,
				"charge_info_award", chargeAward, "stati_level_award", new JSONArray(levelAwards), "first_charges", new JSONArray(firstCharges),
				"new_present_bag", newPresentBag, "is_hp_present", hpPresent, "new_course_info", Tables.ints(course), "copydata", copyData(now));
	}
}
