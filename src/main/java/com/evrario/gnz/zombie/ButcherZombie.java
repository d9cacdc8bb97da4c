/*
 * Special zombie that walks its path but now and then stops in a guard pose. While guarding it
 * takes a tenth of incoming damage, and each such hit heals the wall. The update loop runs the
 * cycle: once the gap since the last guard has passed during a walking action, it switches to a
 * side or front defense animation and sets defensive. After 2000 of accumulated frame time it goes
 * back to the walk action for its direction and draws a new gap of 2000 to 3000. Cannon-category
 * guns get a 3x damage rate.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class ButcherZombie extends SpecialZombie {

	public static final Action ACTION_DEFENSE_SIDE = new Action(9, 3);
	public static final Action ACTION_DEFENSE_FRONT = new Action(10, 3);
	/**
	 * True during a guard pose, and read by hurt to send damage through the reduced path. It is
	 * cleared on reset and when the guard time runs out.
	 */
	public boolean defensive = false;
	/**
	 * Sum of frame durations spent guarding while not frozen; it restarts at zero each time a
	 * guard begins.
	 */
	private long _defenseElapsedTime = 0;
	private long _lastDefenseTime = System.currentTimeMillis();
	/**
	 * Gap from the end of one guard to the start of the next; it starts at 3000 and is redrawn
	 * between 2000 and 3000 after each guard.
	 */
	private long _toNextDefenseDuration = 3000L;

	public ButcherZombie(ZombieSetting zombieSetting) {
		super(zombieSetting);
		FrameSequence2D sideDef = new FrameSequence2D(Utils.getTextureRegionArrayByNames(0, 2,
				"butcher_zombie_defense_side"), ACTION_DEFENSE_SIDE);
		FrameSequence2D frontDef = new FrameSequence2D(Utils.getTextureRegionArray(0, 2,
				"butcher_zombie_defense_front"), ACTION_DEFENSE_FRONT);
		getMainSprite().addSequence(sideDef);
		getMainSprite().addSequence(frontDef);
		getMainSprite().setScaleSelf(1.5f);
	}

	@Override
	public void hurt(float hurt, float arcAngle, boolean isGuard, boolean isFreezing) {
		// Guarding scales damage to 10%, so a hit of 80 arrives as 8.
		if (defensive) {
			butcherDefenceHurt(hurt * 0.1f, arcAngle, isGuard, isFreezing);
		} else {
			super.hurt(hurt, arcAngle, isGuard, isFreezing);
		}
	}

	public void butcherDefenceHurt(float hurt, float arcAngle, boolean isGuard, boolean isFreezing) {
		// A zero hit does nothing: it plays no sound and changes neither the freezing flag nor the
		// wall.
		if (hurt != 0) {
			_isFreezing = isFreezing;
			Audios.new_soundNewWeaponFlyIn.play();
			// The wall heals by the already reduced damage times the recovery percentage; for
			// example, 8 damage at 0.5 restores 4.
			WXBattleController.recoverWall(hurt * WXBattleController.getBattleData().getRecoveryPercentage());
			if (isAlive()) {
				_bloodBar.show();
				_bloodSprite.setVisible(false);

				// Life is lowered only while it is positive, and death is checked right after. A
				// hit of 8 on 5 life leaves -3 and triggers dead plus the death animations.
				if (_life > 0)
					_life -= hurt;
				if (_life <= 0) {
					dead(isGuard);
					showDeadAnimations();
				}
			}
		}
	}

	private void randToNextDefenseDuration() {
		_toNextDefenseDuration = MathUtil.random(2000, 3000);
	}

	private void adjustGasEnhanceEffect() {
		// Places the gas head effect at the sprite's top edge and the foot effect at its bottom
		// edge, shifting x by +40 when facing left, -10 when facing right and +10 otherwise.
		if (_currentDirection == WXSpotSetting.AppearDirection.Left) {
			_gasEnhanceHeadSprite.moveCenterTo(getMainSprite().centerX() + 40,
					getMainSprite().centerY() + (getMainSprite().height()) / 2);
			_gasEnhanceFootSprite.moveCenterTo(getMainSprite().centerX() + 40,
					getMainSprite().centerY() - (getMainSprite().height()) / 2);
		} else if (_currentDirection == WXSpotSetting.AppearDirection.Right) {
			_gasEnhanceHeadSprite.moveCenterTo(getMainSprite().centerX() - 10,
					getMainSprite().centerY() + (getMainSprite().height()) / 2);
			_gasEnhanceFootSprite.moveCenterTo(getMainSprite().centerX() - 10,
					getMainSprite().centerY() - (getMainSprite().height()) / 2);
		} else {
			_gasEnhanceHeadSprite.moveCenterTo(getMainSprite().centerX() + 10,
					getMainSprite().centerY() + (getMainSprite().height()) / 2);
			_gasEnhanceFootSprite.moveCenterTo(getMainSprite().centerX() + 10,
					getMainSprite().centerY() - (getMainSprite().height()) / 2);
		}
	}

	@Override
	public void update() {
		adjustGasEnhanceEffect();
		// These fixed nudges follow the placement above on every frame, adding the same offset to
		// the newly computed positions.
		_gasEnhanceHeadSprite.move(-25, -15);
		_gasEnhanceFootSprite.move(-25, 20);
		if (isAlive()) {
			_bloodBar.update(_life);
			updateBlood();

			// Stiffness ends after STUN_DURATION when stunned and after STIFF_DURATION otherwise,
			// but never while frozen.
			long duration;
			if (_isStun) {
				duration = STUN_DURATION;
			} else {
				duration = STIFF_DURATION;
			}

			long currentTimeMillis = System.currentTimeMillis();

			if (currentTimeMillis - _lastStiffTime > duration && _isStiffing && !_isFreezing) {
				unStiff();
			}

			if (currentTimeMillis - _lastShockTime > SHOCK_DURATION) {
				unSlow();
			}

			if (_isFreezing) {
				if (currentTimeMillis - _startFreezeTime > _freezeTotalTime) {
					unFreeze();
				}
			}

			long currentTime = System.currentTimeMillis();
			Action currentAction = getMainSprite().getCurrentAction();

			// A guard can only start from a walking action. While a defense action is on, none of
			// these match, so the zombie neither moves nor starts a new guard.
			if (currentAction == ACTION_WALK_FRONT || currentAction == ACTION_WALK_LEFT
					|| currentAction == ACTION_WALK_RIGHT) {
				if (currentTime - _lastDefenseTime >= _toNextDefenseDuration) {
					_defenseElapsedTime = 0;

					// A down-facing zombie uses the front defense frames; every other direction
					// uses the side frames.
					if (_currentDirection != WXSpotSetting.AppearDirection.Down) {
						getMainSprite().setAction(ACTION_DEFENSE_SIDE);
					} else {
						getMainSprite().setAction(ACTION_DEFENSE_FRONT);
					}

					defensive = true;
				} else {
					moveByPath();
				}
			}

			if (_isAttacking) {
				attacking();
			}

			// defence
			if (defensive && !_isFreezing) {
				// Freezing pauses the guard timer, so a frozen guard lasts past 2000 of frame
				// time.
				_defenseElapsedTime += Clock.frameDuration();
				if (_defenseElapsedTime >= 2000) {
					// The end of the guard becomes the start of the next gap, so with a gap of
					// 2500 the next guard can begin 2500 ms after this point.
					_lastDefenseTime = System.currentTimeMillis();
					randToNextDefenseDuration();
					defensive = false;

					// Left also calls flip and Right calls checkFlip after setting the walk
					// action.
					switch (_currentDirection) {
					case Left:
						getMainSprite().setAction(ACTION_WALK_LEFT);
						flip();
						break;
					case Right:
						getMainSprite().setAction(ACTION_WALK_RIGHT);
						checkFlip();
						break;
					case Down:
						getMainSprite().setAction(ACTION_WALK_FRONT);
						break;
					}
				}
			}

			if (_fireSprite.isLastFrame()) {
				_isBurning = false;
			}
		} else {
			_bloodBar.hide();
			_bloodSprite.setVisible(false);
			// Once dead, cleanup waits for the death animation's last frame. It then frees the
			// zombie only if shouldGone is true or it was burning, and resets the fade fields.
			if (getMainSprite().isLastFrame()) {
				_goldSprite.setVisible(false);

				if (shouldGone() || _isBurning) {
					_isBurning = false;
					freeSelf();
					_deadTimerStart = 0;
					_alpha = 1.0f;
					_count = 0;
				}
			}
		}
	}

	@Override
	public void showBlood(float angle) {
		super.showBlood(angle);
		// Clamps the blood rotation to the range -20 to 25, so 40 becomes 25 and -30 becomes -20.
		if (angle > 25) {
			angle = 25;
		} else if (angle < -20) {
			angle = -20;
		}
		_bloodSprite.setRotateSelf(angle);
		_bloodSprite.setVisible(true);
		_alphaBlood = 1.0f;
	}

	@Override
	public void updateBlood() {
		super.updateBlood();
		// Alpha falls by 0.001 per update. From 1.0 it reaches 0.991 after about nine updates, and
		// from then on the sprite is drawn fully transparent.
		if (_alphaBlood > 0) {
			_alphaBlood -= 0.001f;
			_bloodSprite.setRGBA(1, 1, 1, _alphaBlood);
			if (_alphaBlood <= 0.991) {
				_bloodSprite.setRGBA(1, 1, 1, 0f);
			}
		}
	}

	@Override
	public void reset() {
		super.reset();
		defensive = false;
		// Restarts the guard gap from the moment of reset, so the first guard comes one current
		// gap later.
		_lastDefenseTime = System.currentTimeMillis();
	}

	@Override
	public void setZoneRelativedLifeData() {

	}

	@Override
	public void hurtByBullet(HeroBullet bullet) {
		GunType type = bullet.getGunType();
		WXGunSetting setting = WXGameData.weaponSetting.getGun(type);
		float damageRate = 1.0f;
		// Cannon guns triple the rate; a gun with no setting keeps 1.0.
		if (setting != null && setting.getCatagory() == GunCatagory.CATEGORY_CANNON) {
			damageRate = 3.0f;
		}
		super.hurtByBullet(bullet, damageRate);
	}
}
