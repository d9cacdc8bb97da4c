/*
 * Builds and holds the MapSetting objects for every play mode from parallel static tables of
 * drawable IDs, json file names and background names, all indexed by map number. The static
 * initializer fills 21 stage maps, three endless maps and one snowball map when the class loads.
 * Stage, snowball and minor-tower maps follow one build pattern: grid data, available and
 * attackable points, resources, spots, masks and obstacles, each fetched from the WX data classes
 * by the same index. Zombie texture sheets are added afterwards by zone or by wave content, and
 * minor-tower maps are built lazily per level and cached.
 */
package com.evrario.gnz.wechat.data.map;

import com.solbelor.bjsj2.R;
import com.evrario.gnz.map.MapObstacle;
import com.evrario.gnz.wechat.data.battle.TowerKeyWaveZombieSetting;
import com.evrario.gnz.wechat.data.battle.WXWaveData;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;

public class MapSettingManager {
	/**
	 * Parallel to DrawableIDOfStage and JsonFileNamesOfStage: entry i of each describes stage map
	 * i, seven per zone, so all three must keep 21 entries in the same order.
	 */
	private static String[]BackgroundNameOfStage={
		"map_us_1","map_us_2","map_us_3","map_us_4","map_us_5","map_us_6","map_us_7",//美国七个地图
		"map_europe_1","map_europe_2","map_europe_3","map_europe_4","map_europe_5","map_europe_6","map_europe_7",//欧洲七个地图
		"map_egypt_1","map_egypt_2","map_egypt_2","map_egypt_3","map_egypt_4","map_egypt_5","map_egypt_5",//埃及七个地图
		};

	private static int[]DrawableIDOfStage={
		R.drawable.maps_us_1,R.drawable.maps_us_2,R.drawable.maps_us_3,R.drawable.maps_us_4,R.drawable.maps_us_5,R.drawable.maps_us_6,R.drawable.maps_us_7,//美国七个地图
		R.drawable.maps_europe_1,R.drawable.maps_europe_2,R.drawable.maps_europe_3,R.drawable.maps_europe_4,R.drawable.maps_europe_5,R.drawable.maps_europe_6,R.drawable.maps_europe_7,//欧洲七个地图
		R.drawable.maps_egypt_1,R.drawable.maps_egypt_2,R.drawable.maps_egypt_2,R.drawable.maps_egypt_3,R.drawable.maps_egypt_4,R.drawable.maps_egypt_5,R.drawable.maps_egypt_5,//埃及七个地图
		};	
	
	private static String[]JsonFileNamesOfStage={
		"maps_us_1.json","maps_us_2.json","maps_us_3.json","maps_us_4.json","maps_us_5.json","maps_us_6.json","maps_us_7.json",//美国七个地图
		"maps_europe_1.json","maps_europe_2.json","maps_europe_3.json","maps_europe_4.json","maps_europe_5.json","maps_europe_6.json","maps_europe_7.json",//欧洲七个地图
		"maps_egypt_1.json","maps_egypt_2.json","maps_egypt_2.json","maps_egypt_3.json","maps_egypt_4.json","maps_egypt_5.json","maps_egypt_5.json",//埃及七个地图
	};
	
	/**
	 * Entry i of the three endless tables describes endless map i; their length must match the
	 * three endless MapSetting slots built at load.
	 */
	private static String[]BackgroundNameOfEndless={
			"maps_us_1.json","maps_us_1.json","maps_us_1.json",//三个无尽地图
	};

	private static int[]DrawableIDOfEndless={
			R.drawable.maps_us_1,R.drawable.maps_us_1,R.drawable.maps_us_1,//三个无尽地图
	};	
	
	private static String[]jsonFileNameOfEndlessStrings={
		"maps_us_1.json","maps_us_1.json","maps_us_1.json",//三个无尽地图
	};
	
	/**
	 * Zone tables: entry z pairs a zombie sprite drawable with its json, and each stage map uses
	 * entry mapIndex/7.
	 */
	private static int[]ZombieDrawableIDOfZone={
		R.drawable.zombie_us,R.drawable.zombie_europe,R.drawable.zombie_egypt,	
	};
	
	private static String[]ZombieJsonFileNameOfZone={
		"zombie_us.json","zombie_europe.json","zombie_egypt.json",	
	};
	
	/**
	 * Positions 0 to 5 here are the indexes chosen by the type switch in getMinorTowerMapSetting,
	 * so both tables and that switch must keep the same order.
	 */
	private static int[]SpecialZombieDrawableIDOfZone={
		R.drawable.zombie_special_fat,R.drawable.zombie_special_dog,R.drawable.zombie_special_doctor,R.drawable.new_zombie_one,R.drawable.new_zombie_two,R.drawable.zombie_special_split,	
	};
	
	private static String[]SpecialZombieJsonFileNameOfZone={
		"zombie_special_fat.json","zombie_special_dog.json","zombie_special_doctor.json","new_zombie_one.json","new_zombie_two.json","zombie_special_split.json",	
	};
	private static String[]MapNameOfStage={
			"wx_stage_map_us_1","wx_stage_map_us_2","wx_stage_map_us_3","wx_stage_map_us_4","wx_stage_map_us_5","wx_stage_map_us_6","wx_stage_map_us_7",//美国七个地图
			"wx_stage_map_europe_1","wx_stage_map_europe_2","wx_stage_map_europe_3","wx_stage_map_europe_4","wx_stage_map_europe_5","wx_stage_map_europe_6","wx_stage_map_europe_7",//欧洲七个地图
			"wx_stage_map_egypt_1","wx_stage_map_egypt_2","wx_stage_map_egypt_2","wx_stage_map_egypt_3","wx_stage_map_egypt_4","wx_stage_map_egypt_5","wx_stage_map_egypt_5",//埃及七个地图
	};
	
	/**
	 * Integer division maps each run of six stage indexes to one small-map name, e.g. stage 13
	 * gives 13/6 = 2; any index above 125 runs past the 21 names and throws.
	 */
	public static String getSmallMapOfStage(int stageIndex){
		return MapNameOfStage[stageIndex/6];
	}
	
	/**
	 * Filled once by the static initializer; getMapSetting indexes it directly, so mapIndex must
	 * be 0 to 20.
	 */
	private static MapSetting[]_mapSettings;
	private static MapSetting[]_endlessMapSetting;
	private static MapSetting  _snowballMapSetting;
	/**
	 * Per-level cache with 64 slots; a null slot means that level has not been built yet.
	 */
	private static MapSetting[]  _minorTowerSetting;

	public static MapSetting   getMapSetting(int mapIndex){
		return _mapSettings[mapIndex];
	}
	
	public static MapSetting[]  getEndlessMapSetting(){
		return _endlessMapSetting;
	}
	
	public static MapSetting   getSnowballMapSetting(){
		return _snowballMapSetting;
	}
	
	/**
	 * Builds the level's map once from map 6 and caches it: all three zone sheets are added, then
	 * each key-wave zombie with a positive count is looked up, and if its type is special the
	 * matching special sheet is added unless already present, so several waves of one type add its
	 * sheet only once. level must be 0 to 63 and a valid row of WXWaveData.TowerKeyWaveData.
	 */
	public static MapSetting   getMinorTowerMapSetting(int level){
		if(_minorTowerSetting[level]==null){
			TowerKeyWaveZombieSetting[]keyWaveZombies = WXWaveData.TowerKeyWaveData[level];
			MapSetting  mapSetting = createMinorTowerMapSetting();
			for(int j=0;j<ZombieDrawableIDOfZone.length;j++){
				mapSetting.addZombieTextureInfo(ZombieDrawableIDOfZone[j], ZombieJsonFileNameOfZone[j]);
			}
			for(int i=0;i<keyWaveZombies.length;i++){
				if(keyWaveZombies[i].getZombieCount()>0){
					ZombieSetting setting = ZombieSettingManager.getTowerZombieSetting(keyWaveZombies[i].getzombieIndex());
					if(setting.getType().isSpecial()){
						int specialZombieIndex = -1;
						// Maps each special type to its slot in the special zombie tables, e.g.
						// ZombieButcher gives 3, the new_zombie_one entry.
						switch (setting.getType()) {
						case ZombieFat:
							specialZombieIndex = 0;
							break;
						case ZombieDog:
							specialZombieIndex = 1;
							break;
						case ZombieDoctor:
							specialZombieIndex = 2;
							break;
						case ZombieButcher:
							specialZombieIndex = 3;
							break;
						case ZombieSpray:
							specialZombieIndex = 4;
							break;
						case ZombieSplit:
							specialZombieIndex = 5;
							break;	
						}
						if(!mapSetting.hasZombieTextureDrawableID(SpecialZombieDrawableIDOfZone[specialZombieIndex])){
							mapSetting.addZombieTextureInfo(SpecialZombieDrawableIDOfZone[specialZombieIndex], SpecialZombieJsonFileNameOfZone[specialZombieIndex]);
						}
					}
				}
			}
			_minorTowerSetting[level]= mapSetting;
			return mapSetting;
		}
		return _minorTowerSetting[level];
	}
	
	static {
		// Runs at class load; any exception prints its stack trace and ends the process with
		// status 0.
		try {
			_mapSettings = new MapSetting[21];
			int i;
			for(i=0;i<_mapSettings.length;i++){
				MapSetting map = createMapSettingWithoutZombieRes(i);
				// i/7 picks the zone: maps 0 to 6 use zone 0, 7 to 13 zone 1, 14 to 20 zone 2;
				// e.g. map 10 gives 10/7 = 1, the europe sheet.
				map.addZombieTextureInfo(ZombieDrawableIDOfZone[i/7], ZombieJsonFileNameOfZone[i/7]);
				_mapSettings[i]=map;
			}
			_endlessMapSetting = new MapSetting[3];
			for(i=0;i<_endlessMapSetting.length;i++){
				MapSetting map = createMapSettingEndless(i);
				// Endless maps load every zone's zombie sheet rather than one.
				for(int j=0;j<ZombieDrawableIDOfZone.length;j++){
					map.addZombieTextureInfo(ZombieDrawableIDOfZone[j], ZombieJsonFileNameOfZone[j]);
				}
				_endlessMapSetting[i]=map;
			}
			// Reuses stage map 9's layout; besides all zone sheets it loads only the first two
			// special sheets, fat and dog.
			_snowballMapSetting = createSnowballMapSetting();
			for(int j=0;j<ZombieDrawableIDOfZone.length;j++){
				_snowballMapSetting.addZombieTextureInfo(ZombieDrawableIDOfZone[j], ZombieJsonFileNameOfZone[j]);
			}
			_snowballMapSetting.addZombieTextureInfo(SpecialZombieDrawableIDOfZone[0], SpecialZombieJsonFileNameOfZone[0]);
			_snowballMapSetting.addZombieTextureInfo(SpecialZombieDrawableIDOfZone[1], SpecialZombieJsonFileNameOfZone[1]);
			// Slots stay null until getMinorTowerMapSetting fills them on demand.
			_minorTowerSetting = new MapSetting[64];
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(0);
		}
	}
	
	/**
	 * Takes grid data, available points and spots from the endless data by index i; no attackable
	 * points, masks or obstacles are set here.
	 */
	private static MapSetting createMapSettingEndless(int i){
		MapSetting map = new MapSetting(i);
		map.setGridData(WXMapGridData.getEndlessMapGridData(i));
		map.setAvaliablePoints(WXMapGridData.getAvaliableEndlessPoints(i));
		map.setResourcesInfo(DrawableIDOfEndless[i], jsonFileNameOfEndlessStrings[i],
				BackgroundNameOfEndless[i]);
		WXSpotSetting[]spots = WXSpotData.getSpotByEndlessMapIndex(i);
		for(int j=0;j<spots.length;j++){
			map.addSpot(spots[j]);
		}
		return map;
	}
	
	/**
	 * Sets everything a stage map needs from the data tables at index i except zombie textures,
	 * which the caller adds per zone.
	 */
	private static MapSetting createMapSettingWithoutZombieRes(int i){
		MapSetting map = new MapSetting(i);
		map.setGridData(WXMapGridData.getMapGridData(i));
		map.setAvaliablePoints(WXMapGridData.getAvaliablePoints(i));
		map.setAttackablePoints(WXMapGridData.getAttackablePoints(i));
		map.setResourcesInfo(DrawableIDOfStage[i], JsonFileNamesOfStage[i],
				BackgroundNameOfStage[i]);
		WXSpotSetting[]spots = WXSpotData.getSpotsByMapIndex(i);
		for(int j=0;j<spots.length;j++){
			map.addSpot(spots[j]);
		}
		map.setResourcesInfo(DrawableIDOfStage[i], JsonFileNamesOfStage[i],
				BackgroundNameOfStage[i]);
		WXMapMaskSetting[]masks=WXMapMaskData.MAP_MASK_DATA[i];
		for(int j=0;j<masks.length;j++){
			map.addMask(masks[j]);
		}
		float[][]obstaclesData=WXMapObstacleData.getMapObstacles(i);
		for(int j=0;j<obstaclesData.length;j++){
			map.addObstacle(new MapObstacle(obstaclesData[j]));
		}
		return map;
	}
	
	/**
	 * Same steps as the stage builder on fixed index 9, without zombie textures; the static
	 * initializer adds them.
	 */
	private static MapSetting createSnowballMapSetting(){
		int index=9;
		MapSetting map = new MapSetting(index);
		map.setGridData(WXMapGridData.getMapGridData(index));
		map.setAvaliablePoints(WXMapGridData.getAvaliablePoints(index));
		map.setAttackablePoints(WXMapGridData.getAttackablePoints(index));
		map.setResourcesInfo(DrawableIDOfStage[index], JsonFileNamesOfStage[index],
				BackgroundNameOfStage[index]);
		WXSpotSetting[]spots = WXSpotData.getSpotsByMapIndex(index);
		for(int j=0;j<spots.length;j++){
			map.addSpot(spots[j]);
		}
		WXMapMaskSetting[]masks=WXMapMaskData.MAP_MASK_DATA[index];
		for(int j=0;j<masks.length;j++){
			map.addMask(masks[j]);
		}
		float[][]obstaclesData=WXMapObstacleData.getMapObstacles(index);
		for(int j=0;j<obstaclesData.length;j++){
			map.addObstacle(new MapObstacle(obstaclesData[j]));
		}
		return map;
	}
	
	/**
	 * Same steps on fixed index 6; since a new MapSetting is made on each call, every cached tower
	 * level owns its own object and its own zombie sheets.
	 */
	private static MapSetting createMinorTowerMapSetting(){
		int index=6;
		MapSetting map = new MapSetting(index);
		map.setGridData(WXMapGridData.getMapGridData(index));
		map.setAvaliablePoints(WXMapGridData.getAvaliablePoints(index));
		map.setAttackablePoints(WXMapGridData.getAttackablePoints(index));
		map.setResourcesInfo(DrawableIDOfStage[index], JsonFileNamesOfStage[index],
				BackgroundNameOfStage[index]);
		WXSpotSetting[]spots = WXSpotData.getSpotsByMapIndex(index);
		for(int j=0;j<spots.length;j++){
			map.addSpot(spots[j]);
		}
		WXMapMaskSetting[]masks=WXMapMaskData.MAP_MASK_DATA[index];
		for(int j=0;j<masks.length;j++){
			map.addMask(masks[j]);
		}
		float[][]obstaclesData=WXMapObstacleData.getMapObstacles(index);
		for(int j=0;j<obstaclesData.length;j++){
			map.addObstacle(new MapObstacle(obstaclesData[j]));
		}
		return map;
	}
	
}
