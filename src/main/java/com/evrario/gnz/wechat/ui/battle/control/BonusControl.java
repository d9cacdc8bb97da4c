/*
 * Spawns bonus targets during a battle on a timer and turns each one's death into a prop drop.
 * update() adds up frame time and, once the interval has passed and the latest wave is recent
 * enough, calls createRow() to fill the shared position and k lists and then createBonus().
 * createBonus() picks a screen edge from that position, draws a type from the unlocked front part
 * of _bonusTypes, sets the bonus's life and attaches its death listener. The two constructors
 * choose time mode, where life scales with endless difficulty and wave count, or stage mode, where
 * life scales with stage level and setBonusCount() gates the types.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.bonusprop.BonusPropSetting;
import com.evrario.gnz.wechat.data.bonusprop.BonusPropSettingManager;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;
import com.evrario.gnz.zombie.Bonus;
import com.evrario.gnz.zombie.BonusPool;
import com.evrario.gnz.zombie.BonusSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 加成道具生成
 * 
 */
public class BonusControl {
	private BonusGenerator _bonusGenerator;

	public static final int BONUS_DELTA_TIME = 15;

	private int _timeInterview;

	/**
	 * Static, so all instances share one generator, and each constructor replaces it.
	 */
	private static Random _random;

	private long _bonusStartTime;

	// 可出现的加成类型，按此顺序依次解锁
	private static final BonusSetting.BonusType[] _bonusTypes = { BonusSetting.BonusType.Bonus_gold,
			BonusSetting.BonusType.Bonus_Strengthen, BonusSetting.BonusType.Bonus_Angry,
			BonusSetting.BonusType.Bonus_Stunb, BonusSetting.BonusType.Bonus_life };

	// 每种加成道具出现的关卡
	private static final int[] _bonusAppearlevel = new int[_bonusTypes.length];

	private List<Integer> _rowList;

	private List<Float> _kList;

	private boolean _isTimeBonus;

	private static float _currentLife = 30;

	/**
	 * How many leading entries of _bonusTypes may spawn; zero stops createBonus.
	 */
	private int _canAppearBonusTypes;
	
	private int _bonusWave = 0;
	
	private final int[] _timeBonusStartInterview = { 5, 30 };
	
	private long _timeBonusValidInterview = 30000;

	public BonusControl(BonusSetting bonusSetting, BonusPool bonusPool) {
		_random = new Random();

		_rowList = new ArrayList<Integer>();
		_kList = new ArrayList<Float>();
		_bonusStartTime = 0;
		
		_bonusGenerator = new BonusGenerator(bonusPool);
		_timeInterview = _timeBonusStartInterview[0];
		_isTimeBonus = true;
	}

	public BonusControl(BonusPool bonusPool) {
		_random = new Random();

		_rowList = new ArrayList<Integer>();
		_kList = new ArrayList<Float>();
		_bonusStartTime = 0;
		
		_bonusGenerator = new BonusGenerator(bonusPool);
		_timeInterview = BONUS_DELTA_TIME;
		_isTimeBonus = false;
		
		setBonusCount();
	}

	private void createBonus() {
		// nextInt(0) throws IllegalArgumentException, and generateBonusSetting passes this count
		// to nextInt, so zero must return here.
		if (_canAppearBonusTypes == 0){
			return;
		}
		// createRow must run first: it fills the list with one value in 0..853, and get(0) on an
		// empty list throws. A value of 400, for example, falls in the second band and spawns on
		// the bottom edge at y 480.
		int creatPosition = _rowList.get(0);

		// 按随机位置从左侧、底部或右侧出现
		if (creatPosition <= 280) {
			int y = _random.nextInt(300) + 120;

			createBonusState(0, y);

		} else if (creatPosition <= 280 * 2) {
			int x = _random.nextInt(750) + 100;
			createBonusState(x, 480);

		} else {
			int y = _random.nextInt(300) + 120;

			createBonusState(854, y);
		}
	}

	private void createBonusState(int x, int y) {
		Bonus bonus = _bonusGenerator.createBonus(x, y, generateBonusSetting(_isTimeBonus));
		bonus.setMaxLife(getBonusLife(_bonusWave, bonus));
		bonus.reset();
		bonus.checkFlip();
		bonus.setK(_kList.get(0), true);
		setBonusListener(bonus);
	}

	private float getBonusLife(int bonusWave, Bonus bonus) {
		if (_isTimeBonus) {
			// Time mode multiplies the base life by (hard level*0.7 + 1 + wave*0.2), so hard level
			// 0 at wave 5 gives a factor of 2.0.
			return ZombieSettingManager.bonusProperty[0]
					* (WXGameData.gameSetting.getEndlessLevel().getHardLevel()*0.7f + 1 + bonusWave * 0.2f);
		} else {
			int stageLevel = WXBattleController.getStageLevel() + 1;
			// With s as stage level plus one, the factor is s*s*0.007 + s*0.02 + 1, so stage level
			// 9 gives 0.7 + 0.2 + 1 = 1.9.
			_currentLife = bonus.getSetting().getLife() * (stageLevel * stageLevel * 0.007f + stageLevel * 0.02f + 1);
			return _currentLife;
		}
	}

	public void update() {
		// Time keeps adding up during the cutoff below, so a bonus can spawn on the first frame
		// after a new wave arrives.
		_bonusStartTime += Clock.frameDuration();
		if(System.currentTimeMillis()>WXBattleController.getBattleData().getLastWaveGenerateTime()+_timeBonusValidInterview){
			//超过时间限制，不再生成加成
			return;
		}
		// Integer division: with an interval of 15 the total must reach 16000 before 16 > 15
		// holds.
		if (_bonusStartTime / 1000 > _timeInterview) {
			if (_isTimeBonus) {
				createRow();
				createBonus();
				_bonusWave++;
				_bonusStartTime = 0;
			} else {
				createRow();
				createBonus();
				_bonusWave++;
				_bonusStartTime = 0;
			}
		}
	}

	/**
	 * 从可出现的加成类型中随机选取一种
	 */
	private BonusSetting generateBonusSetting(boolean isTimeBonus) {
		// Only the first _canAppearBonusTypes types can come out; a count of 3 gives gold,
		// Strengthen or Angry.
		int type = _random.nextInt(_canAppearBonusTypes);
		return ZombieSettingManager.getBonusSetting(_bonusTypes[type]);
	}

	private void setBonusListener(final Bonus bonus) {
		bonus.setListener(new Bonus.IBonusDeadCallback() {

			@Override
			public void onBonusDead() {
				
				// Drops the prop that matches the type at the bonus centre and plays its sound; a
				// type not listed drops nothing.
				float x = bonus.getCenterX();
				float y = bonus.getCenterY();
				switch (bonus.getSetting().getType()) {
				// 金币
				case Bonus_gold:
					Audios.soundBonusGold.play();
					WXBattleController.dropProp(
							BonusPropSettingManager.getProp(BonusPropSetting.BonusPropType.GOLD), new Point2f(x, y));
					break;
				// 强化
				case Bonus_Strengthen:
					Audios.soundBonusTime.play();
					WXBattleController.dropProp(
							BonusPropSettingManager.getProp(BonusPropSetting.BonusPropType.Power), new Point2f(x, y));
					break;
				// 愤怒
				case Bonus_Angry:
					Audios.soundBonusTime.play();
					WXBattleController.dropProp(
							BonusPropSettingManager.getProp(BonusPropSetting.BonusPropType.Angry), new Point2f(x, y));
					break;
					
				case Bonus_Stunb:
					Audios.soundBonusScore.play();
					WXBattleController.dropProp(BonusPropSettingManager.getProp(BonusPropSetting.BonusPropType.Stun),
							new Point2f(x, y));
					break;
				case Bonus_life:
					Audios.soundBonusScore.play();
					WXBattleController.dropProp(BonusPropSettingManager.getProp(BonusPropSetting.BonusPropType.Treatment),
					new Point2f(x, y));
					break;
				default:
					break;
				}
			}
		});
	}

	private void setBonusCount() {
		// 计算有多少种属性的道具可以掉落
		
		for (int i = 0; i < _bonusAppearlevel.length; i++) {
			if (WXBattleController.getStageLevel()>=_bonusAppearlevel[i]) {
				_canAppearBonusTypes++;
			}
		}
	}

	private void createRow() {
		_kList.clear();
		_rowList.clear();
		int randomRow = _random.nextInt(854);
		_kList.add(1.2f);
		_rowList.add(randomRow);
	}
}
