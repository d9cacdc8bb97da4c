/*
 * A static pool of Medal nodes that grows on demand; each medal frees itself once its effect ends.
 */
package com.evrario.gnz.medal;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.utils.ArrayPool;

public class MedalPool {
	private static GameNode2D _layer;

	private static ArrayPool<Medal> _medalPool = new ArrayPool<Medal>();

	public static void setLayer(GameNode2D layer) {
		_layer = layer;
	}

	/**
	 * setLayer must be called before the pool first grows, since each new medal is attached to
	 * that layer.
	 */
	public static Medal getMedal() {
		if (_medalPool.isAllBusy()) {
			Medal medal = new Medal();
			_medalPool.add(medal);
			_layer.addChild(medal);
		}

		Medal medal = _medalPool.getFreeElement();
		medal.reset();
		return medal;
	}

	public static void free(Medal medal) {
		_medalPool.freeElement(medal);
	}
}
