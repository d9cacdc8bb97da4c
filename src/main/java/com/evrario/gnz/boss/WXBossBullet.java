/*
 * Boss projectile sprite that is taken from BulletPool, registered for collision with
 * enableCollision, and checked against the wall line each time updateCollisionData runs. When the
 * bullet falls below y 100, it damages the wall, returns itself to the pool, drops its collision
 * and plays its explosion frames. An update handler then hides it on the last frame of that
 * explosion.
 */
package com.evrario.gnz.boss;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.evrario.gnz.bullet.BulletPool;
import com.evrario.gnz.wechat.collision.RectCollision;
import com.evrario.gnz.wechat.collision.WXCollisionManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class WXBossBullet extends AnimitedSprite2D {

	public static final Action ACTION_BOSS_BULLET = new Action(1);
	public static final Action ACTION_BOSS_BULLET_EXPLOSION = new Action(2);
	private float _damage = 10;

	private int _index;

	public WXBossBullet(FrameSequence2D[] sequence, int damage, int index) {
		super(sequence);
		setFrameFrequent(2);
		setVisible(false);
		_damage = damage;
		_index = index;
		// Starts with zero size; updateCollisionData sizes it from the sprite on each call.
		_collision = new RectCollision(0, 0 ,0 , 0);
		_collision.setAttached(this);
		_collision.setLayer(11);
	}

	public void updateCollisionData() {
		_collision.set(left(), bottom(), width(), height());
		
		// The rectangle is updated first, so the wall check and the collision use the same
		// position.
		checkAttack();
		
	}

	public void checkExplosion() {
		if (getCurrentAction() == ACTION_BOSS_BULLET_EXPLOSION && isLastFrame()) {
			setVisible(false);
		}
	}

	public void explosion() {
		// The bullet is returned to the pool by its index before its explosion finishes, and is
		// hidden later by checkExplosion.
		BulletPool.freeBossBullet(_index, this);
		disableCollision();
		setAction(ACTION_BOSS_BULLET_EXPLOSION);

		registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				checkExplosion();
			}
		});
	}

	private boolean checkAttack() {
		boolean hit = false;
		// A center below y 100 counts as reaching the wall.
		if (centerY() < 100) {
			Debug.err("Boss Wall Hurt" + _damage);
			explosion();
			WXBattleController.hitWall(_damage);
			hit = true;
		}
		return hit;
	}

	public void enableCollision() {
		setVisible(true);
		setAction(ACTION_BOSS_BULLET);
		WXCollisionManager.getInstance().addCollision(_collision);
	}

	public void disableCollision() {
		WXCollisionManager.getInstance().removeCollision(_collision);
	}

	private RectCollision _collision;
}
