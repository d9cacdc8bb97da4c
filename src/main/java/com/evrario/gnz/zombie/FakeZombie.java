/*
 * Bare sprite that grows while it travels to a target point and reports the end of that animation.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

public class FakeZombie extends Sprite2D {

	public FakeZombie(int type) {
		super();
	}

	// move from start point to destination point
	public void travelTo(float destinationX, float destinationY, AnimationEndListener endListener) {
		// Scale and move get the same timing array, so it grows from 0.1 to full size while moving
		// from its current centre to the destination.
		Animation.getInstance().executeScale(this, new int[] { 10 }, new float[] { 0.1f, 1.0f });
		Animation.getInstance().executeMove(this, new int[] { 10 },
				new float[] { centerX(), centerY(), destinationX, destinationY });
		whenAnimationEnd(endListener);
	}
}
