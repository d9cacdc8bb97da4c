/*
 * Picks the zombie type for one spot by a weighted random roll over a percentage map. The map
 * starts from the wave setting's percentages; after each spawn it is replaced by equal shares of
 * the types whose endless strength is below the remaining budget. Each spawn subtracts that type's
 * strength from the budget. When no type fits, the map empties and isAvaliable turns false, which
 * ends the spot. The first spawn uses the wave percentages without any strength filter.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.wechat.data.battle.NormalWaveSetting;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;
import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombiePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EndlessZombieGenerator implements EndlessSpotControl.IEndlessZombieGenerator
{
    private ZombiePool _pool;
    /**
     * Weights in percent, keyed by type; if a type appears twice in the wave setting, the later
     * entry wins.
     */
    private Map<ZombieSetting.ZombieType, Float> _zombiesPercent = new HashMap<ZombieSetting.ZombieType, Float>();
    private int _battleStrength = 0;
    private NormalWaveSetting _waveSetting;
    
    public EndlessZombieGenerator(NormalWaveSetting waveSetting, ZombiePool zombiePool)
    {
        _pool = zombiePool;
        
        for (int i = 0; i < waveSetting.getZombieTypeCount(); i++)
        {
            _zombiesPercent.put(waveSetting.getZombieSetting(i).getType(), waveSetting.getZombiePercent(i));
        }
        _waveSetting = waveSetting;
        
    }
    
    /**
     * The test is strict: with a budget of 10 and types of strength 4 and 12, only the strength-4
     * type stays, at 100. Three fitting types would get 33.33 each.
     */
    private Map<ZombieSetting.ZombieType, Float> filterZombies()
    {
        List<ZombieSetting.ZombieType> avaliableZombies = new ArrayList<ZombieSetting.ZombieType>();
        for (ZombieSetting.ZombieType key : _zombiesPercent.keySet())
        {
            if (ZombieSettingManager.getEndlessZombieSetting(key).getStrength() < _battleStrength)
            {
                avaliableZombies.add(key);
            }
        }
        Map<ZombieSetting.ZombieType, Float> map = new HashMap<ZombieSetting.ZombieType, Float>();
        
        for (int i = 0; i < avaliableZombies.size(); i++)
        {
            map.put(avaliableZombies.get(i), 100f / avaliableZombies.size());
        }
        
        return map;
    }
    
    @Override
    public void setBattleStrength(int battleStrength)
    {
        _battleStrength = battleStrength;
    }
    
    @Override
    public Zombie createZombie(int row, int col, WXSpotSetting.AppearDirection dir)
    {
        Zombie zombie;
        
        // The roll is compared with a running sum of weights in map iteration order. With weights
        // 50 and 50, a roll of 30 picks the first type and 70 the second.
        int ret = MathUtil.random(0, 100);
        float per = 0;
        for (ZombieSetting.ZombieType type : _zombiesPercent.keySet())
        {
            
            per += _zombiesPercent.get(type);
            if (ret < per)
            {
                // use the wave's setting of the chosen type
                ZombieSetting zbSetting = null;
                // The zombie is built from the wave's own setting for the chosen type, while its
                // strength cost comes from the endless setting.
                for (int j = 0; j < _waveSetting.getZombieTypeCount(); j++)
                {
                    if (_waveSetting.getZombieSetting(j).getType() == type)
                    {
                        zbSetting = _waveSetting.getZombieSetting(j);
                        break;
                    }
                }
                zombie = _pool.getFreeElement(zbSetting);
                
                // Shifts the spawn cell one step from the spot: Down moves row - 1, Left col + 1,
                // Right col - 1, and any other direction keeps the spot's cell.
                switch (dir)
                {
                case Down:
                    row -= 1;
                    break;
                case Left:
                    col += 1;
                    break;
                case Right:
                    col -= 1;
                    break;
                default:
                    break;
                }
                
                zombie.setGridPosition(row, col);
                zombie.setDirection(dir);
                // Spend this zombie's strength, then rebuild the weights so only types that still
                // fit can be rolled next.
                _battleStrength -= ZombieSettingManager.getEndlessZombieSetting(type).getStrength();
                _zombiesPercent = filterZombies();
                
                return zombie;
            }
        }
        // Reached when the roll is not below the weight total, for example on an empty map; it
        // logs the roll and the total.
        Debug.err(ret + ":" + per);
        return null;
        
    }
    
    @Override
    public boolean isAvaliable()
    {
        return _zombiesPercent.size() > 0;
    }
    
}
