/*
 * Runs a timed minor level where bonus targets are shot, built on BaseLevelControl. The
 * constructor reads the static minorLevel to set MINOR_TIME, so that static must already hold the
 * level. Each update adds frame time to the static _begin, runs the bonus control and pool while
 * the box is open, and broadcasts the remaining time until it runs out. When time runs out, the
 * level ends as a win. The static bonusCount is shared with MinorBonusControl to cap gold spawns.
 */
package com.evrario.gnz.wechat.ui.battle.minor;

import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.battle.control.BaseLevelControl;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.battle.prop.BonusPropPool;
import com.evrario.gnz.zombie.BonusPool;

public class BoxMinorLevelControl extends BaseLevelControl {

	private boolean _isBonusMoveTop = false;
	public static int MINOR_TIME = 90 * 1000;
	public static int minorLevel = 0;
	public static int _timeLast;
	public static int isOpenMinorBox = 1;
	private long _beginTime = System.currentTimeMillis();
	private boolean _battleEnd = false;
	public static long _begin = 0L;
	private BonusPool _bonusPool;
	private MinorBonusControl _otherBonusControl;
	public static int bonusCount = 0;
	private BonusPropPool _propPool;

	public BoxMinorLevelControl(MapSetting mapsetting) {
		super(mapsetting);
		_bonusPool = new BonusPool();
		_otherBonusControl = new MinorBonusControl(
				(_bonusPool));
		_propPool = new BonusPropPool();
		// Challenge time is in seconds, so a value of 90 gives 90000 ms.
		MINOR_TIME = WXGameData.minorSetting.getChallangeTime().get(minorLevel)*1000;
		_begin = 0L;
		bonusCount = 0;

	}

	public static void setPauseMinorBox() {
		isOpenMinorBox = 0;
	}

	public static void resumePauseMinorBox() {
		isOpenMinorBox = 1;
	}

	public static int getPauseStateMinorBox() {
		return isOpenMinorBox;
	}

	@Override
	public void update() {
		super.update();
		// Elapsed time grows even while the box is paused, so a pause does not stop the countdown.
		_begin += Clock.frameDuration();
		if (isOpenMinorBox != 0) {
			if (!_isBonusMoveTop) {
				// The bonus layer is raised once, on the first open frame, so bonuses draw above
				// the other layers.
				_bonusPool.bonusLayer().moveTop();
				_isBonusMoveTop = true;
			}
			_otherBonusControl.update();
			_bonusPool.updateBonus();

			// With MINOR_TIME 90000 and _begin 85000, this gives 5000 ms left.
			_timeLast = (int) (MINOR_TIME - _begin);

			// _battleEnd makes minorWinGame run once. Later frames take the else branch and keep
			// broadcasting the now negative remaining time.
			if (_timeLast <= 0 && !_battleEnd) {
				_battleEnd = true;
				doBattleEnd();
			} else {

				NotificationCenter.getInstance().notifyEvent("battleShowMinorTime", _timeLast);
			}

		}

	}

	@Override
	public void attachTo(GameNode2D gameLayer) {
		super.attachTo(gameLayer);
		_bonusPool.attachTo(gameLayer);
	}

	public void setMinorLevel(int level) {
		minorLevel = level;

		// Levels outside 0 to 4 leave MinorMapId unchanged.
		switch (minorLevel) {
		case 0:
			WXBattleController.MinorMapId = 14;
			break;
		case 1:
			WXBattleController.MinorMapId = 15;
			break;
		case 2:
			WXBattleController.MinorMapId = 17;
			break;
		case 3:
			WXBattleController.MinorMapId = 18;
			break;
		case 4:
			WXBattleController.MinorMapId = 19;
			break;

		default:
			break;
		}
	}

	public void attachPropTo(GameNode2D propLayer) {
		_propPool.attachTo(propLayer);
	}
	
	private void doBattleEnd() {
		WXBattleController.minorWinGame();
	}

	@Override
	public void registerObserver() {
		super.registerObserver();
		_bonusPool.registerObserver();
		_propPool.registerObserver();
	}

	@Override
	public void unregisterObserver() {
		super.unregisterObserver();
		_bonusPool.unregisterObserver();
		_propPool.unregisterObserver();
	}
}
