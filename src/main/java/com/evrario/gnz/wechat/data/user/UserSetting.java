/*
 * Holds the signed-in user's profile and currencies in memory. decode copies a
 * GetUserInfoResponseBody into the fields. Most setters are protected, so code outside the package
 * changes those values through UserController, which also broadcasts them. Only the first-logon
 * flag is persisted: save and load write and read it through DefaultPreferenceUtil under
 * PrefKeyFirst.
 */
package com.evrario.gnz.wechat.data.user;

import android.content.Context;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.rpc.protocol.GetUserInfoQuery;
import com.evrario.gnz.util.DefaultPreferenceUtil;

public class UserSetting {
	//首次登录Key
	public static final String PrefKeyFirst = "firstLogon";
	private static final String PrefKeyUserCoins = "prefUserCoins";
	private static final String PrefKeyUserDiamonds = "prefUserDiamonds";
	
	public enum Gender {
		Unknown, Male, Female
	}

	//是否是首次登录
	private int _isfirstLogon = 0;
	
	private int _coins = 0;
	private int _diamonds = 0;
	/**
	 * Life starts at 5 until decode or UserController replaces it.
	 */
	private int _lifeAmount = 5;
	private String _nickName = "No Name";
	private Gender _gender = Gender.Unknown;
	
	private boolean _isVIP = false;
	private long _createTime = 0;
	private long _lastLoginTime = 0;
	/**
	 * Timestamp sent alongside life in every life notification from UserController.
	 */
	private long _hpLastTime = 0;
	private int  _maxScoreInEndless = 0;
	private boolean _isMaxScoreInThisWeek = false;
	
	private int _allStar;
	private int _clublevel;
	private int _clubexp;
	private int _buyhpcount;
	
	private int _sequenceNo;
	
	protected void setDiamond(int diamonds) {
		_diamonds = diamonds;
	}
	
	protected void setCoins(int coins) {
		Debug.err("Coins Set:"+coins);
		_coins = coins;
	}
	
	protected void setLife(int life) {
		_lifeAmount = life;
	}

	protected void setHpTime(long hpLastTime) {
		_hpLastTime = hpLastTime;
	}
	
	protected void setSequenceNo(int sequenceNo) {
		_sequenceNo = sequenceNo;
	}	
	
	protected void setNickName(String nickName) {
		_nickName = nickName;
	}
	
	protected void setGender(Gender gender) {
		_gender = gender;
	}
	
	protected void setVip(boolean isVip) {
		_isVIP = isVip;
	}
	
	protected void setCreateTime(long time) {
		_createTime = time;
	}
	
	protected void setLastLoginTime(long time) {
		_lastLoginTime = time;
	}
	
	protected void setMaxInThisWeek(boolean bInThisWeek) {
		_isMaxScoreInThisWeek = bInThisWeek;
	}
	
	protected void setMaxScoreInEndless(int value) {
		_maxScoreInEndless = value;
	}
	
	/**
	 * The clamp writes back, so a negative balance becomes 0 on the first read, not only in the
	 * returned value; getCoins does the same.
	 */
	public int getDiamonds() { 
		//钻石不能小于0
		if (_diamonds < 0)
			_diamonds = 0;
		return _diamonds;
	}
	
	public int getCoins() {
		//金币不能小于0
		if (_coins < 0)
			_coins = 0;
		return _coins;
	}

	/**
	 * Unlike coins and diamonds, life is returned unclamped and can be negative.
	 */
	public int getLife() {
		return _lifeAmount;
	}
	
	public String getNickName() {
		return _nickName;
	}
	
	public Gender getGender() {
		return _gender;
	}
	
	public boolean isVIP() {
		return _isVIP;
	}
	
	public long getCreateTime() {
		return _createTime;
	}
	
	public long getLastLoginTime() {
		return _lastLoginTime;
	}
	
	public long getHpLastTime() {
		return _hpLastTime;
	}
	
	public int getMaxScoreInEndless() {
		return _maxScoreInEndless;
	}
	
	public int isFirstLogon() {
		return _isfirstLogon;
	}
	
	public void setAllStar(int allstar) {
		this._allStar = allstar;
	}
	
	public int getAllStar() {
		return _allStar;
	}
	
	public void setClublevel(int clublevel){
		this._clublevel = clublevel;
	}
	
	public int getClublevel(){
		return _clublevel;
	}
	
	protected void setClubexp(int clubexp){
		this._clubexp = clubexp;
	}
	
	public int getClubexp() {
		return _clubexp;
	}
	
	protected void setBuyhpcount(int buyhpcount){
		this._buyhpcount = buyhpcount;
	}
	
	public int getBuyhpcount(){
		return _buyhpcount;
	}
	
	public boolean isMaxScoreInThisWeek() {
		return _isMaxScoreInThisWeek;
	}
	
	public void save(Context context) {
		// Only this flag is written; coins, diamonds and the rest stay in memory and come back
		// through decode.
		DefaultPreferenceUtil.setIntEncode(context, PrefKeyFirst, _isfirstLogon);

	}

	public void load(Context context) {

		// 0 is passed as the fallback value for the flag.
		_isfirstLogon = DefaultPreferenceUtil.getIntDecode(context, PrefKeyFirst,0);
		
	}
	
	//根据 GetUserInfoResponseBody 导入用户数据
	public void decode(GetUserInfoQuery.GetUserInfoResponseBody body) {
		this.setCoins(body.getGold());
		this.setDiamond(body.getDiamond());
		this.setNickName(body.getNickName());
		this.setLife(body.getHp());
		// Stores the server time as given, while UserController.updateHpLastTime adds
		// SelfInfo.deltaTimeToServer first.
		this.setHpTime(body.getHpLastTime());
		
		// Gender codes: 1 maps to Male, 2 to Female, and any other value to Unknown.
		int gender = body.getGender();
		if (gender == 1) {
			this.setGender(Gender.Male);
		}
		else if (gender == 2) {
			this.setGender(Gender.Female);
		}
		else {
			this.setGender(Gender.Unknown);
		}
		
		// Only 1 counts as VIP; any other value gives false.
		this.setVip(body.getIsVip() == 1 ? true : false);
		this.setCreateTime(body.getCreateTime());
		this.setLastLoginTime(body.getLastLoginTime());
		this.setMaxInThisWeek(body.isMaxScoreInThisWeek());
		this.setMaxScoreInEndless(body.getMaxScoreInEndless());
		
		this.setAllStar(body.getAllStar());
		this.setBuyhpcount(body.getBuyhpcount());
		this.setClublevel(body.getClublevel());
		this.setClubexp(body.getClubexp());
	}
}
