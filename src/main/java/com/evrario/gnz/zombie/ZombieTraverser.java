/*
 * Contract for visiting one zombie and returning a boolean result.
 */
package com.evrario.gnz.zombie;

public interface ZombieTraverser {
	public boolean action(final Zombie iZombie);
}
