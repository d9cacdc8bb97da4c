/*
 * Runs a tower battle the same way as the stage level: one StageWaveControl per wave, each opening
 * a random subset of spots, played in order with an interval after each wave clears. It has no
 * bonus, boss, portal or prop handling and subscribes only the kill observer for score and coins.
 * Passing the last wave calls minorWinGame, and each update reports remaining over total zombies
 * as progress.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.data.MapData;
import com.evrario.gnz.path.AStar;
import com.evrario.gnz.wechat.data.battle.KeyWaveSetting;
import com.evrario.gnz.wechat.data.battle.NormalWaveSetting;
import com.evrario.gnz.wechat.data.battle.WaveSetting;
import com.evrario.gnz.wechat.data.battle.tower.TowerLevelSetting;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.zombie.Bonus;
import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombiePool;

import java.util.ArrayList;
import java.util.List;

public class TowerLevelcontrol extends BaseLevelControl {

	private ArrayList<StageWaveControl> _waveControls = new ArrayList<StageWaveControl>();

	private int _waveIntervalCount = 0;
	private boolean _inWaveInterval = false;

	/**
	 * Set to -1 so the constructor's nextWave opens wave 0.
	 */
	private int _currentWaveIndex = -1;
	private BaseUnitDeadObserver _deadObserver = new BaseUnitDeadObserver();

	private TowerLevelSetting _levelSetting;

	public TowerLevelcontrol(TowerLevelSetting setting) {
		super(setting.getMapSetting());
		_levelSetting = setting;

		for (int i = 0; i < setting.getWaveCount(); i++) {
			_waveControls.add(new StageWaveControl(setting.getWave(i), createSpotControls(setting.getWave(i),
					MapData.WALL_POINT_GRID, getAStar(), setting.getMapSetting(), getZombiePool())));
		}

		_waveIntervalCount = 0;
		_inWaveInterval = false;

		_currentWaveIndex = -1;

		// Needs _waveControls filled first, because it notifies the controller of wave 0.
		nextWave();
	}

	private List<SpotControl> createSpotControls(WaveSetting waveSetting, int[][] targetPoints, AStar astar,
			MapSetting mapSetting, ZombiePool pool) {
		List<SpotControl> spots = new ArrayList<SpotControl>();
		int spotSize = waveSetting.getSpotCount();

		int openSpotSize = spotSize;
		// Key waves and waves with fewer than 3 spots open every spot; other waves open a count of
		// the first spot settings drawn by MathUtil.random(3, spotSize + 1).
		if (spotSize >= 3 && !waveSetting.isKeyWave()) {
			openSpotSize = MathUtil.random(3, spotSize + 1);
		}

		List<Integer> randomSpotIndexSet = new ArrayList<Integer>();
		for (int i = 0; i < openSpotSize; i++) {
			randomSpotIndexSet.add(i);
		}

		// Each pass pulls a random remaining index, which shuffles the order of the opened spots.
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

			// Key-wave spots each carry the key wave's whole total; normal spots carry 30 each.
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

	public boolean isWaveFinished() {
		return _currentWaveIndex >= _levelSetting.getWaveCount();
	}

	/**
	 * Includes waves not yet started, so the progress ratio counts them as remaining.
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

	public WaveControl getCurrentWave() {
		return _waveControls.get(_currentWaveIndex);
	}

	public boolean isLastWave() {
		return _currentWaveIndex == _waveControls.size() - 1;
	}

	public void nextWave() {

		_currentWaveIndex++;

		if (isWaveFinished()) {
			// Unlike the stage level there is no boss case here; finishing the last wave calls
			// minorWinGame.
			WXBattleController.minorWinGame();
		}
		else {
			WXBattleController.notifyNextWave(getCurrentWave().getSetting(), _currentWaveIndex);
			clearData();
		}

	}

	private void clearData() {
		_waveIntervalCount = 0;
		_inWaveInterval = false;

	}

	@Override
	public void update() {
		if (!isWaveFinished()) {
			if (!isWaveFinished()) {
				WaveControl wave = getCurrentWave();

				// No spawning happens during the interval.
				if (!_inWaveInterval) {
					wave.update();
				}

				// The flag is set after nextWave because its clearData resets it.
				if (!_inWaveInterval && wave.isAllZombieAppeared() && getZombiePool().isAllZombieDead()) {
					nextWave();
					_inWaveInterval = true;
					_waveIntervalCount = 0;
				}
				// Spawning resumes once the accumulated frame duration passes 5000.
				if (_inWaveInterval) {
					_waveIntervalCount += Clock.frameDuration();
					if (_waveIntervalCount > 5000) {
						_inWaveInterval = false;
					}
				}
			}
			// Stops together with the waves; unlike the stage level, no used-time total is kept
			// here.
			super.update();
			WXBattleController.getBattleData().addEndlessPassedTime(Clock.frameDuration());
			// For example, 60 of 120 left reports 0.5.
			WXBattleController.notifyUpdateStageProgress(getRestZombieCount() * 1.0f / this.getTotalZombieCount());
		}

	}

	// *************************************************************************
	// Observers

	public class BaseUnitDeadObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// Uses the same formula as the stage level: ceil((1 + scoreAddPercent) * life / 4),
			// doubled for special zombies. Coins are ceil(award * (1 + coinsAddPercent)). A Bonus
			// payload does nothing.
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

	@Override
	public void registerObserver() {

		// Only the kill notification is added on top of the base observers; unregisterObserver
		// removes it with the same instance.
		super.registerObserver();
		NotificationCenter.getInstance().addObserver("battleKillZombie", _deadObserver);
	}

	@Override
	public void unregisterObserver() {
		super.unregisterObserver();

		NotificationCenter.getInstance().removeObserver("battleKillZombie", _deadObserver);
	}
}
