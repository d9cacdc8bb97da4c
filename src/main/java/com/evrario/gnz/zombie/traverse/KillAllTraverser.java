/*
 * Calls dead(false) on each zombie that is still alive and leaves dead ones alone; action returns
 * false for every zombie.
 */
package com.evrario.gnz.zombie.traverse;

import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombieTraverser;

/**
 * 所有僵尸死亡
 * 
 */
public class KillAllTraverser implements ZombieTraverser {

    @Override
    public boolean action(Zombie zombie) {
        if (zombie.isAlive()) {
            zombie.dead(false);
        }
        return false;
    }
}
