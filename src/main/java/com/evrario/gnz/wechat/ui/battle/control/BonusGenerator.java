/*
 * Takes a free Bonus for the given setting from the pool and stores the two coordinates as its
 * grid position before returning it.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.evrario.gnz.zombie.Bonus;
import com.evrario.gnz.zombie.BonusPool;
import com.evrario.gnz.zombie.BonusSetting;

public class BonusGenerator {
	private BonusPool _pool;

	public BonusGenerator(BonusPool pool) {
		_pool = pool;
	}

	public Bonus createBonus(int row, int col, BonusSetting bonusSetting) {
		Bonus bonus = _pool.getFreeElement(bonusSetting);
		bonus.setBonusGridPosition(row, col);
		return bonus;
	}
}
