/*
 * Builds the zombies for a battle wave and drives the wave's spot controllers. Three generators
 * plug into FixedSpotControl.IZombieGenerator. The normal one picks a type with a percentage roll.
 * The key one draws from fixed per-type counts, so each drawn zombie is used up. The sand one
 * delegates creation to another generator and places a sand drill under the target cell.
 * WaveControl holds the wave setting and its SpotControl list, updates every spot on each update
 * call, and reports all zombies appeared only when each spot does.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.data.MapData;
import com.evrario.gnz.wechat.data.battle.KeyWaveSetting;
import com.evrario.gnz.wechat.data.battle.NormalWaveSetting;
import com.evrario.gnz.wechat.data.battle.WaveSetting;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.zombie.SandDrill;
import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombiePool;

import java.util.ArrayList;
import java.util.List;

public class WaveControl
{
	/**
	 * Setting the grid position after delegating replaces any row/col shift the wrapped generator
	 * applied for dir, so the zombie stands on the drill's own cell.
	 */
	public static class SandZombieGenerator implements FixedSpotControl.IZombieGenerator {
		private FixedSpotControl.IZombieGenerator _zombieGenerator;
		private ZombiePool _zombiePool;

		public SandZombieGenerator(FixedSpotControl.IZombieGenerator zombieGenerator, ZombiePool pool) {
			_zombieGenerator = zombieGenerator;
			_zombiePool = pool;
		}
		
		@Override
		public Zombie createZombie(int row, int col, WXSpotSetting.AppearDirection dir) {
			SandDrill sandDrill = _zombiePool.getSandDrill();
			
			float[] bottom = MapData.locate2BottomXY(row, col);
			Zombie zombie = _zombieGenerator.createZombie(row, col, dir);
			zombie.setGridPosition(row, col);
			sandDrill.moveBLTo(bottom[0], bottom[1]);
			sandDrill.setAction(GameData.SIMPLE_ACTION);
			

			return zombie;
		}
		
	}

	public static class NormalZombieGenerator implements FixedSpotControl.IZombieGenerator {
		private NormalWaveSetting _waveSetting = null;
		private ZombiePool _zombiePool;
		
		public NormalZombieGenerator(NormalWaveSetting setting, ZombiePool pool) {
			_waveSetting = setting;
			_zombiePool = pool;
		}

		@Override
		public Zombie createZombie(int row, int col, WXSpotSetting.AppearDirection dir) {
			// Cumulative percentages pick the type. With percents 30 and 70, a roll of 45 fails at
			// 30 and matches at 100, giving type 1. If the running total never exceeds the roll,
			// no zombie is made and null is returned.
			int ret = MathUtil.random(0, 100);
			Zombie zombie;
			float per = 0f;
			for (int i = 0; i < _waveSetting.getZombieTypeCount(); i++)
			{
				if (ret < (per = per + _waveSetting.getZombiePercent(i)))
				{
					ZombieSetting zbSetting = _waveSetting.getZombieSetting(i);
					zombie = _zombiePool.getFreeElement(zbSetting);
					
					// The zombie starts one cell off the given spot, against its direction: Right
					// gives col-1, Left gives col+1, Down gives row-1. Down falls through to
					// default with no further change.
					switch (dir) {
						case Right:
							col--;
							break;
						case Left:
							col++;
							break;
						case Down:
							row--;
						default:
							break;
					}

					zombie.setGridPosition(row, col);
					zombie.setDirection(dir);
					return zombie;
				}
			}
			
			return null;
		}
		
	}

	public static class KeyZombieGenerator implements FixedSpotControl.IZombieGenerator
	{
		private KeyWaveSetting _waveSetting = null;
		private int _totalZombieCount = 0;
		private int[] _zombieCount;
		private ZombiePool _zombiePool;
		
		public KeyZombieGenerator(KeyWaveSetting setting, ZombiePool pool) {
			_waveSetting = setting;
			
			// Per-type counts are copied into a local array so draws can consume them while the
			// setting stays as it was.
			_zombieCount = new int[setting.getZombieTypeCount()];
			for (int i = 0; i < _zombieCount.length; i++) {
				_zombieCount[i] = setting.getZombieCount(i);
				_totalZombieCount += _zombieCount[i];
			}
			_zombiePool = pool;
		}

		public Zombie createZombie(int row, int col, WXSpotSetting.AppearDirection dir) {
			// Weighted draw without replacement. With counts {2,1} and a total of 3, a roll of 2
			// passes the 2 and matches at 3, so type 1 is chosen. The counts become {2,0} with a
			// total of 2, so type 1 can no longer be drawn.
			int ret = MathUtil.random(0, _totalZombieCount);
			Zombie zombie;
			int per = 0;
			for (int i = 0; i < _zombieCount.length; i++) {
				if (ret < (per = per + _zombieCount[i])) {
					ZombieSetting zbSetting = _waveSetting.getZombie(i);
					zombie = _zombiePool.getFreeElement(zbSetting);

					switch (dir) {
					case Right:
						col--;
						break;
					case Left:
						col++;
						break;
					case Down:
						row--;
						break;
					default:
						break;
					}

					zombie.setGridPosition(row, col);
					zombie.setDirection(dir);
					_zombieCount[i]--;
					_totalZombieCount--;

					return zombie;
				}
			}

			return null;
		}
	}
	
	/**
	 * The constructor replaces this list with the caller's list, so both share the same spots.
	 */
	private List<SpotControl> _spotCtrls = new ArrayList<SpotControl>();
	private WaveSetting _waveSetting;
	
	public WaveControl(WaveSetting waveSetting, List<SpotControl> spots)
	{
		_waveSetting = waveSetting;
		_spotCtrls = spots;
	}
	
	public WaveSetting getSetting()
	{
		return _waveSetting;
	}
	
	public int getSpotCount()
	{
		return _spotCtrls.size();
	}
	
	public SpotControl getSpot(int index)
	{
		return _spotCtrls.get(index);
	}
	
	public boolean isKeyWave()
	{
		return _waveSetting.isKeyWave();
	}
	
	/**
	 * With no spots this returns true.
	 */
	public boolean isAllZombieAppeared()
	{
		for (int i = 0; i < getSpotCount(); i++)
		{
			if (!getSpot(i).isAllAppeared())
			{
				return false;
			}
		}
		return true;
	}
	
	public void update()
	{
		int seqLength = getSpotCount();
		SpotControl spotCtrl = null;
		for (int i = 0; i < seqLength; i++)
		{
			spotCtrl = getSpot(i);				
			spotCtrl.update();
		}
	}
}
