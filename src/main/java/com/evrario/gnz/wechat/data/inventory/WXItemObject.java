/*
 * One item stack: an ID, count, level and experience, with the item's static setting fetched from
 * WXGameData by ID. An ID above 0 marks the item valid, and the gun and material checks return
 * false for an invalid item or when no setting is found.
 */
package com.evrario.gnz.wechat.data.inventory;

import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.material.WXItemSetting;

public class WXItemObject {

    /**
     * Random offset from 0 to 999, chosen once when the class loads and added to every stored
     * level.
     */
    private static int _randSeed = (int)(Math.random() * 1000);

    private int   _id			= 0;      // Item ID
    private int   _count		= 0;      // 数量
    private int   _level		= 0;      // 等级
    private int   _exp			= 0;      // 经验值

    public WXItemObject()
    {

    }
    public WXItemObject(int id)
    {
        this._id	= id;

        setLevel(0);
    }
    public WXItemObject(int id, int count)
    {
        this._id	= id;
        this._count	= count;

        setLevel(0);
    }
    public WXItemObject(int id, int count, int level, int exp)
    {
        this._id	= id;
        this._count	= count;

        setLevel(level);

        this._exp	= exp;
    }

    public int getID()
    {
        return this._id;
    }

    public int getCount()
    {
        return this._count;
    }

    public int setCount(int count)
    {
        this._count = count;
        return count;
    }

    public int getLevel()
    {
        return _level - WXItemObject._randSeed;
    }

    /**
     * Stores level plus the offset and returns that stored value rather than level; e.g. with
     * offset 400, setLevel(3) stores and returns 403, and getLevel then gives 3.
     */
    public int setLevel(int level)
    {
        this._level = WXItemObject._randSeed + level;
        return this._level;
    }

    public int getExp()
    {
        return this._exp;
    }

    public int setExp(int exp)
    {
        this._exp = exp;

        return exp;
    }

    /**
     * Resets to an empty, invalid item; the level goes through setLevel so that getLevel reads 0.
     */
    public void clear()
    {
        this._id	= 0;
        this._count	= 0;

        this.setLevel(0);

        this._exp	= 0;
    }
    public boolean isGun(){
        boolean result = false;
        if(isValid()){
            WXItemSetting setting = WXGameData.getItemSetting(getID());
            if(setting != null){
                if(setting.isGun()){
                    result = true;
                }
            }
        }
        return  result;
    }
    public boolean isMaterial(){
        boolean result = false;
        if(isValid()){
            WXItemSetting setting = WXGameData.getItemSetting(getID());
            if(setting != null){
                if(setting.isMaterial()){
                    result = true;
                }
            }
        }
        return  result;
    }

    /**
     * ID 0, as set by clear or by the no-argument constructor, counts as empty.
     */
    public boolean isValid(){
        return getID() > 0;
    }
    public WXItemSetting getSetting()
    {
        return WXGameData.getItemSetting(this.getID());
    }

}
