/*
 * Builds the spot controls for one wave: one EndlessSpotControl per spot in the wave setting. Each
 * spot gets its own EndlessZombieGenerator, so each keeps a separate strength budget. All spots
 * share the A* instance, the zombie pool and MapData.WALL_POINT_GRID as path targets.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.evrario.gnz.data.MapData;
import com.evrario.gnz.path.AStar;
import com.evrario.gnz.wechat.data.battle.NormalWaveSetting;
import com.evrario.gnz.wechat.data.battle.WaveSetting;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.zombie.ZombiePool;

import java.util.ArrayList;
import java.util.List;

public class EndlessSpotControlFactory implements ISpotControlFactory
{
    
    private AStar _astar;
    
    private ZombiePool _zombiePool;
    
    public EndlessSpotControlFactory(AStar astar, ZombiePool zombiePool)
    {
        _astar = astar;
        _zombiePool = zombiePool;
        
    }
    
    @Override
    public List<SpotControl> createSpotControls(WaveSetting waveSetting)
    {
        List<SpotControl> spots = new ArrayList<SpotControl>();
        int spotSize = waveSetting.getSpotCount();
        for (int i = 0; i < spotSize; i++)
        {
            // The wave setting must be a NormalWaveSetting. A fresh generator per spot means a
            // strength set later is spent separately by each spot.
            EndlessSpotControl.IEndlessZombieGenerator zombieGenerator = new EndlessZombieGenerator((NormalWaveSetting) waveSetting,
                    _zombiePool);
            WXSpotSetting spotSetting = waveSetting.getSpot(i);
            SpotControl spotCtrl = new EndlessSpotControl(spotSetting, MapData.WALL_POINT_GRID, _astar, zombieGenerator);
            spots.add(spotCtrl);
            
        }
        return spots;
    }
    
}
