/*
 * Singleton holding the countpart and challenge-tower settings parsed from JSON, plus the latest
 * ServerMinorInfo, for the countparts UI. Each init method clears its TreeMap and refills it keyed
 * by id. Iteration therefore runs in ascending id order, and a duplicate id keeps its last entry.
 * setMinorInfo turns the server's relative next-times into absolute epoch seconds, from which the
 * item views subtract the clock. The static oldStageLevel holds the last stage the tower view
 * moved to.
 */
package com.evrario.gnz.wechat.ui.countparts;

import com.evrario.gnz.wechat.ui.battle.minor.ServerMinorInfo;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WXCountpartsManager {
    private static WXCountpartsManager _instance = null;

    private TreeMap<Integer, WXCountpartsInfo> _countpartsMap = new TreeMap<Integer, WXCountpartsInfo>();
    private TreeMap<Integer, WXChallengeTowerItem> _towerMap = new TreeMap<Integer, WXChallengeTowerItem>();
    private int goldBoxNextTime = 0, nightNextTime = 0, snowballNextTime = 0;//秒
    private ServerMinorInfo _minorInfo;
    /**
     * Shared by every WXChallengeTowerItemView and written by its play method; it starts at 0.
     */
    public static int oldStageLevel = 0;

    /**
     * Created on the first call; every later call returns that same instance.
     */
    public static WXCountpartsManager getInstance() {
        if (_instance == null) {
            _instance = new WXCountpartsManager();
        }
        return _instance;
    }

    public  void initCountpartsSettingJson(String json) {
        _countpartsMap.clear();
        // A parse failure is only printed: entries added before it stay, and the rest are dropped.
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                int id = jsonArray.getJSONObject(i).getInt("m_CopyClientId");
                String name = jsonArray.getJSONObject(i).getString("m_CopyClientName");
                String nameIcon = jsonArray.getJSONObject(i).getString("m_CopyClientIcon1");
                String smallBgIcon = jsonArray.getJSONObject(i).getString("m_CopyClientIcon2");
                String bigBg = jsonArray.getJSONObject(i).getString("m_CopyClientIcon3");
                int unlockLevel = jsonArray.getJSONObject(i).getInt("m_CopyClientStartLevel");
                String desc = jsonArray.getJSONObject(i).getString("m_CopyClientTips");
                // Difficulty values are copied into a plain int array in JSON order.
                JSONArray array = jsonArray.getJSONObject(i).getJSONArray("m_CopyClientDifficu");
                int[] diffs = new int[array.length()];
                for (int j = 0; j < array.length(); j++) {
                    diffs[j] = array.getInt(j);
                }
                _countpartsMap.put(id, new WXCountpartsInfo(id, name, nameIcon, smallBgIcon, bigBg, unlockLevel, desc, diffs));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initChallengeTowerSettingJson(String json) {
        _towerMap.clear();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray =jsonObject.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                int id = jsonArray.getJSONObject(i).getInt("m_TowerId");
                int power = jsonArray.getJSONObject(i).getInt("m_TowerPower");
                // Each inner array of m_TowerAward becomes one Integer[] of its own length, which
                // the tower view reads as [goods id, count].
                JSONArray array = jsonArray.getJSONObject(i).getJSONArray("m_TowerAward");
                ArrayList<Integer[]> list =  new ArrayList<Integer[]>();
                for(int j = 0; j < array.length(); j++) {
                    JSONArray awardarray = array.getJSONArray(j);
                    Integer[] award = new Integer[awardarray.length()];
                    for(int n = 0; n < awardarray.length(); n++) {
                        award[n] =  awardarray.getInt(n);
                    }
                    list.add(award);
                }
                _towerMap.put(id, new WXChallengeTowerItem(id, power, list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    public TreeMap<Integer, WXCountpartsInfo> getCountpartsMap() {
        return _countpartsMap;
    }
    
    public TreeMap<Integer, WXChallengeTowerItem> getTowerMap() {
        return _towerMap;
    }

    public void setMinorInfo(ServerMinorInfo info){
        _minorInfo = info;
        // Server values are seconds from now, and adding the current epoch second makes them
        // absolute: 120 received at second 5000 becomes 5120. info must be non-null because its
        // fields are read at once. getMinorInfo returns null until this runs.
        goldBoxNextTime = _minorInfo.goldBoxNextTime + (int)(System.currentTimeMillis() / 1000);
        nightNextTime = _minorInfo.nightNextTime + (int)(System.currentTimeMillis() / 1000);
        snowballNextTime = _minorInfo.snowballNextTime + (int)(System.currentTimeMillis() / 1000);
    }
    
    public ServerMinorInfo getMinorInfo(){
        return _minorInfo;
    }

    
    public int getGoldBoxNextTime() {
        return goldBoxNextTime;
    }
    
    public int getNightNextTime() {
        return nightNextTime;
    }
    
    public int getSnowballNextTime() {
        return snowballNextTime;
    }
}
