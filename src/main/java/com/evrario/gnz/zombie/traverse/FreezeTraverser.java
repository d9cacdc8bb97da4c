/*
 * A zombie traverser whose action changes nothing and returns false for every zombie.
 */
package com.evrario.gnz.zombie.traverse;

import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombieTraverser;

public class FreezeTraverser implements ZombieTraverser {

    @Override
    public boolean action(Zombie zombie) {
        return false;
    }

}
