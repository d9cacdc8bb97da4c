/*
 * Holds one other player's profile, filled from a JSON object by initFromJson. Most keys are read
 * as required, so a missing or mistyped key throws JSONException and leaves the object partly
 * filled. Entries of the "new_weapons" array become FriendsWeapon objects. "heros_level" and
 * "last_login_time" are optional and fall back to random values. RankInfo sorts lists of these
 * objects by stars, maxEndless or prevWeekMaxEndless.
 */
package com.evrario.gnz.tencent;

import com.evrario.gnz.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherInfo {
	public String openId;
	public int levelId;
	public int currentHeroId;
	public int currentHeroLevel;
	public int currentClubLevel;
	public long lastLoginTime;
	public String nickName;
	public boolean isVip;
	public int vipLevel;
	public int maxEndless;
	public int maxEndleeeIsThisWeek;
	public int sendHpStatus;     //发送hp状态
	public int recvGoldStatus;   //帮助好友获取金币状态
	/**
	 * Raw string from the "weapons" key, kept apart from the parsed weaponList.
	 */
	public String weapons;
	public int maxGold;
	public int maxServiveTime;
	public int rankThridCount;
	public int rankSecondCount;
	public int rankFirstCount;
	public int prevWeekMaxEndless;
	public int stars; // 获得的星星数量
	public int scores; // 扫荡的分数
	public int power; // 体力
	public int isInvited; // 是否已经邀请
	public List<FriendsWeapon> weaponList;
	public int herosLevel;
	public String figureUrl;
	public int invite_status;
	
	public OtherInfo(){
		
	}
	
	public void initFromJson(JSONObject json) throws JSONException{
		openId = json.getString("openid");
		currentClubLevel = json.getInt("clublevel");
		// The nickname is passed through Utils.convertSpecialCharacter before it is stored.
		nickName = Utils.convertSpecialCharacter(json.getString("nickname"));
		figureUrl = json.getString("figureurl");
		// Only the exact value 1 counts as VIP; 0, 2 or any other value gives false.
		isVip = json.getInt("is_vip") == 1 ? true : false;
		vipLevel = json.getInt("vip_level");
		maxEndless = json.getInt("max_endless");
		maxEndleeeIsThisWeek = json.getInt("max_endless_is_this_week");
		sendHpStatus = json.getInt("send_hp_status");
		recvGoldStatus = json.getInt("recv_gold_status");
		weapons = json.getString("weapons");
		levelId = json.getInt("now_level_id");
		currentHeroId = json.getInt("now_heroid");
		currentHeroLevel = json.getInt("now_herolevel");
		maxGold = json.getInt("max_inc_gold");
		maxServiveTime = json.getInt("max_live_time");
		rankFirstCount = json.getInt("no1count");
		rankSecondCount = json.getInt("no2count");
		rankThridCount = json.getInt("no3count");
		prevWeekMaxEndless = json.getInt("prev_week_max_endless");
		scores = json.getInt("scores");
		stars = json.getInt("stars");
		power = json.getInt("power");
		isInvited = json.getInt("isinvite");
		invite_status = json.getInt("invite_status");
		
		JSONArray temp = json.getJSONArray("new_weapons");
		// A new list is made on each call, so parsing again replaces the weapons instead of adding
		// to them.
		weaponList = new ArrayList<FriendsWeapon>();		
		for(int i=0; i<temp.length(); i++){
			int id = temp.getJSONObject(i).getInt("id");
			// Entries with id 0 are skipped before their other keys are read, so such entries may
			// lack count, level, type, exp or flag without an exception.
			if(id != 0){
				int count = temp.getJSONObject(i).getInt("count");
				int level = temp.getJSONObject(i).getInt("level");
				int type = temp.getJSONObject(i).getInt("type");
				int exp = temp.getJSONObject(i).getInt("exp");
				int flag = temp.getJSONObject(i).getInt("flag");
				weaponList.add(new FriendsWeapon(id, count, level, type, exp, flag));
			}
		}
		
		// One Random instance serves both fallbacks below.
		Random random = new Random();
		try {
			herosLevel = json.getInt("heros_level");
		} catch (Exception e) {
			// Any failure to read the key, whether missing or not an int, gives a random level
			// from 0 to 19.
			herosLevel = random.nextInt(20);
		}
		
		try {
			lastLoginTime = json.getLong("last_login_time");
		} catch (Exception e) {
			// random point within the last 15 days
			lastLoginTime = System.currentTimeMillis() - random.nextInt(1296000000);
		}
	}
}
