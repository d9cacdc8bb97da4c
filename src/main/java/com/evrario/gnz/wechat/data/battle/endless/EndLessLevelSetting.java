/*
 * Builds the setup for each wave of an endless battle from a difficulty level, a map picked at
 * random, and one endless zombie setting per zombie type. Callers register zombie settings with
 * addEndlessZombieSetting, call resetMapIndex before a battle, then call createWaveSetting once
 * per wave. The difficulty is always clamped into the index range of
 * WXLevelDataManager.endlessModeScore, so getCurrentTargetScore can index that table directly.
 * save and load keep the difficulty in default preferences.
 */
package com.evrario.gnz.wechat.data.battle.endless;

import android.content.Context;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.util.DefaultPreferenceUtil;
import com.evrario.gnz.wechat.data.battle.NormalWaveSetting;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.data.map.WXSpotData;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.data.zombie.EndlessZombieSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting.ZombieType;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class EndLessLevelSetting 
{   
    private int _hardLevel;//难度级别
    private MapSetting[] _mapSettings;
    /**
     * Index into _mapSettings; it stays 3, the fourth entry, until resetMapIndex is called.
     */
    private int _mapIndex = 3;
    private Random _random = new Random();
    /**
     * Keyed by zombie type, so registering a second setting for the same type replaces the first.
     */
    private HashMap<ZombieType, EndlessZombieSetting> _endLessZombieSettings = new HashMap<ZombieType, EndlessZombieSetting>();
    private static final String PrefHardLevel = "PrefEndlessHardLevel";
    public EndLessLevelSetting(MapSetting[] mapSettings)
    {
        _mapSettings = mapSettings;
        setHardLevel(0);
    }
    public void addEndlessZombieSetting(EndlessZombieSetting s)
    {
        _endLessZombieSettings.put(s.getType(), s);
    }

    public void setHardLevel(int level)
    {
        // Clamps rather than rejects: with a five-entry score table, level 7 becomes 4 and level
        // -2 becomes 0.
        if (level > WXLevelDataManager.endlessModeScore.length - 1)
        {
            Debug.err("Endless difficulty Max!");
            level = WXLevelDataManager.endlessModeScore.length - 1;
        }
        else if (level < 0)
        {
            Debug.err("Endless difficulty nagtive!");
            level = 0;
        }
        _hardLevel = level;
    }
    /**
    * 每次无尽模式战斗重选随机地图
    */  
    public void resetMapIndex()
    {
        // nextInt(3) yields 0, 1 or 2, so only the first three map settings are ever chosen and
        // the array needs at least three entries.
        _mapIndex = _random.nextInt(3);   //随机3张固定地图中的一张地图
    }
    /**
    * 当前地图setting
    */  
    public MapSetting getMapSetting()
    {
        return _mapSettings[_mapIndex];
    }
    /**
    * 当前难度级别
    */  
    public int getHardLevel()
    {
        return _hardLevel;
    }
    /**
    * 当前难度级别对应分数线
    */  
    public int getCurrentTargetScore()
    {
        return WXLevelDataManager.endlessModeScore[_hardLevel];
    }
    /**
    * 本波的战斗强度
    */  
    public int getBattleStrength(int waveIndex)
    {
        // Strength grows by 20 per wave from 200 and is capped before the key-wave bonus. Wave 10
        // gives 400, and wave 4 gives 280 * 1.5 = 420. Wave 49 gives 1180, capped to 1000, then
        // 1500.
        int score =  waveIndex * 20 + 200;
        if (score > 1000)
        {
            score = 1000;
        }
        if (isKeyWave(waveIndex))
        {
            score = (int)((float)score * 1.5f);
        }
        return score;
    }

    public boolean isKeyWave(int waveIndex)
    {
        // Wave indexes start at 0, so waves 4, 9, 14 and so on, every fifth wave, are key waves.
        return (waveIndex + 1) % 5 == 0;
    }

    public NormalWaveSetting createWaveSetting(int waveIndex)
    {
        NormalWaveSetting waveSetting = new NormalWaveSetting();
        WXSpotSetting[] spots = WXSpotData.getSpotsByMapIndex(_mapSettings[_mapIndex].getMapID());
        // Uses at most the first four spawn spots of the current map, fewer if the map has fewer.
        int spotCount = 4;
        for (int i = 0; i < spotCount && i < spots.length; i++)
        {
            waveSetting.addSpot(spots[i]);
        }
        ArrayList<ZombieSetting> avaliableZombies = new ArrayList<ZombieSetting>();
        int normalZombieCount = 0, specialZombieCount = 0;
        for (ZombieType key : _endLessZombieSettings.keySet())
        {
            EndlessZombieSetting endlessSetting = _endLessZombieSettings.get(key);
            // A type joins the wave only once the difficulty has reached its unlock level.
            if(endlessSetting.getUnlockHardLevel() <= _hardLevel)//根据难度解开僵尸
            {
                ZombieSetting zombie = ZombieSettingManager.createZombieSettingForEndless(key, waveIndex, getHardLevel());
                avaliableZombies.add(zombie);
                if (key.isSpecial())
                {
                    specialZombieCount++;
                }
                else
                {
                    normalZombieCount++;
                }
            }
        }

        float normalZombiePercent = 0, specialZombiePercent = 0;
        // When only one category is unlocked it takes the whole share. If none is unlocked, both
        // shares stay 0 and no zombies are added. setKeyWave is called only when both categories
        // are present.
        if (normalZombieCount == 0 && specialZombieCount != 0)
        {
            specialZombiePercent = 1;
            normalZombiePercent = 0;
        }
        else if (normalZombieCount != 0 && specialZombieCount == 0)
        {
            normalZombiePercent = 1;
            specialZombiePercent = 0;
        }
        else if (isKeyWave(waveIndex))
        {
            normalZombiePercent = 0.8f;
            specialZombiePercent = 0.2f;
            waveSetting.setKeyWave(true);
        }
        else
        {
            normalZombiePercent = 0.9f;
            specialZombiePercent = 0.1f;
            waveSetting.setKeyWave(false);
        }

        for (int i = 0; i < avaliableZombies.size(); i++)
        {
            ZombieSetting setting = avaliableZombies.get(i);
            float percent;
            if (!setting.getType().isSpecial())
            {
                // Each category's share is split evenly among its types. With 3 normal and 2
                // special types on a key wave, each normal type gets 80 / 3 ≈ 26.67 and each
                // special type gets 20 / 2 = 10, for 100 in total. A divisor here is never 0,
                // because this branch runs only for a type that was counted.
                percent = (100 * normalZombiePercent / normalZombieCount);
            }
            else
            {
                percent = (100 * specialZombiePercent / specialZombieCount);
            }
            waveSetting.addZombie(setting, percent);
        }
        return waveSetting;
    }

    /**
     * 保存|读取难度级别
     * */
    public void save(Context ctx)
    {
        DefaultPreferenceUtil.setInt(ctx, PrefHardLevel, getHardLevel());
    }
    public void load(Context ctx)
    {
        // Defaults to level 0 when nothing is saved, and setHardLevel clamps a stored value that
        // is out of range.
        setHardLevel(DefaultPreferenceUtil.getInt(ctx, PrefHardLevel,0));
    }
}
