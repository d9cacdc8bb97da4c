/*
 * Builds the zombie waves for campaign levels and tower levels from static tables: a per-level
 * key-wave table lists fixed special zombies with counts, and wave-count tables give how many
 * waves a level has. For campaign levels, every wave but the last is a normal wave. Its zombie mix
 * is six percentages over the zone's six consecutive ZombieType constants, and
 * calZombieTypePercent shifts that mix after each added wave. The last wave is a key wave when its
 * table row is non-empty. initialWaves prebuilds every campaign level into _wavesMap for getWaves
 * to read, while createLevelWaves and createTowerWaves build one level's list on demand and keep
 * nothing.
 */
package com.evrario.gnz.wechat.data.battle;

import android.annotation.SuppressLint;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.wechat.data.map.WXSpotData;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting.ZombieType;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All members are static, and _wavesMap is the only static field the methods here write to.
 */
public class WXWaveData
{
    /**
     * Indexed by campaign level index and read by createLevelWaves and initialWaves as the level's
     * key wave. An empty row (new KeyWaveZombieSetting[0]) gives the level no key wave, so its
     * last wave is built as a normal wave. A row is also ignored when the level has a single wave,
     * as for level 0, whose WAVE_COUNT entry is 1. A type may appear twice in one row, as
     * ZombieDog does in some rows; each entry is added to the wave separately.
     */
    public static KeyWaveZombieSetting[][] KeyWaveData = {
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_1, 1),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieBomb, 1),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 1),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_2, 30),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 1),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_2, 10),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 1),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_1, 30),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_3, 10),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 25),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 2),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_4, 12),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 3),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 3),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_3, 10),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 4),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 5),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_3, 15),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 2),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 2),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 8),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_3, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 10),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 10),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 3),
            new KeyWaveZombieSetting(ZombieType.ZombieUS_3, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_3, 35),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_4, 15),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 4),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_4, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 5),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 5),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_4, 20),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_4, 25),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 5),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 35),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 25),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 4),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_5, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 6),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 15),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_5, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 20),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 5),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_5, 15),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 4),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 3),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 15),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_5, 30),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_6, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 20),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_6, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 35),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 8),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_6, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 10),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 3),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieUS_6, 35),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 5),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_2, 20),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 3),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 1),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 3),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 4),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_2, 25),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_2, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 4),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_2, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 5),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 10),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 25),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_3, 15),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 8),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 20),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_3, 10),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_3, 15),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 3),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 15),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 2),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 8),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_3, 30),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_3, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_3, 35),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_4, 15),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 15),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 3),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 6),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 4),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_4, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 4),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 5),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_4, 20),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 5),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_4, 35),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 35),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 5),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 15),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_5, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 10),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_5, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 20),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 5),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_5, 15),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 4),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 3),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 15),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_5, 30),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_6, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 20),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_6, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 35),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 15),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 5),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 15),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_6, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 10),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 3),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEU_6, 35),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 5),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_2, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 5),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_2, 25),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 5),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_2, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 3),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_2, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 20),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 5),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 2),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 15),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_3, 15),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 5),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_3, 10),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 4),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_3, 15),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 3),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 15),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 2),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 8),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 5),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_3, 30),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_3, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_3, 35),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_4, 15),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 6),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 4),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_4, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 2),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_4, 20),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_4, 25),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 35),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 5),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 15),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_5, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 10),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_5, 10),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 20),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 5),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_5, 15),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 4),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 3),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 15),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_5, 30),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_6, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 20),
        },
        new KeyWaveZombieSetting[0],
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_6, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 35),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 15),
            new KeyWaveZombieSetting(ZombieType.ZombieDog, 20),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_6, 30),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 13),
            new KeyWaveZombieSetting(ZombieType.ZombieDoctor, 3),
        },
        {
            new KeyWaveZombieSetting(ZombieType.ZombieEgypt_6, 35),
            new KeyWaveZombieSetting(ZombieType.ZombieFat, 5),
        },
    };

    /**
     * Waves per campaign level, read at zoneIndex * 7 + levelIndex % 6 with zoneIndex = levelIndex
     * / 42. levelIndex % 6 only spans 0 to 5, so the lookup uses offsets 0 to 5 within each zone's
     * block of seven. For level 50 (map 8, zone 1), the index is 7 + 2 = 9, which gives 2 waves.
     */
    private static int[] WAVE_COUNT  = {1, 2, 2, 2, 2, 3, 3, 2, 2, 2, 2, 3, 3, 3, 2, 2, 3, 3, 3, 4, 4};
    /**
     * Waves per tower level, indexed directly by levelIndex. With a count of 2, the first index
     * produces nothing and the second is the key wave, so each tower level yields a single wave.
     */
    private static int[] TOWER_WAVE_COUNT  = {2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
    /**
     * One row per tower level: the tower zombies (by their index in the config's tower zombie
     * table) and counts of the level's key wave, which createTowerWaves builds as the last wave.
     */
    public static TowerKeyWaveZombieSetting[][] TowerKeyWaveData = {
        { new TowerKeyWaveZombieSetting(1, 3) },
        { new TowerKeyWaveZombieSetting(1, 4) },
        { new TowerKeyWaveZombieSetting(1, 5) },
        { new TowerKeyWaveZombieSetting(1, 6) },
        { new TowerKeyWaveZombieSetting(1, 7) },
        { new TowerKeyWaveZombieSetting(1, 8) },
        { new TowerKeyWaveZombieSetting(1, 9) },
        { new TowerKeyWaveZombieSetting(2, 10) },
        { new TowerKeyWaveZombieSetting(2, 11) },
        { new TowerKeyWaveZombieSetting(2, 12) },
        { new TowerKeyWaveZombieSetting(2, 13) },
        { new TowerKeyWaveZombieSetting(2, 14) },
        { new TowerKeyWaveZombieSetting(2, 15) },
        { new TowerKeyWaveZombieSetting(2, 16) },
        { new TowerKeyWaveZombieSetting(3, 17) },
        { new TowerKeyWaveZombieSetting(3, 18) },
        { new TowerKeyWaveZombieSetting(3, 19) },
        { new TowerKeyWaveZombieSetting(3, 20) },
        { new TowerKeyWaveZombieSetting(3, 21) },
        { new TowerKeyWaveZombieSetting(3, 22) },
    };

    /**
     * Suppresses the Android lint hint about Integer-keyed HashMaps. Keys are campaign level
     * indices filled by initialWaves, and getWaves returns null for any key not put yet, including
     * before initialWaves has run.
     */
    @SuppressLint("UseSparseArrays")
    public static HashMap<Integer, List<WaveSetting>> _wavesMap = new HashMap<Integer, List<WaveSetting>>();

    //country:us=0,eu=1,eg=3
    public static KeyWaveZombieSetting[] initialZombieWave(int contry, int zombieType, int amount, int fat, int dog, int doctor, int poison, int fission, int general)
    {
        // Builds a ZombieType constant name from the country code: 0 gives the ZombieUS_ prefix, 1
        // gives ZombieEU_, and 2, 3 or any other value gives ZombieEgypt_. zombieType is appended,
        // so (0, 3) yields ZombieUS_3.
        String typeValue;
        switch (contry)
        {
            case 0:
                typeValue = "ZombieUS_" + zombieType;
                break;
            case 1:
                typeValue = "ZombieEU_" + zombieType;
                break;
            case 2:
            case 3:
            default:
                typeValue = "ZombieEgypt_" + zombieType;
                break;
        }
        
        // ZombieType.valueOf throws IllegalArgumentException when the built name is not a declared
        // constant. The array always has seven entries in this order, including entries with a
        // count of 0. The order differs from the parameter list: general goes to ZombieButcher
        // ahead of poison (ZombieSpray) and fission (ZombieSplit).
        KeyWaveZombieSetting[] waves = {
                new KeyWaveZombieSetting(ZombieType.valueOf(typeValue), amount),
                new KeyWaveZombieSetting(ZombieType.ZombieFat, fat),
                new KeyWaveZombieSetting(ZombieType.ZombieDog, dog),
                new KeyWaveZombieSetting(ZombieType.ZombieDoctor, doctor),
                new KeyWaveZombieSetting(ZombieType.ZombieButcher, general),
                new KeyWaveZombieSetting(ZombieType.ZombieSpray, poison),
                new KeyWaveZombieSetting(ZombieType.ZombieSplit, fission),
        };
        return waves;
    }
    
    /**
     * Moves up to add percentage points one step along the mix, changing percent in place, and
     * never takes a donor slot above 30 below 30. If percent[startIndex] is above 30, it gives to
     * startIndex + 1. Otherwise, if percent[startIndex + 1] is above 30, it gives to startIndex +
     * 2. The return value becomes the caller's startIndex and is unchanged except in the logging
     * branch. startIndex + 2 must stay inside the array, which has length 6 in every caller.
     */
    private static int calZombieTypePercent(float[] percent, int startIndex)
    {
        // From {100, 0, ...}, twelve calls lower percent[0] by 5.595238 each, to about 32.857. The
        // thirteenth call clamps add to about 2.857, so percent[0] stops at 30 and percent[1]
        // reaches 70; from then on percent[1] feeds percent[2].
        float add = 5.595238f;
        if (percent[startIndex] > 30)
        {
            // Clamps the step so the donor lands exactly on 30 rather than below it.
            if (percent[startIndex] - add <  30)
            {
                add = percent[startIndex] - 30;
            }
            percent[startIndex] -= add;
            percent[startIndex + 1] += add;
        }
        else if (percent[startIndex + 1] > 30)
        {
            // Same clamp for the second slot once the first has settled at 30 or below.
            if (percent[startIndex + 1] - add < 30)
            {
                add = percent[startIndex + 1] - 30;
            }
            percent[startIndex + 1] -= add;
            percent[startIndex + 2] += add;
        }
        else
        {
            if (percent[startIndex] >= add)
            {
                if (percent[startIndex] - add <  30)
                {
                    add = percent[startIndex] - 30;
                }
                percent[startIndex] -= add;
                percent[startIndex + 2] += add;
            }
            else
            {
                // Reached when neither of the first two slots is above 30 and the first holds less
                // than add. It logs the index and array length and returns startIndex + 1, so the
                // next call works on the following slot.
                Debug.err("startIndex:" + startIndex + ",length:" + percent.length);
                startIndex ++;
                return startIndex;
            }
        }
        
        return startIndex;
    }
    
    /**
     * Returns the list initialWaves stored for this level, or null if that key was never put. The
     * stored list itself is returned, so changes to it are seen by later callers.
     */
    public static List<WaveSetting> getWaves(int levelIndex)
    {
        return _wavesMap.get(levelIndex);
    }
    
    /**
     * Builds one campaign level's waves using difficulty-aware settings: normal waves use
     * getZombieSetting(diffi, type) and the key wave uses getSpecialZombieSetting(diffi, mapIndex,
     * type). The result is not stored in _wavesMap. levelIndex must be a valid KeyWaveData row and
     * must map to a WAVE_COUNT index in range, or the array access throws.
     */
    public static List<WaveSetting> createLevelWaves(int levelIndex, int diffi)
    {
        // A fresh mix for each call: the first normal wave is made entirely of the zone's first
        // ZombieType.
        float[] percent = {100, 0, 0, 0, 0, 0};

        int typeStartIndex = 0;
        //map index
        final int mapIndex = levelIndex / 6;
        int zoneIndex = mapIndex / 7;
        
        int waveCount = WAVE_COUNT[zoneIndex * 7 + levelIndex % 6];
        List<WaveSetting> waves = new ArrayList<WaveSetting>();
        // Levels are indexed across all zones, so this row is the level's own key wave rather than
        // a per-zone entry.
        KeyWaveZombieSetting[] keyWaveZombies = KeyWaveData[levelIndex];
        for (int i = 0; i < waveCount; i ++)
        {
            WaveSetting wave = null;
            // Only the last wave can be a key wave, and only when the level has more than one wave
            // and a non-empty key row. For level 3 (WAVE_COUNT[3] = 2, row {ZombieUS_2, 30}), wave
            // 0 is a normal wave of ZombieType.values()[0] and wave 1 holds 30 ZombieUS_2.
            if (i == waveCount - 1 && waveCount > 1 && keyWaveZombies.length > 0)
            {
                KeyWaveSetting keyWave = new KeyWaveSetting();
                int specialCount = 0;
                for (int j = 0; j < keyWaveZombies.length; j ++)
                {
                    specialCount += keyWaveZombies[j].getZombieCount();
                }
                // A key row whose counts add up to 0 drops the last wave entirely: nothing is
                // added and the mix is not shifted.
                if (specialCount == 0)
                {
                    continue;
                }
                for (int j = 0; j < keyWaveZombies.length; j ++)
                {
                    // Entries are added in row order with their fixed counts, unlike normal waves,
                    // which take percentages.
                    keyWave.addZombie(ZombieSettingManager.getSpecialZombieSetting(diffi, mapIndex, keyWaveZombies[j].getType()), keyWaveZombies[j].getZombieCount());
                }
                wave = keyWave;
            }
            else
            {
                NormalWaveSetting normalWave = new NormalWaveSetting();
                for (int j = 0; j < percent.length; j ++)
                {
                    if (percent[j] != 0)
                    {
                        // Relies on ZombieType declaration order: a zone's six regular types must
                        // be consecutive constants starting at zoneIndex * 6, so slot 0 in zone 1
                        // is values()[6]. Slots at 0 percent are skipped, so the first wave lists
                        // a single type.
                        normalWave.addZombie(ZombieSettingManager.getZombieSetting(diffi, ZombieType.values()[zoneIndex * 6 + j]), percent[j]);
                    }
                }
                wave = normalWave;
            }
            if (wave != null)
            {
                //set spots
                WXSpotSetting[] spots = WXSpotData.getSpotsByMapIndex(mapIndex);
                // Each wave gets the spot set of its level's map, fetched again for every wave.
                wave.addSpot(spots);
                waves.add(wave);
                // Shifts the mix after each added wave, so the next normal wave sees the new
                // percentages. percent is local here, so the shift does not carry over to other
                // levels.
                typeStartIndex = calZombieTypePercent(percent, typeStartIndex);
            }
        }
        return waves;
    }

    /**
     * Builds one tower level's waves. There is no normal-wave branch, so earlier indices leave
     * wave null and are skipped, and with a TOWER_WAVE_COUNT of 2 the list holds one key wave.
     * Spots always come from map index 6. levelIndex must be below 20, the length of both tower
     * tables.
     */
    public static List<WaveSetting> createTowerWaves(int levelIndex)
    {
        float[] percent = {100, 0, 0, 0, 0, 0};

        int waveCount = TOWER_WAVE_COUNT[levelIndex];
        List<WaveSetting> waves = new ArrayList<WaveSetting>();
        TowerKeyWaveZombieSetting[] keyWaveZombies = TowerKeyWaveData[levelIndex];
        for (int i = 0; i < waveCount; i ++)
        {
            WaveSetting wave = null;
            // Same key-wave condition as the campaign builders, so a tower level with one wave or
            // an empty row yields an empty list.
            if (i == waveCount - 1 && waveCount > 1 && keyWaveZombies.length > 0)
            {
                KeyWaveSetting keyWave = new KeyWaveSetting();
                int specialCount = 0;
                for (int j = 0; j < keyWaveZombies.length; j ++)
                {
                    specialCount += keyWaveZombies[j].getZombieCount();
                }
                // A zero total skips the only wave that could be produced, which leaves the
                // returned list empty.
                if (specialCount == 0)
                {
                    continue;
                }
                for (int j = 0; j < keyWaveZombies.length; j ++)
                {
                    // Entries whose zombie index is 0 or below are left out. Settings come from
                    // getTowerZombieSetting by index, with no difficulty argument.
                    if (keyWaveZombies[j].getzombieIndex() > 0)
                    {
                        keyWave.addZombie(ZombieSettingManager.getTowerZombieSetting(keyWaveZombies[j].getzombieIndex()), keyWaveZombies[j].getZombieCount());
                    }
                }
                wave = keyWave;
            }
            if (wave != null)
            {
                //set spots
                WXSpotSetting[] spots = WXSpotData.getSpotsByMapIndex(6);
                // Every tower wave shares the spot set of map index 6, whatever the tower level.
                wave.addSpot(spots);
                waves.add(wave);
            }
        }
        return waves;
    }
    
    /**
     * Prebuilds waves for levels 0 through 125 and puts each list in _wavesMap under its level
     * index. Settings come from getZombieSetting(type) with no difficulty argument, unlike
     * createLevelWaves.
     */
    public static void initialWaves()
    {
        // Declared outside the level loop, so the mix carries from one level to the next. Level 0
        // has one wave, after which percent[0] is about 94.40, so level 1's first normal wave
        // starts at about 94.40 / 5.60 rather than 100.
        float[] percent = {100, 0, 0, 0, 0, 0};

        // Also carried across levels, so a logging branch in calZombieTypePercent affects every
        // later level.
        int typeStartIndex = 0;
        // 126 = 3 zones × 7 maps × 6 levels, so zoneIndex reaches 2 at most. KeyWaveData needs at
        // least this many rows.
        int levelCount = 126;
        for (int k = 0; k < levelCount; k ++)
        {
            //map index
            final int mapIndex = k / 6;
            int zoneIndex = mapIndex / 7;
            int waveCount = WAVE_COUNT[zoneIndex * 7 + k % 6];
            List<WaveSetting> waves = new ArrayList<WaveSetting>();
            KeyWaveZombieSetting[] keyWaveZombies = KeyWaveData[k];
            for (int i = 0; i < waveCount; i ++)
            {
                WaveSetting wave = null;
                // As in createLevelWaves, single-wave levels and empty key rows yield only normal
                // waves.
                if (i == waveCount - 1 && waveCount > 1 && keyWaveZombies.length > 0)
                {
                    KeyWaveSetting keyWave = new KeyWaveSetting();
                    int specialCount = 0;
                    for (int j = 0; j < keyWaveZombies.length; j ++)
                    {
                        specialCount += keyWaveZombies[j].getZombieCount();
                    }
                    if (specialCount == 0)
                    {
                        // Skipping here leaves both the level's list and the carried mix unchanged
                        // for that wave.
                        continue;
                    }
                    for (int j = 0; j < keyWaveZombies.length; j ++)
                    {
                        // Key settings here are looked up by type alone, with no map or
                        // difficulty.
                        keyWave.addZombie(ZombieSettingManager.getZombieSetting(keyWaveZombies[j].getType()), keyWaveZombies[j].getZombieCount());
                    }
                    wave = keyWave;
                }
                else
                {
                    NormalWaveSetting normalWave = new NormalWaveSetting();
                    for (int j = 0; j < percent.length; j ++)
                    {
                        if (percent[j] != 0)
                        {
                            // Same type lookup by zone offset as in createLevelWaves, but reading
                            // the mix carried over from earlier levels.
                            normalWave.addZombie(ZombieSettingManager.getZombieSetting(ZombieType.values()[zoneIndex * 6 + j]), percent[j]);
                        }
                    }
                    wave = normalWave;
                }
                //set spots
                WXSpotSetting[] spots = WXSpotData.getSpotsByMapIndex(mapIndex);
                wave.addSpot(spots);
                waves.add(wave);
                // Also runs after key waves, so a level's key wave still advances the mix that
                // later levels start from.
                typeStartIndex = calZombieTypePercent(percent, typeStartIndex);
            }
            // put replaces any list an earlier call stored for the same level, so calling this
            // again rebuilds the lists from the mix left by the previous run.
            _wavesMap.put(k, waves);
        }
    }
}
