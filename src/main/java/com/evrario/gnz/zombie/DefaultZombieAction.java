/*
 * Default listener that turns a zombie's attack events into battle effects: smoke when an attack
 * starts, wall damage with dodge and revenge rolls on a hit, and damage to the friend unit when
 * one exists.
 */
package com.evrario.gnz.zombie;

import com.evrario.gnz.effect.EffectManager;
import com.evrario.gnz.wechat.ui.battle.WXBattleStage;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class DefaultZombieAction implements Zombie.ZombieListener {

	private ZombiePool _pool;

	private Zombie _zombie;

	public DefaultZombieAction(Zombie zombie, ZombiePool pool) {
		_zombie = zombie;
		_pool = pool;
	}

	protected ZombiePool getZombiePool() {
		return _pool;
	}

	protected Zombie getZombie() {
		return _zombie;
	}

	@Override
	public void onStartAttack(int attackType) {
		EffectManager.showSmokeAt(attackType);
	}

	@Override
	public void onHit(int attackType) {
		// Dodge roll: with a dodge rate of 0.3, a random value below 0.3 (about 30% of hits) shows
		// a miss instead of damaging the wall.
		if ((float) Math.random() >= WXBattleController.getBattleData().getDodgeRate()) {
			WXBattleController.hitWall(_zombie.getDamage());

			// On a landed hit there is a 20% chance, and only when revenge is positive, that the
			// revenge value is dealt back to the zombie.
			if ((float) Math.random() < 0.2f && WXBattleController.getBattleData().getRevengeValue() > 0) {
				_zombie.showBeatBack();
				_zombie.hurt(WXBattleController.getBattleData().getRevengeValue(), -999, false, false);
			}

			EffectManager.showSmokeAt(attackType);

		} else {
			_zombie.showMiss();
		}
	}

	@Override
	public void onHitFriend(int attackType) {
		// With no friend present, this hit has no effect and shows no smoke.
		if (WXBattleStage._friend != null) {
			WXBattleStage._friend.hurt(_zombie.getDamage());
			EffectManager.showSmokeAt(attackType);
		}
	}

}
