/*
 * Spawns moving gold, big gold and time bonuses for the box minor level, each on its own timer,
 * and turns each bonus's death into a dropped prop. update adds frame time to three counters. When
 * a counter reaches its per-level rate from minorSetting, createRow refills one-element lists with
 * a random position value and a slope. The matching create method then picks a screen edge, and
 * createBonusState builds the bonus with its level-based life, slope and death listener. Gold
 * spawns are capped through the static BoxMinorLevelControl.bonusCount, which goes up on spawn and
 * down when a gold bonus dies.
 */
package com.evrario.gnz.wechat.ui.battle.minor;

import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.bonusprop.BonusPropSetting;
import com.evrario.gnz.wechat.data.bonusprop.BonusPropSettingManager;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;
import com.evrario.gnz.wechat.ui.battle.control.BonusGenerator;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.zombie.Bonus;
import com.evrario.gnz.zombie.BonusPool;
import com.evrario.gnz.zombie.BonusSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 小游戏，宝箱
 */
public class MinorBonusControl {
	private static final BonusSetting.BonusType[] _bonusTypes = new BonusSetting.BonusType[] {BonusSetting.BonusType.Bonus_gold,BonusSetting.BonusType.Bonus_BigGlod,BonusSetting.BonusType.Bonus_time};
	private static final int[] _bonusAppearlevel = new int[5];
	/**
	 * Static and overwritten by getBonusLife. It keeps its last value when a type matches no
	 * branch.
	 */
	private static float _currentLife = 30f;
	public final static int BONUS_DELTA_TIME = 1; //1 second
	public static  final int BONUS_DELTABig_TIME = 10; // gold
	public static  final int BONUS_DELTATime_TIME = 30; //time
	public static int goldCount = 0;
	public static int bigGlodCount = 0;
	public static int timeCount = 0;
	private static  Random _random;
	private BonusGenerator _bonusGenerator;
	private int _bonusWave = 0;
	private final int[] _timeBonusStartInterview = new int[]{1, 10, 30} ;
	private long _timeBonusValidInterview = 30 * 1000; 
	private long _bonusStartTime = 0;
	private int _timeInterview;
	private int _timeBigGlodInterview;
	private int _timeTimeInterview;
	private boolean _isTimeBonus;
	private List<Integer> _rowList = new ArrayList<Integer>();
	private List<Float> _kList = new ArrayList<Float>();
	private boolean left = true;

	private long _bonusStartBigTime = 0;

	private long _bonusStartAddTime = 0;
	
	/**
	 * _canAppearBonusTypes stays 0 here, so createBonus adds no gold for objects built this way,
	 * and the static counters are not reset.
	 */
	public MinorBonusControl(BonusSetting setting, BonusPool pool) {
		_random = new Random();
		_bonusGenerator = new BonusGenerator(pool);
		_timeInterview = _timeBonusStartInterview[0];
		_timeBigGlodInterview = _timeBonusStartInterview[1];
		_timeTimeInterview = _timeBonusStartInterview[2];
		_isTimeBonus = true;
	}
	private int _canAppearBonusTypes = 0;
	/**
	 * Resets the static counters, and setBonusCount enables gold spawning.
	 */
	public MinorBonusControl(BonusPool pool) {
		_random = new Random();
		_bonusStartTime = 0;
		_bonusStartBigTime = 0;
		_bonusStartAddTime = 0;
		goldCount = 0;
		bigGlodCount = 0;
		timeCount = 0;
		_bonusGenerator = new BonusGenerator(pool);
		_timeInterview = 1;
		_timeBigGlodInterview = 10;
		_timeTimeInterview = 30;
		_isTimeBonus = false;
		setBonusCount();
		
	}
	private void createBonus(){
		if (_canAppearBonusTypes != 0) {
			// Reads the value set by createRow, which must run first. A value in [0,854) picks the
			// edge. Up to 280 uses the left edge (x 0, y 120..419). Up to 560 uses the bottom edge
			// (x 100..849, y 480). Anything else uses the right edge (x 854). Despite their names,
			// row and col carry x and y.
			int random = _rowList.get(0);
			if(random <= 280){
				int col = _random.nextInt(300) + 120;
				createBonusState(0, col, BonusSetting.BonusType.Bonus_gold);
			}else if(random <= 560){
				int col = _random.nextInt(750) + 100;
				createBonusState(col, 480, BonusSetting.BonusType.Bonus_gold);
			}else{
				int col = _random.nextInt(300) + 120;
				createBonusState(854, col, BonusSetting.BonusType.Bonus_gold);
			}

			BoxMinorLevelControl.bonusCount++;
		}
		
	}
	private void createBigBonus(){
		// Even chance of the left or right edge with y in 160..319. The left flag is read later by
		// createBonusState.
		int random = _random.nextInt(2);
		if(random == 0){
			left = true;
			int col = _random.nextInt(160) + 160;
			createBonusState(0, col, BonusSetting.BonusType.Bonus_BigGlod);
		}else{
			left = false;
			int col = _random.nextInt(160) + 160;
			createBonusState(854, col, BonusSetting.BonusType.Bonus_BigGlod);
		}
	
	}
	private void createTimeBonus(){
		// Equal chance for each of the three edges, using the same ranges as gold.
		int random = _random.nextInt(3);
		if(random == 0){
			int col = _random.nextInt(300) + 120;
			createBonusState(0, col, BonusSetting.BonusType.Bonus_time);
		}else if(random == 1){
			int col = _random.nextInt(750) + 100;
			createBonusState(col, 480, BonusSetting.BonusType.Bonus_time);
		}
		else{
			int col = _random.nextInt(300) + 120;
			createBonusState(854, col, BonusSetting.BonusType.Bonus_time);
		}

	}
	private void createBonusState(int row,int col, BonusSetting.BonusType type) {
		// Life is written as both the max and the setting's life before reset and checkFlip run.
		Bonus bonus = _bonusGenerator.createBonus(row, col, generateBonusSetting(_isTimeBonus,type));
		bonus.setMaxLife(getBonusLife(_bonusWave, bonus));
		bonus.getSetting().setLife(getBonusLife(_bonusWave, bonus));
		bonus.reset();
		bonus.checkFlip();
		bonus.setK(_kList.get(0), true);
		// Big gold passes the left flag from createBigBonus as setK's second argument. Other types
		// pass true. The slope always comes from _kList, so createRow must have run.
		if(type == BonusSetting.BonusType.Bonus_BigGlod){
			if(left){
				bonus.setK(_kList.get(0), left);

			}else{
				bonus.setK(_kList.get(0), left);

			
			}
		}
		else{
			bonus.setK(_kList.get(0), true);
		}
		setBonusListener(bonus);
	}

	private float getBonusLife(int wave, Bonus bonus) {
		
		// Life comes from the per-type list indexed by the current minor level.
		if (bonus.getSetting().getType() == BonusSetting.BonusType.Bonus_gold) {
			_currentLife = WXGameData.minorSetting.getGoldBabyBlood1().get(BoxMinorLevelControl.minorLevel);
		}else if(bonus.getSetting().getType() == BonusSetting.BonusType.Bonus_BigGlod){
			_currentLife = WXGameData.minorSetting.getGoldBabyBlood2().get(BoxMinorLevelControl.minorLevel);
		}else if(bonus.getSetting().getType() == BonusSetting.BonusType.Bonus_time){
			_currentLife = WXGameData.minorSetting.getGoldBabyBlood3().get(BoxMinorLevelControl.minorLevel);
		}
		return _currentLife;
		
	}

	public void update() {
		_bonusStartTime += Clock.frameDuration();
		_bonusStartBigTime += Clock.frameDuration();
		_bonusStartAddTime += Clock.frameDuration();
		// Elapsed ms over 100 counts tenths of a second, and the rate times 10 converts seconds to
		// tenths. A rate of 1.5 gives a threshold of 15, so gold spawns every 1500 ms.
		if (_bonusStartTime/ 100 >= ((double)WXGameData.minorSetting.getGoldBabyRate1().get(BoxMinorLevelControl.minorLevel)*10)) {
			// Gold spawns only while at most 30 gold bonuses are counted. The timer resets either
			// way, so a skipped spawn waits a full interval.
			if (BoxMinorLevelControl.bonusCount <= 30) {
				createRow();
				createBonus();
				_bonusWave++;
			}
			_bonusStartTime = 0;
		}
		
		// Whole-second comparison: a rate of 10 spawns once 10000 ms have passed.
		if (_bonusStartBigTime/ 1000 >= ((double)WXGameData.minorSetting.getGoldBabyRate2().get(BoxMinorLevelControl.minorLevel))) {
			createRow();
			createBigBonus();
			_bonusStartBigTime = 0;
		}
		
		if (_bonusStartAddTime/ 1000 >= ((double)WXGameData.minorSetting.getGoldBabyRate3().get(BoxMinorLevelControl.minorLevel))) {
			createRow();
			createTimeBonus();
			_bonusStartAddTime = 0;
		}
	}

	private BonusSetting generateBonusSetting(boolean isTimeBonus, BonusSetting.BonusType type) {


		return ZombieSettingManager.getBonusSetting(type);
	}

	private void setBonusListener(final Bonus bonus) {
		bonus.setListener(new Bonus.IBonusDeadCallback() {
			@Override
			public void onBonusDead() {
				float x = bonus.getCenterX();
				float y = bonus.getCenterY();
				switch (bonus.getSetting().getType()) {
				case Bonus_gold:
					// Only gold decrements the count, which frees room under the spawn cap. Each
					// type drops its prop at the bonus centre.
					BoxMinorLevelControl.bonusCount--;
					Audios.soundBonusGold.play();
					WXBattleController.dropProp(
							BonusPropSettingManager.getProp(BonusPropSetting.BonusPropType.GOLD), new Point2f(x, y));
					break;
				case Bonus_BigGlod:
					Audios.soundBonusScore.play();
					WXBattleController.dropProp(
							BonusPropSettingManager.getProp(BonusPropSetting.BonusPropType.BigGOLD), new Point2f(x, y));
					break;
				case Bonus_time:
					Audios.soundBonusScore.play();
					WXBattleController.dropProp(
							BonusPropSettingManager.getProp(BonusPropSetting.BonusPropType.Time), new Point2f(x, y));
					break;
				default:
					break;
				}
			}

		});
	}
	private void setBonusCount(){
		_canAppearBonusTypes = 3;
	}
	private void createRow() {
		// Clearing keeps exactly one entry in each list, which the create methods read at index 0.
		// The slope is fixed at 1.2, and x falls in [0,854).
		_kList.clear();
		_rowList.clear();

		int x = _random.nextInt(854);
		float k = 1.2f;

		_kList.add(k);
		_rowList.add(x);

	}
}
