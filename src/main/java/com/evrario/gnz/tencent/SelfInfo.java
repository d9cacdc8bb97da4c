/*
 * Keeps the local player's credentials, session and profile as static fields shared across the
 * app. The update overloads copy values from login and other query responses, and two builders
 * turn the credentials into URL-encoded request arguments. updateDetail is the bulk load from the
 * user-info response; it also measures the clock offset to the server and resets tutorial
 * progress. The weapon and level sections convert game state to and from Base64 strings, so each
 * save has a matching imp method that reverses it.
 */
package com.evrario.gnz.tencent;

import android.content.Context;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.data.LevelData;
import com.evrario.gnz.gun.GunItem;
import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.protocol.FinishEndlessQuery;
import com.evrario.gnz.rpc.protocol.FinishFightQuery;
import com.evrario.gnz.rpc.protocol.GetUserInfoQuery;
import com.evrario.gnz.rpc.protocol.HarassFriendQuery;
import com.evrario.gnz.rpc.protocol.LoginQuery;
import com.evrario.gnz.rpc.protocol.RetrieveHarassRewardQuery;
import com.evrario.gnz.rpc.protocol.SlotDiamondQuery;
import com.evrario.gnz.rpc.protocol.SlotGoldQuery;
import com.evrario.gnz.secure.SecuredInteger;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.battle.WXLevelDiffiSetting;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.network.Platform;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelfInfo {
	public static final String PrefKeyVersion = "apkVersion";
	public static String account;
	public static String password;
	public static String apkVersion = "";
	
	public static final int MAX_HARASS_COUNT = 10;

	public static final int GENDER_MALE = 0;
	public static final int GENDER_FEMALE = 1;
	public static final int GENDER_UNKNOWN = 2;

	public static boolean isOnline;
	// request info
	public static String openId;
	public static String openKey;
	public static String pf;
	public static String signature;
	public static String pfKey;
	public static String payToken;
	/**
	 * Stays Platform.Game until the credential overload of update sets another value.
	 */
	public static Platform platform = Platform.Game;

	// user info
	public static String sessionKey;
	public static String nickName;
	public static int gender;
	public static String figureUrl;
	public static boolean isVip;
	public static int vipLevel;
	public static int sequenceNo;
	public static long createTime;
	public static long lastLoginTime;
	public static long loginAwardTime;
	public static int loginNowCount;
	public static SecuredInteger exp = new SecuredInteger();
	public static long serverNowTime;

	/**
	 * Absolute local time at which the gold slot cooldown ends, not a duration.
	 */
	public static long slotGoldCDTime;
	public static SecuredInteger slotGoldCost = new SecuredInteger();
	public static long slotDiamondRestCount;
	public static SecuredInteger slotDiamondCost = new SecuredInteger();
	
	public static SecuredInteger emailCount = new SecuredInteger();

	public static int nowLevelId;
	public static int refreshRankTime;
	public static int endlessDifficulty;
	public static int tutorialStep;

	public static int harassedCount;
	public static int harassRestCount;
	public static int buffType;
	public static long buffEndTimestamp;
	public static List<Integer> friendReward = new ArrayList<Integer>();
	public static int isRejectHp;
	// asset info
	public static String weaponData;
	public static int[] usingWeapons;
	public static String techData;
	public static String taskData;
	
	//Stars 
	public static List<Integer> levelStars;
	public static int stars;
	
	public static List<Integer> leves;
	public static int levelsScore;

	public static List<Integer> levelsList = new ArrayList<Integer>();
	
	// oppo info
	public static List<String> harassedFriends = new ArrayList<String>();
	/**
	 * Local clock minus server clock at the moment updateDetail runs; a positive value means the
	 * device is ahead. For example, local 1,000,500 and server 1,000,000 give 500.
	 */
	public static long deltaTimeToServer;
	public static int buyhpcount;
	/**
	 * Builds the arguments with pfkey and pay_token. getUserInfoUrlQuery below builds the same
	 * keys in the same order without those two. Both read the current static fields, so update and
	 * updateDetail must have run first for the arguments to carry real values.
	 */
	public static String GetUserInfoQuery() {
		String args = "";
		args += "openid=" + RPCUtil.URLEncode(openId);
		args += "&openkey=" + RPCUtil.URLEncode(openKey);
		args += "&pf=" + RPCUtil.URLEncode(pf);
		args += "&sig=" + RPCUtil.URLEncode(signature);
		args += "&pfkey=" + RPCUtil.URLEncode(pfKey);
		args += "&pay_token=" + RPCUtil.URLEncode(payToken);
		args += "&session_key=" + RPCUtil.URLEncode(sessionKey);
		return args;
	}
	
	public static String getUserInfoUrlQuery(){
		String args = "";
		args += "openid=" + RPCUtil.URLEncode(openId);
		args += "&openkey=" + RPCUtil.URLEncode(openKey);
		args += "&pf=" + RPCUtil.URLEncode(pf);
		args += "&sig=" + RPCUtil.URLEncode(signature);
		args += "&session_key=" + RPCUtil.URLEncode(sessionKey);
		return args;
	}
	
	/**
	 * Clears the signature to an empty string and leaves sessionKey unchanged.
	 */
	public static void update(String open_id, String open_key, String p_f, String p_fkey, String pay_token, Platform platform){
		openId = open_id;
		openKey = open_key;
		pf = p_f;
		pfKey = p_fkey;
		payToken = pay_token;
		signature = "";
		SelfInfo.platform = platform;
	}
	
	/**
	 * Unlike the overload above, this one leaves pfKey, payToken and platform as they were.
	 */
	public static void update(LoginQuery.LoginResponseBody responseBody){
		openId = responseBody.getOpenId();
		openKey = responseBody.getOpenKey();
		pf = responseBody.getPF();
		signature = "";
	}
	
	public static void updateDetail(GetUserInfoQuery.GetUserInfoResponseBody responseBody){
		sessionKey = responseBody.getSessionKey();
		nickName = responseBody.getNickName();
		gender = responseBody.getGender();
		figureUrl = responseBody.getFigureUrl();
		// Only a response value of exactly 1 makes the player VIP.
		isVip = (responseBody.getIsVip() == 1);
		vipLevel = responseBody.getVipLevel();
		exp.set(responseBody.getExp());
		emailCount.set(responseBody.getEmailCount());
		weaponData = responseBody.getWeaponData();
		usingWeapons =  responseBody.getUsingWeapons();
		taskData = responseBody.getTaskData();
		sequenceNo = responseBody.getSeq();
		createTime = responseBody.getCreateTime();
		lastLoginTime = responseBody.getLastLoginTime();
		harassedFriends = responseBody.getHarassedFriends();
		loginNowCount = responseBody.getLoginNowCount();
		isRejectHp = responseBody.getIsRejectHp();
		serverNowTime = responseBody.getServerTime();
		// The logged value divides the offset by 1000 to show seconds.
		deltaTimeToServer = System.currentTimeMillis() - serverNowTime;
		Debug.err("Delta time:" + deltaTimeToServer / 1000);
		loginAwardTime = responseBody.getLoginAwardTime();
		
		friendReward = responseBody.getFriendAward();
		nowLevelId = responseBody.getCurrLevelId();
		refreshRankTime = responseBody.getRefreshTime();
		endlessDifficulty = responseBody.getDifficulty();	
		leves=responseBody.getLevels();	
		levelsScore=responseBody.getScores();	
		tutorialStep = responseBody.isCourseFinished();			
		levelStars=responseBody.getLevelStars();
		stars=responseBody.getAllStar();	
		buyhpcount=responseBody.getBuyhpcount();
		 
		// initialSteps runs before setSectionProgress, so the response's course info is applied to
		// a freshly initialised set of steps.
		WXTutorialController.initialSteps();
		WXTutorialController.setSectionProgress(responseBody.getCourseInfo());
	}
	
	public static void update(FinishFightQuery.FinishFightResponseBody responseBody){
		sequenceNo = responseBody.getSequenceNo();
	}
	
	public static void update(FinishEndlessQuery.FinishEndlessResponseBody responseBody){
		sequenceNo = responseBody.getSequenceNo();
	}

	public static void update(SlotGoldQuery.SlotGoldResponseBody responseBody) {
		// The response's cooldown is added to the current local time. With now at 10,000 and a
		// cooldown of 60,000, the cooldown ends at 70,000 in the same unit as
		// System.currentTimeMillis.
		slotGoldCDTime = System.currentTimeMillis() + responseBody.getCDTime();
		slotGoldCost.set(responseBody.getNextCost());
	}

	public static void update(SlotDiamondQuery.SlotDiamondResponseBody responseBody) {
		slotDiamondRestCount = responseBody.getRestCount();
		slotDiamondCost.set(responseBody.getNextCost());
	}
	
	
	/**
	 * Replaces the buff, the remaining harass count and the harassed-friend list with what the
	 * response gives.
	 */
	public static void update(HarassFriendQuery.HarassFriendResponseBody responseBody) {
		buffType = responseBody.getBuffType();
		buffEndTimestamp = responseBody.getBuffEndTimestamp();
		harassRestCount = responseBody.getHarassRestCount();
		harassedFriends = responseBody.getHarassedeFriends();
	}
	
	/**
	 * Resets harassedCount to 0 without reading anything from the response.
	 */
	public static void update(RetrieveHarassRewardQuery.RetrieveHarassRewardResponseBody responseBody) {
		harassedCount = 0;
	}
	
	////////////////////////////////////////////////////////////////////////
	
	public static List<List<WXLevelDiffiSetting>> levelDiffis = new ArrayList<List<WXLevelDiffiSetting>>();
	
	public static void load(Context context) {
	}

	public static void save(Context context) {
	}
	//////////////////////////////////////////////////////////////////////////
	public static void saveWeaponData() {
		// Each GunType, in enum order, adds "level:equipped:upgrade,", where level is 1 if the gun
		// is bought and 0 otherwise.
		String localWeaponData = "";
		
		GunType[] allGun = GunType.values();
		
		for(int i=0; i < allGun.length; i++) {
			WXGunSetting gun = WXGameData.weaponSetting.getGun(allGun[i]);
			
			int level = 0;
			if(gun.isBought()) {
				level = 1;
			}
			
			int equiped = 0;
			if(gun.isEquiped()) {
				equiped = 1;
			}
			
			int upgradeLevel = gun.getUpgradelevel();
			
			// A gun that is bought, not equipped and upgraded to 3 gives "1:0:3,". Every entry,
			// the last included, ends with a comma.
			String individualGunData = String.valueOf(level) + ':' + String.valueOf(equiped) + ':' 
									 + String.valueOf(upgradeLevel) + ',';
			
			localWeaponData += individualGunData;
		}

		try {
			// the weapon data is built, encode with BASE64 algorithm
			if(localWeaponData.length() > 0) {
				// weaponData is replaced only when at least one GunType exists; otherwise the
				// previous value stays.
				weaponData = android.util.Base64.encodeToString(localWeaponData.getBytes("UTF-8"), android.util.Base64.NO_WRAP);
			}
		} catch (Exception e) {
			// Encoding failures are rethrown as unchecked exceptions, so callers need no throws
			// clause.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Reverses saveWeaponData. The decoded string needs at least one entry per GunType, in enum
	 * order. Extra entries are ignored, fewer entries throw ArrayIndexOutOfBoundsException, and a
	 * non-numeric field throws NumberFormatException. Guns before the failing entry stay updated.
	 */
	public static void impWeaponData() throws Exception {

		// decode Base64 weapon data
		String localWeaponData = new String(android.util.Base64.decode(weaponData, android.util.Base64.NO_WRAP), "UTF-8");
		
		// Separate the individual gun data
		String[] individualGunData = localWeaponData.split(",");
		
		//Load gun data
		GunType[] allGun = GunType.values();
		for(int i=0; i<allGun.length; i++) {
			// String.split drops trailing empty strings, so the final comma adds no entry:
			// "1:0:3,0:0:0," splits into two.
			String[] gunData = individualGunData[i].split(":");
			// Only the exact value 1 marks a gun as bought or equipped.
			WXGameData.weaponSetting.getGun(allGun[i]).setBought(Integer.parseInt(gunData[0]) == 1 ? true : false);
			WXGameData.weaponSetting.getGun(allGun[i]).setEquiped(Integer.parseInt(gunData[1]) == 1 ? true : false);
			WXGameData.weaponSetting.getGun(allGun[i]).setUpgradeLevel(Integer.parseInt(gunData[2]));
		}
	}

	/**
	 * Base64 of a JSON object with the keys "highestSubLevel" and "rankLevel", written by
	 * saveLevelData and read by impLevelData.
	 */
	public static String levelData;
	
	public static void saveLevelData() {
		int highestSubLevel = LevelData.highestSubLevel;
		String rankLevels = LevelData.rankLevels;
		
		JSONObject levelObjecr = new JSONObject();
		try {
			levelObjecr.put("highestSubLevel", highestSubLevel);
			levelObjecr.put("rankLevel", rankLevels);
			
			// The JSON text is encoded as UTF-8 bytes and then as Base64 without line breaks,
			// matching the decode flags in impLevelData.
			levelData = android.util.Base64.encodeToString(levelObjecr.toString().getBytes("UTF-8"), android.util.Base64.NO_WRAP);			
		} 
		catch (Exception e) {
			throw new RuntimeException(e);
		}
		
	}
	
	/**
	 * Both keys are read before LevelData is touched, so a missing key or bad Base64 throws and
	 * leaves LevelData unchanged.
	 */
	public static void impLevelData() throws Exception {
		JSONObject levelObject = new JSONObject(new String(android.util.Base64.decode(levelData, android.util.Base64.NO_WRAP),"UTF-8"));
		int highestSubLevel = levelObject.getInt("highestSubLevel");
		String rankLevels = levelObject.getString("rankLevel");
		
		LevelData.highestSubLevel = highestSubLevel;
		LevelData.rankLevels = rankLevels;
			
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////
	
	//Task part is not implemented in this game
	public static void setTaskData() {
	}
	
	public static void impTaskData()  {
	}

	public static void equipGun(int position, GunItem gunItem) {
	}

	public static void unequipGun(GunItem gunItem) {
	}

}
