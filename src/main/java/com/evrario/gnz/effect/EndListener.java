/*
 * Callback that BubbleEffect invokes when its fade reaches zero alpha.
 */
package com.evrario.gnz.effect;

public interface EndListener {
	public void onEnd();
}
