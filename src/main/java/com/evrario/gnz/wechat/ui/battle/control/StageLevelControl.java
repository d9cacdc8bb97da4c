/*
 * Runs a staged battle level wave by wave. The constructor builds one StageWaveControl per wave
 * setting, each with a randomly ordered subset of spawn spots, then opens wave 0. Each update
 * drives the bonus, portal and special-item controls, then updates the current wave until all its
 * zombies have appeared and the pool is empty, advances with nextWave and pauses spawning for an
 * interval. Progress is reported as remaining over total zombies across all waves. Inner
 * observers, subscribed in registerObserver, turn kill notifications into score and coins and
 * forward portal and bomb-ghost events to their controls.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.data.MapData;
import com.evrario.gnz.path.AStar;
import com.evrario.gnz.wechat.data.battle.KeyWaveSetting;
import com.evrario.gnz.wechat.data.battle.LevelSetting;
import com.evrario.gnz.wechat.data.battle.NormalWaveSetting;
import com.evrario.gnz.wechat.data.battle.WaveSetting;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.battle.prop.BonusPropPool;
import com.evrario.gnz.zombie.Bonus;
import com.evrario.gnz.zombie.BonusPool;
import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombiePool;

import java.util.ArrayList;
import java.util.List;

public class StageLevelControl extends BaseLevelControl {
	/**
	 * Starts at -1 so the constructor's first nextWave call lands on wave 0; it reaches the wave
	 * count once every wave is done.
	 */
	private int _currentWaveIndex = -1;
	private LevelSetting _levelSetting = null;

	private boolean _isBonusMoveTop = false;

	/**
	 * One control per wave setting, built once in the constructor and indexed by
	 * _currentWaveIndex.
	 */
	private ArrayList<StageWaveControl> _waveControls = new ArrayList<StageWaveControl>();

	/**
	 * Accumulates Clock.frameDuration while _inWaveInterval is set; the pause ends once the total
	 * passes 5000.
	 */
	private int _waveIntervalCount = 0;
	private boolean _inWaveInterval = false;

	/**
	 * Sum of frame durations over the frames in which waves were still running; returned by
	 * getUserTime.
	 */
	private long _usedTime = 0;

	private MeanwhileKillObserver _meanwhileKillObserver = new MeanwhileKillObserver();
	private BaseUnitDeadObserver _deadObserver = new BaseUnitDeadObserver();

	private StopContinuousKillObserver _StopContinuousKillObserver = new StopContinuousKillObserver();
	private PortalZombieObserver _potralZombieOnserver = new PortalZombieObserver();
	private BombGhostObserver _bombGhostOnserver = new BombGhostObserver();

	// *************************************************************************
	// bonus
	private BonusPool _bonusPool = new BonusPool();
	private BonusControl _otherBonusControl = new BonusControl(_bonusPool);
	private BonusPropPool _propPool = new BonusPropPool();

	/**
	 * Field initializers run after the superclass constructor, so getAStar and getZombiePool
	 * already return the base class's objects here.
	 */
	private PortalZombieControl _portalZombieControl = new PortalZombieControl(getAStar(), getZombiePool());
	private SpecialItemControl _specialItemControl;
	private BombGhostControl _bombGhostControl;

	private DynamicPathControl _dynamicPathControl;

	private BossControl _bossControl;

	public StageLevelControl(LevelSetting levelSetting) {
		super(levelSetting.getMapSetting());


		_specialItemControl = new SpecialItemControl(levelSetting.getMapSetting(),getZombiePool());
		_bombGhostControl = new BombGhostControl();

		_dynamicPathControl = new DynamicPathControl(getZombiePool(),getAStar());

		_levelSetting = levelSetting;

		for (int i = 0; i < levelSetting.getWaveCount(); i++) {
			_waveControls.add(new StageWaveControl(levelSetting.getWave(i), createSpotControls(levelSetting.getWave(i),
					MapData.WALL_POINT_GRID, getAStar(), levelSetting.getMapSetting(), getZombiePool())));
		}

		_waveIntervalCount = 0;
		_inWaveInterval = false;

		_currentWaveIndex = -1;

		// Runs after every wave control exists, since it reads getCurrentWave and notifies the
		// controller of wave 0.
		nextWave();

		// Stages where level % 42 == 41 are boss levels, e.g. 41 and 83; only 41, 83 and 125
		// create a BossControl below.
		if (WXBattleController.getStageLevel() % 42 == 41) {
			WXBattleController.isBossLevel = true;
		}
		else {
			WXBattleController.isBossLevel = false;
		}

		if (WXBattleController.getStageLevel() == 41)
			_bossControl = new BossControl(BossControl.BossType.US);
		if (WXBattleController.getStageLevel() == 83)
			_bossControl = new BossControl(BossControl.BossType.Europe);
		if (WXBattleController.getStageLevel() == 125)
			_bossControl = new BossControl(BossControl.BossType.Eygpt);
	}

	/**
	 * Builds the spot controls for one wave. Key waves and waves with fewer than 3 spots open all
	 * spots; other waves open a count drawn by MathUtil.random(3, spotSize + 1), always taken from
	 * the first spot settings. UP spots get a DynamicSpotControl fed by a sand generator wrapping
	 * the wave's generator, and WALK spots get a FixedSpotControl fed by the plain generator.
	 */
	private List<SpotControl> createSpotControls(WaveSetting waveSetting, int[][] targetPoints, AStar astar,
			MapSetting mapSetting, ZombiePool pool) {
		List<SpotControl> spots = new ArrayList<SpotControl>();
		int spotSize = waveSetting.getSpotCount();

		int openSpotSize = spotSize;
		if (spotSize >= 3 && !waveSetting.isKeyWave()) {
			openSpotSize = MathUtil.random(3, spotSize + 1);
		}

		List<Integer> randomSpotIndexSet = new ArrayList<Integer>();
		for (int i = 0; i < openSpotSize; i++) {
			randomSpotIndexSet.add(i);
		}

		// Each pass removes one random index, so every opened spot is created exactly once, in
		// shuffled order.
		while (randomSpotIndexSet.size() > 0) {
			FixedSpotControl.IZombieGenerator zombieGenerator;
			if (waveSetting.isKeyWave()) {
				zombieGenerator = new WaveControl.KeyZombieGenerator((KeyWaveSetting) waveSetting, pool);
			}
			else {
				zombieGenerator = new WaveControl.NormalZombieGenerator((NormalWaveSetting) waveSetting, pool);
			}

			FixedSpotControl.IZombieGenerator sandZombieGenerator = new WaveControl.SandZombieGenerator(zombieGenerator, pool);

			int index = MathUtil.random(0, randomSpotIndexSet.size());
			int spotIndex = randomSpotIndexSet.remove(index);

			StageSpotControl spotCtrl = null;

			WXSpotSetting spotSetting = waveSetting.getSpot(spotIndex);
			if (spotSetting.getAppearType() == WXSpotSetting.AppearType.UP) {
				spotCtrl = new DynamicSpotControl(spotSetting, targetPoints, astar, mapSetting, sandZombieGenerator);
			}
			else if (spotSetting.getAppearType() == WXSpotSetting.AppearType.WALK) {
				spotCtrl = new FixedSpotControl(spotSetting, targetPoints, astar, zombieGenerator);
			}

			// Each key-wave spot receives the key wave's full total count, while each normal spot
			// gets 30, so a normal wave with 4 open spots holds 120 zombies.
			if (waveSetting.isKeyWave()) {
				spotCtrl.setZombieCount(((KeyWaveSetting) waveSetting).getTotalZombieCount());
			}
			else {
				spotCtrl.setZombieCount(30);
			}

			spots.add(spotCtrl);
		}

		return spots;
	}

	public int getSpotSize() {
		return _levelSetting.getMapSetting().getSpotsCount();
	}

	public boolean isWaveFinished() {
		return _currentWaveIndex >= _levelSetting.getWaveCount();
	}

	/**
	 * Sums remaining counts over all waves, including ones not yet started, so it only reaches 0
	 * after every spot of every wave has spawned everything.
	 */
	public int getRestZombieCount() {
		int restZombieCount = 0;

		for (int i = 0; i < _waveControls.size(); i++) {
			restZombieCount += _waveControls.get(i).getRestZombieCount();
		}

		return restZombieCount;
	}

	public int getTotalZombieCount() {
		int totalZombieCount = 0;

		for (int i = 0; i < _waveControls.size(); i++) {
			totalZombieCount += _waveControls.get(i).getTotalZombieCount();
		}

		return totalZombieCount;
	}

	/**
	 * Fraction of all zombies that belong to waves before the first key wave. For example, waves
	 * of 90 and 90 followed by a key wave of 180 give 180 / 360 = 0.5. With no key wave, every
	 * wave is summed and the result is 1.
	 */
	public float getKeyWavePercent() {
		int zombieCountBeforeKeyWave = 0;

		for (int i = 0; i < _waveControls.size(); i++) {
			StageWaveControl wave = _waveControls.get(i);
			if (wave.isKeyWave()) {
				break;
			}
			zombieCountBeforeKeyWave += wave.getTotalZombieCount();
		}
		return zombieCountBeforeKeyWave * 1.0f / this.getTotalZombieCount();
	}

	/**
	 * Valid only while _currentWaveIndex is between 0 and wave count - 1; update checks
	 * isWaveFinished before calling it.
	 */
	public WaveControl getCurrentWave() {
		return _waveControls.get(_currentWaveIndex);
	}

	public boolean isLastWave() {
		return _currentWaveIndex == _waveControls.size() - 1;
	}

	/**
	 * Moves to the next wave. Moving past the last one wins the game, except on boss levels, where
	 * the boss's death wins it (update).
	 */
	public void nextWave() {

		_currentWaveIndex++;

		if (isWaveFinished()) {
			if (!WXBattleController.isBossLevel) {
				WXBattleController.winGame();
			}
		}
		else {

			WXBattleController.notifyNextWave(getCurrentWave().getSetting(), _currentWaveIndex);

			// Resets the interval state; update sets _inWaveInterval again right after this call.
			clearData();

		}

	}

	private void clearData() {
		_waveIntervalCount = 0;
		_inWaveInterval = false;
	}

	@Override
	public void update() {

		// Runs once, on the first update, to move the bonus layer to the top; the flag keeps it
		// from repeating each frame.
		if (!_isBonusMoveTop) {
			_bonusPool.bonusLayer().moveTop();
			_isBonusMoveTop = true;
		}
		// On a boss level the boss's death wins the battle.
		if (_bossControl != null && _bossControl.isDead() && !WXBattleController.hasFinished) {
			WXBattleController.winGame();
		}
		// These controls run every frame, even after all waves are finished, such as while a boss
		// level waits for the boss to die.
		_otherBonusControl.update();
		_bonusPool.updateBonus();
		_portalZombieControl.update();
		_specialItemControl.update();

		if (!isWaveFinished()) {

			if (!isWaveFinished()) {

				WaveControl wave = getCurrentWave();

				// During the interval the wave is not updated, so no new zombies spawn.
				if (!_inWaveInterval) {
					wave.update();
				}

				// Advances only when the current wave has spawned everything and no zombie is left
				// alive. _inWaveInterval is set after nextWave because nextWave's clearData resets
				// it to false.
				if (!_inWaveInterval && wave.isAllZombieAppeared() && getZombiePool().isAllZombieDead()) {
					nextWave();
					_inWaveInterval = true;
					_waveIntervalCount = 0;
				}

				// The counter also runs on the frame the interval starts. After the last wave,
				// nextWave pushes the index past the end, and later frames skip this block.
				if (_inWaveInterval) {
					_waveIntervalCount += Clock.frameDuration();
					if (_waveIntervalCount > 5000) {
						_inWaveInterval = false;
					}
				}

			}
			// Base update and time accounting stop once every wave is finished.
			super.update();
			_usedTime += Clock.frameDuration();
			WXBattleController.getBattleData().addEndlessPassedTime(Clock.frameDuration());
			// Remaining over total across all waves; for example, 90 left of 180 reports 0.5.
			WXBattleController.notifyUpdateStageProgress(getRestZombieCount() * 1.0f / this.getTotalZombieCount());
		}
	}

	public long getUserTime() {
		return _usedTime;
	}

	@Override
	public void attachTo(GameNode2D gameLayer) {
		super.attachTo(gameLayer);
		_bombGhostControl.attachTo(gameLayer);
		_bonusPool.attachTo(gameLayer);

		// The boss is attached only when this stage created one in the constructor.
		if (_bossControl != null)
			_bossControl.attachTo(gameLayer);
	}

	/**
	 * The prop pool goes on its own layer, separate from the game layer used by attachTo.
	 */
	public void attachPropTo(GameNode2D propLayer) {
		_propPool.attachTo(propLayer);
	}

	public BonusPropPool getPropPool() {
		return _propPool;
	}

	// *************************************************************************
	// Observers

	public class BaseUnitDeadObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// Score is a quarter of the zombie's life, doubled for special types, scaled by 1 +
			// scoreAddPercent and rounded up. For example, life 100, special, with a 0.2 bonus
			// gives 25 * 2 * 1.2 = 60. Coins are the zombie's award times 1 + coinsAddPercent,
			// rounded up. A Bonus payload is ignored.
			Object obj = objs[0];

			if (obj instanceof Zombie) {
				Zombie zb = (Zombie) obj;

				// score and coins
				float addScore = zb.getSetting().getLife() * 0.25f;
				if (zb.getType().isSpecial()) {
					addScore *= 2.0f;
				}
				WXBattleController.addScore((int) Math.ceil((1.0f + WXBattleController.getBattleData().scoreAddPercent)
						* addScore));

				float coins = zb.getCoinsAward() * (1 + WXBattleController.getBattleData().coinsAddPercent);
				WXBattleController.addCoins((int) Math.ceil(coins));
			}
			else if (obj instanceof Bonus) {
			}
		}
	}

	public class MeanwhileKillObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {

			// Score grows with the square of simultaneous kills. The sum uses int arithmetic, so
			// dividing by 5 truncates before Math.ceil: 3 kills at stage 10 give (30 + 9 * 11) / 5
			// = 129 / 5 = 25.
			int killedCnt = ((Integer) objs[0]).intValue();
			int score = (int) Math
					.ceil((killedCnt * WXBattleController.getStageLevel() + killedCnt * killedCnt
							* (WXBattleController.getStageLevel() + 1)) / 5);
			WXBattleController.addScore(score);
		}

	}

	public class StopContinuousKillObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {

			// Coins are (count / 20)^1.3 times (stage + 11), truncated to int. A streak of 20 at
			// stage 9 gives 1 * 20 = 20 coins, and shorter streaks give a fraction of that.
			int killedCount = ((Integer) objs[0]).intValue();
			int stageLevel = WXBattleController.getStageLevel() + 1;

			int coins = (int) (Math.pow(killedCount * 1.0f / 20.0f, 1.3f) * (stageLevel + 10));
			WXBattleController.addCoins(coins);
		}
	}

	public class PortalZombieObserver implements NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			// Forwards the zombie type and the two integer arguments from the notification
			// unchanged.
			_portalZombieControl.createZombie((ZombieSetting.ZombieType) objs[0], ((Integer) objs[1]).intValue(),
					((Integer) objs[2]).intValue());
		}

	}

	public class BombGhostObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {

			// Shows three ghosts at the same point that differ only in the third argument: 0.61,
			// 0.31 and 0.01.
			_bombGhostControl.showGhostAt((Float) objs[0], (Float) objs[1], 0.61f);
			_bombGhostControl.showGhostAt((Float) objs[0], (Float) objs[1], 0.31f);
			_bombGhostControl.showGhostAt((Float) objs[0], (Float) objs[1], 0.01f);
		}
	}

	@Override
	public void registerObserver() {
		// Subscribes the five inner observers plus the bonus and prop pools; unregisterObserver
		// removes the same keys with the same instances.
		super.registerObserver();
		NotificationCenter.getInstance().addObserver("battleKillZombie", _deadObserver);
		NotificationCenter.getInstance().addObserver("battleStopContinuousKill", _StopContinuousKillObserver);
		NotificationCenter.getInstance().addObserver("battleMeanWhileKill", _meanwhileKillObserver);
		NotificationCenter.getInstance().addObserver("battlePortalZombie", _potralZombieOnserver);
		NotificationCenter.getInstance().addObserver("battleShowBombGhost", _bombGhostOnserver);

		_bonusPool.registerObserver();
		_propPool.registerObserver();
	}

	@Override
	public void unregisterObserver() {
		super.unregisterObserver();
		NotificationCenter.getInstance().removeObserver("battleKillZombie", _deadObserver);
		NotificationCenter.getInstance().removeObserver("battleStopContinuousKill", _StopContinuousKillObserver);
		NotificationCenter.getInstance().removeObserver("battleMeanWhileKill", _meanwhileKillObserver);
		NotificationCenter.getInstance().removeObserver("battlePortalZombie", _potralZombieOnserver);
		NotificationCenter.getInstance().removeObserver("battleShowBombGhost", _bombGhostOnserver);

		_bonusPool.unregisterObserver();
		_propPool.unregisterObserver();
	}
}
