/*
 * Spawn point for stage waves. Like the endless spot, it finds A* paths from its cell to each
 * target point and gives each appearing zombie one of them at random. Its generator only creates
 * zombies and has no strength budget or availability check, so when spawning ends is not decided
 * here. reset only delegates to the base class.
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
public class FixedSpotControl extends StageSpotControl
{
    private WXFixedSpotSetting _spotSetting;
    private List<Path> _pathList;
    private IZombieGenerator _zombieGenerator;
    
    public FixedSpotControl(WXSpotSetting spotSetting, int[][] targetPoints, AStar astar,
            IZombieGenerator zombieGenerator)
    {
        super();
        _pathList = new ArrayList<Path>();
        // The setting must be a WXFixedSpotSetting; any other subtype throws ClassCastException.
        _spotSetting = (WXFixedSpotSetting) spotSetting;
        
        for (int j = 0; j < targetPoints.length; j++)
        {
            int[] node = targetPoints[j];
            Path path = astar.search(_spotSetting.getRow(), _spotSetting.getCol(), node[0], node[1]);
            // Unreachable targets are skipped, leaving only paths A* found.
            if (path != null)
            {
                _pathList.add(path);
            }
        }
        
        setInterval(2000);
        _zombieGenerator = zombieGenerator;
    }
    
    @Override
    public void reset()
    {
        super.reset();
    }
    
    private Path getRandomPath()
    {
        int rd = MathUtil.random(0, _pathList.size());
        return _pathList.get(rd);
    }
    
    @Override
    protected void onZombieAppear()
    {
        // The generator places the zombie using the spot's cell and appear direction; the path is
        // then picked from the precomputed list.
        Zombie zombie = _zombieGenerator.createZombie(_spotSetting.getRow(), _spotSetting.getCol(),
                _spotSetting.getAppeareDirection());
        zombie.setPath(getRandomPath());
    }
    
    /**
     * Unlike IEndlessZombieGenerator, this interface only creates zombies and has no strength or
     * availability methods.
     */
    public interface IZombieGenerator
    {
        Zombie createZombie(int row, int col, WXSpotSetting.AppearDirection direction);
    }
}
