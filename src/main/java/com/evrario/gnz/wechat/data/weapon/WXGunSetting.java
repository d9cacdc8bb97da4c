/*
 * Describes one gun through three kinds of data. Fixed catalogue values are passed to the
 * constructor. Shooting values are read from WeaponSettingManager.DATA, using the gun's position
 * in GunType as the row. Mutable player state (bought, equipped, unlocked, upgrade level)
 * round-trips through a small JSON object. The upgrade level drives power, computed linearly from
 * basePower, and every attached TalentSetting, whose level setUpgradeLevel keeps in step. Talents,
 * category, fire position, batch bullet settings and animation textures are filled in after
 * construction through setters. As a WXItemSetting it reports its GunType id, name, image texture
 * and star level, and always identifies as a gun.
 */
package com.evrario.gnz.wechat.data.weapon;

import com.evrario.gnz.util.SecretFloat;
import com.evrario.gnz.util.SecretInteger;
import com.evrario.gnz.wechat.data.WeaponSettingManager;
import com.evrario.gnz.wechat.data.material.WXItemSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WXGunSetting extends WXItemSetting{	
	

	/**
	 * Base damage before upgrades, held in a SecretFloat and read only through getPower and
	 * getMaxPower.
	 */
	private SecretFloat basePower = new SecretFloat(0);
	
	public final GunType type;
	public final String gunName;
	public final int unlockLevel;
	public final int unlockPrice;
	public final int maxUpgradeLevel;
	public final float powerIncreasePerLevel;
	public final int baseUpgradePrice;
	public final int upgradePriceIncreasePerLevel;
	public final int gunPrice;
	public final String nameTexture;
	public final String imageTexture;
	public final String detailTexture;
	public final String detailImageTexture;
	public final String description;	
	
 	//攻速
	private int _baseShootInterval = 0;
	//射程
	private int _baseRange = 0;
	//子弹花费
	private int _bulletCost = 0;
	//子弹速度
	private int _baseSpeed = 0;
	//枪支分类
	private GunCatagory _catagory;	
	//子弹发射坐标
	private float _fireX;
	private float _fireY;
	//相对英雄的发射坐标
	private float _offsetX;
	/**
	 * Both offsets are first filled from DATA columns 9 and 10 in setBullet, and setOffsetWithRole
	 * can later overwrite them.
	 */
	private float _offsetY;
	//等级区间的子弹数
	private int _batchBulletAmount = 1;
	//子弹发射的间隔
	private float _batchBulletInterval;
	//子弹偏移角度
	private int _maxBulletOffetAngle;
	//天赋列表
	private List<TalentSetting> _telents = new ArrayList<TalentSetting>();
	//枪支图片数组
	private String[] _animationTexNames;
	
	
	/**
	 * Keys of the saved-state JSON object, shared by encodeToJson and decodeFronJson; renaming one
	 * makes previously saved strings fail to decode.
	 */
	private static final String keyOfBought = "isBought";
	private static final String keyOfEquiped = "isEquiped";
	private static final String keyOfUnlocked = "isUnlocked";
	private static final String keyOfUpgradeLevel = "level";
	
	
	/**
	 * Player state; all three flags stay false until a setter or decodeFronJson changes them.
	 */
	private boolean _isBought = false;
	private boolean _isEquiped = false;
	private boolean _isUnloced = false;
	private boolean _isNew = false;
	/**
	 * Current upgrade level; after setUpgradeLevel it is never above maxUpgradeLevel, and every
	 * talent holds the same level.
	 */
	private SecretInteger _upgradeLevel = new SecretInteger(0);
	
	public final int sellPrice;
	public final int upgradeBaseExp;
	public final int upgradeExpIncreasePerLevel;
	public final int promoteGunID;
	public final int promotePrice;
	/**
	 * promoteMaterials and promoteMaterialsCount keep the arrays passed to the constructor, not
	 * copies.
	 */
	public final int[] promoteMaterials;
	public final int[] promoteMaterialsCount;
	public final int materialExp;
	public final String sourceDescription;
	
	public final int starLevel;
	
	public boolean isGoldBuy = true;
	public final String grayIcon;
	
	/**
	 * Stores the catalogue values as given, then setBullet loads shooting values. A type whose
	 * position has no row in WeaponSettingManager.DATA, or a null type (position -1), makes
	 * construction throw.
	 */
	public WXGunSetting(
			GunType type,String gunName, 
			boolean isGoldBuy,
			int unlockLevel, int unlockPrice, int maxUpgradeLevel,
			float powerIncreasePerLevel, int baseUpgradePrice, int upgradePriceIncreasePerLevel,
			int gunPrice,float basePower, 
			String nameTex,String imageTex,String detatilTex, String detatilImageTex,String des,
			int sellPrice,int upgradeBaseExp,int upgradeExpIncreasePerLevel,int promoteGunID,int promotePrice,
			int[] promoteMaterials,int[] promoteMaterialsCount,
			int materialExp,String sourceDes, int star, String grayicon
			){
		
		this.type = type;
		this.gunName = gunName; 	
		this.isGoldBuy = isGoldBuy;
		this.unlockLevel = unlockLevel;
		this.unlockPrice = unlockPrice;
		this.maxUpgradeLevel = maxUpgradeLevel;
		this.powerIncreasePerLevel = powerIncreasePerLevel;
		this.baseUpgradePrice = baseUpgradePrice;
		this.upgradePriceIncreasePerLevel = upgradePriceIncreasePerLevel;
		this.gunPrice = gunPrice;
		
		this.basePower.setValue(basePower);
		
		this.nameTexture = nameTex;
		this.imageTexture = imageTex;
		this.detailTexture = detatilTex;
		this.detailImageTexture = detatilImageTex;
		this.description = des;
		this.sellPrice = sellPrice;
		this.upgradeBaseExp = upgradeBaseExp;
		this.upgradeExpIncreasePerLevel = upgradeExpIncreasePerLevel;
		this.promoteGunID = promoteGunID;
		this.promotePrice = promotePrice;
		this.promoteMaterials = promoteMaterials;
		this.promoteMaterialsCount = promoteMaterialsCount;
		this.materialExp = materialExp;
		this.sourceDescription = sourceDes;
		
		this.starLevel = star;

		setBullet(type);
		this.grayIcon = grayicon;
		
	}
	
	/**
	 * The row is the type's declaration position in GunType; for example, GUN_UZI reads row 1.
	 * Columns 5 to 8 give shoot interval, bullet cost, speed and range, and columns 9 and 10 give
	 * the offsets. Each value is cast to int, so the offsets lose any fraction.
	 */
	private void setBullet(GunType type){
		int i=GunType.indexOf(type);
		this._baseShootInterval = (int)WeaponSettingManager.DATA[i][5];
		this._bulletCost = (int)WeaponSettingManager.DATA[i][6];
		this._baseSpeed = (int)WeaponSettingManager.DATA[i][7];
		this._baseRange = (int)WeaponSettingManager.DATA[i][8];
		
		this._offsetX = (int)WeaponSettingManager.DATA[i][9];
		this._offsetY = (int)WeaponSettingManager.DATA[i][10];
	}
	
	/**
	 * The category stays null until this is called.
	 */
	public void setCagatory(GunCatagory catagory){
		_catagory = catagory;
	}
	
	public GunCatagory getCatagory(){
		return _catagory;
	}
	
	public void setFirePosition(float fireX, float fireY){
		_fireX = fireX;
		_fireY = fireY;
	}
	
	public float getFireX(){
		return _fireX;
	}
	
	public float getFireY(){
		return _fireY;
	}
	
	/**
	 * Replaces the offsets that setBullet loaded from the settings table.
	 */
	public void setOffsetWithRole(float offsetx, float offsety){
		_offsetX = offsetx;
		_offsetY = offsety;
	}
	
	public float getOffsetX(){
		return _offsetX;
	}
	
	public float getOffsetY(){
		return _offsetY;
	}
	
	public void setBatchBulletAmount(int amount){
		_batchBulletAmount = amount;
	}
	
	public int getBatchBulletAmount(){
		return _batchBulletAmount;
	}
	
	public void setMaxBulletOffsetAngle(int angle){
		_maxBulletOffetAngle = angle;
	}
	
	public int getMaxBulletOffsetAngle(){
		return _maxBulletOffetAngle;
	}
	
	/**
	 * Keeps the caller's array itself, so later changes to it show through
	 * getGunAnimationTexNames.
	 */
	public void setGunAnimationTexNames(String[] texNames){
		_animationTexNames = texNames;
	}
	
	
	public void setBatchBulletInterval(float interval){
		_batchBulletInterval = interval;
	}
	
	public float getBatchBulletInterval(){
		return _batchBulletInterval;
	}
	
	public String[] getGunAnimationTexNames(){
		return _animationTexNames;
	}
	
	/**
	 * Talents are appended in call order, and getTelent(int) indexes that order. A talent added
	 * after setUpgradeLevel keeps its own level until the next setUpgradeLevel call.
	 */
	public void addTelent(TalentSetting telent){
		_telents.add(telent);
	}
	
	public int getTelentSize(){
		return _telents.size();
	}
	
	public TalentSetting getTelent(int index){
		return _telents.get(index);
	}
	
	/**
	 * Linear scan that returns the first talent of the given type, or null when there is none;
	 * this lookup never reaches a later duplicate.
	 */
	public TalentSetting getTelent(TalentType type){
		for(int i=0; i<_telents.size(); ++i){
			if(_telents.get(i).type == type)
				return _telents.get(i);
		}
		return null;
	}
	
	/**
	 * Clamps only from above, so a negative level passes through. For example, with
	 * maxUpgradeLevel 10, a level of 12 becomes 10, and every talent is set to 10, which changes
	 * their getCurrentValue and the rate getters below.
	 */
	public void setUpgradeLevel(int level){
		
		if(level > maxUpgradeLevel){
			level = maxUpgradeLevel;
		}
		
		_upgradeLevel.setValue(level);
		
		for(int i=0; i<getTelentSize();++i){
			TalentSetting telent = getTelent(i);
			telent.setLevel(_upgradeLevel.getValue());
		}
	}
	
	public int getUpgradelevel(){
		return _upgradeLevel.getValue();
	}	
	
	public int getPrice() {
		return sellPrice;
	}
	
	/**
	 * Linear in upgradeLevel and not clamped: basePower 50 with powerIncreasePerLevel 5 gives 65
	 * at level 3.
	 */
	public float getPower(int upgradeLevel){
		return (basePower.getValue() + upgradeLevel * powerIncreasePerLevel) ;
	}
	
	/**
	 * Same formula evaluated at maxUpgradeLevel, e.g. 50 + 10 * 5 = 100.
	 */
	public float getMaxPower(){
		return (basePower.getValue() + maxUpgradeLevel * powerIncreasePerLevel);
	}
	
	public int getShootInterval(){
		return _baseShootInterval;
	}
	
	public int getSpeed(){
		return _baseSpeed;
	}
	
	public int getRange(){
		return _baseRange;
	}
	
	public int getBulletCost(){
		return _bulletCost;
	}
	
	public boolean isBought(){
		return _isBought;
	}
	
	public boolean isEquiped(){
		return _isEquiped;
	}
	
	public boolean isUnlocked(){
		return _isUnloced;
	}
	
	public boolean isNew(){
		return _isNew;
	}
	
	public void setUnlock(boolean isUnlocked){
		_isUnloced = isUnlocked;
	}
	
	public void setBought(boolean isBought){
		_isBought = isBought;
	}
	
	public void setEquiped(boolean equiped){
		_isEquiped = equiped;
	}
	
	/**
	 * Zero when the gun has no pierce talent; otherwise that talent's value at the level last
	 * pushed by setUpgradeLevel.
	 */
	public float getPierceRate(int level){
		float value = 0;
		TalentSetting telent = getTelent(TalentType.TALENT_PIERCE);
		if(telent != null){
			value = telent.getCurrentValue();
		}
		return value;
	}
	
	/**
	 * Same lookup as getPierceRate, for the stun talent.
	 */
	public float getStunRate(){
		float value = 0;
		TalentSetting telent = getTelent(TalentType.TALENT_STUN);
		if(telent != null){
			value = telent.getCurrentValue();
		}
		return value;
	}
	
	/**
	 * Same lookup as getPierceRate, for the crit talent.
	 */
	public float getCritRate(){
		float value = 0;
		TalentSetting telent = getTelent(TalentType.TALENT_CRIT);
		if(telent != null){
			value = telent.getCurrentValue();
		}
		return value;
	}
	
	/**
	 * Saves only player state, three flags and the upgrade level; catalogue values and isNew are
	 * not written.
	 */
	public String encodeToJson() throws JSONException{		
		JSONObject obj = new JSONObject();		
		obj.put(keyOfBought, this.isBought());
		obj.put(keyOfEquiped, this.isEquiped());
		obj.put(keyOfUnlocked, this.isUnlocked());
		obj.put(keyOfUpgradeLevel, this.getUpgradelevel());
		
		return obj.toString();
	}
	
	/**
	 * A null or empty string leaves the state unchanged. The isBought, isEquiped and isUnlocked
	 * keys must be present as booleans, or the call throws.
	 */
	public void decodeFronJson(String jsonStr) throws JSONException{		
		
		if(jsonStr == null || jsonStr.length() == 0)return;
		
		// Malformed text throws JSONException here, before any state changes.
		JSONObject obj = new JSONObject(jsonStr);
		
		this.setBought((Boolean)obj.get(keyOfBought));
		this.setEquiped((Boolean)obj.get(keyOfEquiped));
		this.setUnlock((Boolean)obj.get(keyOfUnlocked));
		// Goes through setUpgradeLevel, so a stored level is clamped and pushed to talents, which
		// must already be attached. A missing or non-numeric level throws after the three flags
		// have already been applied.
		this.setUpgradeLevel(obj.getInt(keyOfUpgradeLevel));
		
	}
	
	/**
	 * Reports the GunType id, such as 101, not the position used for the DATA row.
	 */
	@Override
	public int getID() {
		return type.getId();
	}

	@Override
	public String getName() {
		return gunName;
	}

	@Override
	public String getIconName() {
		return imageTexture;
	}

	@Override
	public boolean isGun() {
		return true;
	}	

	@Override
	public boolean isMaterial(){
		return false;
	}

	@Override
	public int getStar() {
		return starLevel;
	}

	public String getGrayIcon() {
		return grayIcon;
	}
	
}
