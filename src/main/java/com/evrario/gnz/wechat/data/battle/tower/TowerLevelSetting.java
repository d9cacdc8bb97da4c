/*
 * Holds the ordered wave settings and the map setting for a tower battle; waves are read back by
 * position, from 0 to getWaveCount() - 1.
 */
package com.evrario.gnz.wechat.data.battle.tower;

import com.evrario.gnz.wechat.data.battle.WaveSetting;
import com.evrario.gnz.wechat.data.map.MapSetting;

import java.util.ArrayList;
import java.util.List;

public class TowerLevelSetting
{
    private List<WaveSetting> _waveList = new ArrayList<WaveSetting>();

    private MapSetting _mapSetting;

    public void addWave(WaveSetting wave)
    {
        _waveList.add(wave);
    }

    public void resetWave(List<WaveSetting> list)
    {
        // Keeps the given list itself rather than a copy, so later changes the caller makes to it
        // show up here.
        this._waveList = list;
    }
    public int getWaveCount()
    {
        return _waveList.size();
    }

    public WaveSetting getWave(int index)
    {
        return _waveList.get(index);
    }

    public void setMapSetting(MapSetting mapSetting)
    {
        _mapSetting = mapSetting;
    }

    public MapSetting getMapSetting()
    {
        return _mapSetting;
    }
}
