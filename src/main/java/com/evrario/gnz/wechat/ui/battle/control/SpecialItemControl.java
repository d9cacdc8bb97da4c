/*
 * Periodically spawns special bomb and portal zombies on the map's attackable points. The
 * constructor reads the stage level and battle difficulty and picks one column of the static
 * tables, which sets life, spawn chance, the setFeq value and the spawned type for portals. update
 * adds up frame durations and runs a spawn check each time the total passes the threshold. In test
 * mode the check places a fixed set of ten zombies once. Otherwise a random roll spawns at most
 * one. createSpecialZombie does the shared pooling and placement for both paths.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.engine.time.Clock;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.data.map.MapSetting.Point;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting.ZombieType;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;
import com.evrario.gnz.zombie.PortalZombie;
import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombiePool;

import java.util.List;

public class SpecialItemControl
{
    /**
     * Indexed [difficulty][field][stage column]: field 0 is max life and field 1 is the percent
     * chance per check, across three difficulties and 21 columns.
     */
    public static float[][][] bombSetting = {
            {{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100}, 
             { 50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50}},
            {{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100}, 
             { 50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50}},
            {{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100}, 
             { 50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50}}};
    /**
     * Same layout as bombSetting with three fields: 0 max life, 1 the value passed to setFeq, 2
     * percent chance per check.
     */
    public static float[][][] portalSetting = {
            {{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100},
             {  1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1},
             { 50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50}},
            {{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100},
             {  1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1},
             { 50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50}},
            {{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100},
             {  1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1,   1},
             { 50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50,  50}}};
    /**
     * Type given to each portal, per difficulty and stage column: columns 0–6 hold ZombieUS_1,
     * 7–13 ZombieEU_1, 14–20 ZombieEgypt_1.
     */
    public static ZombieType[][] portalType = {
            {ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1
            ,ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1
            ,ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1
            },
            {ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1
            ,ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1
            ,ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1
            },
            {ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1, ZombieType.ZombieUS_1
            ,ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1, ZombieType.ZombieEU_1
            ,ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1, ZombieType.ZombieEgypt_1
            }
        };
    
    private float _nowPortalLife = 100;
    private float _nowPortalRate = 50;
    private float _nowPortalSeq = 1;
    
    private float _nowBombLife = 100; 
    private float _nowBombRate = 50;
    
    /**
     * Sum of Clock.frameDuration() values since the last spawn check.
     */
    private long     _countClock = 0;
    
    private int      CHECK_TIME_DIS = 20;
    
    /**
     * When true, update places a fixed set of ten zombies instead of rolling chances, and
     * _isShowed limits this to one time.
     */
    private boolean _isTest = false;
    private boolean _isShowed = false;
    
    private List<MapSetting.Point> _attackablePoints;
    private ZombiePool _pool;
    private ZombieType _nowPortalType;
    
    public SpecialItemControl(MapSetting mp, ZombiePool pool)
    {
        _attackablePoints = mp.getAttackablePoints();
        _pool = pool;
        
        int level = WXBattleController.getStageLevel();
        
        // Every six stage levels moves one column, wrapping after 21: level 20 gives 20 / 6 = 3,
        // level 126 gives 21 % 21 = 0.
        int nowIndex = (level / 6) % 21;
        
        // Must be 0, 1 or 2, since each table has three difficulty rows; other values throw
        // ArrayIndexOutOfBoundsException below.
        int diff = WXBattleController.getBattleDiffi();
        
        _nowBombLife = bombSetting[diff][0][nowIndex];
        _nowBombRate = bombSetting[diff][1][nowIndex];
        
        _nowPortalLife = portalSetting[diff][0][nowIndex];
        _nowPortalSeq  = portalSetting[diff][1][nowIndex];
        _nowPortalRate = portalSetting[diff][2][nowIndex];
        
        _nowPortalType = portalType[diff][nowIndex];
    }
    
    public void update()
    {
        _countClock += Clock.frameDuration();
        
        // Threshold is 20 * 1000 = 20000, in whatever units frameDuration returns.
        if(_countClock > CHECK_TIME_DIS * 1000)
        {
            // Setting zero instead of subtracting the threshold drops any overshoot.
            _countClock = 0;
            if(_isTest)
            {
                if(_isShowed)
                {
                    return;
                }
                _isShowed = true;
                
                // Indices 0–4 become bombs and 5–9 portals, each on the attackable point with the
                // same index; if the list is shorter, createSpecialZombie picks a random point
                // instead.
                for(int i = 0; i < 10; ++ i)
                {
                    if(i < 5)
                    {
                        Zombie zm = createSpecialZombie(ZombieSettingManager.getZombieSetting(ZombieSetting.ZombieType.ZombieBomb), i);
                        
                        zm.setMaxLife(_nowBombLife);
                    }
                    else
                    {
                        PortalZombie zm = (PortalZombie) createSpecialZombie(ZombieSettingManager.getZombieSetting(ZombieSetting.ZombieType.ZombiePortal), i);
                        
                        zm.setMaxLife(_nowPortalLife);
                        zm.setFeq(_nowPortalSeq);
                        zm.setZombieType(_nowPortalType);
                    }
                }
            }
            else
            {
                // At most one special zombie per check, because the portal is only rolled when the
                // bomb roll fails. With both rates at 50, a bomb appears with chance 0.5, a portal
                // with 0.25 and nothing with 0.25.
                if(Math.random() < (_nowBombRate / 100f))
                {
                    Zombie zm = createSpecialZombie(ZombieSettingManager.getZombieSetting(ZombieSetting.ZombieType.ZombieBomb), -1);
                    
                    zm.setMaxLife(_nowBombLife);
                }
                else if(Math.random() < (_nowPortalRate / 100f))
                {
                    // The cast assumes the pool returns a PortalZombie for the ZombiePortal
                    // setting; any other class throws ClassCastException.
                    PortalZombie zm = (PortalZombie) createSpecialZombie(ZombieSettingManager.getZombieSetting(ZombieSetting.ZombieType.ZombiePortal), -1);
                    
                    zm.setMaxLife(_nowPortalLife);
                    zm.setFeq(_nowPortalSeq);
                    zm.setZombieType(_nowPortalType);
                }
            }
        }
    }
    
    /**
     * Takes a pooled zombie for the setting, faces it down and places it on an attackable point;
     * -1 or any out-of-range index picks a random point.
     */
    private Zombie createSpecialZombie(ZombieSetting setting, int index)
    {
        Zombie zombie = _pool.getFreeElement(setting);
        
        zombie.setDirection(WXSpotSetting.AppearDirection.Down);
        
        Point p;
        
        if(index>-1 && index < _attackablePoints.size())
        {
            p = _attackablePoints.get(index);
        }
        else
        {
            // Flooring Math.random() * size gives each index from 0 to size-1 the same chance; an
            // empty point list makes get(0) throw.
            p = _attackablePoints.get((int)(Math.random() * _attackablePoints.size()));
        }
        zombie.setGridPosition(p.row, p.col);
        
        return zombie;
    }
}
