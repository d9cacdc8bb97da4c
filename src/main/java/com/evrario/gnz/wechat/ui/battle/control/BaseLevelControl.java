/*
 * Bundles a map's setting with a pathfinder built from its grid and a zombie pool. The controller
 * calls for update, observer registration and attaching to a layer are all forwarded to the pool.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.path.AStar;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.zombie.ZombiePool;

public class BaseLevelControl implements ILevelController
{
	private MapSetting _mapSetting;
	private AStar _astar;
	private ZombiePool _zombiePool;

	public BaseLevelControl(MapSetting mapSetting)
	{
		_mapSetting = mapSetting;
		// The two fixed arguments 17 and 31 are passed together with the grid, not read from the
		// map setting.
		_astar = new AStar(mapSetting.getGridData(), 17, 31);
		_zombiePool = new ZombiePool(mapSetting);
	}

	protected MapSetting getMapSetting()
	{
		return _mapSetting;
	}

	public AStar getAStar()
	{
		return _astar;
	}

	protected ZombiePool getZombiePool()
	{
		return _zombiePool;
	}

	@Override
	public void update()
	{
		_zombiePool.updateZombies();
	}

	@Override
	public void registerObserver()
	{
		_zombiePool.registerObserver();
	}

	@Override
	public void unregisterObserver()
	{
		_zombiePool.unregisterObserver();
	}

	@Override
	public void destroy()
	{
	}

	@Override
	public void attachTo(GameNode2D layer)
	{
		_zombiePool.attachTo(layer);
	}

	@Override
	public ZombiePool getZombiePools()
	{
		return _zombiePool;
	}
}
