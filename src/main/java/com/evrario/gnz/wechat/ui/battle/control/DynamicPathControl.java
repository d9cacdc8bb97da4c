/*
 * Gives zombies A* paths over a tile grid toward a target tile. The A* instance is static and set
 * by the constructor, so an instance must exist before any static call; craeteDynamicPath converts
 * the zombie's pixel centre to a tile first.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.evrario.gnz.path.AStar;
import com.evrario.gnz.path.Path;
import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombiePool;

public class DynamicPathControl {
	private ZombiePool _zombiePool;
	private static AStar _astar;

	public DynamicPathControl(ZombiePool pool, AStar astar) {
		_zombiePool = pool;
		_astar = astar;
	}

	public static void craeteDynamicPath(int tileRow, int tileCol, Zombie zombie) {

		// A target cell of 1 marks the zombie dynamic and keeps its path; a null search result
		// clears the flag.
		if (_astar.getMap()[tileRow][tileCol] == 1) {
			zombie.setDynamicPath(true);
		} else {

			Path dynamicPath = getDynamicPath(zombie.getCenterX(),
					zombie.getCenterY(), tileRow, tileCol);

			if (dynamicPath != null) {
				zombie.setPath(dynamicPath);
				zombie.setDynamicPath(true);
			} else {
				zombie.setDynamicPath(false);
			}

		}
	}

	private static Path getDynamicPath(float zombieCenterX, float zombieCenterY,
			int tileRow, int tileCol) {
		Path p = null;

		int zombieX = 0;
		int zombieY = 0;

		int[][] targetPoint = new int[1][2];
		targetPoint[0] = new int[] { tileRow, tileCol };

		int[] point = targetPoint[0];
		// 将僵尸中心坐标换算为格子行列，并限制在地图范围内
		if (zombieCenterX > 0) {
			// With 28-pixel tiles a centre at (300, 100) gives column 10 and row (int)(16 - 3.57)
			// = 12; the column is capped at 30 and the row at 17.
			zombieX = (int) (zombieCenterX / 28.0f);
			
			if (zombieX >= 31) {
				zombieX = 30;
			}
		}
		if (zombieCenterY < 460.0f) {
			zombieY = (int) (16.0f - zombieCenterY / 28.0f);
			
			if (zombieY > 17) {
				zombieY = 17;
			}
		}
		
		// Searches only from a cell of 0 whose row index is smaller than the target row; otherwise
		// the method returns null.
		if(_astar.getMap()[zombieY][zombieX]==0 && zombieY<tileRow){
			p = _astar.search(zombieY, zombieX, point[0],
					point[1]);
		}

		return p;
	}

	public static void createDynamicPathWithZRowAndZCol(int tileRow, int tileCol,
			int zRow, int zCol, Zombie zombie) {
		Path dynamicPath = _astar.search(zRow, zCol, tileRow, tileCol);
		// A null result leaves the zombie's current path as it was.
		if (dynamicPath != null) {
			zombie.setPath(dynamicPath);
		}
	}
}
