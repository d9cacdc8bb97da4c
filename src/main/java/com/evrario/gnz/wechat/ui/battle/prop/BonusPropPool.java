/*
 * Keeps one reusable pool of BonusProp objects per bonus type and places the props it hands out on
 * its own layer. Props are taken from a pool on a battleDropProp notification and returned on
 * battleFreeBonusProp, but only while the observers are registered.
 */
package com.evrario.gnz.wechat.ui.battle.prop;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.solbelor.glengine3d.utils.ArrayPool;
import com.evrario.gnz.wechat.data.bonusprop.BonusPropSetting;
import com.evrario.gnz.wechat.data.bonusprop.BonusPropSetting.BonusPropType;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.NotificationCenter.IObserver;

import java.util.HashMap;

public class BonusPropPool
{
	private HashMap<BonusPropType, ArrayPool<BonusProp>> _propPools = new HashMap<BonusPropType, ArrayPool<BonusProp>>();
	private FreeObserver _observer = new FreeObserver();
	private DropObserver _dropObserver = new DropObserver();
	private GameNode2D _layer = new GameNode2D();

	public BonusPropPool()
	{
		// Creating a pool for every type means the lookups below never return null for a valid
		// type.
		for (int i = 0; i < BonusPropType.values().length; i++)
		{
			_propPools.put(BonusPropType.values()[i], new ArrayPool<BonusProp>());
		}
	}

	public void attachTo(GameNode2D layer)
	{
		layer.addChild(_layer);
	}

	public BonusProp getElement(BonusPropSetting setting)
	{
		ArrayPool<BonusProp> pool = _propPools.get(setting.getType());
		// Grows the pool by one when every prop is busy, so getFreeElement then has one to return;
		// the pool has no upper bound.
		if (pool.isAllBusy())
		{
			BonusProp prop = new BonusProp(setting);
			pool.add(prop);

		}
		BonusProp prop = pool.getFreeElement();
		// attachTo resets the prop and starts its delayed flight.
		prop.attachTo(_layer);
		return prop;
	}

	public void free(BonusProp prop)
	{
		ArrayPool<BonusProp> pool = _propPools.get(prop.getSetting().getType());
		// The pool is chosen by the prop's own type, matching the one getElement used.
		pool.freeElement(prop);
	}

	public void registerObserver()
	{
		NotificationCenter.getInstance().addObserver("battleFreeBonusProp", _observer);
		NotificationCenter.getInstance().addObserver("battleDropProp", _dropObserver);
	}

	public void unregisterObserver()
	{
		NotificationCenter.getInstance().removeObserver("battleFreeBonusProp", _observer);
		NotificationCenter.getInstance().removeObserver("battleDropProp", _dropObserver);
	}

	public class FreeObserver implements IObserver
	{
		@Override
		public void onTrigger(Object... objs)
		{
			BonusProp prop = (BonusProp) objs[0];
			free(prop);
		}
	}

	public class DropObserver implements IObserver
	{
		@Override
		public void onTrigger(Object... objs)
		{
			// The payload must be a setting followed by a Point2f; the move happens before the
			// prop's 200 ms delay ends, so its flight target is computed from this position.
			BonusPropSetting setting = (BonusPropSetting) objs[0];
			Point2f pos = (Point2f) objs[1];
			BonusProp prop = getElement(setting);
			prop.moveTo(pos.x, pos.y);

		}
	}

}
