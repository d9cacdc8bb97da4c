/*
 * Submits the outcome of a level fight to /z/finish_fight2 and parses the server's reward and
 * progress reply. The request body holds the fight statistics; genQueryString signs a few of them
 * with an MD5 digest, then appends all of them plus the sign to the shared user-info query. A
 * successful reply becomes a FinishFightResponseBody holding account totals, stamina, club
 * progress, daily and achievement quests, new items, the award block and per-level star values.
 * The query also sets the base class's network retry count to three.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.quest.QuestInfo;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinishFightQuery extends RPCQuery {

	public static class FinishFightRequestBody implements RequestBody {
		private String _openId;
		private String _openKey;
		private String _pf;
		private String _signature;
		private String _sessionKey;
		/**
		 * Secret appended to the signed values before hashing. It is fixed in the constructor
		 * rather than passed in.
		 */
		private String _signKey;
		private int    _levelIndex;
		private int    _sequenceNo;          //序列号 + 1
		private int    _incGold;             //本次游戏金币收益引擎获取
		private int    _decGold;             //本次游戏消耗金币引擎获取
		private int    _status;              //状态
		private int    _grade;
		private int    _score;
		private int    _diffi;               //难度星级
		private int    _lifePercent;         //活着的士兵比例
		private int    _fightDuration;       //战斗时长 秒数
		private int    _monsterCount;        //杀怪数量
		private int    _skillCount;          //大招使用次数
		private int    _comboKillCount;      //combo
		private int    _doubleKillCount;     //连续双杀次数

		/**
		 * Parameters map to fields by name, not by position: percent becomes _lifePercent, and the
		 * final difficulty argument becomes _diffi, which is sent as star.
		 */
		public FinishFightRequestBody( String openId, String openKey, 
				String pf, String signature, String sessionKey, int levelIndex,
				int incGold, int decGold, int sequenceNo, int status, int grade,int score,
				int percent, int fightDuration, int monsterCount, int skillCount, 
				int comboKillCount, int doubleKillCount, int difficulty ){
			_signKey           = "SIGN_KEY_PLACEHOLDER";
			_openId            = openId;
			_openKey           = openKey;
			_pf                = pf;
			_signature         = signature;
			_sessionKey        = sessionKey;
			_levelIndex        = levelIndex;
			_incGold           = incGold;
			_decGold           = decGold;
			_sequenceNo        = sequenceNo;
			_status            = status;
			_grade             = grade;
			_score             = score;
			_lifePercent       = percent;
			_fightDuration     = fightDuration;
			_monsterCount      = monsterCount;
			_skillCount        = skillCount;
			_comboKillCount    = comboKillCount;
			_doubleKillCount   = doubleKillCount;
			_diffi             = difficulty;
		}
		@Override
		public String genQueryString() {
			//sign = Md5(seq + inc_gold + score + dura + 签名key)
			//MD5 32位小写
			String signature ="" + _sequenceNo + _incGold + 
					_score + _fightDuration + _signKey;
			String tmp_sign = "";
			try {
				MessageDigest mdInst = MessageDigest.getInstance("MD5");
				mdInst.update(signature.getBytes());
				byte[] md5bin = mdInst.digest();
				// Each of the 16 digest bytes becomes two lowercase hex digits, giving the
				// 32-character sign. Masking with 0xFF stops negative bytes from sign-extending,
				// so -1 yields ff, and a single digit is left-padded, so 10 yields 0a.
				for(int i = 0; i < md5bin.length; i++){
		            String str = Integer.toHexString(md5bin[i] & 0xFF);
		            if(str.length() < 2){
		                str = "0" + str;
		            }
		            tmp_sign += str;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			StringBuilder sb = new StringBuilder();
			// All values are appended as plain integers with no URL encoding, and the sign comes
			// last.
			sb.append(SelfInfo.GetUserInfoQuery()).append("&")
			.append("levelid=").append(_levelIndex).append("&")
			.append("seq=").append(_sequenceNo).append("&")
			.append("inc_gold=").append(_incGold).append("&")
			.append("dec_gold=").append(_decGold).append("&")
			.append("status=").append(_status).append("&")
			.append("grade=").append(_grade).append("&")
			.append("score=").append(_score).append("&")
			.append("percent=").append(_lifePercent).append("&")
			.append("dura=").append(_fightDuration).append("&")
			.append("moncount=").append(_monsterCount).append("&")
			.append("skillcount=").append(_skillCount).append("&")
			.append("combocount=").append(_comboKillCount).append("&")
			.append("killcount=").append(_doubleKillCount).append("&")
			.append("star=").append(_diffi).append("&")
			.append("sign=").append(tmp_sign);
			return sb.toString();
		}
		
	}
	
	public static class FinishFightResponseBody extends ResponseBody {
		private String     _openId;
		private int        _sequenceNo;
		private int        _gold;
		private int        _levelId;
		private int        _nowLevelId;
		private int        _status;
		private int        _scores;
		private int        _incGold;
		private int        _clubExp;
		private int        _clubAwardExp;
		private int        _nowMaxDiff;
		private int        _nowclubLv;
		private int        awardGold;
		private ArrayList<Integer> awardItemIds;
		private int        _unlockRoleid;
		private List<QuestInfo>    _dailyTaskInfo;
		private List<QuestInfo>    _achieveTaskInfo;
		private List<WXItemObject>    _invItems;
		private int _maxStar;
		/**
		 * _life and _lifeTime are public, unlike the other fields. _lifeTime, read from
		 * hp_last_time, has no getter, so callers read the field directly.
		 */
		public int _life;//体力
		public long _lifeTime; //上次体力恢复时间
		
		public String  getOpenId() {
			return _openId;
		}
		
		public int    getSequenceNo(){
			return _sequenceNo;
		}
		
		public int getGold(){
			return _gold;
		}
		
		public int getScores(){
			return _scores;
		}
		
		public int getLevelID(){
			return _levelId;
		}
		
		public int getNowLevelID(){
			return _nowLevelId;
		}
		
		public int getStatus(){
			return _status;
		}
		
		public int getIncGold(){
			return _incGold;
		}
		
		public List<QuestInfo> getDailyTaskInfo(){
			return _dailyTaskInfo;
		}
		
		public List<QuestInfo> getAchieveTaskInfo(){
			return _achieveTaskInfo;
		}
		
		public List<WXItemObject> getInventoryItems() {
			return _invItems;
		}
		
		public int getAwardGold() {
			return awardGold;
		}
		
		public int getClubExp() {
			return _clubExp;
		}
		
		public int getClubAwardExp() {
			return _clubAwardExp;
		}
		public ArrayList<Integer> getAwardItemIds() {
			return awardItemIds;
		}
		
		public int getnowMaxDiff() {
			return _nowMaxDiff;
		}
		public int getnowclubLv() {
			return _nowclubLv;
		}
		public int getlife() {
			return _life;
		}
		public int getunlockRoleid() {
			return _unlockRoleid;
		}
		public int getMaxStar() {
			return _maxStar;
		}
		@Override
		protected void initContentFromJson( JSONObject jsonObject ) throws JSONException{
			_openId         = jsonObject.getString("openid");
			_sequenceNo     = jsonObject.getInt("seq");
			_gold           = jsonObject.getInt("gold");
			_levelId        = jsonObject.getInt("levelid");
			_nowLevelId     = jsonObject.getInt("now_level_id");
			_status         = jsonObject.getInt("status");
			_scores         = jsonObject.getInt("levels_scores");
			_life           = jsonObject.getInt("hp");
			_lifeTime       = jsonObject.getLong("hp_last_time");
			_incGold        = jsonObject.getInt("incgoldcount");
			_nowclubLv      = jsonObject.getInt("clublevel");
			_clubExp        = jsonObject.getInt("clubexp");
			_unlockRoleid   = jsonObject.getInt("newheroid");
			
			//_dailyTaskInfo
			JSONArray questArray =  jsonObject.getJSONArray("today_task");
			// Daily and achievement quests share one shape: each entry's id and count become a
			// QuestInfo of id and progress, kept in array order.
			_dailyTaskInfo = new ArrayList<QuestInfo>();
			int id;
			int prog;
			for (int i = 0; i < questArray.length(); i++) {
				id = questArray.getJSONObject(i).getInt("id");
				prog = questArray.getJSONObject(i).getInt("count");
				_dailyTaskInfo.add(new QuestInfo(id, prog ));
			}
			//_achieveTaskInfo
			questArray = jsonObject.getJSONArray("achieve_task");
			_achieveTaskInfo = new ArrayList<QuestInfo>();
			for (int i = 0; i < questArray.length(); i++) {
				id = questArray.getJSONObject(i).getInt("id");
				prog = questArray.getJSONObject(i).getInt("count");
				_achieveTaskInfo.add(new QuestInfo(id, prog ));
			}
			
			// Each new item needs id, count, level and exp. The id local from the quest loops is
			// reused here.
			JSONArray itemArray = jsonObject.getJSONArray("new_items");
			_invItems = new ArrayList<WXItemObject>();
			int count;
			int level;
			int exp;
			for (int i = 0; i < itemArray.length(); i++) {
				id = itemArray.getJSONObject(i).getInt("id");
				count = itemArray.getJSONObject(i).getInt("count");
				level = itemArray.getJSONObject(i).getInt("level");
				exp = itemArray.getJSONObject(i).getInt("exp");
				_invItems.add(new WXItemObject(id, count, level, exp));
			}
			//awardItemIds
			
			JSONObject awardArray = jsonObject.getJSONObject("award");
			awardGold =  awardArray.getInt("goldinc");
			_clubAwardExp = awardArray.getInt("expinc");
			count = awardArray.getInt("itemcount");
			awardItemIds = new ArrayList<Integer>();
			// Keys are 1-based. itemcount 2 reads itemid1 and itemid2, while itemcount 0 or less
			// leaves the list empty.
			for (int i = 1; i <= count; i++) {
				String itemid ="itemid"+i;
				id = awardArray.getInt(itemid);
				awardItemIds.add(id);
			}
			_maxStar = jsonObject.getInt("allstars");
		    // The stars array is indexed by level, with levelid treated as 1-based.
		    JSONArray diff = jsonObject.getJSONArray("stars");
		    int[] stars = new int[diff.length()];
		    for (int i = 0; i < diff.length(); i++) {
		    	stars[i] = diff.getInt(i);
		    }
		    // The finished level's star value is stars[levelid-1] when that slot exists. For
		    // example, stars [3,2,0] with levelid 2 gives 2, while levelid 4 falls past the end
		    // and gives 0.
		    if (_levelId <= stars.length) {
		    	_nowMaxDiff = stars[_levelId-1];
		    } else {
		    	_nowMaxDiff = 0;
		    }
			

		}
	}

	@Override
	public String getCommandPath() {
		return "/z/finish_fight2";
	}
	
	public FinishFightQuery() {
		// Sets the base query's network retry count to 3 for every FinishFightQuery.
		this.setNetworkRetryCount(3);
		
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException {
		FinishFightResponseBody res = new FinishFightResponseBody();
		res.initFromJson(responseJsonObject);
		_responseBody = res;
	}

	
	
	
}
