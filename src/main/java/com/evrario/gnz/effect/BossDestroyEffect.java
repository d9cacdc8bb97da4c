/*
 * Keeps four pools of animated smoke sprites, one per smoke style, and hands out a free sprite of
 * the requested style. When a pool has nothing free, a new sprite is built and added first, so
 * pools grow on demand. Each sprite plays its frame sequence once and, when it ends, detaches
 * itself from its parent and returns to the pool it came from. A caller only has to add it to the
 * scene and position it.
 */
package com.evrario.gnz.effect;

import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.utils.ArrayPool;
import com.evrario.gnz.util.Utils;

import java.util.ArrayList;

public class BossDestroyEffect {
	/**
	 * Indexed by smoke type 0 to 3. The constructor fills all four slots, and each end listener
	 * frees its sprite into the pool at the fixed index for its type.
	 */
	private ArrayList<ArrayPool<AnimitedSprite2D>> _smoke1 = new ArrayList<ArrayPool<AnimitedSprite2D>>();

	public BossDestroyEffect() {
		for (int i = 0; i < 4; i++) {
			_smoke1.add(new ArrayPool<AnimitedSprite2D>());
		}
	}

	/**
	 * Builds a type 0 sprite from the smoke_a regions. The listener captures this sprite so that
	 * it removes and frees exactly this instance.
	 */
	private AnimitedSprite2D createSmoke1() {
		final FrameSequence2D seq = new FrameSequence2D(Utils
				.getTextureRegionArray(0, 5, "smoke_a"), new Action(1));

		final AnimitedSprite2D ret = new AnimitedSprite2D(new FrameSequence2D[] { seq });
		seq.setFrameSequenceEndLis(new FrameSequenceListener() {
			@Override
			public void notifySequenceEnd() {
				ret.removeSelf();
				_smoke1.get(0).freeElement(ret);
			}
		});
		return ret;
	}

	/**
	 * Type 1 uses smoke_b. The pool index in the listener must match the branch in getSmokeByType.
	 */
	private AnimitedSprite2D createSmoke2() {
		final FrameSequence2D seq = new FrameSequence2D(Utils
				.getTextureRegionArray(0, 7, "smoke_b"), new Action(1));
		final AnimitedSprite2D ret = new AnimitedSprite2D(new FrameSequence2D[] { seq });
		seq.setFrameSequenceEndLis(new FrameSequenceListener() {
			@Override
			public void notifySequenceEnd() {
				ret.removeSelf();
				_smoke1.get(1).freeElement(ret);
			}
		});
		return ret;
	}

	/**
	 * Type 2 uses smoke_c and frees into pool 2.
	 */
	private AnimitedSprite2D createSmoke3() {
		final FrameSequence2D seq = new FrameSequence2D(Utils
				.getTextureRegionArray(0, 4, "smoke_c"), new Action(1));
		final AnimitedSprite2D ret = new AnimitedSprite2D(new FrameSequence2D[] { seq });
		seq.setFrameSequenceEndLis(new FrameSequenceListener() {
			@Override
			public void notifySequenceEnd() {
				ret.removeSelf();
				_smoke1.get(2).freeElement(ret);
			}
		});
		return ret;
	}

	/**
	 * Type 3 uses rpg_smoke regions starting at index 1 instead of 0.
	 */
	private AnimitedSprite2D createSmoke4() {
		final FrameSequence2D seq = new FrameSequence2D(Utils
				.getTextureRegionArray(1, 5, "rpg_smoke"), new Action(1));
		final AnimitedSprite2D ret = new AnimitedSprite2D(new FrameSequence2D[] { seq });
		seq.setFrameSequenceEndLis(new FrameSequenceListener() {
			@Override
			public void notifySequenceEnd() {
				ret.removeSelf();
				_smoke1.get(3).freeElement(ret);
			}
		});
		return ret;
	}

	/**
	 * type indexes _smoke1 and must be 0 to 3. For example, type 2 with every smoke_c sprite busy
	 * builds one through createSmoke3 and adds it, so getFreeElement has an element to return.
	 */
	public AnimitedSprite2D getSmokeByType(int type) {
		ArrayPool<AnimitedSprite2D> pool = _smoke1.get(type);
		if (pool.isAllBusy()) {
			AnimitedSprite2D smoke = null;
			if (type == 0) {
				smoke = createSmoke1();
			} else if (type == 1) {
				smoke = createSmoke2();
			} else if (type == 2) {
				smoke = createSmoke3();
			} else if (type == 3) {
				smoke = createSmoke4();
			} else {
				throw new IllegalArgumentException("illegal type");
			}
			pool.add(smoke);
		}
		return pool.getFreeElement();
	}

}
