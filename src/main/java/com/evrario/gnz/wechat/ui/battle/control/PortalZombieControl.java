/*
 * Spawns zombies that fade in at a chosen grid cell and routes them from that cell to a wall
 * point. createZombie takes a zombie from the pool, places it, gives it a cached path, and adds it
 * to a list with collision off and alpha 0. Each update call raises the alpha of every listed
 * zombie. A zombie leaves the list and regains collision once it is fully opaque. Paths are kept
 * per cell, so later zombies at the same cell share one search result.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.evrario.gnz.data.MapData;
import com.evrario.gnz.path.AStar;
import com.evrario.gnz.path.Path;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;
import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombiePool;

import java.util.ArrayList;
import java.util.HashMap;

public class PortalZombieControl
{
    private AStar                _astar;
    private ZombiePool           _pool;
    /**
     * Keyed "row_col", so each spawn cell costs one A* search and later zombies there get the same
     * stored Path.
     */
    private HashMap<String, Path> _allPath;
    /**
     * Zombies still fading in; an entry is removed once fully opaque.
     */
    private ArrayList<Zombie>    _showList;
    
    public PortalZombieControl(AStar astar, ZombiePool pool)
    {
        _astar = astar;
        _pool = pool;
        _allPath = new HashMap<String, Path>();
        
        _showList = new ArrayList<Zombie>();
    }
    
    public void createZombie(ZombieSetting.ZombieType zt, int row, int col)
    {
        ZombieSetting zs = ZombieSettingManager.getZombieSetting(zt);
        
        Zombie zombie = _pool.getFreeElement(zs);
        
        zombie.setDirection(WXSpotSetting.AppearDirection.Down);
        
        zombie.setGridPosition(row, col);
        zombie.setPath(getPath(row, col));

        // With collision off and alpha 0, the zombie can't be seen or hit until update has faded
        // it in.
        zombie.disableCollision();
        zombie.getMainSprite().setVisible(true);
        zombie.getMainSprite().setRGBA(1.0f, 1.0f, 1.0f, 0);
        
        zombie.setNoCoinsReward(true);

        _showList.add(zombie);
    }
    
    public void update()
    {
        int start = 0;
        // The index only advances when the current zombie stays, because remove shifts the next
        // one into the same slot.
        while(_showList.size() > start)
        {
            Zombie zm = _showList.get(start);
            
            // Each call adds 0.1, so a zombie starting at 0 turns solid after about ten calls.
            float alpha = zm.getMainSprite().getAlpha() + 0.1f;
            if(alpha >= 1)
            {
                zm.getMainSprite().setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
                zm.enableCollision();
                _showList.remove(start);
            }
            else
            {
                zm.getMainSprite().setRGBA(1.0f, 1.0f, 1.0f, alpha);
                
                start++;
            }    
        }
    }
    
    private Path getPath(int row, int col)
    {
        Path p;
        String key = new StringBuilder().append(row).append("_").append(col).toString();
        if(_allPath.containsKey(key))
        {
            p = _allPath.get(key);
        }
        else
        {
            // The wall target is picked once per cell; a first spawn at 3,7 fixes the route stored
            // under "3_7" for every later spawn there.
            int[] wall = MapData.getRandomWallPoint();
            
            p = _astar.search(row, col, wall[0], wall[1]);
            
            _allPath.put(key, p);
        }
        return p;
    }
}
