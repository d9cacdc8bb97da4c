/*
 * Callback that a GameTimer calls from check() once its duration has passed.
 */
package com.evrario.gnz.effect;

public interface TimerListener {
	public void end();
}
