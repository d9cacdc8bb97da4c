/*
 * A lazily created singleton pool of `ZombieGold` objects drawn on one layer, which `attachTo`
 * puts into the battlefield. `getFreeZombieGold` hands out a reset, visible coin. `free` only
 * starts the pickup effect; the coin goes back to the pool later, when that effect's listener
 * fires.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.utils.ArrayPool;

public class ZombieGoldPool extends BaseNode2D
{
	private static ZombieGoldPool _zombieGoldPool;
	private ArrayPool<ZombieGold> pool=new ArrayPool<ZombieGold>();
	private GameNode2D _zombieGoldLayer=new GameNode2D();
	
	public static ZombieGoldPool getInstance()
	{
		if (_zombieGoldPool == null)
		{
			_zombieGoldPool = new ZombieGoldPool();			
		}

		return _zombieGoldPool;
	}
	
	/*******************************************************************
	 * 把对象池挂载到战场上。
	 ******************************************************************/
	public void attachTo(GameNode2D battleFieldLayer)
	{
		battleFieldLayer.addChild(_zombieGoldLayer);
	}
	
	public ZombieGold getFreeZombieGold()
	{
		// The pool grows by one when every element is busy. Each new coin's end-of-effect listener
		// frees it back to the pool and hides it.
		if (pool.isAllBusy())
		{
			final ZombieGold gold=new ZombieGold();
			gold.setListener(new ZombieGold.OnEndOfAnimation()
			{
				
				@Override
				public void OnEnd()
				{
					pool.freeElement(gold);
					gold.setVisible(false);
				}
			});
			pool.add(gold);
		}
		ZombieGold temp = pool.getFreeElement();
		temp.reset();
		temp.setVisible(true);
		temp.stopGoldEffect();
		// The coin is added to the layer on every fetch, including reused coins.
		_zombieGoldLayer.addChild(temp);
		return temp;
	}
	
	/**
	 * Freeing is deferred: the coin stays busy until its effect animation finishes.
	 */
	public void free(ZombieGold gold)
	{
		gold.showGoldEffect();
	}
	
	public void destroy()
	{
		// Only the static reference is cleared. The next `getInstance` builds a fresh pool and
		// layer, which must be attached again.
		_zombieGoldPool=null;
	}
}
