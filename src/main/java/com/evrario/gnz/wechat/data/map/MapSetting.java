/*
 * Stores one map's configuration: masks, obstacles, spots, zombie texture resources, background
 * resources, a grid and two point lists. Everything is filled through add and set calls after
 * construction and read back by index or as the stored reference. The point-list getters and
 * setters and the grid accessors hand out and keep the lists and the array themselves, without
 * copying.
 */
package com.evrario.gnz.wechat.data.map;

import com.evrario.gnz.map.MapObstacle;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图的相关属性
 * */
public class MapSetting {

    // 坐标类
    public static class Point
    {
        /**
         * Column and row of a grid cell; both start at 0.
         */
        public int col;
        public int row;
    }

    private List<WXSpotSetting> _spots = new ArrayList<>();

    private int _mapID;                     // 地图 id
    private List<WXMapMaskSetting>   _masks 	 		 = new ArrayList<>();
    private List<MapObstacle>    _obstacles 		 = new ArrayList<MapObstacle>();
    /**
     * Parallel to _zombiesJsonFileNames: entry i of each list describes the same zombie texture,
     * and addZombieTextureInfo keeps the two in step.
     */
    private List<Integer> _zombiesDrawableIDs        = new ArrayList<Integer>();
    private List<String> _zombiesJsonFileNames          = new ArrayList<String>();
    private int           _backgroundDrawableID;
    private String        _backgroundImageName;
    private String        _backgroundJsonFile;
    /**
     * Stored as given; no size or shape is checked here.
     */
    private int[][]	      _gridData;
    /**
     * Replaced wholesale by setAvaliablePoints; its accessors are protected, so only subclasses
     * and classes in the same package can reach it.
     */
    private List<Point>   _avaliablePoint        = new ArrayList<Point>();
    private List<Point>   _attackablePoint        = new ArrayList<Point>();


    public MapSetting(int mapID)
    {
        this._mapID = mapID;
    }

    public int getMapID()
    {
        return this._mapID;
    }

    public void addMask(WXMapMaskSetting mask)
    {
        this._masks.add(mask);
    }

    public int getMaskCount()
    {
        return this._masks.size();
    }

    public WXMapMaskSetting getMask(int index)
    {
        return this._masks.get(index);
    }

    public void addObstacle(MapObstacle obstacle) {
        this._obstacles.add(obstacle);
    }

    public int getObstacleCount() {
        return this._obstacles.size();
    }

    public MapObstacle getObstacle(int index) {
        return this._obstacles.get(index);
    }
    public void addSpot(WXSpotSetting spotSetting){
        this._spots.add(spotSetting);
    }
    public WXSpotSetting getSpot(int index){
        return this._spots.get(index);
    }
    public int getSpotsCount(){
        return  this._spots.size();
    }

    /**
     * Appends to both lists together, so the same index works for getZombieTextureDrawableID and
     * getZombieTextureJsonFileName.
     */
    public void addZombieTextureInfo(int drawableID, String jsonFileName)
    {
        this._zombiesDrawableIDs.add(drawableID);
        this._zombiesJsonFileNames.add(jsonFileName);
    }

    public int getZombieTextureCount()
    {
        return this._zombiesDrawableIDs.size();
    }

    public Integer getZombieTextureDrawableID(int index)
    {
        return this._zombiesDrawableIDs.get(index);
    }

    /**
     * Linear search; each Integer element is unboxed before ==, so values are compared, not
     * references.
     */
    public boolean hasZombieTextureDrawableID(int drawableID)
    {
        for (int i = 0; i < this._zombiesDrawableIDs.size(); i ++) {
            if (this._zombiesDrawableIDs.get(i) == drawableID) {
                return true;
            }
        }
        return false;
    }

    public String getZombieTextureJsonFileName(int index)
    {
        return this._zombiesJsonFileNames.get(index);
    }

    /**
     * Sets all three background fields at once; until this is called, the ID is 0 and the names
     * are null.
     */
    public void setResourcesInfo(int drawableID, String jsonFileName, String backgroundImageName)
    {
        this._backgroundDrawableID = drawableID;
        this._backgroundJsonFile = jsonFileName;
        this._backgroundImageName = backgroundImageName;
    }

    public int getBackgroundDrawableID()
    {
        return this._backgroundDrawableID;
    }

    public String getBackgroundJsonFileName()
    {
        return this._backgroundJsonFile;
    }

    public String getBackgroundImageName()
    {
        return this._backgroundImageName;
    }

    public void setGridData(int[][] gridData)
    {
        this._gridData = gridData;
    }

    public int[][] getGridData()
    {
        return this._gridData;
    }

    /**
     * Replaces the list reference, so the caller's list becomes this map's list.
     */
    protected void setAvaliablePoints(List<Point> avaliablePoints){
           this._avaliablePoint = avaliablePoints;
    }

    protected List<Point> getAvaliablePoints(){
          return this._avaliablePoint;
    }

    /**
     * Stores the given list itself, as setAvaliablePoints does, but is public.
     */
    public void setAttackablePoints(List<Point> attackablePoints){
        this._attackablePoint = attackablePoints;
    }

    public List<Point> getAttackablePoints(){
        return this._attackablePoint;
    }
}
