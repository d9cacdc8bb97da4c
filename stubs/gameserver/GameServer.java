// Stands in for the game's server, which can't be had: a small HTTP server on 127.0.0.1 that answers
// the client's GET /z/... requests with flat JSON ("ret" 0, or "ret" and "msg"), every reply computed
// from the request and the player's state kept in memory.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GameServer
{
	/** A request the server can't honour; the client shows msg, and a ret in 9001..9999 sends it back to log in. */
	static final class Refuse extends RuntimeException
	{
		final int ret;

		Refuse(int ret, String msg)
		{
			super(msg);
			this.ret = ret;
		}
	}

	private interface Route
	{
		JSONObject run(Player p, Map<String, String> q, long now);
	}

	/** The key the client signs fight results with (FinishFightQuery). */
	private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
	private static final String[][] NOTICES = { { "公告", "欢迎来到游戏！每天登录可以领取奖励，邮箱里查收礼包。" } };
	private static GameServer _server;

	private final String _baseUrl;
	private final Map<String, Player> _players = new HashMap<String, Player>();
	private final Map<String, Route> _routes = new HashMap<String, Route>();
	private final Random _random = new Random();
	/** The pay codes of the orders the carrier reported paid and get_balance has not credited yet. */
	private final List<String> _paidOrders = new ArrayList<String>();

	/**
	 * Starts the server once per process on a free port of 127.0.0.1 and returns its base URL, the
	 * value that the system property gnz.server takes.
	 */
	public static synchronized String start() throws IOException
	{
		if (_server == null)
		{
			final HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			_server = new GameServer("http://127.0.0.1:" + http.getAddress().getPort());
			http.createContext("/", _server::handle);
			// Started from a daemon thread, whose daemon state the dispatcher thread takes, so
			// the server never keeps the process alive.
			Thread starter = new Thread(http::start);
			starter.setDaemon(true);
			starter.start();
			try
			{
				starter.join();
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		}
		return _server._baseUrl;
	}

	/** The player's state as get_user_info shows it, or null for an openid the server doesn't know. */
	public static synchronized JSONObject state(String openId)
	{
		synchronized (_server)
		{
			Player p = _server._players.get(openId);
			return p == null ? null : p.userInfo(System.currentTimeMillis(), _server._baseUrl);
		}
	}

	/**
	 * Test fixture, as a database seed would be: sets one field of a player's stored state (an int,
	 * the leading entries of an array such as stars, course or body, entries of a map such as skills,
	 * a whole list such as items, or one more entry of a list such as mails), making the player if new.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized void seed(String openId, String field, Object value) throws ReflectiveOperationException
	{
		synchronized (_server)
		{
			// a new player as of today, so that the day's counts seeded here last through its first log-in
			Player p = _server._players.computeIfAbsent(openId, id -> {
				Player fresh = new Player(id, System.currentTimeMillis());
				fresh.tick(System.currentTimeMillis());
				return fresh;
			});
			java.lang.reflect.Field f = Player.class.getDeclaredField(field);
			if (value.getClass().isArray())
				System.arraycopy(value, 0, f.get(p), 0, java.lang.reflect.Array.getLength(value));
			else if (value instanceof Map)
				((Map<Object, Object>) f.get(p)).putAll((Map<?, ?>) value);
			else if (f.get(p) instanceof List && value instanceof List)
			{
				((List<Object>) f.get(p)).clear();
				((List<Object>) f.get(p)).addAll((List<?>) value);
			}
			else if (f.get(p) instanceof List)
				((List<Object>) f.get(p)).add(value);
			else
				f.set(p, value);
		}
	}

	/** The carrier's notice of a paid order, by its pay code, as its billing platform sends it to the game's server. */
	public static synchronized void carrierPaid(String code)
	{
		synchronized (_server)
		{
			_server._paidOrders.add(code);
		}
	}

	private GameServer(String baseUrl)
	{
		_baseUrl = baseUrl;
		_routes.put("/z/get_mail", (p, q, now) -> reply(p, "mails", p.mailsJson(), "today_task", p.tasks(false), "achieve_task", p.tasks(true)));
		_routes.put("/z/get_systemmsg", (p, q, now) -> {
			JSONArray msgs = new JSONArray();
			for (String[] n : NOTICES)
				msgs.put(Tables.o("title", n[0], "content", n[1]));
			return reply(p, "msgs", msgs);
		});
		_routes.put("/z/get_config2", (p, q, now) -> Tables.config(p.openId));
		_routes.put("/z/login_award", this::loginAward);
		_routes.put("/z/start_fight", this::startFight);
		_routes.put("/z/finish_fight2", this::finishFight);
		_routes.put("/z/finish_endless_fight", this::finishEndless);
		_routes.put("/z/relive_fight", (p, q, now) -> {
			if (i(q, "seq") != p.seq || !p.fighting)
				throw new Refuse(1022, "战斗序号无效");
			p.spend(0, Tables.REVIVE_PRICE);
			return reply(p, "diamond", p.diamond, "gold", p.gold);
		});
		_routes.put("/z/heart_beat", (p, q, now) -> reply(p));
		_routes.put("/z/new_course_info", (p, q, now) -> {
			for (int k = 1; k <= p.course.length; k++)
			{
				if (q.containsKey("index" + k))
					p.course[k - 1] = i(q, "index" + k);
			}
			return reply(p);
		});
		_routes.put("/z/buy_item", this::buyItem);
		_routes.put("/z/change_hero", (p, q, now) -> {
			if (!p.heroes.containsKey(i(q, "hero_id")))
				throw new Refuse(1022, "尚未拥有该角色");
			p.nowHero = i(q, "hero_id");
			return reply(p);
		});
		_routes.put("/z/unlock_hero_weapon", this::unlockHeroWeapon);
		_routes.put("/z/upgrade_hero_weapon", this::upgradeHero);
		_routes.put("/z/new_change_weapon", this::changeWeapon);
		_routes.put("/z/weapon_upgrade", this::upgradeWeapon);
		_routes.put("/z/weapon_advance", this::promoteWeapon);
		_routes.put("/z/skill_upgrade", this::upgradeTech);
		_routes.put("/z/sell_bag_item", this::sellItem);
		_routes.put("/z/open_rand_baby", this::openRandomBox);
		_routes.put("/z/open_baby_award", this::openLevelBox);
		_routes.put("/z/fight_clean_start", this::sweep);
		_routes.put("/z/recv_task_award", this::submitQuest);
		_routes.put("/z/open_mail", this::openMail);
		_routes.put("/z/get_gift", (p, q, now) -> {
			int[] gift = Tables.GIFT_CODES.get(q.get("giftapkey"));
			if (gift == null || p.giftsUsed.contains(q.get("giftapkey")))
				throw new Refuse(1022, gift == null ? "兑换码错误" : "礼包码已使用");
			p.giftsUsed.add(q.get("giftapkey"));
			p.mails.add(Tables.o("type", 2, "id", ++p.mailId, "time", (int) (now / 1000), "sender", "系统", "itemId1", gift[0],
					"itemCount1", gift[1], "itemId2", gift[2], "itemCount2", gift[3], "content", "礼包码奖励"));
			return reply(p, "mails", p.mailsJson());
		});
		_routes.put("/z/active_login_award", this::loginDayAward);
		_routes.put("/z/active_get_award", this::activityAward);
		_routes.put("/z/active_level_award", this::levelAward);
		_routes.put("/z/copy_start", this::minorStart);
		_routes.put("/z/copy_finish", this::minorFinish);
		_routes.put("/z/reset_ladder", (p, q, now) -> {
			if (p.ladderResets <= 0)
				throw new Refuse(1022, "今日重置次数已用完");
			// the first reset of a day is free, the second costs diamonds
			p.spend(0, p.ladderResets < Tables.LADDER_RESETS ? Tables.LADDER_RESET_PRICE : 0);
			p.ladderResets--;
			p.ladder = 1;
			return reply(p, "diamond", p.diamond, "copydata", p.copyData(now));
		});
		_routes.put("/z/setting", (p, q, now) -> {
			if (i(q, "id") != 1)
				throw new Refuse(1022, "参数错误");
			p.isRejectHp = i(q, "value");
			return reply(p, "id", 1, "value", p.isRejectHp);
		});
		_routes.put("/z/share_qq", (p, q, now) -> reply(p));
		// the server keeps no friends, so no friend can be found
		Route noFriend = (p, q, now) -> {
			throw new Refuse(1022, "好友不存在");
		};
		_routes.put("/z/send_friend_hp", noFriend);
		_routes.put("/z/invite_friend_fight", noFriend);
		_routes.put("/z/recv_friend_award", noFriend);
		_routes.put("/z/get_balance", this::balance);
	}

	private void handle(HttpExchange ex) throws IOException
	{
		JSONObject reply;
		try
		{
			synchronized (this)
			{
				reply = answer(ex.getRequestURI().getPath(), params(ex.getRequestURI().getRawQuery()), System.currentTimeMillis());
			}
		}
		catch (Refuse r)
		{
			reply = Tables.o("ret", r.ret, "msg", r.getMessage());
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			reply = Tables.o("ret", 1023, "msg", "服务器内部错误");
		}
		byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody())
		{
			out.write(body);
		}
	}

	private JSONObject answer(String path, Map<String, String> q, long now)
	{
		if (path.equals("/z/get_user_info"))
		{
			// logging in: a new openid gets a new player; every log-in issues a new session key
			String openId = q.getOrDefault("openid", "");
			if (openId.isEmpty())
				throw new Refuse(1022, "缺少openid");
			Player p = _players.computeIfAbsent(openId, id -> new Player(id, now));
			p.tick(now);
			p.session = UUID.randomUUID().toString().replace("-", "");
			return p.userInfo(now, _baseUrl);
		}
		Route route = _routes.get(path);
		if (route == null)
			throw new Refuse(1023, "未知的请求: " + path);
		Player p = _players.get(q.get("openid"));
		if (p == null || p.session == null || !p.session.equals(q.get("session_key")))
			throw new Refuse(9001, "登录已失效，请重新登录");
		p.tick(now);
		return route.run(p, q, now);
	}

	// ---------------------------------------------------------------------------------- fights

	private JSONObject startFight(Player p, Map<String, String> q, long now)
	{
		int op = i(q, "optype"), level = i(q, "levelid"), star = i(q, "star");
		if (op == 1)
		{
			if (level < 1 || level > p.nowLevelId || star < 1 || star > Tables.DIFFIS || star > p.stars[level - 1] + 1)
				throw new Refuse(1022, "关卡未解锁");
			p.spendHp(Tables.STAGE_HP);
		}
		else if (op == 2)
		{
			star = p.difficulty + 1;
		}
		else if (op != 3)
		{
			throw new Refuse(1022, "参数错误");
		}
		if (op != 3)
		{
			p.seq++;
			p.fighting = true;
			p.fightLevel = op == 1 ? level : 0;
			p.fightStar = star;
		}
		return reply(p, "optype", op, "seq", p.seq, "gold", p.gold, "levelid", level, "hp", p.hp, "hp_last_time", p.hpTime, "difficulty", star);
	}

	/** A stage result: it must carry the open fight's seq and a valid sign; a resent result gets the same answer. */
	private JSONObject finishFight(Player p, Map<String, String> q, long now)
	{
		int seq = i(q, "seq"), level = i(q, "levelid"), inc = i(q, "inc_gold"), dec = i(q, "dec_gold"), status = i(q, "status");
		int grade = i(q, "grade"), score = i(q, "score"), dura = i(q, "dura");
		int monsters = i(q, "moncount"), skills = i(q, "skillcount"), combos = i(q, "combocount");
		if (!md5("" + seq + inc + score + dura + SIGN_KEY).equals(q.get("sign")))
			throw new Refuse(1022, "战斗数据校验失败");
		if (!p.fighting && p.lastFinish != null && seq == p.seq)
			return p.lastFinish;
		if (!p.fighting || seq != p.seq || level != p.fightLevel || level == 0)
			throw new Refuse(1022, "战斗序号无效");
		JSONObject diffi = Tables.diffi(level, p.fightStar);
		JSONObject award = Tables.o("goldinc", 0, "expinc", 0, "itemcount", 0);
		int newHero = 0;
		p.fighting = false;
		p.gold = Math.max(0, p.gold - dec);
		p.gainGold(inc);
		p.daily[1]++;
		p.daily[2] += monsters;
		p.total[2] += monsters;
		p.daily[3] += skills;
		p.total[3] += skills;
		p.daily[4] += combos;
		p.total[4] += combos;
		if (status == 1)
		{
			int gold = diffi.optInt("m_AwardGold") + (p.stars[level - 1] == 0 ? diffi.optInt("m_FirstAwardGold") : 0), exp = 5 + p.fightStar;
			JSONArray drops = diffi.optJSONArray("m_DropItem");
			int item = drops.optInt(_random.nextInt(drops.length()));
			p.gainGold(gold);
			p.addItem(item, 1);
			p.addClubExp(exp);
			award = Tables.o("goldinc", gold, "expinc", exp, "itemcount", 1, "itemid1", item);
			p.stars[level - 1] = Math.max(p.stars[level - 1], p.fightStar);
			p.nowLevelId = Math.max(p.nowLevelId, Math.min(level + 1, Tables.LEVELS));
			int old = p.levels[level - 1], rank = old >>> 24;
			if (grade >= 1 && grade <= 7 && (rank == 0 || grade < rank))
				rank = grade;
			p.levels[level - 1] = rank << 24 | Math.max(old & 0xFFFFFF, Math.min(score, 0xFFFFFF));
			for (int id = 1; id < Tables.HERO_LEVELS.length; id++)
			{
				if (Tables.HERO_LEVELS[id] == level && !p.heroes.containsKey(id))
				{
					p.heroes.put(id, 1);
					newHero = id;
				}
			}
		}
		p.lastFinish = reply(p, "seq", p.seq, "gold", p.gold, "levelid", level, "now_level_id", p.nowLevelId, "status", status,
				"levels_scores", p.levelsScore(), "hp", p.hp, "hp_last_time", p.hpTime, "incgoldcount", inc, "clublevel", p.clubLevel,
				"clubexp", p.clubExp, "newheroid", newHero, "today_task", p.tasks(false), "achieve_task", p.tasks(true), "new_items", p.itemsJson(),
				"award", award, "allstars", p.allStars(), "stars", Tables.ints(p.stars));
		return p.lastFinish;
	}

	private JSONObject finishEndless(Player p, Map<String, String> q, long now)
	{
		int seq = i(q, "seq"), score = i(q, "max_endless"), inc = i(q, "inc_gold"), dec = i(q, "dec_gold");
		if (seq != p.seq || !p.fighting || p.fightLevel != 0)
			throw new Refuse(1022, "战斗序号无效");
		p.fighting = false;
		p.gold = Math.max(0, p.gold - dec);
		p.gainGold(inc);
		p.maxEndless = Math.max(p.maxEndless, score);
		return reply(p, "seq", p.seq, "gold", p.gold, "this_max_endless", score, "week_max_endless", p.maxEndless);
	}

	private JSONObject sweep(Player p, Map<String, String> q, long now)
	{
		int level = i(q, "levelid"), star = i(q, "star"), times = i(q, "times");
		if (level < 1 || level > Tables.LEVELS || star < 1 || star > Tables.DIFFIS || p.stars[level - 1] < star || times < 1)
			throw new Refuse(1022, "通关后才能扫荡");
		// each sweep costs 8, 9 or 10 life by difficulty, as the sweep dialog says
		p.spendHp((7 + star) * times);
		JSONObject diffi = Tables.diffi(level, star);
		JSONArray drops = diffi.optJSONArray("m_DropItem"), awards = new JSONArray();
		int gold = diffi.optInt("m_AwardGold"), exp = 5 + star;
		for (int t = 0; t < times; t++)
		{
			int item = drops.optInt(_random.nextInt(drops.length()));
			p.addItem(item, 1);
			awards.put(Tables.o("goldinc", gold, "one_clean_exp", exp, "itemcount", 1, "itemid1", item));
		}
		p.gainGold(gold * times);
		p.addClubExp(exp * times);
		return reply(p, "gold", p.gold, "hp", p.hp, "clublevel", p.clubLevel, "clubexp", p.clubExp, "incgold", gold * times,
				"all_clean_exp", exp * times, "clean_times", times, "clean_award2", awards, "new_items", p.itemsJson());
	}

	/** Minor fights: copytype 1 gold box, 2 night, 4 snowball, 8 the ladder (challenge tower). */
	private JSONObject minorStart(Player p, Map<String, String> q, long now)
	{
		int type = i(q, "copytype"), diffi = i(q, "difficu"), ladder = i(q, "ladderlevelid");
		int id = Arrays.asList(1, 2, 4, 8).indexOf(type) + 1;
		JSONObject row = Tables.row(Tables.copyClient, "m_CopyClientId", id);
		if (row == null)
			throw new Refuse(1022, "参数错误");
		JSONArray diffs = row.optJSONArray("m_CopyClientDifficu");
		if (p.clubLevel < row.optInt("m_CopyClientStartLevel") || diffi < 1 || diffi > diffs.length() || p.clubLevel < diffs.optInt(diffi - 1))
			throw new Refuse(1022, "等级不足");
		if (id < 4 && p.copyLeft[id - 1] <= 0)
			throw new Refuse(1022, "今日挑战次数已用完");
		if (id < 4 && p.copyTime[id - 1] > now)
			throw new Refuse(1022, "副本时间冷却中");
		if (id == 4 && (p.ladder == -1 || ladder != p.ladder))
			throw new Refuse(1022, "挑战塔关卡无效");
		p.spendHp(Tables.STAGE_HP);
		p.minor = new int[] { type, diffi, ladder };
		return reply(p);
	}

	private JSONObject minorFinish(Player p, Map<String, String> q, long now)
	{
		// the client reports every result with difficulty 1 and the gold box, night and snowball with level 1,
		// so the open fight is matched by its type, and the tower's by its level
		int type = i(q, "copytype"), ladder = i(q, "ladderlevelid");
		int cost = i(q, "costgold"), gain = i(q, "getgold"), monsters = i(q, "moncount"), status = i(q, "status");
		if (p.minor == null || p.minor[0] != type || type == 8 && p.minor[2] != ladder)
			throw new Refuse(1022, "副本未开始");
		p.minor = null;
		// a won gold box, night or snowball uses one of the day's tries and starts the cool-down; a lost one costs only its life
		int id = Arrays.asList(1, 2, 4).indexOf(type);
		if (id >= 0 && status == 1)
		{
			p.copyLeft[id]--;
			p.copyTime[id] = now + Tables.COPY_CD * 1000L;
		}
		p.gold = Math.max(0, p.gold - cost);
		p.gainGold(gain);
		p.daily[2] += monsters;
		p.total[2] += monsters;
		JSONArray ids = new JSONArray(), counts = new JSONArray();
		if (type == 8 && status == 1)
		{
			JSONArray goods = Tables.row(Tables.tower, "m_TowerId", ladder).optJSONArray("m_TowerAward");
			for (int k = 0; k < goods.length(); k++)
			{
				p.award(goods.optJSONArray(k).optInt(0), goods.optJSONArray(k).optInt(1));
				ids.put(goods.optJSONArray(k).optInt(0));
				counts.put(goods.optJSONArray(k).optInt(1));
			}
			p.ladder = ladder >= Tables.tower.length() ? -1 : ladder + 1;
		}
		return reply(p, "gold", p.gold, "hp", p.hp, "incgold", gain, "copydata", p.copyData(now), "new_items", p.itemsJson(),
				"itemaward", ids, "itemawardcount", counts);
	}

	// ---------------------------------------------------------------------------------- shop, heroes

	/** buy_item: 100 life (1,1) at the day's price, gold (2,2) at 10 diamonds the 1000, a hero (itemtype 4). */
	private JSONObject buyItem(Player p, Map<String, String> q, long now)
	{
		int type = i(q, "itemtype"), id = i(q, "itemid"), count = i(q, "count");
		if (type == 1 && id == 1 && count > 0)
		{
			if (p.buyHpLeft <= 0)
				throw new Refuse(1022, "今日购买次数已经用完");
			p.spend(0, Tables.hpPrice(6 - p.buyHpLeft));
			p.buyHpLeft--;
			p.hp += count;
		}
		else if (type == 2 && id == 2 && count > 0 && count % 100 == 0)
		{
			p.spend(0, count / 100);
			p.gold += count;
		}
		else if (type == 4)
		{
			unlockHero(p, id);
		}
		else
		{
			throw new Refuse(1022, "参数错误");
		}
		return reply(p, "diamond", p.diamond, "gold", p.gold, "hp", p.hp, "itemid", id, "count", count, "buy_hp_count", p.buyHpLeft);
	}

	private void unlockHero(Player p, int id)
	{
		if (id < 1 || id >= Tables.HEROES.length || p.heroes.containsKey(id))
			throw new Refuse(1022, "无法解锁该角色");
		int[] hero = Tables.HEROES[id];
		p.spend(hero[1] == 0 ? hero[0] : 0, hero[1] == 1 ? hero[0] : 0);
		p.heroes.put(id, 1);
	}

	/** type 1 unlocks a hero, type 2 buys a gun into the inventory. */
	private JSONObject unlockHeroWeapon(Player p, Map<String, String> q, long now)
	{
		int type = i(q, "type"), id = i(q, "id");
		if (type == 1)
		{
			unlockHero(p, id);
		}
		else if (type == 2 && Tables.isGun(id) && !p.weapons.containsKey(id))
		{
			p.spend(Tables.gunPrice(id), 0);
			p.addItem(id, 1);
		}
		else
		{
			throw new Refuse(1022, "参数错误");
		}
		return reply(p, "gold", p.gold, "diamond", p.diamond, "type", type, "id", id, "achieve_task", p.tasks(true));
	}

	private JSONObject upgradeHero(Player p, Map<String, String> q, long now)
	{
		int id = i(q, "id"), level = i(q, "level");
		Integer current = p.heroes.get(id);
		if (i(q, "type") != 1 || current == null || level != current + 1 || level > Tables.HEROES[id][2])
			throw new Refuse(1022, "无法升级该角色");
		p.spend(Tables.HEROES[id][3] * current, 0);
		p.heroes.put(id, level);
		return reply(p, "gold", p.gold, "type", 1, "id", id, "level", level, "achieve_task", p.tasks(true));
	}

	private JSONObject upgradeTech(Player p, Map<String, String> q, long now)
	{
		int id = i(q, "skillid"), level = p.skills.getOrDefault(id, 0);
		if (Arrays.stream(Tables.TECHS).noneMatch(t -> t == id) || level >= Tables.TECH_MAX_LEVEL)
			throw new Refuse(1022, "无法升级该技能");
		p.spend(Tables.techPrice(level), 0);
		p.skills.put(id, level + 1);
		p.daily[8]++;
		JSONArray skills = new JSONArray();
		for (int s : p.skills.keySet())
			skills.put(Tables.o("skillid", s, "skilllevel", p.skills.get(s)));
		return reply(p, "gold", p.gold, "skills", skills, "today_task", p.tasks(false), "achieve_task", p.tasks(true));
	}

	// ---------------------------------------------------------------------------------- weapons, items

	/** Puts an inventory gun (1-based) into a body slot (1-based), the slot's gun taking its place; 10000 takes the slot's gun off. */
	private JSONObject changeWeapon(Player p, Map<String, String> q, long now)
	{
		int inv = i(q, "itembagindex"), slot = i(q, "useweaponindex");
		if (slot < 1 || slot > p.body.length)
			throw new Refuse(1022, "物品位置无效");
		int[] old = p.body[slot - 1];
		if (inv == 10000)
		{
			if (old[0] == 0 || Arrays.stream(p.body).filter(it -> it[0] > 0).count() <= 1)
				throw new Refuse(1022, "您必须至少装备一把武器！");
			p.items.add(old);
			p.body[slot - 1] = new int[4];
		}
		else
		{
			if (inv < 1 || inv > p.items.size() || !Tables.isGun(p.items.get(inv - 1)[0]))
				throw new Refuse(1022, "物品位置无效");
			p.body[slot - 1] = p.items.get(inv - 1);
			if (old[0] > 0)
				p.items.set(inv - 1, old);
			else
				p.items.remove(inv - 1);
		}
		return reply(p, "new_items", p.itemsJson(), "new_weapons", p.bodyJson());
	}

	/** Feeds inventory entries (1-based itemindexN) to a gun: a material gives its exp, a gun its exp so far. */
	private JSONObject upgradeWeapon(Player p, Map<String, String> q, long now)
	{
		int pos = i(q, "weaponindex"), n = i(q, "indexcount");
		int[] gun = p.itemAt(pos);
		TreeSet<Integer> used = new TreeSet<Integer>(Collections.reverseOrder());
		for (int k = 1; k <= n; k++)
			used.add(i(q, "itemindex" + k));
		if (!Tables.isGun(gun[0]) || gun[2] >= Tables.GUN_MAX_LEVEL || used.isEmpty() || used.size() != n || used.contains(pos))
			throw new Refuse(1022, "无法强化");
		int exp = 0;
		for (int m : used)
		{
			if (m < 1 || m > p.items.size())
				throw new Refuse(1022, "物品位置无效");
			int[] it = p.items.get(m - 1);
			JSONObject mat = Tables.materials.get(it[0]);
			if (Tables.isGun(it[0]))
			{
				for (int lv = 0; lv <= it[2]; lv++)
					exp += Tables.gunNeedExp(lv);
				exp += it[3] + Tables.gunMaterialExp(it[0]);
			}
			else if (mat != null && mat.optInt("m_ItemType") == 1)
			{
				exp += mat.optInt("m_ItemExp");
			}
			else
			{
				throw new Refuse(1022, "该物品不能用于强化");
			}
		}
		for (int m : used)
		{
			int[] it = p.items.get(m - 1);
			if (Tables.isGun(it[0]) || it[1] == 1)
				p.items.remove(m - 1);
			else
				it[1]--;
		}
		gun[3] += exp;
		while (gun[2] < Tables.GUN_MAX_LEVEL && gun[3] >= Tables.gunNeedExp(gun[2] + 1))
			gun[3] -= Tables.gunNeedExp(++gun[2]);
		if (gun[2] >= Tables.GUN_MAX_LEVEL)
			gun[3] = 0;
		p.daily[5]++;
		return reply(p, "weaponindexchange", positionOf(p, gun, pos), "new_items", p.itemsJson(), "new_weapons", p.bodyJson(),
				"today_task", p.tasks(false), "achieve_task", p.tasks(true));
	}

	/** Promotes a gun to the next star of its kind, taking one of each of its four promote materials. */
	private JSONObject promoteWeapon(Player p, Map<String, String> q, long now)
	{
		int pos = i(q, "weaponindex");
		int[] gun = p.itemAt(pos);
		int next = Tables.isGun(gun[0]) ? Tables.promoteGun(gun[0]) : 0, tier = Tables.gunTier(gun[0]);
		if (next == 0)
			throw new Refuse(1022, "该武器不能进阶");
		for (int k = 1; k <= 4; k++)
		{
			if (!p.has(Tables.promoteMaterial(gun[0] / 100 - 1, tier, k), 1))
				throw new Refuse(1022, "进阶材料不足");
		}
		for (int k = 1; k <= 4; k++)
			p.takeItem(Tables.promoteMaterial(gun[0] / 100 - 1, tier, k), 1);
		gun[0] = next;
		p.weapons.put(next, Math.max(1, p.weapons.getOrDefault(next, 0)));
		return reply(p, "weaponindexchange", positionOf(p, gun, pos), "new_items", p.itemsJson(), "new_weapons", p.bodyJson());
	}

	private static int positionOf(Player p, int[] item, int pos)
	{
		for (int k = 0; k < p.items.size(); k++)
		{
			if (p.items.get(k) == item)
				return k + 1;
		}
		return pos;
	}

	private JSONObject sellItem(Player p, Map<String, String> q, long now)
	{
		int pos = i(q, "bagindex"), n = i(q, "bagitemcount");
		if (pos < 1 || pos > p.items.size() || n < 1 || n > p.items.get(pos - 1)[1])
			throw new Refuse(1022, "物品位置无效");
		int[] it = p.items.get(pos - 1);
		p.gold += n * (Tables.isGun(it[0]) ? Tables.gunPrice(it[0]) : Tables.materials.get(it[0]).optInt("m_ItemPrice"));
		if (n == it[1])
			p.items.remove(pos - 1);
		else
			it[1] -= n;
		return reply(p, "new_items", p.itemsJson(), "gold", p.gold);
	}

	/** Random box 1..3: babycount 0 is the free open, 1 or 10 are paid; box b gives materials of quality b to b + 2. */
	private JSONObject openRandomBox(Player p, Map<String, String> q, long now)
	{
		int box = i(q, "babyid"), n = i(q, "babycount");
		if (box < 1 || box > 3 || (n != 0 && n != 1 && n != 10))
			throw new Refuse(1022, "参数错误");
		if (n == 0)
		{
			if (p.boxLeft[box - 1] <= 0 || p.boxTime[box - 1] > now)
				throw new Refuse(1022, "还不能免费领取");
			p.boxLeft[box - 1]--;
			p.boxTime[box - 1] = now + Tables.BOX_CD * 1000L;
		}
		else
		{
			p.spend(0, n == 1 ? Tables.BOX_PRICE[box - 1] : Tables.BOX_PRICE_TEN[box - 1]);
		}
		List<Integer> pool = new ArrayList<Integer>();
		for (JSONObject m : Tables.materials.values())
		{
			int quality = m.optInt("m_ItemQuality");
			if (quality >= box && quality <= box + 2)
				pool.add(m.optInt("m_ItemId"));
		}
		JSONArray got = new JSONArray();
		for (int k = 0; k < Math.max(1, n); k++)
		{
			int id = pool.get(_random.nextInt(pool.size()));
			p.addItem(id, 1);
			got.put(id);
		}
		p.daily[7] += Math.max(1, n);
		return reply(p, "diamond", p.diamond, "new_items", p.itemsJson(), "randbaby", p.randBaby(now), "getitemids", got,
				"today_task", p.tasks(false), "achieve_task", p.tasks(true));
	}

	private JSONObject openLevelBox(Player p, Map<String, String> q, long now)
	{
		int id = i(q, "babyid");
		JSONObject box = Tables.row(Tables.levelBox, "m_BabyId", id);
		if (box == null || p.boxesOpened.contains(id) || p.allStars() < box.optInt("m_Condition"))
			throw new Refuse(1022, "宝箱不能打开");
		p.boxesOpened.add(id);
		p.gold += box.optInt("m_Gold");
		p.diamond += box.optInt("m_Diamond");
		return reply(p, "diamond", p.diamond, "gold", p.gold, "hp", p.hp, "goldinc", box.optInt("m_Gold"), "diamondinc", box.optInt("m_Diamond"));
	}

	// ---------------------------------------------------------------------------------- quests, mail, activities

	/** eventtype 1 a daily quest, 2 an achievement; done ones pay their award once. */
	private JSONObject submitQuest(Player p, Map<String, String> q, long now)
	{
		int category = i(q, "eventtype");
		JSONObject row = Tables.row(category == 1 ? Tables.task : category == 2 ? Tables.achieve : new JSONArray(), "m_TaskId", i(q, "eventid"));
		int type = row == null ? 0 : row.optInt("m_TaskType");
		boolean[] claimed = category == 1 ? p.dailyClaimed : p.achieveClaimed;
		if (row == null || claimed[type] || (category == 1 ? p.daily[type] : p.achieveProgress(type)) < row.optInt("m_MonCount"))
			throw new Refuse(1022, "任务尚未完成");
		claimed[type] = true;
		p.gold += row.optInt("m_GoldAward");
		p.diamond += row.optInt("m_DiamondAward");
		p.hp += row.optInt("m_HPAward");
		if (category == 1)
			p.total[8]++;
		return reply(p, "diamond", p.diamond, "gold", p.gold, "hp", p.hp, "today_task", p.tasks(false), "achieve_task", p.tasks(true));
	}

	/** optype 1 opens one mail, 2 all of them; their attachments are paid and the mails removed. */
	private JSONObject openMail(Player p, Map<String, String> q, long now)
	{
		int op = i(q, "optype"), id = i(q, "mailid");
		List<JSONObject> open = new ArrayList<JSONObject>();
		for (JSONObject mail : p.mails)
		{
			if (op == 2 || (op == 1 && mail.optInt("id") == id))
				open.add(mail);
		}
		if (open.isEmpty())
			throw new Refuse(1022, "邮件不存在");
		JSONArray ids = new JSONArray(), counts = new JSONArray();
		for (JSONObject mail : open)
		{
			for (int k = 1; k <= 2; k++)
			{
				int item = mail.optInt("itemId" + k), count = mail.optInt("itemCount" + k);
				p.award(item, count);
				if (item > 3 && count > 0)
				{
					ids.put(item);
					counts.put(count);
				}
			}
		}
		p.mails.removeAll(open);
		return reply(p, "optype", op, "mailid", id, "hp", p.hp, "gold", p.gold, "diamond", p.diamond, "weapons", p.weaponsJson(),
				"achieve_task", p.tasks(true), "new_items", p.itemsJson(), "itemaward", ids, "itemcount", counts);
	}

	private JSONObject loginAward(Player p, Map<String, String> q, long now)
	{
		if (day(p.loginAwardTime) == day(now))
			throw new Refuse(1022, "今日奖励已领取");
		int gold = Tables.DAILY_GOLD[(p.loginNowCount - 1) % Tables.DAILY_GOLD.length];
		p.loginAwardTime = now;
		p.gainGold(gold);
		return reply(p, "login_now_count", p.loginNowCount, "change_gold", gold, "gold", p.gold);
	}

	/** The award of a total login day that has been reached and not yet claimed. */
	private JSONObject loginDayAward(Player p, Map<String, String> q, long now)
	{
		int day = i(q, "logindays");
		JSONObject row = Tables.row(Tables.activeLogin, "m_LoginDays", day);
		if (row == null || day > p.loginTimes || p.loginAwards.contains(day))
			throw new Refuse(1022, "不能领取该奖励");
		p.loginAwards.add(day);
		Collections.sort(p.loginAwards);
		p.gold += row.optInt("m_GoldAward");
		p.diamond += row.optInt("m_DiamondAward");
		JSONArray item = row.optJSONArray("m_ItemAward");
		p.award(item.optInt(0), item.optInt(1));
		int hero = row.optInt("m_HeroId");
		hero = hero > 0 && !p.heroes.containsKey(hero) ? hero : 0;
		if (hero > 0)
			p.heroes.put(hero, 1);
		return reply(p, "gold", p.gold, "diamond", p.diamond, "new_items", p.itemsJson(), "stati_login_award", new JSONArray(p.loginAwards),
				"newheroid", hero);
	}

	/** type 1 the month card's daily diamonds, 2 the life gift (11:30-13:30 and 17:30-19:30), 3 the new-player pack. */
	private JSONObject activityAward(Player p, Map<String, String> q, long now)
	{
		int type = i(q, "type");
		if (type == 1)
		{
			if (p.monthCardLeft(now) == 0 || p.monthCardStatus == 1)
				throw new Refuse(1022, "没有可领取的月卡奖励");
			p.monthCardStatus = 1;
			p.diamond += Tables.MONTH_CARD_DIAMOND;
		}
		else if (type == 2)
		{
			long minute = (now + TimeZone.getDefault().getOffset(now)) / 60000 % (24 * 60);
			if (minute >= 690 && minute < 810 && p.hpPresent / 10 == 0)
				p.hpPresent += 10;
			else if (minute >= 1050 && minute < 1170 && p.hpPresent % 10 == 0)
				p.hpPresent += 1;
			else
				throw new Refuse(1022, "现在不能领取体力");
			p.hp += Tables.HP_GIFT;
		}
		else if (type == 3 && p.newPresentBag == 0)
		{
			p.newPresentBag = 1;
			p.gold += Tables.NEW_PACK_GOLD;
			p.diamond += Tables.NEW_PACK_DIAMOND;
			for (int[] goods : Tables.NEW_PACK_GOODS)
				p.addItem(goods[0], goods[1]);
		}
		else
		{
			throw new Refuse(1022, "不能领取该奖励");
		}
		return reply(p, "diamond", p.diamond, "gold", p.gold, "month_card_end_time", p.monthCardLeft(now), "month_card_status", p.monthCardStatus,
				"type", type, "is_hp_present", p.hpPresent, "hp", p.hp, "new_present_bag", p.newPresentBag, "new_items", p.itemsJson());
	}

	private JSONObject levelAward(Player p, Map<String, String> q, long now)
	{
		int level = i(q, "level");
		JSONObject row = Tables.row(Tables.activeLevel, "m_Level", level);
		if (row == null || p.clubLevel < level || p.levelAwards.contains(level))
			throw new Refuse(1022, "不能领取该奖励");
		p.levelAwards.add(level);
		Collections.sort(p.levelAwards);
		p.gold += row.optInt("m_Gold");
		p.diamond += row.optInt("m_Diamond");
		JSONArray goods = row.optJSONArray("m_Goods");
		for (int k = 0; k < goods.length(); k++)
			p.award(goods.optJSONArray(k).optInt(0), goods.optJSONArray(k).optInt(1));
		return reply(p, "gold", p.gold, "diamond", p.diamond, "new_items", p.itemsJson(), "stati_level_award", new JSONArray(p.levelAwards));
	}

	/**
	 * Credits the oldest order the carrier reported paid, by its pay code's price: diamonds with the
	 * pay table's bonus (the first-charge pack also sets its award), or the month card.
	 */
	private JSONObject balance(Player p, Map<String, String> q, long now)
	{
		if (_paidOrders.isEmpty())
			throw new Refuse(1022, "没有查到支付记录");
		String code = _paidOrders.remove(0);
		int charge = 10 * Tables.PAY_CODES.get(code), gen = 0;
		boolean first = false;
		if (code.equals(Tables.MONTH_CARD_CODE))
		{
			p.monthCardEnd = Math.max(now, p.monthCardEnd) + 30 * Player.DAY_MS;
		}
		else
		{
			JSONObject row = Tables.row(Tables.activePay, "m_ChargeValue", charge / 10);
			first = row != null && !p.firstCharges.contains(charge);
			gen = charge + (row == null ? 0 : row.optJSONArray(first ? "m_FirstChargeAward" : "m_ChargeAward").optInt(0));
			if (first)
				p.firstCharges.add(charge);
			p.diamond += gen;
		}
		if (code.equals(Tables.PACK_CODE))
			p.chargeAward = 1;
		p.saveAmount += charge;
		return reply(p, "diamond", p.diamond, "gen_diamond", gen, "first_save", first ? 1 : 0, "save_amt", p.saveAmount,
				"first_charges", new JSONArray(p.firstCharges), "charge_info_award", p.chargeAward, "month_card_end_time", p.monthCardLeft(now),
				"month_card_status", p.monthCardStatus, "mails", p.mailsJson());
	}

	// ---------------------------------------------------------------------------------- helpers

	private static JSONObject reply(Player p, Object... kv)
	{
		Object[] all = Arrays.copyOf(new Object[] { "ret", 0, "openid", p.openId }, 4 + kv.length);
		System.arraycopy(kv, 0, all, 4, kv.length);
		return Tables.o(all);
	}

	private static long day(long millis)
	{
		return (millis + TimeZone.getDefault().getOffset(millis)) / Player.DAY_MS;
	}

	private static int i(Map<String, String> q, String key)
	{
		try
		{
			return Integer.parseInt(q.get(key));
		}
		catch (NumberFormatException e)
		{
			throw new Refuse(1022, "参数错误: " + key);
		}
	}

	/** The query string's values, form-decoded; the client sends a missing value as "null". */
	private static Map<String, String> params(String query)
	{
		Map<String, String> q = new HashMap<String, String>();
		for (String pair : query == null ? new String[0] : query.split("&"))
		{
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
			try
			{
				value = URLDecoder.decode(value, StandardCharsets.UTF_8);
			}
			catch (IllegalArgumentException e)
			{
				// sent unencoded (gift codes): keep the raw text
			}
			q.put(key, value.equals("null") ? "" : value);
		}
		return q;
	}

	static String md5(String text)
	{
		try
		{
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
				sb.append(String.format("%02x", b & 0xFF));
			return sb.toString();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}
}
