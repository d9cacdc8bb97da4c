/*
 * Builds a hero bullet that creates an animated smoke_a sprite in its constructor and attaches it
 * as a child moved by (0, -10), so the smoke moves with the missile.
 */
package com.evrario.gnz.bullet;

import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.evrario.gnz.util.Utils;

public class HeroMissle extends HeroBullet {
	public static final Action ACTION_FLY = new Action(1);
	public static final Action ACTION_EXPLOSE = new Action(2);

	public HeroMissle(FrameSequence2D[] sequence) {
		super(sequence);

		initSmoke();
	}

	private void initSmoke() {
		AnimitedSprite2D sprite2D = Utils
				.createSimpleAnimited(0, 5, "smoke_a");

		addChild(sprite2D);
		sprite2D.move(0, -10);

	}
}
