/*
 * Keeps one reusable pool of Bonus objects per BonusType, a list of the active boxes, and a shared
 * layer node they are drawn in. getFreeElement takes or creates a box, resets it, enables
 * collision and attaches it to the layer. freeBonus is reached through the "battleFreeBonus"
 * notification once registerObserver has run; it disables collision, returns the box to its pool
 * and drops it from the active list. updateBonus updates every active box each frame and then
 * adjusts their draw order.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.utils.ArrayPool;
import com.evrario.gnz.wechat.tool.NotificationCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BonusPool {

	public HashMap<BonusSetting.BonusType, ArrayPool<Bonus>> bonusPoolMap = new HashMap<BonusSetting.BonusType, ArrayPool<Bonus>>();

	private List<Bonus> _bonusList = new ArrayList<Bonus>();

    private GameNode2D _bonusLayer;

	private FreeBonusObserver _freeObserver = new FreeBonusObserver();

	/**
	 * All seven BonusType values get a pool here, so getBonusPool never returns null for a valid
	 * type.
	 */
	public BonusPool() {
		bonusPoolMap.put(BonusSetting.BonusType.Bonus_gold,
				new ArrayPool<Bonus>());
        bonusPoolMap.put(BonusSetting.BonusType.Bonus_Strengthen,
                new ArrayPool<Bonus>());
        bonusPoolMap.put(BonusSetting.BonusType.Bonus_Angry,
                new ArrayPool<Bonus>());
        bonusPoolMap.put(BonusSetting.BonusType.Bonus_Stunb,
                new ArrayPool<Bonus>());
        bonusPoolMap.put(BonusSetting.BonusType.Bonus_life,
                new ArrayPool<Bonus>());
        bonusPoolMap.put(BonusSetting.BonusType.Bonus_time,
                new ArrayPool<Bonus>());
        bonusPoolMap.put(BonusSetting.BonusType.Bonus_BigGlod,
                new ArrayPool<Bonus>());
        _bonusLayer = new GameNode2D();
	}

	public GameNode2D bonusLayer() {
		return _bonusLayer;
	}

    public void attachTo(GameNode2D layer){
        layer.addChild(_bonusLayer);
        _bonusLayer.moveTo(0,0);
    }

	public ArrayPool<Bonus> getBonusPool(BonusSetting.BonusType type) {
		return bonusPoolMap.get(type);
	}

	public Bonus getFreeElement(BonusSetting setting) {
		return getFreeBonusElement(setting);
	}

	private Bonus getFreeBonusElement(BonusSetting setting) {

		ArrayPool<Bonus> pool = getBonusPool(setting.getType());

		// A new Bonus is built only when every pooled one is busy, so the following getFreeElement
		// always has a free element to hand out.
		if (pool.isAllBusy()) {
			Bonus newBonus = createBonus(setting);
			pool.add(newBonus);
		}

		Bonus bonus = pool.getFreeElement();
		// Reset before reuse, so a recycled box gets its walk action, scale and bounce count back.
		bonus.reset();
		_bonusList.add(bonus);

		bonus.enableCollision();

        bonus.attachTo(_bonusLayer);

		return bonus;
	}

	public void freeBonus(Bonus bonus) {

		ArrayPool<Bonus> pool = getBonusPool(bonus.getSetting().getType());
		bonus.disableCollision();
		pool.freeElement(bonus);

		_bonusList.remove(bonus);
	}

	private final Bonus createBonus(BonusSetting setting) {
		Bonus bonus = new Bonus(setting);

		return bonus;
	}

	public void updateBonus() {

		for (int i = 0; i < _bonusList.size(); i++) {

			Bonus bonus = _bonusList.get(i);
			bonus.update();
		}
        sortBonus();
	}

    /**
     * Living boxes rank against dead ones first: the result is 1 when a is alive and b is dead,
     * and -1 in the reverse case.
     */
    private static int compareBonus(Bonus a, Bonus b) {
        int result = -1;

        // 活着的和死亡的之间先按存活状态排序
        if (a instanceof Bonus && b instanceof Bonus) {
            if (a.isAlive()) {
                if (!b.isAlive())
                    return 1;
            } else {
                if (b.isAlive())
                    return -1;
            }
        }

        if (a.getRoot().centerX() < b.getRoot().centerY()) {
            result = 1;
        }

        return result;
    }

    /**
     * Compares neighbouring boxes repeatedly. Whenever compareBonus returns a positive result, the
     * earlier box's root node is moved up in draw order; the list itself is not reordered.
     */
    public void sortBonus() {
        for (int i = 0; i < _bonusList.size() - 1; i++) {
            for (int j = i + 1; j < _bonusList.size(); j++) {
                Bonus b1 = _bonusList.get(j - 1);
                Bonus b2 = _bonusList.get(j);

                int result = compareBonus(b1, b2);

                if (result > 0) {
                    b1.getRoot().moveUp();
                }
            }
        }
    }


    public class FreeBonusObserver implements
			NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			Bonus bonus = (Bonus) objs[0];
			freeBonus(bonus);
		}
	}


	/**
	 * Registers the single _freeObserver instance, so unregisterObserver removes exactly what this
	 * adds.
	 */
	public void registerObserver() {

		NotificationCenter.getInstance().addObserver("battleFreeBonus",
				_freeObserver);
	}

	public void unregisterObserver() {

        NotificationCenter.getInstance().removeObserver("battleFreeBonus",
                _freeObserver);
	}
}
