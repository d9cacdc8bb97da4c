/*
 * Spawns zombies at a random available point of a dynamic spot and sends each one along an A* path
 * to a random wall point. onZombieAppear, overriding the base class hook, spawns one zombie per
 * call. The setting passed in must be a WXDynamicSpotSetting, since the constructor casts it.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.evrario.gnz.data.MapData;
import com.evrario.gnz.path.AStar;
import com.evrario.gnz.path.Path;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.data.map.WXDynamicSpotSetting;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.zombie.Zombie;

public class DynamicSpotControl extends StageSpotControl {
	private AStar _astar;
	private WXDynamicSpotSetting _spotSetting;
	private FixedSpotControl.IZombieGenerator _zombieGenerator;

	public DynamicSpotControl(WXSpotSetting spotSetting, int[][] spotPoints,
			AStar aStar, MapSetting mapSetting,
			FixedSpotControl.IZombieGenerator zombieGenerator) {
		_astar = aStar;
		_spotSetting = (WXDynamicSpotSetting) spotSetting;
		_zombieGenerator = zombieGenerator;
		setInterval(300);
	}

	@Override
	protected void onZombieAppear() {
		appearSandZombie();
	}

	private void appearSandZombie() {
		MapSetting.Point point = _spotSetting.getRandomAvaliablePoint();
		// When no point is available, nothing spawns on this call.
		if (point != null) {
			Zombie zombie = _zombieGenerator.createZombie(point.row, point.col,
					_spotSetting.getAppeareDirection());
			int[] aim = MapData.getRandomWallPoint();
			Path path = _astar.search(point.row, point.col, aim[0], aim[1]);
			zombie.setPath(path);
		}
	}

}
