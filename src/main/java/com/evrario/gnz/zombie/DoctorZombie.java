/*
 * Zombie that dodges its first hit. While it is walking and alive, any hit sets the dispear smoke
 * action, marks it hit and turns off collision instead of taking damage. When the smoke reaches
 * its last frame, update moves it to a random wall point, starts an attack on its path's last
 * column and restores collision. After that, hits deal damage, barrel guns and bullet type 4
 * triple it, and stun, stiff and freeze are ignored.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.data.MapData;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;

public class DoctorZombie extends Zombie {

	public static final Action ACTION_DISPEAR = new Action(9);
	/**
	 * Cleared only by reset. Once set, damage applies, and the zombie no longer walks its path
	 * when it is not attacking.
	 */
	public boolean _isHited = false;

	public DoctorZombie(ZombieSetting setting) {
		super(setting);
		FrameSequence2D ds = new FrameSequence2D(Utils.getTextureRegionArrayByNames(0, 4, "smoke_c"), ACTION_DISPEAR);
		getMainSprite().addSequence(ds);
	}

	public void dispear() {
		getMainSprite().setAction(ACTION_DISPEAR);
		_isHited = true;
		// Collision stays off through the smoke, so bullets pass through it until it reappears.
		disableCollision();
	}

	public void appearAndAttack() {
		float[] wallPoint = MapData.getRandomWallXY();
		moveBLTo(wallPoint[0], wallPoint[1]);

		// The attack target is the column of the path's final node, taken after the move to the
		// wall point.
		attack(_pathWrapper.getLastNode().col);

		enableCollision();
	}

	@Override
	public void hurtByBullet(HeroBullet bullet) {
		// For example, a walking doctor that has not been hit and is shot for 50 loses no life and
		// vanishes. The same shot after it reappears deals 50, or 150 from a barrel gun.
		if (_isHited || _isAttacking || _life <= 0) {
			GunType type = bullet.getGunType();
			WXGunSetting setting = WXGameData.weaponSetting.getGun(type);
			float damageRate = 1.0f;
			if (setting != null && setting.getCatagory() == GunCatagory.CATEGORY_BARREL) {
				damageRate = 3.0f;
			}
			super.hurtByBullet(bullet, damageRate);
		} else {
			dispear();
		}
	}

	@Override
	public void hurt(float hurt, float arcAngle, boolean isGuard, boolean isFreezing) {
		if (_isHited || _isAttacking || _life <= 0) {
			// Damage is ignored while the smoke action plays.
			if (getMainSprite().getCurrentAction() != ACTION_DISPEAR) {
				_bloodBar.show();
				_life -= hurt;
				if (_life <= 0) {
					dead(isGuard);
				}
			}
		} else {
			dispear();
		}
	}

	@Override
	public void hurt(float hurt, float arcAngle, boolean isGuard, int bulletType, boolean isFreezing) {
		// Type 4 triples damage before the same dodge rules apply, so a first hit still only
		// triggers the vanish.
		if (bulletType == 4) {
			hurt(hurt * 3.0f, arcAngle, isGuard, isFreezing);
		} else {
			hurt(hurt, arcAngle, isGuard, isFreezing);
		}
	}

	/**
	 * These empty overrides make stun, stiff and freeze do nothing for this zombie.
	 */
	@Override
	public void stun() {
	}

	@Override
	public void stiff() {
	}

	@Override
	public void freeze(long t) {

	}

	@Override
	public void reset() {
		super.reset();
		_isHited = false;
	}

	@Override
	public void update() {
		if (isAlive()) {
			_bloodBar.update(_life);
			// The smoke action blocks movement, attacks and timer checks until its final frame.
			if (getMainSprite().getCurrentAction() == ACTION_DISPEAR) {
				if (getMainSprite().isLastFrame()) {
					appearAndAttack();
				}
			} else {

				if (_isAttacking) {
					attacking();
				} else {
					if (!_isHited) {
						moveByPath();
					}
				}
				// Stiff and slow timers are checked only after the first hit.
				if (_isHited) {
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
				}
				long currentTimeMillis = System.currentTimeMillis();
				if (_isFreezing) {
					if (currentTimeMillis - _startFreezeTime > _freezeTotalTime) {
						unFreeze();
					}
				}
			}
			if (_fireSprite.isLastFrame()) {
				_isBurning = false;
			}
		} else {
			_bloodBar.hide();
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
	public void dead(boolean isGuard) {
		super.dead(isGuard);
	}
}
