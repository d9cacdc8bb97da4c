/*
 * A zombie variant that drops from above onto a grid cell, counts down, then explodes and damages
 * the wall. update() runs three phases in order. First the fall, with collision off and the shadow
 * pinned to the landing spot. Then the countdown, with collision on, the timer text, bomb-ghost
 * effects and the base Zombie update. Last the explosion, an expanding and fading wave followed by
 * a wall hit and self-release. setGridPosition sets the landing point, otherwise the defaults 427,
 * 240 apply, and reset() restores the flags so a pooled instance can run the sequence again.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.path.Path;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.util.WXUtils;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class BombZombie extends Zombie {

	/**
	 * 爆炸的动画
	 */
	public static final Action ACTION_BOMB = new Action(9, 3);

	public float damage = 9999999f;

	private Sprite2D _bombWave;
	private float _waveAlpha = 1f;

	private boolean _isMovingStart = false;
	private boolean _isStartCount = false;
	/**
	 * Countdown length in seconds. It is compared against elapsed milliseconds in _startCountTime,
	 * so 30 means 30000 ms.
	 */
	private int _countTime = 30;
	private long _startCountTime = 0;

	private float _toX = 427;
	private float _toY = 240;

	private boolean _isShowBomb = false;

	private Sprite2D _sharder;

	private Sprite2D _timeBg;
	private TextSprite _timeSprite;

	/**
	 * Remaining-second thresholds in descending order. Each time the remaining time drops below
	 * the next threshold one bomb ghost is shown, so at most 12 appear per countdown.
	 */
	private static int[] showAction = { 25, 20, 17, 14, 11, 9, 7, 5, 4, 3, 2,
			1 };
	private int _showStep;

	public BombZombie(ZombieSetting setting) {

		super(setting);

		FrameSequence2D bombSeq = new FrameSequence2D(
				Utils.getTextureRegionArrayByNames(0, 7, "effect_hell_messager_explosion"),
				ACTION_BOMB);
		getMainSprite().addSequence(bombSeq);

		initBomb();

		_sharder = new Sprite2D(WXResourcesManager.get("wx_bomb_shadow"));
		getRoot().addChild(_sharder);

		_timeBg = new Sprite2D(WXResourcesManager.get("wx_bomb_count_bar"));
		getRoot().addChild(_timeBg);
		_timeBg.move(0, 30);

		_timeSprite = Utils.createWXTimeNumSprite();
		getRoot().addChild(_timeSprite);
		_timeSprite.setScaleSelf(0.7f);
		_timeSprite.setAlign(2);
		_timeSprite.move(0, 30);

		_bloodBar.moveBlood(0, 10);
	}

	private void initBomb() {
		_bombWave = new Sprite2D(WXResourcesManager.get("nuclear_wave"));
		getRoot().addChild(_bombWave);
		_bombWave.moveTop();
	}

	private void showBomb() {
		_waveAlpha = 1.0f;
		getMainSprite().setAction(ACTION_BOMB);
		_bombWave.setVisible(true);

		_isShowBomb = true;

		WXBattleController.shockScreen();
	}

	@Override
	public void reset() {
		super.reset();

		_isStartCount = false;
		_startCountTime = 0;
		_isMovingStart = false;
		_isShowBomb = false;
		_timeBg.setVisible(false);
		_timeSprite.setVisible(false);
		_timeBg.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
		_timeSprite.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
		_sharder.setVisible(true);

		_showStep = 0;

		_bombWave.setVisible(false);
		_bombWave.setScaleSelf(1.0f);
		_bombWave.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
	}

	@Override
	public void setGridPosition(int row, int col) {
		super.setGridPosition(row, col);

		// Converts the grid cell to a screen position at 28 units per cell, with rows counted down
		// from 16. Example: row 2, col 10 gives x 280, y 392.
		_toX = col * 28;
		_toY = (16 - row) * 28;
	}

	@Override
	public void update() {

		if (!_isStartCount) {

			if (!_isMovingStart) {
				_isMovingStart = true;

				// The first frame places the unit at y 500, above the landing point, and collision
				// stays off for the whole fall.
				getRoot().moveBLTo(_toX, 500);
				_sharder.moveBLTo(_toX + 3, _toY - 10);

				checkFlip();

				disableCollision();
			} else {
				// Falls 30 units per frame while the shadow stays fixed at the landing spot.
				getRoot().move(0, -30);
				_sharder.moveBLTo(_toX + 3, _toY - 10);

				// Landing is detected once translateY reaches _toY plus half the root height. The
				// root is then snapped to the exact target, which removes any overshoot left by
				// the 30-unit step.
				if (getRoot().translateY() <= _toY + getRoot().height() / 2) {
					getRoot().moveBLTo(_toX, _toY);
					_sharder.moveBLTo(_toX + 3, _toY - 10);
					_isStartCount = true;
					_timeBg.setVisible(true);
					_timeSprite.setVisible(true);
					_timeSprite.setText(getTimeStr());

					// 使碰撞区域生效
					enableCollision();
					// Collision is turned on only at landing, and its data is refreshed for the
					// new position.
					updateCollisionData();

					WXBattleController.shockScreen();
				}
			}
		} else {
			// The base Zombie update only runs after landing.
			super.update();

			if (_isShowBomb) {
				// The wave fades by 0.06 per frame while scaling up toward 4x; alpha 0.7 gives
				// scale 1.2. Once alpha is below zero the wave stays invisible. Below -0.4, about
				// 24 frames after showBomb, the wall is hit with damage and the unit releases
				// itself.
				_waveAlpha -= 0.06F;

				if (_waveAlpha >= 0) {
					_bombWave.setScaleSelf(4 * (1.0f - _waveAlpha));
					_bombWave.setRGBA(1f, 1f, 1f, _waveAlpha);
				} else {
					_bombWave.setRGBA(1.0f, 1.0f, 1.0f, 0.0f);
				}

				if (_waveAlpha < -0.4f) {
					WXBattleController.hitWall(damage);

					_isBurning = false;
					freeSelf();
					_deadTimerStart = 0;
					_alpha = 1.0f;
					_count = 0;
				}
			} else {
				// Elapsed time accumulates from Clock.frameDuration only while alive. At 30000 ms
				// collision is dropped, the timer is hidden and the explosion starts.
				if (_isStartCount && isAlive()) {
					_startCountTime += Clock.frameDuration();

					if (_startCountTime >= _countTime * 1000) {
						_timeSprite.setText("00:00");

						disableCollision();

						showBomb();

						_timeSprite.setVisible(false);
						_timeBg.setVisible(false);
					} else {
						// Remaining milliseconds; below 10000 the timer text turns red. Example:
						// after 21500 ms elapsed, leftT is 8500, which is under every threshold
						// down to 9 s, so _showStep advances by one step per frame until it
						// reaches the 5 s entry.
						int leftT = (int) (_countTime * 1000 - _startCountTime);
						if (leftT < 10000) {
							_timeSprite.setRGBA(1.0f, 0, 0, 1.0f);
						}

						if ((_showStep < showAction.length)
								&& (showAction[_showStep] * 1000) > leftT) {
							_showStep++;

							WXBattleController.showBombGhost(getMainSprite().translateX(),
									getMainSprite().translateY());
						}

						_timeSprite.setText(getTimeStr());
					}
				}
			}
		}

	}

	/**
	 * The path is ignored because the unit takes its position from the grid cell instead.
	 */
	@Override
	public void setPath(Path path) {
		// Bomb Zombie从天而降，不使用路径
		_pathWrapper = null;

	}

	@Override
	public void dead(boolean isMainWeapon) {
		super.dead(isMainWeapon);

		Audios.new_soundBomb.play();

		_timeSprite.setVisible(false);
		_timeBg.setVisible(false);

		_sharder.setVisible(false);
	}

	@Override
	public void showBlood(float damage) {
		// Do nothing
	}

	@Override
	public void updateBlood() {
		// Do nothing
	}

	/**
	 * Formats the remaining whole seconds as mm:ss. Example: 25300 ms left gives 25 s, shown as
	 * "00:25"; zero or less shows "00:00".
	 */
	private String getTimeStr() {
		int leftT = (int) (_countTime * 1000 - _startCountTime);

		leftT = leftT / 1000;
		String str;
		if (leftT > 0) {
			int min = leftT / 60;
			int sec = leftT % 60;

			str = (min < 10 ? "0" : "") + min + ":" + (sec < 10 ? "0" : "") + sec;
		} else {
			str = "00:00";
		}

		return str;
	}

	@Override
	protected void initDeadSprite() {
		TextureRegion[] deadImages = WXUtils.getTextureRegions(Utils.getNamesArray(0, 7, "smoke_b"));

		FrameSequence2D deadSeq = new FrameSequence2D(deadImages, ACTION_DEAD_1);

		FrameSequence2D[] sequences = { deadSeq };
		_deadSprite = new AnimitedSprite2D(sequences);
	}

	/**
	 * Counts calls and lowers _alpha by 0.2 per call after the tenth. It reports gone only once
	 * the death timer is set and more than 3 s old.
	 */
	protected boolean shouldGone() {
		_count++;

		if (_count > 10) {
			_alpha -= 0.2f;
		}

		return _deadTimerStart > 0 && (System.currentTimeMillis() - _deadTimerStart) > 3000;
	}
}
