/*
 * Gas-enhances each live zombie, other than a SprayZombie, whose root center lies inside the
 * circle given to setParam; action returns false in every case.
 */
package com.evrario.gnz.zombie.traverse;

import com.evrario.gnz.util.Utils;
import com.evrario.gnz.zombie.SprayZombie;
import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombieTraverser;

/**
 * 此类使光环范围内的非喷雾僵尸获得毒气强化
 * 
 */
public class HaloTraverser implements ZombieTraverser {
    public void setParam(float midX, float midY, float radius) {
        _midX = midX;
        _midY = midY;
        _radius = radius;
    }

    private float _midX;
    private float _midY;
    private float _radius;

    @Override
    public boolean action(Zombie zombie) {
        // The conditions short-circuit left to right, so the circle test only runs for live
        // zombies that are not SprayZombie.
        if (zombie.isAlive() && !(zombie instanceof SprayZombie)
                && Utils.isInCircle(zombie.getRoot().centerX(), zombie.getRoot().centerY(), _midX, _midY, _radius)) {
            zombie.gasEnhance();
        }
        return false;
    }
}
