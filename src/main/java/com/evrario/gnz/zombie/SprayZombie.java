/*
 * A zombie that walks its path and, at randomised intervals, stops to play a spray animation,
 * shows a gas cloud and tells the battle controller to enhance zombies within 100 units. `update`
 * replaces the base loop. It handles stun, stiffness, slow and freeze timers, starts a spray
 * whenever it is walking or attacking and the interval has passed, and returns to the walk action
 * for its direction when the spray animation ends. Cannon weapons deal triple damage, and every
 * hit spawns a short hurt animation at the bullet's position.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.effect.GasEffect;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class SprayZombie extends Zombie
{

	public static final float GAS_EFFECT_RADIUS = 100f;

	public static final Action ACTION_SPRAY_SIDE = new Action(9);
	public static final Action ACTION_SPRAY_FRONT = new Action(10);

	/********************************************************************
	 * 喷毒之前间隔的时间
	 ********************************************************************/
	private long _lastSprayTime = System.currentTimeMillis();
	/**
	 * Wait before the next spray in milliseconds, measured from `_lastSprayTime`. It starts at
	 * 2000 and is re-rolled after each spray.
	 */
	private long _nextSprayDuration = 2 * 1000;

	/**
	 * The gas cloud is a child of the root, so it moves with the zombie.
	 */
	private GasEffect gas = new GasEffect(GAS_EFFECT_RADIUS);

	public SprayZombie(ZombieSetting data)
	{
		super(data);
		getRoot().addChild(gas);
		
		//不自动匹配的  加载两个动作
		FrameSequence2D fs3 = new FrameSequence2D(Utils.getTextureRegionArray(
				0, 5, "spray_zombie_spray_side"), ACTION_SPRAY_SIDE);
		// The spray actions are added to the main sprite's sequences so that `setAction` can
		// switch to them.
		FrameSequence2D fs4 = new FrameSequence2D(Utils.getTextureRegionArray(
				0, 4, "spray_zombie_spray_front"), ACTION_SPRAY_FRONT);
		
		getMainSprite().addSequence(fs3);
		getMainSprite().addSequence(fs4);
	}

	@Override
	public void update()
	{
		Action action;
		if (isAlive())
		{
			_bloodBar.update(_life);
			// The stiff timeout depends on the state: `STUN_DURATION` while stunned, otherwise
			// `STIFF_DURATION`.
			long stuffDura = 0;

			if (_isStun)
			{
				stuffDura = STUN_DURATION;
			}
			else
			{
				stuffDura = STIFF_DURATION;
			}

			long currentTime = System.currentTimeMillis();

			// Stiffness is not lifted while frozen; `unFreeze` runs separately once the freeze
			// time has passed.
			if (currentTime - _lastStiffTime > stuffDura && _isStiffing
					&& !_isFreezing)
			{
				unStiff();
			}
			if (currentTime - _lastShockTime > SHOCK_DURATION)
			{
				unSlow();
			}
			if (_isFreezing
					&& currentTime - _startFreezeTime > _freezeTotalTime)
			{
				unFreeze();
			}

			long currentTime2 = System.currentTimeMillis();
			action = getMainSprite().getCurrentAction();

			// Sprays start only from walk or attack actions, so a spray in progress is not
			// restarted.
			if ((action == ACTION_WALK_FRONT || action == ACTION_WALK_LEFT
					|| action == ACTION_WALK_RIGHT
					|| action == ACTION_ATTACK_FRONT
					|| action == ACTION_ATTACK_LEFT || action == ACTION_ATTACK_RIGHT))
			{
				// Movement along the path happens only in the non-spray branch, so the zombie
				// stands still while spraying.
				if (currentTime2 - _lastSprayTime >= _nextSprayDuration)
				{

					// Any direction other than `Down` uses the side spray animation; `Down` uses
					// the front one.
					if (_currentDirection != WXSpotSetting.AppearDirection.Down)
					{
						getMainSprite().setAction(ACTION_SPRAY_SIDE);
					}
					else
					{
						getMainSprite().setAction(ACTION_SPRAY_FRONT);
					}
					gas.play();
					WXBattleController.notifyEnhanceZombie(
							getRoot().centerX(), getRoot().centerY(),
							GAS_EFFECT_RADIUS);
				}
				else
				{
					moveByPath();
				}
			}

			if (_isAttacking)
			{
				attacking();
			}
			
			// The spray ends on its last frame, and only then is `_lastSprayTime` reset. This
			// means the wait is counted from the end of the spray, not its start.
			if((action==ACTION_SPRAY_FRONT||action==ACTION_SPRAY_SIDE)&&getMainSprite().isLastFrame())
			{
				_lastSprayTime=System.currentTimeMillis();
				// The next wait is drawn between 1500 and 2000 ms.
				_nextSprayDuration=MathUtil.random(1500, 2000);
				switch (_currentDirection)
				{
					case Left:
						getMainSprite().setAction(ACTION_WALK_LEFT);
						// `Left` flips the sprite directly, while `Right` uses `checkFlip`.
						flip();
						break;
					case Right:
						getMainSprite().setAction(ACTION_WALK_RIGHT);
						checkFlip();
						break;
					case Down:
						getMainSprite().setAction(ACTION_WALK_FRONT);
						break;
					default:
						break;
				}
			}

			if (_isAttacking)
			{
				attacking();
			}

			// Burning stops once the fire animation has played to its last frame.
			if (_fireSprite.isLastFrame())
			{
				_isBurning = false;
			}

		}
		else
		{
			_bloodBar.hide();
			// A dead zombie is freed only after its death animation ends, and only if `shouldGone`
			// is true or it was burning. The fade counters are then cleared for reuse.
			if (getMainSprite().isLastFrame())
			{
				_goldSprite.setVisible(false);

				if (shouldGone() || _isBurning)
				{
					_isBurning = false;
					freeSelf();
					_deadTimerStart = 0;
					_alpha = 1f;
					_count = 0;
				}
			}
		}

		// The fire sprite is hidden on its last frame whether the zombie is alive or dead.
		if (_fireSprite.isVisible() && _fireSprite.isLastFrame())
		{
			_fireSprite.setVisible(false);
		}
	}

	@Override
	public void hurtByBullet(HeroBullet bullet)
	{
		GunType gunType = bullet.getGunType();
		WXGunSetting gunSetting = WXGameData.weaponSetting.getGun(gunType);
		float damageMultiple = 1;
		// Cannon-category guns get a multiplier of 3; all other guns, and guns with no setting,
		// use 1.
		if (gunSetting != null
				&& gunSetting.getCatagory() == GunCatagory.CATEGORY_CANNON)
		{
			/** 对于僵尸 炮手提高3倍伤害 */
			damageMultiple = 3f;
		}
		super.hurtByBullet(bullet, damageMultiple);

		/** 加受击特效 */
		showHitEffect(bullet.centerX(), bullet.centerY());
	}
	
	public void showHitEffect(final float bulletX, final float bulletY)
	{
		// The bullet's position is converted into an offset from the zombie's centre, because the
		// effect is added under the root.
		float x = bulletX - getRoot().centerX();
		float y = bulletY - getRoot().centerY();

		// A new sprite and sequence are built for every hit and removed from the scene on their
		// last frame.
		final Action playAction = new Action(0);
		FrameSequence2D hitSequence = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 2, "spray_zombie_hurt"),
				playAction);

		final AnimitedSprite2D hitEffect = new AnimitedSprite2D(
				new FrameSequence2D[]
				{ hitSequence });

		getRoot().addChild(hitEffect);

		hitEffect.move(x, y);
		hitEffect.setAction(playAction);

		hitEffect.registeUpdate(new IUpdateHandler()
		{

			@Override
			public void onUpdate()
			{
				if (hitEffect.isLastFrame())
				{
					hitEffect.removeSelf();
				}
			}
		});
	}

}
