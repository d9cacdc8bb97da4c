/*
 * Owns the hero bullet ArrayPool. initPool fills it with 15 hidden bullets attached to the given
 * node and registers a handler on that node, which calls update every tick. destroyPool frees all
 * bullets and drops the pool.
 */
package com.evrario.gnz.bullet;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.utils.ArrayPool;

import java.util.ArrayList;

public class HeroBulletContainer {

	public static final int BULLET_MAX_COUNT=15;
	
	public ArrayPool<HeroBullet> heroBullets;

	public void initPool(GameNode2D poolNode) {

		heroBullets = new ArrayPool<HeroBullet>();
		initBullets(poolNode, heroBullets);

		poolNode.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				update();
			}

		});

	}

	private void initBullets(GameNode2D poolNode, ArrayPool<HeroBullet> pool) {
		for (int i = 0; i < BULLET_MAX_COUNT; i++) {
			HeroBullet bullet = BulletCreater.createHeroBullet();
			bullet.setVisible(false);
			bullet.attachTo(poolNode);
			pool.add(bullet);
		}
	}

	public void update() {
		synchronized (heroBullets) {

			ArrayList<HeroBullet> busy = heroBullets
					.getBusyPool();
			// Runs backwards under the pool lock, so an element leaving the busy list during its
			// update does not skip another.
			for (int k = busy.size() - 1; k >= 0; k--) {
				busy.get(k).update();
			}
		}
	}

	public void destroyPool() {
		heroBullets.freeAll();
		heroBullets = null;
	}
}
