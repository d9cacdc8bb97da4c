/*
 * Keeps a center point set through setParam, while action returns false for every zombie and
 * changes nothing.
 */
package com.evrario.gnz.zombie.traverse;

import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombieTraverser;

public class CheckZombieTargetedTraverser implements ZombieTraverser {
    private float _centerX;
    private float _centerY;

    public void setParam(float centerX, float centerY) {
        _centerX = centerX;
        _centerY = centerY;
    }

    @Override
    public boolean action(Zombie zombie) {
        return false;
    }

}
