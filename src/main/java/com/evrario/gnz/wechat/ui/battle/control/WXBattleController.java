/*
 * Serves as a static hub for battle events: most methods post a named event through the
 * NotificationCenter singleton, and many first update the shared BattleData so the payload carries
 * the new running total. Kill tracking ties notifyBaseUnitDead and stopContinuousKill together
 * through GameData's one-shot counter, and the win, lose and endless-finish methods flush that
 * combo before they announce the result. The battle data, mode and stage level live in static
 * fields that callers set before the getters, the kill and coin methods or the map lookup are
 * used. getMapSetting picks a map source per BattleMode, and the stage helpers derive a city and
 * country from the raw stage level.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.ui.elements.ComboEff;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.battle.LevelSetting;
import com.evrario.gnz.wechat.data.battle.WaveSetting;
import com.evrario.gnz.wechat.data.bonusprop.BonusPropSetting;
import com.evrario.gnz.wechat.data.hero.SkillSetting;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.data.map.MapSettingManager;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.battle.prop.BonusProp;
import com.evrario.gnz.wechat.ui.countparts.WXCountpartsManager;
import com.evrario.gnz.zombie.BaseUnit;
import com.evrario.gnz.zombie.Bonus;
import com.evrario.gnz.zombie.Zombie;

public class WXBattleController {
	/**
	 * Event keys passed as the first argument of notifyEvent; most are posted by a method of this
	 * class, and the arguments after the key are whatever that method sends.
	 */
	public static final String tutorialLevelPause = "tutorialLevelPause";
	public static final String dynamicPath = "dynamicPath";
	public static final String shockScreen = "battleShockScreen";

	public static final String weaponSwitch = "battleWeaponSwitch";
	public static final String winBattle = "battleWin";
	public static final String lostBattle = "battleLose";
	public static final String nextWave = "battleNextWave";
	public static final String bonusAddBlood = "battleBonusAddBlood";
	public static final String freeZombie = "battleFreeZombie";
	public static final String freeBonus = "battleFreeBonus";
	public static final String freeBonusProp = "battleFreeBonusProp";
	public static final String useBonusProp = "battleUseBonusProp";
	public static final String updateRestTime = "battleEndlessUpdateRestTime";
	public static final String updateStageProgress = "battleStageUpdateProgress";
	public static final String addTime = "battleAddEndlessTime";
	public static final String addScore = "battleAddEndlessScore";
	public static final String finishEndlessGame = "battleEndlessFinished";
	public static final String finishCopyGoldEnd = "battleGoldCopyEnd";
	public static final String addTimeShow = "battleAddEndlessTimeShow";
	public static final String addScoreShow = "battleAddScoreShow";
	public static final String addGoldShow = "battleAddGoldShow";
	public static final String showBombGhost = "battleShowBombGhost";
	public static final String showMinorTime = "battleShowMinorTime";

	public static final String dropProp = "battleDropProp";

	public static final String recoverWall = "battleRecoverWall";
	public static final String hitWall = "battleHitWall";

	public static final String addCollectedCoins = "battleGetCoins";
	public static final String consumeCoins = "battleConsumeCoins";

	public static final String baseUnitEnhance = "baseUnitEnhance";
	public static final String baseUnitDead = "battleKillZombie";
	public static final String meanwhileKill = "battleMeanWhileKill";
	public static final String stopContinuousKill = "battleStopContinuousKill";
	public static final String portalZombie = "battlePortalZombie";
	public static final String friendDead = "friendDead";

	public static final String updateFriendsPowerList = "updateFriendsPowerList";
	public static final String updateFriendsPowerListSelectedState = "updateFriendsPowerListSelectedState";

	public static final String skill = "battleUseSkill";

	public static final String buff = "battleBuff";

	public static final String breakBestScore = "battleBreakBestScore";

	public static final String dashMode = "battleToDashMode";

	public static final String pause = "battlePause";
	public static final String touchable = "battleTouchable";
	public static final String dispatchTouchEvent = "battleDispatchTouchEvent";

	public static final String showMiss = "battleshowMiss";
	public static final String showBeatBack = "battleshowBeatBack";

	public static final String minorWinGame = "battleMinorWinGame";
	public static final String minorLoseGame = "battleMinorLoseGame";

	/**
	 * Public mutable battle-wide state read and written directly by other code; of these, only
	 * MinorMapId is read here, as the map id for Minor_Box in getMapSetting.
	 */
	public static int level = 0;
	public static int MinorMapId = 0;
	public static int MinorWin = 0;
	public static int currentId = 0;
	public static int minorLevel = 0;
	public static boolean openMinor = false;
	public static int itemIDForList = 1;
	public static int itemForList = 0;
	public static boolean openRandomBox = false;
	public static boolean openMonthCard = false;
	public static boolean closeActivityView = false;
	public static int gunMoveIndex = 0;
	
	/**
	 * Decides which map source getMapSetting uses, and whether loseGame posts lostBattle (Stage
	 * and Tutorial) or minorLoseGame (every other mode).
	 */
	public enum BattleMode {
		Stage, Endless, Tutorial, Minor_Box, Minor_Snowball, Minor_Night, Minor_Tower,
	};

	/**
	 * Carried as the first payload item of the single dashMode event; only Add is followed by a
	 * time value.
	 */
	public enum DashCommand {
		Start, Add, End,
	};

	/**
	 * Second argument of every buff event, naming which buff the following start/stop flag and
	 * value belong to.
	 */
	public enum BuffType {
		ShootSpeed, Power, Crit, BulletCost, RecoverPercent, SteelArmor, Frenzy, Stun,
	};

	public static void showBombGhost(float x, float y) {
		NotificationCenter.getInstance().notifyEvent(showBombGhost, x, y);
	}
	
	public static void friendDead() {
		NotificationCenter.getInstance().notifyEvent(friendDead);
	}

	public static void updateFriendsPowerList(String fOpenId) {
		NotificationCenter.getInstance().notifyEvent(updateFriendsPowerList,
				fOpenId);
	}

	public static void updateFriendsPowerListSelectedState() {
		NotificationCenter.getInstance().notifyEvent(
				updateFriendsPowerListSelectedState);
	}

	public static void dynamicPath(int row, int col) {
		NotificationCenter.getInstance().notifyEvent(dynamicPath, row, col);
	}

	public static void portalZombieAt(ZombieSetting.ZombieType zt, int row,
			int col) {
		NotificationCenter.getInstance().notifyEvent(portalZombie, zt, row, col);
	}

	public static void shockScreen() {
		NotificationCenter.getInstance().notifyEvent(shockScreen);
	}

	public static void hitWall(float hurt) {
		NotificationCenter.getInstance().notifyEvent(hitWall, hurt);
	}

	public static void recoverWall(float hp) {
		NotificationCenter.getInstance().notifyEvent(recoverWall, hp);
	}

	/**
	 * Records the coins in BattleData before the event, so listeners that read the data see the
	 * updated total; the event itself carries only the delta.
	 */
	public static void addCoins(int coins) {
		getBattleData().addCollectedCoins(coins);
		NotificationCenter.getInstance().notifyEvent(addCollectedCoins, coins);
	}

	public static void consumeCoins(int coins) {
		// 消耗为0时不记录也不通知
		if (coins != 0) {
			getBattleData().addConsumedCoins(coins);
			NotificationCenter.getInstance().notifyEvent(consumeCoins, coins);
		}
	}

	public static void notifyEnhanceZombie(float x, float y, float r) {
		NotificationCenter.getInstance().notifyEvent(baseUnitEnhance, x, y, r);
	}

	/**
	 * The event is posted for every unit, but the stage, combo and BattleData kill counters change
	 * only when the unit is a Zombie.
	 */
	public static void notifyBaseUnitDead(BaseUnit baseUnit, boolean isGuard) {
		NotificationCenter.getInstance().notifyEvent(baseUnitDead, baseUnit,
				isGuard);

		if (baseUnit instanceof Zombie) {
			GameData.zombieKilledInStage++;

			if (!isGuard) {
				// 被防守不算连杀
				GameData.zombieKilledInOneShoot.add(1);
			}

			// This check runs even for guard kills, so a guard kill can redisplay the combo at its
			// current count without raising it; the display starts at the fifth counted kill.
			if (GameData.zombieKilledInOneShoot.getValue() > 4) {
				ComboEff.showCombo(GameData.zombieKilledInOneShoot.getValue());
			}

			// Needs battle data to be set; after destroy() or before setBattleData this
			// dereferences null.
			getBattleData().addZombieKilledCount(1);
		}

	}

	/**
	 * Takes a count and a life value but does nothing with them.
	 */
	public static void notifyMeanWhileKill(int count, int life) {
	}

	/**
	 * Ends the current combo. With, say, 7 kills counted, it posts the event with 7 and adds 7 to
	 * BattleData's combo tally; with 4 or fewer it posts nothing. Either way the effect stops and
	 * the counter resets to 0, so the next kill starts a fresh combo.
	 */
	public static void stopContinuousKill() {
		// 连杀大于4才算
		if (GameData.zombieKilledInOneShoot.getValue() > 4) {
			NotificationCenter.getInstance().notifyEvent(
					stopContinuousKill,
					GameData.zombieKilledInOneShoot.getValue());
			getBattleData().addComboKilledCount(GameData.zombieKilledInOneShoot.getValue());
		}

		ComboEff.stop();
		GameData.zombieKilledInOneShoot.setValue(0);
	}

	/**
	 * The wave start time is stamped with wall-clock milliseconds after the event is posted, so
	 * listeners run before BattleData's last-wave time changes.
	 */
	public static void notifyNextWave(WaveSetting waveSetting, int waveIndex) {
		NotificationCenter.getInstance().notifyEvent(nextWave, waveSetting,
				waveIndex);

		getBattleData().setLastWaveGenerateTime(System.currentTimeMillis());
	}

	public static void notifyFreeZombie(Zombie zombie) {
		NotificationCenter.getInstance().notifyEvent(freeZombie, zombie);
	}

	public static void notifyFreeBonus(Bonus bonus) {
		NotificationCenter.getInstance().notifyEvent(freeBonus, bonus);
	}

	public static void notifyFreeBonusProp(BonusProp prop) {
		NotificationCenter.getInstance().notifyEvent(freeBonusProp, prop);
	}

	/**
	 * frameDuration is added to the accumulated endless time first, so the event carries the
	 * remaining time and the total already including this frame.
	 */
	public static void notifyUpdateTime(long frameDuration, long restTime) {
		getBattleData().addEndlessPassedTime(frameDuration);
		NotificationCenter.getInstance().notifyEvent(updateRestTime, restTime,
				getBattleData().getEndlessPassedTime());
	}

	public static void notifyUpdateStageProgress(float progress) {
		NotificationCenter.getInstance().notifyEvent(updateStageProgress,
				progress);
	}

	public static void addTime(long time) {
		NotificationCenter.getInstance().notifyEvent(addTime, time);
	}

	public static void addTimeShow(float posX, float posY) {
		NotificationCenter.getInstance().notifyEvent(addTimeShow, posX, posY);
	}

	/**
	 * addEndlessScore reports whether this addition beat the best score; the normal addScore event
	 * (delta and new total) always goes out first, then breakBestScore follows with the same total
	 * only when the best was beaten.
	 */
	public static void addScore(int score) {
		boolean isBreakBestScore = getBattleData().addEndlessScore(score);
		NotificationCenter.getInstance().notifyEvent(addScore, score,
				getBattleData().getEndlessScore());

		if (isBreakBestScore) {
			NotificationCenter.getInstance().notifyEvent(breakBestScore,
					getBattleData().getEndlessScore());
		}
	}

	public static void addSocreShow(float posX, float posY) {
		NotificationCenter.getInstance().notifyEvent(addScoreShow, posX, posY);
	}

	public static void addGoldShow(float posX, float posY) {

		NotificationCenter.getInstance().notifyEvent(addGoldShow, posX, posY);
	}

	public static void dropProp(BonusPropSetting propSetting, Point2f pos) {
		NotificationCenter.getInstance()
				.notifyEvent(dropProp, propSetting, pos);
	}

	/**
	 * All three dash methods share one event key and differ only in the DashCommand sent with it.
	 */
	public static void toDashMode() {
		NotificationCenter.getInstance().notifyEvent(dashMode, DashCommand.Start);
	}

	public static void addDashTime(long time) {
		NotificationCenter.getInstance().notifyEvent(dashMode, DashCommand.Add,
				time);
	}

	public static void endDashMode() {
		NotificationCenter.getInstance().notifyEvent(dashMode, DashCommand.End);
	}

	/**
	 * hasFinished is set before the combo flush and the result event, so it already reads true
	 * while those run. Because the branch tests only Stage and Tutorial, Endless and each Minor
	 * mode post minorLoseGame.
	 */
	public static void loseGame() {
		hasFinished = true;
		
		// 如果仍有杀掉的僵尸还未计算
		stopContinuousKill();

		if (getBattleMode() == BattleMode.Stage
				|| getBattleMode() == BattleMode.Tutorial) {
			NotificationCenter.getInstance().notifyEvent(lostBattle,
					_stageLevel);
		} else {
			NotificationCenter.getInstance().notifyEvent(minorLoseGame);
		}
	}

	/**
	 * Shares the skill event key with stopKill; the trailing boolean tells start (true) from stop
	 * (false), and only starting a skill raises BattleData's skill count.
	 */
	public static void useSkill(SkillSetting.SkillType skillType) {
		NotificationCenter.getInstance().notifyEvent(skill, skillType, true);

		getBattleData().addSkillCount(1);
	}

	public static void stopKill(SkillSetting.SkillType skillType) {
		NotificationCenter.getInstance().notifyEvent(skill, skillType, false);
	}

	/**
	 * The multiplier is applied to BattleData whatever startOrStop says; the flag is only
	 * forwarded, and the event carries the cumulative interval multiplier rather than the
	 * argument. Multiplying by 0.5 twice, for example, sends 0.25 if the data compounds its
	 * factor.
	 */
	public static void multiplyBuffOfShootInterval(boolean startOrStop,
			float multiply) {
		Debug.err("Gun Add:" + multiply);
		getBattleData().multiplyShootInterval(multiply);
		NotificationCenter.getInstance().notifyEvent(buff, BuffType.ShootSpeed,
				startOrStop, getBattleData().getGunShootIntervalMultiply());
	}

	public static void multiplyBuffOfPower(boolean startOrStop, float multiply) {
		getBattleData().multiplyGunPower(multiply);
		NotificationCenter.getInstance().notifyEvent(buff, BuffType.Power,
				startOrStop, getBattleData().getGunPowerMultiply());
	}

	/**
	 * Sets the crit flag from startOrStop and forwards the raw multiplier unchanged, unlike the
	 * multiply* methods, which send a value read back from BattleData.
	 */
	public static void setGunCrit(boolean startOrStop, float multiply) {
		getBattleData().isCrit = startOrStop;
		NotificationCenter.getInstance().notifyEvent(buff, BuffType.Power,
				startOrStop, multiply);
	}

	public static void setGunStun(boolean startOrStop, float multiply) {
		getBattleData().gunStunMultiply = startOrStop;
		NotificationCenter.getInstance().notifyEvent(buff, BuffType.Stun,
				startOrStop, multiply);
	}

	public static void multiplyBuffOfCritPercent(boolean startOrStop,
			float multiply) {
		getBattleData().multiplyCritPercentage(multiply);
		NotificationCenter.getInstance().notifyEvent(buff, BuffType.Crit,
				startOrStop, getBattleData().getCritPercentageMultiply());
	}

	public static void multiplyBuffOfBulletCost(boolean startOrStop,
			float multiply) {
		getBattleData().multiplyCostBuff(multiply);
		NotificationCenter.getInstance().notifyEvent(buff, BuffType.BulletCost,
				startOrStop, getBattleData().getCostBuff());
	}

	/**
	 * Replaces the bullet-cost value instead of multiplying it, then posts the stored value read
	 * back from BattleData.
	 */
	public static void setBuffOfBulletCost(boolean startOrStop, int value) {
		getBattleData().setCostBuff(value);
		NotificationCenter.getInstance().notifyEvent(buff, BuffType.BulletCost,
				startOrStop, getBattleData().getCostBuff());
	}

	/**
	 * The percentage is set, not added, despite the method name, and the event carries the value
	 * read back from BattleData.
	 */
	public static void addBuffRecoverPercent(boolean startOrStop, float percent) {
		getBattleData().setRecoveryPercentage(percent);
		NotificationCenter.getInstance().notifyEvent(buff,
				BuffType.RecoverPercent, startOrStop,
				getBattleData().getRecoveryPercentage());
	}

	public static void setBuffSteelArmor(boolean startOrStop) {
		NotificationCenter.getInstance().notifyEvent(buff, BuffType.SteelArmor,
				startOrStop);
	}

	public static void setBuffFrenzy(boolean startOrStop) {
		NotificationCenter.getInstance()
				.notifyEvent(buff, BuffType.Frenzy, startOrStop);
	}

	public static void useBonusProp(BonusProp prop) {
		NotificationCenter.getInstance().notifyEvent(useBonusProp, prop);
	}

	public static void bonusAddBlood(float blood) {
		NotificationCenter.getInstance().notifyEvent(bonusAddBlood, blood);
	}

	/**
	 * Ends the gold copy the same way as a minor win: it sets hasFinished, flushes the combo and
	 * posts minorWinGame.
	 */
	public static void copyGlodEnd(){
		minorWinGame();
	}
	
	/**
	 * Same order as loseGame (finish flag, combo flush, event), but it always posts winBattle with
	 * the raw _stageLevel, whatever the mode.
	 */
	public static void winGame() {
		hasFinished = true;
		
		// 如果仍有杀掉的僵尸还未计算
		stopContinuousKill();

		NotificationCenter.getInstance().notifyEvent(winBattle, _stageLevel);
		Debug.err("Win:" + _stageLevel);
	}

	public static void minorWinGame() {
		hasFinished = true;

		// 如果仍有杀掉的僵尸还未计算
		stopContinuousKill();

		NotificationCenter.getInstance().notifyEvent(minorWinGame);
	}

	public static void setTouchable(boolean isTouchable) {
		NotificationCenter.getInstance().notifyEvent(touchable, isTouchable);
	}

	public static void setPause(boolean isPause, boolean isShowPauseDlg) {
		NotificationCenter.getInstance().notifyEvent(pause, isPause,
				isShowPauseDlg);
	}
	
	public static void setTutorialLevelPause(boolean isPause) {
		NotificationCenter.getInstance().notifyEvent(tutorialLevelPause , isPause);
	}

	public static void dispatchTouchEvent(AbsTouchEvent event) {
		NotificationCenter.getInstance().notifyEvent(dispatchTouchEvent, event);
	}

	/**
	 * Flushes the combo and posts the event but, unlike the win and lose methods, leaves
	 * hasFinished unchanged.
	 */
	public static void finishEndlessGame() {
		// 如果仍有杀掉的僵尸还未计算
		stopContinuousKill();

		NotificationCenter.getInstance().notifyEvent(finishEndlessGame);
	}

	public static void notifyWeaponSwitch(int currGunIndex, GunType gunType) {
		NotificationCenter.getInstance().notifyEvent(weaponSwitch,
				currGunIndex, gunType);
	}

	public static void setBattleData(BattleData battleData) {
		_battleData = battleData;
	}

	public static BattleData getBattleData() {
		return _battleData;
	}

	public static void setBattleMode(BattleMode mode) {
		_battleMode = mode;
	}

	/**
	 * Caps the stored level at 125: 130 becomes 125, while 125 and below, including negatives, are
	 * kept as given.
	 */
	public static void setStageLevel(int level) {
		if (level >= 126) {
			Debug.err("Level Too big:" + level);
			level = 125;
		}
		
		_stageLevel = level;
	}

	/**
	 * The unlocked-count clamp is written back to _stageLevel, so this getter can change later
	 * results of getCityIndex, getStageCountry and the Stage map. With 10 unlocked levels and a
	 * stored 15, _stageLevel becomes 9 and 9 is returned. The 125 cap only limits the value
	 * returned.
	 */
	public static int getStageLevel() {
		if (_stageLevel > WXGameData.gameSetting.getUnlockedLevelCount() - 1) {
			_stageLevel = WXGameData.gameSetting.getUnlockedLevelCount() - 1;
		}
		
		if (_stageLevel >= 126) {
			return 125;
		}
		return _stageLevel;
	}

	/**
	 * Stage levels form blocks of 42 split into groups of 6, giving indexes 0 to 6: level 50 gives
	 * 50 % 42 = 8, then 8 / 6 = 1. It reads _stageLevel directly, without getStageLevel's
	 * clamping.
	 */
	public static int getCityIndex() {
		return _stageLevel % 42 / 6;
	}

	/**
	 * Picks a name by the 42-level block: level 50 gives 50 / 42 = 1, the second case. Any block
	 * past the listed cases falls to the default name.
	 */
	public static String getStageCountry() {
		String countryName = "美国";
		switch (_stageLevel / 42) {
		case 0:
			countryName = "美国";
			break;
		case 1:
			countryName = "欧洲";
			break;
		case 2:
			countryName = "埃及";
			break;
		case 3:
			countryName = "USA";
			break;
		case 4:
			countryName = "USA";
			break;
		case 5:
			countryName = "USA";
			break;
		default:
			countryName = "美国";
			break;
		}
		return countryName;
	}

	/**
	 * Same arithmetic as getCityIndex plus one, so level 50 gives city 2.
	 */
	public static int getStageCity() {
		return _stageLevel % 42 / 6 + 1;
	}

	public static LevelSetting getStageLevelSetting() {
		return WXGameData.gameSetting.getLevel(getStageLevel());
	}

	public static BattleMode getBattleMode() {
		return _battleMode;
	}

	/**
	 * Switching on a null mode throws NullPointerException, so setBattleMode must run first. The
	 * Stage case indexes by raw _stageLevel, not the clamped getStageLevel. Tutorial and
	 * Minor_Night both load map 6.
	 */
	public static MapSetting getMapSetting() {
		switch (getBattleMode()) {
		case Stage:
			return WXGameData.gameSetting.getLevel(_stageLevel).getMapSetting();

		case Endless:
			return WXGameData.gameSetting.getEndlessLevel().getMapSetting();
			
		case Tutorial:
			return MapSettingManager.getMapSetting(6);
		case Minor_Box:
			return MapSettingManager.getMapSetting(MinorMapId);
		case Minor_Snowball:
			return MapSettingManager.getSnowballMapSetting();
		case Minor_Night:
			return MapSettingManager.getMapSetting(6);
		case Minor_Tower:
			return getMinorTowerMapSetting(gettowerLevel());
		default:
			break;
		}
		return null;
	}
	
	/**
	 * 获取爬塔地图配置
	 */
	public static MapSetting getMinorTowerMapSetting(int level){
		return MapSettingManager.getMinorTowerMapSetting(level);
	}

	/**
	 * Starts at 1; getStageLevel clamps it against the unlocked count, while the result events,
	 * the city and country helpers and the Stage map read it raw.
	 */
	private static int _stageLevel = 1;
	public static boolean isBossLevel = false;
	/**
	 * Set to true by winGame, minorWinGame (and so copyGlodEnd) and loseGame; no method here sets
	 * it back to false.
	 */
	public static boolean hasFinished = false;
	public static boolean isChange = false;
	public static int skillDragIndex = -1;
	public static int dragParatrooperIndex = -1;

	public static void setBattleDiffi(int diffi) {
		_battleDiffi = diffi;
	}

	public static int getBattleDiffi() {
		return _battleDiffi;
	}

	public static int _battleDiffi = 0;

	/**
	 * Null until setBattleData and again after destroy(); every method that calls
	 * getBattleData().… needs it set.
	 */
	private static BattleData _battleData;
	/**
	 * Null until setBattleMode, which getMapSetting relies on.
	 */
	private static BattleMode _battleMode = null;

	/**
	 * Clears only the battle data; mode, stage level, difficulty and the public flags keep their
	 * values for the next battle.
	 */
	public static void destroy() {
		_battleData = null;
	}

	/**
	 * 设置最大关卡
	 */
	public static void setTowerLevel(int level) {
		_towerLevel = level;
	}
	
	/**
	 * 获取爬塔的最大关卡
	 */
	public static int gettowerLevel() {
		return WXCountpartsManager.getInstance().getMinorInfo().ladderNextLevel -1;
	}
	private static int _towerLevel = 1;
}
