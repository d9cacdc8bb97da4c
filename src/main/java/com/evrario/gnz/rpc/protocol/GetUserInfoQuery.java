/*
 * Issues the /z/get_user_info call and turns its JSON reply into one snapshot of the player's
 * account. The request body builds a URL-encoded query string from login credentials, a platform
 * code and the client version. The response body reads every field with strict org.json getters,
 * so a missing key or wrong type throws JSONException. Parsing also writes shared static state as
 * it goes: the mail count in WXGameData, the gift count, and random box status in WXRandomBox.
 * These writes happen when the reply is parsed, not when a getter is called.
 */
package com.evrario.gnz.rpc.protocol;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.quest.QuestInfo;
import com.evrario.gnz.wechat.ui.battle.minor.ServerMinorInfo;
import com.evrario.gnz.wechat.ui.box.WXRandomBox;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserInfoQuery extends RPCQuery {
	@Override
	public String getCommandPath() {
		return "/z/get_user_info";
	}

	/**
	 * The reply is parsed into a new body before it is assigned, so if parsing throws, the earlier
	 * _responseBody is left as it was.
	 */
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException {
		GetUserInfoResponseBody responseBody = new GetUserInfoResponseBody();
		responseBody.initFromJson(responseJsonObject);
		_responseBody = responseBody;
	}

	public static class GetUserInfoResponseBody extends ResponseBody {
		private String _openId;
		private String _sessionKey;
		private String _nickName;
		private int _gender;
		private String _figureUrl;
		private int _isVip;
		private int _vipLevel;
		/**
		 * Always 20 slots, whatever the reply's length; parsing fills this same array in place and
		 * pads it with zeros.
		 */
		private int[] _courseInfo = new int[20];
		private List<QuestInfo> _dailyTaskInfo; // 每日任务
		private List<QuestInfo> _achieveTaskInfo; // 成就任务
		private int _isCourseFinished;
		private List<Integer> _levelStars; // 关卡对应的星级
		private List<WXItemObject> _invItems;
		private List<WXItemObject> _bodySlots;
		/**
		 * Each element is a two-int array {skillId, skillLevel}, in that order.
		 */
		private List<int[]> _techInfo; // 技能id和等级
		private int _diamond; // 钻石
		private int _gold; // 金币
		private int _hp; // 体力
		private long _hpLaseTime;
		private int _nowLevelId; // 当前关卡Id
		private boolean _isMaxInThisWeek; // 无尽模式最高分是否为本周
		private int _maxScoreInStage;
		private int _maxScoreInEndless; // 无尽模式最高分
		private String _weaponData; // 武器数据
		private String _taskData; // 任务数据
		private String _heroData; // 英雄数据
		private List<String> _harassedFriends; // 已骚扰朋友列表
		private int _loginNowCount;
		private long _createTime; // 账号创建时间
		private long _lastLoginTime; // 上次登陆时间
		private long _serverTime; // 服务器时间
		private int _seq;
		private int _emailCount; // 邮件数量
		private int _nowHeroId;
		private int _refreshRankTime; // 排行榜刷新时间
		private int _endlessModeDifficulty; // 难度
		private long _loginAwardTime; // 登陆奖励时间
		private int _isRejectHp; // 是否拒绝接收赠送体力
		private List<Integer> _friendAwards;
		private List<Integer> _levels;
		private int[] _usingWeapons;
		private String _apkVersion;
		private String _apkUrl;
		private boolean _mustUpgrade;
		/**
		 * Raw tokeniserror value from the server; tokenIsValid() maps it to a boolean.
		 */
		private int _tokenIsValid;
		private int _allStar;
		private int _buyhpcount;
		private int _clublevel;
		private int _clubexp;
		private List<Integer> _levelBoxsOpened;
		private int _totalLoginDays;
		private int[] _loginAwardDays;
		private int _monthCardEndTime;
		private int _monthCardStatus;
		private int _charhe30;
		private int[] _levelAwardStatues;
		private int[] _firstCharges;
		private int _newpresentbag;
		private int _hppresentStat;
		/**
		 * Created once with the body; parsing overwrites its fields from copydata, and
		 * getMinorInfo returns this same instance, not a copy.
		 */
		private ServerMinorInfo _minorInfo = new ServerMinorInfo();

		public String getOpenId() {
			return _openId;
		}
		
		public int isCourseFinished() {
			return _isCourseFinished;
		}

		public String getSessionKey() {
			return _sessionKey;
		}

		public String getNickName() {
			return _nickName;
		}

		public int getGender() {
			return _gender;
		}

		public String getFigureUrl() {
			return _figureUrl;
		}

		public int getIsVip() {
			return _isVip;
		}

		public int getVipLevel() {
			return _vipLevel;
		}

		public int getDifficulty() {
			return _endlessModeDifficulty;
		}

		public String getHeroData() {
			return _heroData;
		}

		public int getExp() {
			return _exp;
		}

		private int _exp; // 经验

		public int getDiamond() {
			return _diamond;
		}

		public int getGold() {
			return _gold;
		}

		public int getHp() {
			return _hp;
		}

		public int getEmailCount() {
			return _emailCount;
		}

		public long getHpLastTime() {
			return _hpLaseTime;
		}

		public long getServerTime() {
			return _serverTime;
		}

		public long getLoginAwardTime() {
			return _loginAwardTime;
		}

		public String getWeaponData() {
			return _weaponData;
		}

		public int getCurrLevelId() {
			return _nowLevelId;
		}

		public String getTaskData() {
			return _taskData;
		}

		public int getSeq() {
			return _seq;
		}

		public int getScores() {
			return _maxScoreInStage;
		}

		public long getCreateTime() {
			return _createTime;
		}

		public long getLastLoginTime() {
			return _lastLoginTime;
		}

		public int getCurrentHeroId() {
			return _nowHeroId;
		}

		public boolean isMaxScoreInThisWeek() {
			return _isMaxInThisWeek;
		}

		public int getMaxScoreInEndless() {
			return _maxScoreInEndless;
		}

		public List<String> getHarassedFriends() {
			return _harassedFriends;
		}

		public int getLoginNowCount() {
			return _loginNowCount;
		}

		public int getIsRejectHp() {
			return _isRejectHp;
		}

		public List<Integer> getFriendAward() {
			return _friendAwards;
		}

		public List<Integer> getLevels() {
			return _levels;
		}

		public int[] getUsingWeapons() {
			return _usingWeapons;
		}

		public int getRefreshTime() {
			return _refreshRankTime;
		}

		public String getVersion() {
			return _apkVersion;
		}

		public String getUrl() {
			return _apkUrl;
		}

		public boolean mustUpgrade() {
			return _mustUpgrade;
		}

		/**
		 * Only a tokeniserror of 0 counts as valid; 1 or any other value returns false.
		 */
		public boolean tokenIsValid() {
			return _tokenIsValid == 0;
		}

		public List<QuestInfo> getDailyTaskInfo() {
			return _dailyTaskInfo;
		}

		public List<QuestInfo> getAchieveInfo() {
			return _achieveTaskInfo;
		}

		public List<Integer> getLevelStars() {
			return _levelStars;
		}

		public int getAllStar() {
			return _allStar;
		}

		public int getBuyhpcount() {
			return _buyhpcount;
		}

		public int getClublevel() {
			return _clublevel;
		}

		public int getClubexp() {
			return _clubexp;
		}

		public List<Integer> getLevelBoxsOpened() {
			return _levelBoxsOpened;
		}

		public List<WXItemObject> getInvItemList() {
			return _invItems;
		}

		public List<WXItemObject> getBodySlotList() {
			return _bodySlots;
		}

		public List<int[]> getTechInfo() {
			return _techInfo;
		}

		public int getTotalLoginDays() {
			return _totalLoginDays;
		}

		public int[] getLoginAwardDays() {
			return _loginAwardDays;
		}

		public int getMonthCardEndTime() {

			return _monthCardEndTime;
		}

		public int getMonthCardStatus() {

			return _monthCardStatus;
		}

		public int getCharge30() {

			return _charhe30;
		}

		public int[] getLevelAwardStatues() {

			return _levelAwardStatues;
		}

		public int[] getFirst_charges() {
			return _firstCharges;
		}

		public int getNewPresentBag() {

			return _newpresentbag;
		}

		public int getHpPresentState() {

			return _hppresentStat;
		}
		
		public int[] getCourseInfo() {
			return _courseInfo;
		}
		
		public ServerMinorInfo getMinorInfo() {
			return _minorInfo;
		}

		/**
		 * Keys are read in a fixed order with throwing getters. If a later key such as copydata is
		 * missing, the fields and static state written before it stay set. That includes the mail
		 * count, the gift count and the random box status.
		 */
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException {
			_openId = jsonObject.getString("openid");
			_sessionKey = jsonObject.getString("session_key");
			// Only the nickname after Utils.convertSpecialCharacter is stored; the raw value is
			// not kept.
			_nickName = Utils.convertSpecialCharacter((jsonObject
					.getString("nickname")));
			_gender = jsonObject.getInt("gender");
			_figureUrl = jsonObject.getString("figureurl");
			_isVip = jsonObject.getInt("is_vip");
			_vipLevel = jsonObject.getInt("vip_level");
			_diamond = jsonObject.getInt("diamond");
			_gold = jsonObject.getInt("gold");
			_hp = jsonObject.getInt("hp");
			_emailCount = jsonObject.getInt("mail_count");
			// The mail count is mirrored into shared static state at parse time, so WXGameData
			// readers see it even if a later key fails.
			WXGameData.emailsCount[0] = _emailCount;
			_hpLaseTime = jsonObject.getLong("hp_last_time");
			_serverTime = jsonObject.getLong("server_now_time");
			_loginAwardTime = jsonObject.getLong("login_award_time");
			_nowLevelId = jsonObject.getInt("now_level_id");
			_weaponData = jsonObject.getString("weapons");
			int isinweek = jsonObject.getInt("max_endless_is_this_week");
			// Only 1 gives true; 0 or any other value gives false.
			_isMaxInThisWeek = isinweek == 1 ? true : false;
			_maxScoreInEndless = jsonObject.getInt("max_endless");
			_endlessModeDifficulty = jsonObject.getInt("difficulty");
			_heroData = jsonObject.getString("heros");
			_nowHeroId = jsonObject.getInt("now_hero_id");
			// using_weapons is read as a string holding JSON array text and parsed again; for
			// example "[3,7]" gives _usingWeapons {3, 7}.
			JSONArray weapons = new JSONArray(
					jsonObject.getString("using_weapons"));
			_usingWeapons = new int[weapons.length()];
			for (int k = 0; k < _usingWeapons.length; k++) {
				_usingWeapons[k] = weapons.getInt(k);
			}
			_loginNowCount = jsonObject.getInt("login_now_count");
			_isRejectHp = jsonObject.getInt("is_reject_hp");

			JSONArray friend_award = jsonObject.getJSONArray("friend_award");
			_friendAwards = new ArrayList<Integer>();
			for (int i = 0; i < friend_award.length(); i++) {
				// Each element goes through toString and Integer.parseInt. Both numbers and
				// numeric strings such as "12" are accepted. A non-integer such as 1.5 throws
				// NumberFormatException, not JSONException.
				_friendAwards.add(Integer.parseInt(friend_award.get(i)
						.toString()));
			}

			JSONArray levels = jsonObject.getJSONArray("levels");
			_levels = new ArrayList<Integer>();
			for (int i = 0; i < levels.length(); i++) {
				_levels.add(Integer.parseInt(levels.get(i).toString()));
			}

			// The gift count equals the number of friend_award entries; for example, three entries
			// set wxGiftCount to 3.
			WXGameData.wxGiftCount = friend_award.length();

			_refreshRankTime = jsonObject.getInt("selfinfo");

			_maxScoreInStage = jsonObject.getInt("levels_scores");

			_isCourseFinished = jsonObject.getInt("is_course");
			
			_apkVersion = jsonObject.getString("apk_version");
			_apkUrl = jsonObject.getString("apk_url");
			// An upgrade is forced only when apk_must_upgrade equals 1.
			_mustUpgrade = jsonObject.getInt("apk_must_upgrade") == 1 ? true
					: false;

			// tokeniserror is stored raw; tokenIsValid() does the comparison.
			_tokenIsValid = jsonObject.getInt("tokeniserror");

			// The version and download URL are logged on every successful parse.
			Debug.err("APK User V:" + _apkVersion + "--" + _apkUrl);
			// 读取每日任务和成就任务

			JSONArray dailyTask = jsonObject.getJSONArray("today_task");
			// Each today_task object must have integer id and count; they become QuestInfo entries
			// in reply order, and an empty array gives an empty list.
			_dailyTaskInfo = new ArrayList<QuestInfo>();
			for (int i = 0; i < dailyTask.length(); i++) {
				int id = dailyTask.getJSONObject(i).getInt("id");
				int prog = dailyTask.getJSONObject(i).getInt("count");
				_dailyTaskInfo.add(new QuestInfo(id, prog));
			}

			JSONArray achieve = jsonObject.getJSONArray("achieve_task");
			// Same shape as the daily tasks: id and count per object, kept in reply order.
			_achieveTaskInfo = new ArrayList<QuestInfo>();
			for (int i = 0; i < achieve.length(); i++) {
				int id = achieve.getJSONObject(i).getInt("id");
				int prog = achieve.getJSONObject(i).getInt("count");
				_achieveTaskInfo.add(new QuestInfo(id, prog));
			}

			JSONArray stars = jsonObject.getJSONArray("stars");
			// Parsed the same way as friend_award, through toString and parseInt.
			_levelStars = new ArrayList<Integer>();
			for (int i = 0; i < stars.length(); i++) {
				_levelStars.add(Integer.parseInt(stars.get(i).toString()));
			}

			_allStar = jsonObject.getInt("allstars");
			_buyhpcount = jsonObject.getInt("buy_hp_count");
			_clublevel = jsonObject.getInt("clublevel");
			_clubexp = jsonObject.getInt("clubexp");

			JSONArray bab_is_present = jsonObject
					.getJSONArray("baby_is_present");
			// Filled from the baby_is_present array with the same toString and parseInt
			// conversion.
			_levelBoxsOpened = new ArrayList<Integer>();
			for (int i = 0; i < bab_is_present.length(); i++) {
				_levelBoxsOpened.add(Integer.parseInt(bab_is_present.get(i)
						.toString()));
			}

			JSONArray new_items = jsonObject.getJSONArray("new_items");
			// Each new_items object needs id, count, level and exp, passed to WXItemObject in that
			// order.
			_invItems = new ArrayList<WXItemObject>();
			for (int i = 0; i < new_items.length(); i++) {
				int itemId = new_items.getJSONObject(i).getInt("id");
				int itemCount = new_items.getJSONObject(i).getInt("count");
				int itemLevel = new_items.getJSONObject(i).getInt("level");
				int itemExp = new_items.getJSONObject(i).getInt("exp");
				_invItems.add(new WXItemObject(itemId, itemCount, itemLevel,
						itemExp));
			}

			JSONArray new_weapons = jsonObject.getJSONArray("new_weapons");
			// new_weapons uses the same four keys as new_items and produces the body slot list.
			_bodySlots = new ArrayList<WXItemObject>();
			for (int i = 0; i < new_weapons.length(); i++) {
				int wid = new_weapons.getJSONObject(i).getInt("id");
				int wcount = new_weapons.getJSONObject(i).getInt("count");
				int wlevel = new_weapons.getJSONObject(i).getInt("level");
				int wexp = new_weapons.getJSONObject(i).getInt("exp");
				_bodySlots.add(new WXItemObject(wid, wcount, wlevel, wexp));
			}

			// Each skills object gives skillid and skilllevel, stored as a two-int array.
			_techInfo = new ArrayList<int[]>();
			JSONArray skillInfo = jsonObject.getJSONArray("skills");
			for (int i = 0; i < skillInfo.length(); i++) {
				int skillId = skillInfo.getJSONObject(i).getInt("skillid");
				int skillLevel = skillInfo.getJSONObject(i).getInt("skilllevel");
				_techInfo.add(new int[] { skillId, skillLevel });

			}

			// 获得随机宝箱信息
			JSONArray randbox = jsonObject.getJSONArray("randbaby");

			// Random boxes are not stored on this body. Each entry with babyid below 4 goes
			// straight to WXRandomBox.setBoxStatus, and ids 4 and above are skipped.
			for (int i = 0; i < randbox.length(); i++) {

				int boxID = randbox.getJSONObject(i).getInt("babyid");
				int boxCount = randbox.getJSONObject(i).getInt("babycount");
				int freeTime = randbox.getJSONObject(i).getInt("babytime");

				if (boxID < 4) {
					WXRandomBox.setBoxStatus(boxID, boxCount, freeTime);
				}
			}

			_totalLoginDays = jsonObject.getInt("stati_login_times");
			JSONArray login_award = jsonObject.getJSONArray("stati_login_award");
			// The array is sized to the reply, so an empty stati_login_award gives a zero-length
			// array, not null.
			_loginAwardDays = new int[login_award.length()];

			for (int i = 0; i < login_award.length(); i++) {
				_loginAwardDays[i] = login_award.getInt(i);
			}

			_monthCardEndTime = jsonObject.getInt("month_card_end_time");
			_monthCardStatus = jsonObject.getInt("month_card_status");
			_charhe30 = jsonObject.getInt("charge_info_award");

			JSONArray level_award = jsonObject.getJSONArray("stati_level_award");
			// Sized to stati_level_award and copied element by element with getInt.
			_levelAwardStatues = new int[level_award.length()];

			for (int i = 0; i < level_award.length(); i++) {
				_levelAwardStatues[i] = level_award.getInt(i);
			}

			JSONArray charge = jsonObject.getJSONArray("first_charges");
			// Sized to first_charges; getInt throws if any element is not a number.
			_firstCharges = new int[charge.length()];

			for (int i = 0; i < charge.length(); i++) {
				_firstCharges[i] = charge.getInt(i);
			}

			_newpresentbag = jsonObject.getInt("new_present_bag");
			_hppresentStat = jsonObject.getInt("is_hp_present");
			
			JSONArray courseInfo = jsonObject.getJSONArray("new_course_info");
			// The loop runs over the fixed 20 slots, not over the reply. A 5-entry array fills
			// slots 0-4 and zeroes slots 5-19. Entries past the twentieth are ignored.
			for (int i = 0; i < _courseInfo.length; i++) {
				if (i < courseInfo.length()) {					
					_courseInfo[i] = courseInfo.getInt(i);
				} else {
					_courseInfo[i] = 0;
				}
			}
			
			// copydata is a nested object. Three minor modes each give a cooldown time and a
			// remaining-challenge count; the ladder gives its next level id and remaining reset
			// count.
			JSONObject minor = jsonObject.getJSONObject("copydata");
			_minorInfo.goldBoxNextTime = minor.getInt("goldcdtime");
			_minorInfo.goldBoxRestCount = minor.getInt("goldchallengetimes");
			
			_minorInfo.nightNextTime = minor.getInt("snipecdtime");
			_minorInfo.nightRestCount = minor.getInt("snipechallengetimes");
			
			_minorInfo.snowballNextTime = minor.getInt("snowcdtime");
			_minorInfo.snowballRestCount = minor.getInt("snowchallengetimes");
			
			_minorInfo.ladderNextLevel = minor.getInt("ladderlevelid");
			_minorInfo.ladderRestResetCount = minor.getInt("ladderresettimes");
		}
	}

	public static class GetUserInfoRequestBody implements RequestBody {

		private String _openId;
		private String _openKey;
		private String _pf;
		private String _sig;
		private String _pfKey;
		private String _payToken;
		private String _apkVersion;
		private int _platform;

		/**
		 * The version comes from SelfInfo.apkVersion when the body is constructed; a later change
		 * to it does not reach this body.
		 */
		public GetUserInfoRequestBody(String openId, String openKey, String pf,
				String sig, String pfKey, String payToken, int platform) {
			_openId = openId;
			_openKey = openKey;
			_pf = pf;
			_sig = sig;
			_pfKey = pfKey;
			_payToken = payToken;
			_apkVersion = SelfInfo.apkVersion;
			_platform = platform;
		}

		@Override
		public String genQueryString() {
			// Every string value is URL-encoded through RPCUtil, and platform is appended as a
			// plain int. Parameters always come in this order: openid, openkey, pf, sig, pfkey,
			// ver, pay_token, platform.
			StringBuilder sb = new StringBuilder("openid=").append(
					RPCUtil.URLEncode(_openId)).append("&").append("openkey=")
					.append(RPCUtil.URLEncode(_openKey)).append("&")
					.append("pf=").append(RPCUtil.URLEncode(_pf)).append("&")
					.append("sig=").append(RPCUtil.URLEncode(_sig)).append("&")
					.append("pfkey=").append(RPCUtil.URLEncode(_pfKey)).append(
							"&").append("ver=").append(
							RPCUtil.URLEncode(_apkVersion)).append("&")
					.append("pay_token=").append(
							RPCUtil.URLEncode(_payToken)).append("&")
					.append("platform=").append(_platform);
			return sb.toString();
		}
	}
}
