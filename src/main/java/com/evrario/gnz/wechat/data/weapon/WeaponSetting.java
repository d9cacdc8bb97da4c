/*
 * Keeps one WXGunSetting per GunType in a map, a four-entry local slot array and the index of the
 * main gun, and converts them to and from device preferences and a JSON array. Slot writes go to
 * the local array, but every slot read, and the slot count, come from WXGameData.equipSlots. The
 * main-gun methods cycle the index over those shared equip slots, skipping empty ones. save and
 * load round-trip the map, the local slots and the index; encodeToJson and decodeFromJson exchange
 * gun levels with a one-based level where 0 means not bought.
 */
package com.evrario.gnz.wechat.data.weapon;

import android.content.Context;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.util.DefaultPreferenceUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeaponSetting {

	public WeaponSetting(WXGunSetting ... gunSetting) {
		this.addGun(gunSetting);
	}

	/**
	 * A later setting with the same type replaces the earlier one in the map.
	 */
	public void addGun(WXGunSetting ... gunSettings){
		for (int i = 0; i < gunSettings.length; i++) {
			_gunMap.put(gunSettings[i].type, gunSettings[i]);	
		}	
	}

	/**
	 * Walks GunType.values() in declaration order and keeps only bought guns. It reports each as
	 * upgrade level plus one, so upgrade level 0 becomes 1.
	 */
	public WXGunInfo[] getUnlockedGun() {
		ArrayList<WXGunSetting> guns = new ArrayList<WXGunSetting>();
		GunType[] types = GunType.values();
		for (int i = 0; i < types.length; i++) {
			WXGunSetting setting = getGun(types[i]);
			if (setting.isBought()) {
				guns.add(setting);
			} 
		} 

		WXGunInfo[] objs = new WXGunInfo[guns.size()];
		for (int i = 0; i < guns.size(); i++) {
			objs[i] = new WXGunInfo(guns.get(i).type.getId(), guns.get(i).getUpgradelevel() + 1);
		}
		return objs;
	}

	public WXGunSetting getGun(GunType type){
		return _gunMap.get(type);
	}

	public int getSize(){
		return _gunMap.size();
	}

	/**
	 * Clears the gun from any other slot first, so a gun sits in at most one slot of the local
	 * array.
	 */
	public void setGunSlots(int position, GunType gun){
		for(int i = 0; i < _gunSlots.length; i++){
			if(_gunSlots[i] == gun){
				_gunSlots[i] = null;
			}
		}

		_gunSlots[position] = gun;
	}

	/**
	 * Reads the shared equip slots, not _gunSlots. It returns null when the item there is not
	 * valid.
	 */
	public GunType getGunSlots(int position){
		WXItemObject item = WXGameData.equipSlots.getSlotItem(position);
		if (item.isValid()) {
			return ((WXGunSetting) item.getSetting()).type;
		} else {
			return null;
		}
	}

	public int getGunSlotSize(){
		return WXGameData.equipSlots.getSlotCount();
	}

	public void setMainUsingGunIndex(int index){
		this._mainUsingGunIndex = index;
	}

	public int getMainUsingGunIndex(){
		return _mainUsingGunIndex;
	}

	/**
	 * Wraps past the last slot: with 4 slots, index 3 becomes (3 + 1) % 4 = 0. It then keeps
	 * stepping until it reaches a slot holding a gun, so it expects at least one equipped slot.
	 */
	public void setMainGunToNext(){
		_mainUsingGunIndex = (_mainUsingGunIndex + 1) % getGunSlotSize();

		while(getGunSlots(getMainUsingGunIndex()) == null){
			setMainGunToNext();
		}
	}

	/**
	 * Mirror of setMainGunToNext. Index 0 wraps to the last slot, then it steps back past empty
	 * slots.
	 */
	public void setMainGunToPre(){
		_mainUsingGunIndex--;
		if(_mainUsingGunIndex < 0){
			_mainUsingGunIndex = getGunSlotSize() - 1;
		}

		while(getGunSlots(getMainUsingGunIndex()) == null){
			setMainGunToPre();
		}
	}

	/**
	 * Moves the stored index forward to the next filled slot when the current one is empty. The
	 * index can change as a side effect.
	 */
	public GunType getMainUsingGunType(){
		while(getGunSlots(getMainUsingGunIndex()) == null){
			setMainGunToNext();
		}
		return getGunSlots(getMainUsingGunIndex());
	}

	public int getUseableMainUsingGunIndex(){
		while(getGunSlots(getMainUsingGunIndex()) == null){
			setMainGunToNext();
		}
		return getMainUsingGunIndex();
	}

	/**
	 * Unlike getMainUsingGunType, this leaves the index alone and may return null.
	 */
	public GunType getMainUsingGunTypeWithOutSelect(){
		return getGunSlots(getMainUsingGunIndex());
	}

	public int getFirstEquipedGunSlotPosition() {
		for (int i = 0; i < getGunSlotSize(); i++) {
			if (getGunSlots(i) != null) {
				return i;
			}	
		}

		return -1;
	}

	public int getEquipedGunAmount() {
		int amount = 0;
		for (int i = 0; i < getGunSlotSize(); i++) {
			if (getGunSlots(i) != null) {
				amount++;
			}	
		}
		return amount;
	}

	public int indexOfGunSlot(GunType type) {
		for (int i = 0; i < getGunSlotSize(); i++) {
			if (getGunSlots(i) == type) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Guns are stored as one JSON object keyed by the gun id as a string. Slots are stored as an
	 * array with -1 for an empty slot.
	 */
	public void save(Context ctx) throws JSONException {
		JSONObject gunData = new JSONObject();
		for (GunType key : _gunMap.keySet()) {
			gunData.put(key.getId() + "", _gunMap.get(key).encodeToJson());
		}
		DefaultPreferenceUtil.setString(ctx, prefGunsData, gunData.toString());

		JSONArray slotData = new JSONArray();
		for (int i = 0; i < _gunSlots.length; i++) {
			slotData.put(_gunSlots[i] == null ? -1 : _gunSlots[i].getId());
		}
		DefaultPreferenceUtil.setString(ctx, prefSlotsData, slotData.toString());

		DefaultPreferenceUtil.setInt(ctx, prefMainGunIndex, getMainUsingGunIndex());
	}

	/**
	 * Expects an entry for every GunType once gun data exists, and a slot array at least as long
	 * as _gunSlots. Ids of zero or below, including the -1 that save writes, are restored as empty
	 * slots.
	 */
	public void load(Context ctx) throws JSONException {
		GunType[] types = GunType.values();

		String gunDataJson = DefaultPreferenceUtil.getString(ctx, prefGunsData, "");
		Debug.err("pref=" + gunDataJson);
		if (gunDataJson.length() > 0) {
			JSONObject gunsData = new JSONObject(gunDataJson);
			for (int i = 0; i < types.length; i++) {
				String gunData = (String) gunsData.get(types[i].getId() + "");
				getGun(types[i]).decodeFronJson(gunData);
			}
		}

		String slotDataJson = DefaultPreferenceUtil.getString(ctx, prefSlotsData, "");
		if (slotDataJson.length() > 0) {
			JSONArray slotData = new JSONArray(slotDataJson);
			for (int i = 0; i < _gunSlots.length; i++) {
				int gunID = (Integer) slotData.get(i);
				setGunSlots(i, gunID <= 0 ? null : GunType.valueOf(gunID));
			}
		}

		setMainUsingGunIndex(DefaultPreferenceUtil.getInt(ctx, prefMainGunIndex, 0));
	}

	/**
	 * JSON level is one-based. For example, level 3 gives upgrade level 2 and bought, while level
	 * 0 gives -1, which becomes not bought with upgrade level 0.
	 */
	public void decodeFromJson(String weaponStr, int[] usingWeapons) throws JSONException {
		JSONArray json = new JSONArray(weaponStr);
		for (int i = 0; i < json.length(); i++) {
			JSONObject JsonGun = json.getJSONObject(i);

			int id = JsonGun.getInt(KeyOfID);
			int level = JsonGun.getInt(KeyOfLevel) - 1;
			boolean unlock = JsonGun.getInt(KeyOfUnlock) == 1 ;

			GunType type = GunType.valueOf(id);
			getGun(type).setUnlock(unlock);
			// Bought state and level change only for unlocked guns. Every listed gun is marked
			// unequipped so the loop below can set equip flags afresh.
			if (unlock) {
				if (level < 0) {
					getGun(type).setBought(false);
					getGun(type).setUpgradeLevel(0);
				} else {
					getGun(type).setBought(true);
					getGun(type).setUpgradeLevel(level);
				}
			}
			getGun(type).setEquiped(false);
		}

		// Slot i takes usingWeapons[i]. A null type still writes the slot but marks no gun
		// equipped.
		for (int i = 0; i < usingWeapons.length; i++) {
			GunType type = GunType.valueOf(usingWeapons[i]);
			setGunSlots(i, type);

			if (type != null) {
				getGun(type).setEquiped(true);
			}
		}
	}

	/**
	 * Inverse of decodeFromJson. A bought gun writes upgrade level plus one, and an unbought gun
	 * writes 0.
	 */
	public String encodeToJson() throws JSONException {
		JSONArray array = new JSONArray();
		for (GunType type : _gunMap.keySet()) {
			WXGunSetting gun = _gunMap.get(type);
			JSONObject jsonGun = new JSONObject();

			jsonGun.put(KeyOfID, type.getId());
			jsonGun.put(KeyOfUnlock, gun.isUnlocked() ? 1 : 0);
			if(gun.isBought()) {
				jsonGun.put(KeyOfLevel, gun.getUpgradelevel() + 1);
			} else {
				jsonGun.put(KeyOfLevel, 0);
			}

			array.put(jsonGun);
		}

		return array.toString();
	}

	private static final String prefGunsData = "prefGunsData";
	private static final String prefSlotsData = "prefSlotsData";
	private static final String prefMainGunIndex = "prefMainGunIndex";

	private static final String KeyOfID = "id";
	private static final String KeyOfLevel = "level";
	private static final String KeyOfUnlock = "unlock";

	private HashMap<GunType, WXGunSetting> _gunMap = new HashMap<GunType, WXGunSetting>();
	/**
	 * Four slots. save, load and setGunSlots use this length, while the slot reads use the
	 * equip-slot count.
	 */
	private GunType[] _gunSlots = new GunType[4];

	private int _mainUsingGunIndex = 0;
}
