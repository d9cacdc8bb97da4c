/*
 * Static holder for the game's smoke effects, all drawn under one shared node. initAttackSmoke()
 * must run before the other methods: it builds one hidden AttackSmoke per wall point and creates
 * the pooled destroy smokes. showSmokeAt replays a wall point's smoke only when it is not already
 * showing. destroy() detaches the node and drops the references.
 */
package com.evrario.gnz.effect;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.data.MapData;

public class EffectManager {
	public static GameNode2D effectNode;

	private static AttackSmoke[] _attackSmokes;
	private static BossDestroyEffect _destroySmokes;

	/**
	 * Receives the x and y from MapData.locate2xy, and is reused by every showSmokeAt call so no
	 * array is allocated per call.
	 */
	private static float[] temp = new float[2];

	public static void initAttackSmoke() {
		int size = MapData.WALL_POINT_GRID.length;

		_attackSmokes = new AttackSmoke[size];
		effectNode = new GameNode2D();

		for (int i = 0; i < size; i++) {
			_attackSmokes[i] = new AttackSmoke();
			effectNode.addChild(_attackSmokes[i]);
			_attackSmokes[i].setVisible(false);
		}

		_destroySmokes = new BossDestroyEffect();
	}

	public static void showSmokeAt(int index) {
		AttackSmoke smoke = _attackSmokes[index];
		if (!smoke.isVisible()) {
			MapData.locate2xy(MapData.WALL_POINT_GRID[index][0], MapData.WALL_POINT_GRID[index][1], temp);
			smoke.moveTo(temp[0], temp[1]);
			smoke.play();
		}
	}

	public static void showDestroySmokeAt(float x, float y) {
		showDestroySmokeAt(MathUtil.random(0, 3), x, y);
	}

	public static void showDestroySmokeAt(int type, float x, float y) {
		AnimitedSprite2D smoke = _destroySmokes.getSmokeByType(type);
		// The sprite is added to effectNode on every show because its pool's end listener detaches
		// it when its sequence finishes.
		smoke.setScaleSelf(1.2f);
		effectNode.addChild(smoke);
		smoke.moveTo(x, y);
	}

	public static void destroy() {
		effectNode.removeSelf();
		effectNode = null;
		_attackSmokes = null;
	}
}
