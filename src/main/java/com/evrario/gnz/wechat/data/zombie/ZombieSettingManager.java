/*
 * Builds and caches the ZombieSetting objects the game draws on: per-difficulty stage settings,
 * per-city special overrides, tower and snowball settings, endless-mode base values and bonus
 * pickup settings. Every creation path reads the zombieTypes list, the four animation-name tables
 * and the attribute tables at one shared position, so those tables must keep the same order and
 * length (29 entries). init fills the three difficulty maps first. It then builds special and
 * tower settings from attributes that callers must register beforehand, and finally fills the
 * endless and bonus maps. All state is static and shared, and the difficulty maps stay null until
 * init runs.
 */
package com.evrario.gnz.wechat.data.zombie;

import android.annotation.SuppressLint;

import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.util.WXUtils;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting.ZombieType;
import com.evrario.gnz.zombie.BonusSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZombieSettingManager {

	/**
	 * One map per difficulty, indexed 0 to 2, each keyed by zombie type. The slots are null until
	 * init assigns them, so every stage getter needs init to have run first.
	 */
	private static HashMap<ZombieSetting.ZombieType, ZombieSetting> _stageZombieSetting[] = new HashMap[3];
	/**
	 * Holds base life, strength and unlock hard level per type, copied from endlessZombieAttribtue
	 * by init.
	 */
	private static HashMap<ZombieType, EndlessZombieSetting> _endlessZombieSetting = new HashMap<ZombieType, EndlessZombieSetting>();
	private static HashMap<BonusSetting.BonusType, BonusSetting> _bonusSetting = new HashMap<BonusSetting.BonusType, BonusSetting>();
	/**
	 * Filled only by createSpecialZombieSettings, and only for types whose isSpecial() is true and
	 * that have registered attributes.
	 */
	private static HashMap<ZombieType, SpecialZombieSetting> _specialZombieSetting = new HashMap<ZombieType, SpecialZombieSetting>();
	/**
	 * Keyed by the caller's tower configuration index, not by zombie type, so two entries may
	 * share a type. Rebuilt from _towerZombieAttributes by createTowerZombieSettings.
	 */
	@SuppressLint("UseSparseArrays")
	private static HashMap<Integer, ZombieSetting> _towerZombieSettings = new HashMap<Integer, ZombieSetting>();

	/**
	 * After init this is 29, because every one of the 29 distinct types in zombieTypes is put once
	 * into each difficulty map.
	 */
	public static int getZombieTypeCount() {
		return _stageZombieSetting[0].size();
	}
	
	public static int getZombieTypeCount(int diffi) {
		return _stageZombieSetting[diffi].size();
	}

	/**
	 * Returns the live HashMap key view, whose iteration order is unspecified. A view obtained
	 * before a later init keeps pointing at the replaced map, because init assigns a new map to
	 * each slot.
	 */
	public static Set<ZombieSetting.ZombieType> keyset() {
		return _stageZombieSetting[0].keySet();
	}
	
	public static Set<ZombieSetting.ZombieType> keyset(int diffi) {
		return _stageZombieSetting[diffi].keySet();
	}

	public static ZombieSetting getZombieSetting(ZombieSetting.ZombieType type) {
		return _stageZombieSetting[0].get(type);
	}
	
	public static ZombieSetting getZombieSetting(int diffi, ZombieSetting.ZombieType type) {
		return _stageZombieSetting[diffi].get(type);
	}
	
	/**
	 * Falls back to the ordinary stage setting when the type has no special entry, or when
	 * cityIndex is past that difficulty's list. For example, with three registered entries,
	 * cityIndex 3 returns the stage setting. A negative cityIndex is not caught here and throws
	 * from the list lookup.
	 */
	public static ZombieSetting getSpecialZombieSetting(int diffi, int cityIndex, ZombieSetting.ZombieType type) {
		SpecialZombieSetting specialSetting = _specialZombieSetting.get(type);
		if(specialSetting == null || cityIndex >= specialSetting.levelSettings.get(diffi).size()) {
			return _stageZombieSetting[diffi].get(type);
		}
		return specialSetting.levelSettings.get(diffi).get(cityIndex);
	}
	
	/**
	 * Replaces any earlier setting with the same type in the difficulty 0 map.
	 */
	private static void addZombie(ZombieSetting z) {
		_stageZombieSetting[0].put(z.getType(), z);
	}
	
	private static void addZombie(int diffi, ZombieSetting z) {
		_stageZombieSetting[diffi].put(z.getType(), z);
	}

	/**
	 * Holds three generic death frame lists. Every type without its own death animation gets one
	 * of them at random.
	 */
	private final static String[][] DeadAnimations = {
			Utils.getNamesArray(0, 7, "zombie_dead1"),
			Utils.getNamesArray(0, 8, "zombie_dead2"),
			Utils.getNamesArray(0, 8, "zombie_dead3") };

	private static String[] fatZombieDeadAnimation = Utils.getNamesArray(0, 7,
			"fat_zombie_dead");
	private static String[] sprayZombieDeadAnimation = Utils.getNamesArray(0, 7,
			"spray_zombie_dead");
	private static String[] bombZombieDeadAnimation=Utils.getNamesArray(0, 5,
			"smoke_a");
	
	/**
	 * Must run after the default fire animation is set. For bomb and portal it overwrites that
	 * default with the smoke frames, and running it earlier would let the default win.
	 */
	private static void setZombiesDeadAnimation(ZombieSetting z) {
		if (z.getType() == ZombieType.ZombieFat) {
			z.setDeadAnimation(fatZombieDeadAnimation);
		} else if (z.getType() == ZombieType.ZombieSpray) {
			z.setDeadAnimation(sprayZombieDeadAnimation);
		}else if(z.getType() == ZombieType.ZombieBomb||z.getType() == ZombieType.ZombiePortal){
			z.setDeadAnimation(bombZombieDeadAnimation);
			z.setFireAnimation(bombZombieDeadAnimation);
		} else {
			// MathUtil.random(0, 3) supplies the row, so each created setting may get a different
			// generic death animation.
			z.setDeadAnimation(DeadAnimations[MathUtil.random(0, 3)]);
		}
	}
	
	// Rage: 怒气值
	// Despair: 绝望值
	public static ZombieSetting createStageZombieSetting(int diffi, int index) {
		// Position index selects the same row in zombieTypes, all four animation tables and
		// zombieAttributes[diffi], so index must lie in 0..28 and diffi in 0..2.
		final ZombieSetting zombieSetting = new ZombieSetting(zombieTypes[index]);
		zombieSetting.setAttackFrontAnimation(zombieAttackFrontAnimations[index]);
		zombieSetting.setAttackSideAnimation(zombieAttackSideAnimations[index]);
		zombieSetting.setWalkFrontAnimation(zombieWalkFrontAnimations[index]);
		zombieSetting.setWalkSideAnimation(zombieWalkSideAnimations[index]);
		zombieSetting.setFireAnimation(WXUtils.getImageNameArray(0, 7, "zombie_dead1"));
		setZombiesDeadAnimation(zombieSetting);
		// Columns are life, damage, walk speed, gold, rage, despair. Integer columns are truncated
		// by the cast. Example: diffi 0, index 19 (ZombieFat) gives life 130, damage 20, speed
		// 0.5, coins 45, rage 8, despair 14.
		zombieSetting.setLife(0, (int)zombieAttributes[diffi][index][0]);
		zombieSetting.setDamage(zombieAttributes[diffi][index][1]);
		zombieSetting.setWalkSpeed(zombieAttributes[diffi][index][2]);
		zombieSetting.setCoinsAward((int)zombieAttributes[diffi][index][3]);
		zombieSetting.setRage((int)zombieAttributes[diffi][index][4]);
		zombieSetting.setDespair((int)zombieAttributes[diffi][index][5]);
		return zombieSetting;
	}
	
	/**
	 * Starts from the difficulty 0 stage setting and rescales only life and damage. The index from
	 * ZombieType.indexOf reads tables ordered like zombieTypes, so both orders must agree.
	 */
	public static ZombieSetting createZombieSettingForEndless(ZombieType zombieType, int waveIndex, int hardLevel) {
		final int index = ZombieSetting.ZombieType.indexOf(zombieType);
		final ZombieSetting zombieSetting = createStageZombieSetting(0, index);
		// Integer arithmetic, with the product formed before the division by 5. Example: ZombieFat
		// with base life 60, hardLevel 2 and waveIndex 7 gives 60 + (62*7)/5 = 60 + 86 = 146. Wave
		// 0 leaves just the base life.
		zombieSetting.setLife(0, endlessZombieAttribtue[index][0]+(endlessZombieAttribtue[index][0]+hardLevel)*waveIndex/5);
		// Each hard level adds 10% damage. ZombieFat at hardLevel 2 goes from 20 to 24.
		zombieSetting.setDamage(zombieSetting.getDamage()*(1.f+hardLevel*0.1f));
		return zombieSetting;
	}
	
	public static EndlessZombieSetting getEndlessZombieSetting(ZombieSetting.ZombieType type) {
		return _endlessZombieSetting.get(type);
	}

	public static BonusSetting getBonusSetting(BonusSetting.BonusType type) {
		return _bonusSetting.get(type);
	}

	/**
	 * bonusImage and bonusTypes are parallel 7-entry arrays read at the same position by init, so
	 * a new bonus needs an entry in both.
	 */
	public static String[] bonusImage = { "wx_gold_0","bonus_bao","bonus_angry",
		 "bonus_stun","bonus_add_life","wx_gold_0","bonus_time"};
	public static  BonusSetting.BonusType[] bonusTypes=
			 {BonusSetting.BonusType.Bonus_gold,BonusSetting.BonusType.Bonus_Strengthen,BonusSetting.BonusType.Bonus_Angry,
			 BonusSetting.BonusType.Bonus_Stunb,BonusSetting.BonusType.Bonus_life,BonusSetting.BonusType.Bonus_BigGlod,BonusSetting.BonusType.Bonus_time};	
	/**
	 * Index 0 is the life and index 1 the walk speed that init gives every bonus setting.
	 */
	public static float[] bonusProperty = {20f ,3f};//life  速度speed

	/**
	 * Master order for every per-type table in this class: 18 regional types, five specials, the
	 * split type and its three minions, then bomb and portal.
	 */
	private static ZombieType zombieTypes[] = new ZombieType[] { 
			ZombieType.ZombieUS_1,ZombieType.ZombieUS_2, ZombieType.ZombieUS_3, ZombieType.ZombieUS_4, ZombieType.ZombieUS_5, ZombieType.ZombieUS_6, 
			ZombieType.ZombieEU_1,ZombieType.ZombieEU_2, ZombieType.ZombieEU_3, ZombieType.ZombieEU_4, ZombieType.ZombieEU_5, ZombieType.ZombieEU_6, 
			ZombieType.ZombieEgypt_1,ZombieType.ZombieEgypt_2, ZombieType.ZombieEgypt_3, ZombieType.ZombieEgypt_4, ZombieType.ZombieEgypt_5, ZombieType.ZombieEgypt_6, 
			ZombieType.ZombieDog,ZombieType.ZombieFat, ZombieType.ZombieDoctor, ZombieType.ZombieButcher, ZombieType.ZombieSpray, 
			ZombieType.ZombieSplit,ZombieType.ZombieSplitMinionOne, ZombieType.ZombieSplitMinionTwo, ZombieType.ZombieSplitMinionThree,
			ZombieType.ZombieBomb,ZombieType.ZombiePortal};

	// 僵尸攻击动作，顺序与zombieTypes一致
	private static String[][] zombieAttackFrontAnimations = {
		WXUtils.getImageNameArray(0, 2, "us_zombie_1_attack_front"),WXUtils.getImageNameArray(0, 2, "us_zombie_2_attack_front"),WXUtils.getImageNameArray(0, 2, "us_zombie_3_attack_front"),
		WXUtils.getImageNameArray(0, 2, "us_zombie_4_attack_front"),WXUtils.getImageNameArray(0, 2, "us_zombie_5_attack_front"),WXUtils.getImageNameArray(0, 2, "us_zombie_6_attack_front"),

		WXUtils.getImageNameArray(0, 2, "europe_zombie_1_attack_front"),WXUtils.getImageNameArray(0, 2, "europe_zombie_2_attack_front"),WXUtils.getImageNameArray(0, 2, "europe_zombie_3_attack_front"),
		WXUtils.getImageNameArray(0, 2, "europe_zombie_4_attack_front"),WXUtils.getImageNameArray(0, 2, "europe_zombie_5_attack_front"),WXUtils.getImageNameArray(0, 2, "europe_zombie_6_attack_front"),

		WXUtils.getImageNameArray(0, 2, "egypt_zombie_1_attack_front"),WXUtils.getImageNameArray(0, 2, "egypt_zombie_2_attack_front"),WXUtils.getImageNameArray(0, 2, "egypt_zombie_3_attack_front"),
		WXUtils.getImageNameArray(0, 2, "egypt_zombie_4_attack_front"),WXUtils.getImageNameArray(0, 2, "egypt_zombie_5_attack_front"),WXUtils.getImageNameArray(0, 2, "egypt_zombie_6_attack_front"),

		WXUtils.getImageNameArray(0, 2, "dog_zombie_attack_front"), WXUtils.getImageNameArray(0, 2, "fat_zombie_attack_front"),WXUtils.getImageNameArray(0, 2, "doctor_zombie_attack_front") ,
		WXUtils.getImageNameArray(0, 7, "butcher_zombie_attack_front") ,WXUtils.getImageNameArray(0, 3, "spray_zombie_attack_front"),

		WXUtils.getImageNameArray(0, 3, "split_zombie_attack_front"),WXUtils.getImageNameArray(0, 3, "split_minion_one_zombie_front"),WXUtils.getImageNameArray(0, 3, "split_minion_two_zombie_front"),
			WXUtils.getImageNameArray(0, 3, "split_minion_three_zombie_front") ,{"wx_bomb_image"},
		//accessory			
		WXUtils.getImageNameArray(0, 4, "zombie_door"),
	};
	/**
	 * Each row aligns with zombieTypes. Bomb uses the one-frame literal and the final row serves
	 * the portal type.
	 */
	private static String[][] zombieAttackSideAnimations = {
		WXUtils.getImageNameArray(0, 2, "us_zombie_1_attack_side"),	WXUtils.getImageNameArray(0, 2, "us_zombie_2_attack_side"),	WXUtils.getImageNameArray(0, 2, "us_zombie_3_attack_side"),
		WXUtils.getImageNameArray(0, 2, "us_zombie_4_attack_side"),	WXUtils.getImageNameArray(0, 2, "us_zombie_5_attack_side"),	WXUtils.getImageNameArray(0, 2, "us_zombie_6_attack_side"),

		WXUtils.getImageNameArray(0, 2, "europe_zombie_1_attack_side"),	WXUtils.getImageNameArray(0, 2, "europe_zombie_2_attack_side"),	WXUtils.getImageNameArray(0, 2, "europe_zombie_3_attack_side"),
		WXUtils.getImageNameArray(0, 2, "europe_zombie_4_attack_side"),	WXUtils.getImageNameArray(0, 2, "europe_zombie_5_attack_side"),	WXUtils.getImageNameArray(0, 2, "europe_zombie_6_attack_side"),
		
		WXUtils.getImageNameArray(0, 2, "egypt_zombie_1_attack_side"), WXUtils.getImageNameArray(0, 2, "egypt_zombie_2_attack_side"), WXUtils.getImageNameArray(0, 2, "egypt_zombie_3_attack_side"),
		WXUtils.getImageNameArray(0, 2, "egypt_zombie_4_attack_side"), WXUtils.getImageNameArray(0, 2, "egypt_zombie_5_attack_side"), WXUtils.getImageNameArray(0, 2, "egypt_zombie_6_attack_side"),

		WXUtils.getImageNameArray(0, 2, "dog_zombie_attack_side"), WXUtils.getImageNameArray(0, 2, "fat_zombie_attack_side"), WXUtils.getImageNameArray(0, 2, "doctor_zombie_attack_side") ,
		WXUtils.getImageNameArray(0, 7, "butcher_zombie_attack_side"), WXUtils.getImageNameArray(0, 3, "spray_zombie_attack_side"),  

		WXUtils.getImageNameArray(0, 3, "split_zombie_attack_side"),WXUtils.getImageNameArray(0, 3, "split_minion_one_zombie_side"), WXUtils.getImageNameArray(0, 3, "split_minion_two_zombie_side"),
			WXUtils.getImageNameArray(0, 3, "split_minion_three_zombie_side") ,{"wx_bomb_image"},
		//accessory			
		WXUtils.getImageNameArray(0, 4, "zombie_door"),
		};
	/**
	 * The row count must stay at 29 so portal's walk frames stay at index 28.
	 */
	private static  String[][] zombieWalkFrontAnimations = {
		WXUtils.getImageNameArray(0, 6, "us_zombie_1_walk_front"), 	WXUtils.getImageNameArray(0, 6, "us_zombie_2_walk_front"), 	WXUtils.getImageNameArray(0, 6, "us_zombie_3_walk_front"),
		WXUtils.getImageNameArray(0, 6, "us_zombie_4_walk_front"),	WXUtils.getImageNameArray(0, 6, "us_zombie_5_walk_front"),  WXUtils.getImageNameArray(0, 6, "us_zombie_6_walk_front"),

		WXUtils.getImageNameArray(0, 6, "europe_zombie_1_walk_front"), WXUtils.getImageNameArray(0, 6, "europe_zombie_2_walk_front"), WXUtils.getImageNameArray(0, 6, "europe_zombie_3_walk_front"),
		WXUtils.getImageNameArray(0, 6, "europe_zombie_4_walk_front"), WXUtils.getImageNameArray(0, 6, "europe_zombie_5_walk_front"), WXUtils.getImageNameArray(0, 6, "europe_zombie_6_walk_front"),

		WXUtils.getImageNameArray(0, 6, "egypt_zombie_1_walk_front"), WXUtils.getImageNameArray(0, 6, "egypt_zombie_2_walk_front"), WXUtils.getImageNameArray(0, 6, "egypt_zombie_3_walk_front"), 
		WXUtils.getImageNameArray(0, 6, "egypt_zombie_4_walk_front"), WXUtils.getImageNameArray(0, 6, "egypt_zombie_5_walk_front"),  WXUtils.getImageNameArray(0, 6, "egypt_zombie_6_walk_front"),

		WXUtils.getImageNameArray(0, 4, "dog_zombie_walk_front"), WXUtils.getImageNameArray(0, 8, "fat_zombie_walk_front"), WXUtils.getImageNameArray(0, 5, "doctor_zombie_walk_front") ,
		WXUtils.getImageNameArray(0, 11, "butcher_zombie_walk_front") ,WXUtils.getImageNameArray(0, 5, "spray_zombie_walk_front"),

		WXUtils.getImageNameArray(0, 6, "split_zombie_walk_front") ,WXUtils.getImageNameArray(0, 3, "split_minion_one_zombie_side"), WXUtils.getImageNameArray(0, 3, "split_minion_two_zombie_side"),
			WXUtils.getImageNameArray(0, 3, "split_minion_three_zombie_side") ,{"wx_bomb_image"},
		//accessory			
		WXUtils.getImageNameArray(0, 4, "zombie_door"),
		};
	private static String[][] zombieWalkSideAnimations = {
		WXUtils.getImageNameArray(0, 6, "us_zombie_1_walk_side"), WXUtils.getImageNameArray(0, 6, "us_zombie_2_walk_side"), WXUtils.getImageNameArray(0, 6, "us_zombie_3_walk_side"),
		WXUtils.getImageNameArray(0, 6, "us_zombie_4_walk_side"), WXUtils.getImageNameArray(0, 6, "us_zombie_5_walk_side"), WXUtils.getImageNameArray(0, 6, "us_zombie_6_walk_side"),

		WXUtils.getImageNameArray(0, 6, "europe_zombie_1_walk_side"), WXUtils.getImageNameArray(0, 6, "europe_zombie_2_walk_side"), WXUtils.getImageNameArray(0, 6, "europe_zombie_3_walk_side"),
		WXUtils.getImageNameArray(0, 6, "europe_zombie_4_walk_side"), WXUtils.getImageNameArray(0, 6, "europe_zombie_5_walk_side"), WXUtils.getImageNameArray(0, 6, "europe_zombie_6_walk_side"),

		WXUtils.getImageNameArray(0, 6, "egypt_zombie_1_walk_side"), WXUtils.getImageNameArray(0, 6, "egypt_zombie_2_walk_side"), WXUtils.getImageNameArray(0, 6, "egypt_zombie_3_walk_side"), 
		WXUtils.getImageNameArray(0, 6, "egypt_zombie_4_walk_side"), WXUtils.getImageNameArray(0, 6, "egypt_zombie_5_walk_side"),  WXUtils.getImageNameArray(0, 6, "egypt_zombie_6_walk_side"),

		WXUtils.getImageNameArray(0, 4, "dog_zombie_walk_side"), WXUtils.getImageNameArray(0, 8, "fat_zombie_walk_side"), WXUtils.getImageNameArray(0, 5, "doctor_zombie_walk_side") ,
		WXUtils.getImageNameArray(0, 11, "butcher_zombie_walk_side"), WXUtils.getImageNameArray(0, 5, "spray_zombie_walk_side"), 
		                                                       
		WXUtils.getImageNameArray(0, 6, "split_zombie_walk_side") ,WXUtils.getImageNameArray(0, 3, "split_minion_one_zombie_side"), WXUtils.getImageNameArray(0, 3, "split_minion_two_zombie_side"),
			WXUtils.getImageNameArray(0, 3, "split_minion_three_zombie_side") ,{"wx_bomb_image"},
		//accessory			
		WXUtils.getImageNameArray(0, 4, "zombie_door"),
	};	

	// 按难度分组的僵尸属性
	public static float[][][] zombieAttributes = {
			{
			//  life, damage, walk speed, gold, rage, despair
			{ 10f, 2f, 1.5f, 1f, 10f, 10f },  //US	
			{ 20f, 2f, 1.8f, 2f, 10f, 10f }, //US 2
			{ 30f, 2f, 2f,   3f, 8f,  8f },  //US 3 
			{ 42f, 4f, 2f,   4f, 5f, 13f },  //US 4
			{ 70f, 4f, 2.2f, 7f, 2f, 10f }, //US 5 
			{ 104f, 4f, 2f, 10f, 25f, 5f }, //US 6     
			{ 80f, 4f, 2.2f, 8f, 8f, 8f }, //EU 1  
			{ 144f, 4f, 1.5f, 14f, 8f, 8f }, //EU 2   
			{ 208F, 4f, 2.5f, 20f, 8f, 13f }, //EU 3   
			{ 272f, 2f, 2.5f, 27f,  9f,  9f }, //EU 4 
			{ 336f, 8f, 2f, 39f, 33f, 12f }, //EU 5    
			{ 400f, 8f, 2.5f, 43f, 40f, 8f }, //EU 6   	
			{ 350f, 8f, 2f,42f,35f,6f }, //埃及1
			{ 390f, 12f, 2.5f,44f,39f, 6f }, //埃及2
			{ 430f, 4f, 4f, 47f,43f,4f }, //埃及3
			{ 470f, 6f, 3.5f, 49f, 47f,3f }, //埃及4
			{ 510f, 10f, 3f, 51f, 51f,  2f },	//埃及5
			{ 550f, 8f, 3.5f, 53f, 55f, 2f },//埃及6			
			
			{  12f, 6f,  3.5f, 5f,  12f, 6f },// dog 5            
			{ 130f, 20f, 0.5f, 45f, 8f, 14f },// fat 45            
			{  15f, 2f, 1.5f, 7f, 3f, 3f },// doctor 7               
			{ 105f, 8f, 0.5f,  45f, 8f, 14f },// butcher  45           
			{  35f, 1f, 1.5f, 7f, 3f, 3f },// spray      7    
			{ 63f, 2f, 0.5f, 7f, 3f, 3f },//裂变
			{ 20f, 1f, 1.5f, 5f, 10f, 10f },//裂变1级
			{ 20f, 1f, 1.5f, 5f, 10f, 10f },//裂变2级
			{ 20f, 1f, 1.5f, 5f, 10f, 10f },//裂变3级
			{ 50f, 1f, 0.0f, 5f, 10f, 10f },//炸弹
			{ 50f, 1f, 0.0f, 5f, 10f, 10f } //传送门
			},{
				//  life, damage, walk speed, gold, rage, despair
				{ 10f, 2f, 1.5f, 1f, 10f, 10f },  //US	
				{ 20f, 2f, 1.8f, 2f, 10f, 10f }, //US 2
				{ 30f, 2f, 2f,   3f, 8f,  8f },  //US 3 
				{ 42f, 4f, 2f,   4f, 5f, 13f },  //US 4
				{ 70f, 4f, 2.2f, 7f, 2f, 10f }, //US 5 
				{ 104f, 4f, 2f, 10f, 25f, 5f }, //US 6     
				{ 80f, 4f, 2.2f, 8f, 8f, 8f }, //EU 1  
				{ 144f, 4f, 1.5f, 14f, 8f, 8f }, //EU 2   
				{ 208F, 4f, 2.5f, 20f, 8f, 13f }, //EU 3   
				{ 272f, 2f, 2.5f, 27f,  9f,  9f }, //EU 4 
				{ 336f, 8f, 2f, 39f, 33f, 12f }, //EU 5    
				{ 400f, 8f, 2.5f, 43f, 40f, 8f }, //EU 6   	
				{ 350f, 8f, 2f,42f,35f,6f }, //埃及1
				{ 390f, 12f, 2.5f,44f,39f, 6f }, //埃及2
				{ 430f, 4f, 4f, 47f,43f,4f }, //埃及3
				{ 470f, 6f, 3.5f, 49f, 47f,3f }, //埃及4
				{ 510f, 10f, 3f, 51f, 51f,  2f },	//埃及5
				{ 550f, 8f, 3.5f, 53f, 55f, 2f },//埃及6			
				
				{  12f, 6f,  3.5f, 5f,  12f, 6f },// dog 5            
				{ 130f, 20f, 0.5f, 45f, 8f, 14f },// fat 45            
				{  15f, 2f, 1.5f, 7f, 3f, 3f },// doctor 7               
				{ 105f, 8f, 0.5f,  45f, 8f, 14f },// butcher  45           
				{  35f, 1f, 1.5f, 7f, 3f, 3f },// spray      7    
				{ 63f, 2f, 0.5f, 7f, 3f, 3f },//裂变
				{ 20f, 1f, 1.5f, 5f, 10f, 10f },//裂变1级
				{ 20f, 1f, 1.5f, 5f, 10f, 10f },//裂变2级
				{ 20f, 1f, 1.5f, 5f, 10f, 10f },//裂变3级
				{ 50f, 1f, 0.0f, 5f, 10f, 10f },//炸弹
				{ 50f, 1f, 0.0f, 5f, 10f, 10f }, //传送门
				},{
					//  life, damage, walk speed, gold, rage, despair
					{ 10f, 2f, 1.5f, 1f, 10f, 10f },  //US	
					{ 20f, 2f, 1.8f, 2f, 10f, 10f }, //US 2
					{ 30f, 2f, 2f,   3f, 8f,  8f },  //US 3 
					{ 42f, 4f, 2f,   4f, 5f, 13f },  //US 4
					{ 70f, 4f, 2.2f, 7f, 2f, 10f }, //US 5 
					{ 104f, 4f, 2f, 10f, 25f, 5f }, //US 6     
					{ 80f, 4f, 2.2f, 8f, 8f, 8f }, //EU 1  
					{ 144f, 4f, 1.5f, 14f, 8f, 8f }, //EU 2   
					{ 208F, 4f, 2.5f, 20f, 8f, 13f }, //EU 3   
					{ 272f, 2f, 2.5f, 27f,  9f,  9f }, //EU 4 
					{ 336f, 8f, 2f, 39f, 33f, 12f }, //EU 5    
					{ 400f, 8f, 2.5f, 43f, 40f, 8f }, //EU 6   	
					{ 350f, 8f, 2f,42f,35f,6f }, //埃及1
					{ 390f, 12f, 2.5f,44f,39f, 6f }, //埃及2
					{ 430f, 4f, 4f, 47f,43f,4f }, //埃及3
					{ 470f, 6f, 3.5f, 49f, 47f,3f }, //埃及4
					{ 510f, 10f, 3f, 51f, 51f,  2f },	//埃及5
					{ 550f, 8f, 3.5f, 53f, 55f, 2f },//埃及6			
					
					{  12f, 6f,  3.5f, 5f,  12f, 6f },// dog 5            
					{ 130f, 20f, 0.5f, 45f, 8f, 14f },// fat 45            
					{  15f, 2f, 1.5f, 7f, 3f, 3f },// doctor 7               
					{ 105f, 8f, 0.5f,  45f, 8f, 14f },// butcher  45           
					{  35f, 1f, 1.5f, 7f, 3f, 3f },// spray      7    
					{ 63f, 2f, 0.5f, 7f, 3f, 3f },//裂变
					{ 20f, 1f, 1.5f, 5f, 10f, 10f },//裂变1级
					{ 20f, 1f, 1.5f, 5f, 10f, 10f },//裂变2级
					{ 20f, 1f, 1.5f, 5f, 10f, 10f },//裂变3级
					{ 50f, 1f, 0.0f, 5f, 10f, 10f },//炸弹
					{ 50f, 1f, 0.0f, 5f, 10f, 10f } //传送门
					}
					
	};

	/**
	 * Registered special attributes per type, in call order. The position in each list becomes the
	 * city index used by getSpecialZombieSetting.
	 */
	private static HashMap<ZombieType, List<SpecialZombieAttributeInfo>> _specialZombieAttributes = new HashMap<ZombieType, List<SpecialZombieAttributeInfo>>();
	
	private static int[][] lifeOfSpecialZombie = {
		{20, 40, 80},
		{120, 240, 480},
		{20, 40, 80}
	};
	
	/**
	 * Appends rather than replaces, so calling twice with the same info adds two city entries. New
	 * entries take effect only when createSpecialZombieSettings runs again.
	 */
	public static void setSpecialZombieAttribute(ZombieType zombieType,
			int level, SpecialZombieAttributeInfo info) {
		if (_specialZombieAttributes.get(zombieType) == null) {
			_specialZombieAttributes.put(zombieType,
					new ArrayList<SpecialZombieAttributeInfo>());
		}
		_specialZombieAttributes.get(zombieType).add(info);
	}
	
	/**
	 * Clears only the registered attributes. Special settings already built stay in
	 * _specialZombieSetting until createSpecialZombieSettings rebuilds them.
	 */
	public static void clearSpecialZombieAttributes() {
		_specialZombieAttributes.clear();
	}

	/**
	 * Turns each registered attribute entry into three settings, one per difficulty. Entry j ends
	 * up at position j of every difficulty list.
	 */
	public static void createSpecialZombieSettings() {

		// Starting from an empty map means a rebuild never keeps city entries from earlier
		// attribute lists.
		_specialZombieSetting.clear();
		// Types that are not special, or that have no registered attributes, get no entry.
		// getSpecialZombieSetting then falls back to the stage setting for them.
		for (int i = 0; i < zombieTypes.length; i++) {
			if (!zombieTypes[i].isSpecial()
					|| _specialZombieAttributes.get(zombieTypes[i]) == null) {
				continue;
			}

			final List<SpecialZombieAttributeInfo> list = _specialZombieAttributes
					.get(zombieTypes[i]);

			if (_specialZombieSetting.get(zombieTypes[i]) == null) {
				_specialZombieSetting.put(zombieTypes[i],
						new SpecialZombieSetting());
			}

			for (int j = 0; j < list.size(); j++) {
				SpecialZombieSetting specialSetting = _specialZombieSetting
						.get(zombieTypes[i]);
				for (int diffi = 0; diffi < 3; diffi++) {
					// Each city entry starts from that difficulty's stage row, so animations, rage
					// and despair come from the tables. Only life, damage, speed and gold are
					// overwritten by the registered values.
					ZombieSetting zSetting = createStageZombieSetting(diffi, i);
					zSetting.setLife(list.get(j).life);
					zSetting.setDamage(list.get(j).attack);
					zSetting.setWalkSpeed(list.get(j).speed);
					// The gold value is truncated by the int cast, so 4.9 becomes 4 coins.
					zSetting.setCoinsAward((int)list.get(j).gold);
					specialSetting.levelSettings.get(diffi).add(zSetting);
				}
			}
		}
	}
	
	/**
	 * Keyed by the tower configuration index the caller chooses. Read only by
	 * createTowerZombieSettings.
	 */
	@SuppressLint("UseSparseArrays")
	private static HashMap<Integer, TowerZombieAttribute> _towerZombieAttributes = new HashMap<Integer, TowerZombieAttribute>();
	
	/**
	 * Replaces any attribute already stored under the same index. Nothing changes until
	 * createTowerZombieSettings runs.
	 */
	public static void addTowerZombieAttribute(int towerZombieIndex, TowerZombieAttribute attr) {
		_towerZombieAttributes.put(towerZombieIndex, attr);
	}
	
	/**
	 * Clears only the attributes. Built tower settings stay until createTowerZombieSettings runs.
	 */
	public static void clearTowerZombieAttributes() {
		_towerZombieAttributes.clear();
	}
	
	/**
	 * Returns null for an index that was not registered before the last createTowerZombieSettings
	 * call.
	 */
	public static ZombieSetting getTowerZombieSetting(int zombieConfigIndex) {
		return _towerZombieSettings.get(zombieConfigIndex);
	}
	
	/**
	 * zombieID picks the row in every per-type table, so it must be 0..28. Life, attack, speed and
	 * gold come from attr, while rage and despair come from the difficulty 0 attribute row.
	 */
	public static ZombieSetting createTowerZombieSetting(TowerZombieAttribute attr) {
		int index = attr.zombieID;
		ZombieSetting zombieSetting = new ZombieSetting(zombieTypes[index]);
		zombieSetting.setAttackFrontAnimation(zombieAttackFrontAnimations[index]);
		zombieSetting.setAttackSideAnimation(zombieAttackSideAnimations[index]);
		zombieSetting.setWalkFrontAnimation(zombieWalkFrontAnimations[index]);
		zombieSetting.setWalkSideAnimation(zombieWalkSideAnimations[index]);
		// The default fire animation is set before setZombiesDeadAnimation so bomb and portal can
		// overwrite it, as in the stage path.
		zombieSetting.setFireAnimation(WXUtils.getImageNameArray(0, 7, "zombie_dead1"));
		setZombiesDeadAnimation(zombieSetting);
		zombieSetting.setLife(0, attr.life);
		zombieSetting.setDamage(attr.attack);
		zombieSetting.setWalkSpeed(attr.speed);
		zombieSetting.setCoinsAward(attr.gold);
		zombieSetting.setRage((int)zombieAttributes[0][index][4]);
		zombieSetting.setDespair((int)zombieAttributes[0][index][5]);
		return zombieSetting;
	}
	
	/**
	 * Rebuilds every tower setting from the current attributes while keeping the same integer
	 * keys. An index cleared from the attributes disappears from the settings on the next call.
	 */
	public static void createTowerZombieSettings() {
		_towerZombieSettings.clear();
		// The iterator is declared with a wildcard, so each entry needs an unchecked cast back to
		// the map's entry type.
		Iterator<?> iter = _towerZombieAttributes.entrySet().iterator();
		while(iter.hasNext()) {
			@SuppressWarnings("unchecked")
			Map.Entry<Integer, TowerZombieAttribute> entry = (Map.Entry<Integer, TowerZombieAttribute>)iter.next();
			final TowerZombieAttribute val = entry.getValue();
			final ZombieSetting setting = createTowerZombieSetting(val);
			_towerZombieSettings.put(entry.getKey(), setting);
		}
	}
	
	/**
	 * Position lookup in zombieTypes. An index outside 0..28 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static ZombieType getZombieTypeByIndex(int index) {
		return zombieTypes[index];
	}
	
	/**
	 * Takes the type, animations, rage and despair from the position tables, and life, damage and
	 * speed from the arguments. zombieIndex must be 0..28.
	 */
	public static ZombieSetting createSnowballZombieSetting(int zombieIndex,int life,int damage,float walkSpeed){
		int index = zombieIndex;
		ZombieSetting zombieSetting = new ZombieSetting(zombieTypes[index]);
		zombieSetting.setAttackFrontAnimation(zombieAttackFrontAnimations[index]);
		zombieSetting.setAttackSideAnimation(zombieAttackSideAnimations[index]);
		zombieSetting.setWalkFrontAnimation(zombieWalkFrontAnimations[index]);
		zombieSetting.setWalkSideAnimation(zombieWalkSideAnimations[index]);
		zombieSetting.setFireAnimation(WXUtils.getImageNameArray(0, 7, "zombie_dead1"));
		setZombiesDeadAnimation(zombieSetting);
		zombieSetting.setLife(0, life);
		zombieSetting.setDamage(damage);
		zombieSetting.setWalkSpeed(walkSpeed);
		// Coin award is fixed at zero regardless of the type's gold column.
		zombieSetting.setCoinsAward(0);
		zombieSetting.setRage((int)zombieAttributes[0][index][4]);
		zombieSetting.setDespair((int)zombieAttributes[0][index][5]);
		return zombieSetting;
	}
	
	// 无尽模式：base life, strength, unlock hard level
	private static int[][] endlessZombieAttribtue  = {
		{1, 10, 0},  //US	
		{3, 11, 0}, //US 2
		{5, 12, 1}, //US 3
		{7, 13, 3}, //US 4
		{9, 14, 4},  //US 5     
		{11, 15, 5}, //US 6     
		{13, 14, 6}, //EU 1  
		{15, 15, 7},   //EU 2   
		{17, 16, 8},  //EU 3
		{20, 17, 10},  //EU 4
		{23, 18, 12}, //EU 5 
		{24, 19, 14}, //EU 6     
		{26, 18, 16}, //埃及1
		{29, 19, 18},   //埃及2
		{31, 20, 20},  //埃及3
		{33, 21, 24}, //埃及4  
		{36, 22, 28}, //埃及5
		{39, 23, 32}, //埃及6
		{8, 15, 1}, //dog 
		{60, 80, 2}, //fat
		{5, 20, 5}, //doctor
		{80, 100, 8}, //butcher
		{16, 30, 10}, //spray
		{40, 80, 14},    //裂变
		{8, 10, 29},    //裂变1级
		{4, 10, 29},    //裂变2级
		{4, 10, 29},    //裂变3级
		{50, 0, 29},     //炸弹
		{50, 0, 29}      //传送门
	};

	/**
	 * Must run before the stage getters. Special and tower attributes have to be registered
	 * beforehand, or those maps stay empty until their create methods are called again.
	 */
	public static void init() {
		// New maps on every call, so repeated init calls drop any stage setting added since the
		// last call.
		_stageZombieSetting[0] = new HashMap<ZombieSetting.ZombieType, ZombieSetting>();
		_stageZombieSetting[1] = new HashMap<ZombieSetting.ZombieType, ZombieSetting>();
		_stageZombieSetting[2] = new HashMap<ZombieSetting.ZombieType, ZombieSetting>();
		for (int i = 0; i < zombieTypes.length; i++) {
			// Each type gets an independent setting per difficulty. The three attribute groups
			// currently hold identical numbers, but the random death animation can differ.
			addZombie(0, createStageZombieSetting(0, i));
			addZombie(1, createStageZombieSetting(1, i));
			addZombie(2, createStageZombieSetting(2, i));
		}
		
		// Both calls only read the attribute tables and registered attributes, not the stage maps.
		// Their position after the stage loop is therefore not required by data flow.
		createSpecialZombieSettings();
		createTowerZombieSettings();
		
		
		// Endless settings are put without clearing, so a repeated init overwrites the same 29
		// keys. Example: ZombieDoctor gets base life 5, strength 20, unlock hard level 5.
		for (int i = 0; i < zombieTypes.length; i++) {
			EndlessZombieSetting s = new EndlessZombieSetting(zombieTypes[i]);
			s.setBaseLife(endlessZombieAttribtue[i][0]);
			s.setStrength(endlessZombieAttribtue[i][1]);
			s.setUnlockHardLevel(endlessZombieAttribtue[i][2]);
			_endlessZombieSetting.put(zombieTypes[i], s);
		}
		
		// The bound 7 matches the length of bonusTypes and bonusImage. Adding a bonus means
		// growing both arrays and this bound together.
		for (int i = 0; i < 7; i++) {
			BonusSetting s = new BonusSetting(bonusTypes[i]);
			// Every bonus type gets the same life of 20 and walk speed of 3 from bonusProperty.
			// Only the type and image differ.
			s.setLife(0, bonusProperty[0]);
			s.setWalkSpeed(bonusProperty[1]);
			s.setBonusImage(bonusImage[i]);
			s.setDeadAnimation(WXUtils.getImageNameArray(0, 7, "wx_prop_explosion"));
			s.setFireAnimation(Utils.getNamesArray(0, 2, "zombie_blood"));
			_bonusSetting.put(bonusTypes[i], s);
		}
	}
}
