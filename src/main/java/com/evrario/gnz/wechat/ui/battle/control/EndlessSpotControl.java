/*
 * Spawn point for endless waves. At construction it runs A* from the spot's grid cell to each
 * target point and keeps the paths it finds. On each zombie appearance it asks its generator for a
 * zombie at the spot and gives it one of those paths at random. The spot counts as finished once
 * the generator reports no type left, so its strength budget, not a fixed count, decides when
 * spawning stops.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.path.AStar;
import com.evrario.gnz.path.Path;
import com.evrario.gnz.wechat.data.map.WXFixedSpotSetting;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.zombie.Zombie;

import java.util.ArrayList;
import java.util.List;

/*
 * a set of pathes, task is to create zombie
 */
public class EndlessSpotControl extends SpotControl
{
    
    private WXFixedSpotSetting _spotSetting;
    private List<Path> _pathList;
    private IEndlessZombieGenerator _zombieGenerator;
    
    public EndlessSpotControl(WXSpotSetting spotSetting, int[][] targetPoints, AStar astar,
            IEndlessZombieGenerator zombieGenerator)
    {
        _pathList = new ArrayList<Path>();
        // The setting must be a WXFixedSpotSetting; any other subtype throws ClassCastException
        // here.
        _spotSetting = (WXFixedSpotSetting) spotSetting;
        
        
        for (int j = 0; j < targetPoints.length; j++)
        {
            int[] node = targetPoints[j];
            Path path = astar.search(_spotSetting.getRow(), _spotSetting.getCol(), node[0], node[1]);
            // Targets that A* cannot reach return null and are skipped, so the list holds only
            // reachable paths.
            if (path != null)
            {
                _pathList.add(path);
            }
        }
        
        // Same spawn interval value as FixedSpotControl.
        setInterval(2000);
        _zombieGenerator = zombieGenerator;
    }
    
    @Override
    public boolean isAllAppeared()
    {
        // Finished once the generator has no zombie type left that fits the remaining strength.
        return !_zombieGenerator.isAvaliable();
    }
    
    public void setBattleStrength(int battleStrength)
    {
        _zombieGenerator.setBattleStrength(battleStrength);
    }
    
    private Path getRandomPath()
    {
        int rd = MathUtil.random(0, _pathList.size());
        return _pathList.get(rd);
    }
    
    @Override
    protected void onZombieAppear()
    {
        // The generator picks the type and places the zombie next to the spot according to its
        // appear direction.
        Zombie zombie = _zombieGenerator.createZombie(_spotSetting.getRow(), _spotSetting.getCol(),
                (_spotSetting.getAppeareDirection()));
        
        zombie.setPath(getRandomPath());
    }
    
    public interface IEndlessZombieGenerator
    {
        Zombie createZombie(int row, int col, WXSpotSetting.AppearDirection direction);
        
        void setBattleStrength(int battleStrength);
        
        boolean isAvaliable();
    }
}
