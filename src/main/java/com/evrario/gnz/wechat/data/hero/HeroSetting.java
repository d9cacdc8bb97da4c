/*
 * Keeps the hero role settings keyed by RoleName, which role is current, and a list of role ids.
 * save writes each role's level into a JSON array at the slot given by the role's enum position
 * and stores it as one string preference. load reads that string back and gives each entry's level
 * to the role at the same position, so roles must be added with addRole before load. decode
 * rebuilds the id list from a JSON array of hero objects.
 */
package com.evrario.gnz.wechat.data.hero;

import android.content.Context;

import com.evrario.gnz.util.DefaultPreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeroSetting {
	private static final String PrefOfHeroLevel = "prefKeyHeroLevel";
	/**
	 * Keyed by the role's own name, so adding a second setting with the same name replaces the
	 * first.
	 */
	private HashMap<RoleName, RoleSetting> _roleMap = new HashMap<RoleName, RoleSetting>();
	/**
	 * Holds ids without duplicates; addRoleIdlist and decode both check contains before adding.
	 */
	private ArrayList<Integer> roleIdList = new ArrayList<Integer>();
	private RoleName _currentRole;
	private static final String KeyOfID = "id";
	private static final String KeyOfLevel = "level";
	private static final String KeyOfUnlock = "unlock";

	
	public HeroSetting(){
		// Defaults to HeroMask; getCurrentRole returns null until a role with that name has been
		// added.
		_currentRole = RoleName.HeroMask;
	}
	public void addRole(RoleSetting role){
		_roleMap.put(role.getRoleName(), role);
	}
	public RoleSetting getCurrentRole(){
		return getRole(_currentRole);
	}
	public RoleSetting getFriendRole(RoleName name) {
		return _roleMap.get(name);
	}
	public void setCurrentRole(RoleName roleName){
		_currentRole = roleName;
	}
	
	public void addRoleIdlist(int id){
		if(!roleIdList.contains(id))
			this.roleIdList.add(id);
	}
	public boolean idIsContains(int id){
		return roleIdList.contains(id);
	}
	public RoleSetting getRole(RoleName name){
		return _roleMap.get(name);
	}
	
	public int getRoleCount(){
		return _roleMap.size();
	}
	
	public void save(Context ctx) throws JSONException{
		JSONArray array = new JSONArray();
		for(RoleName name : _roleMap.keySet()){
			// The slot is the enum position, not the id: HeroPolice, for example, is stored at
			// index 2.
			array.put(RoleName.indexOf(name), _roleMap.get(name).getLevel());
		}
		DefaultPreferenceUtil.setString(ctx, PrefOfHeroLevel, array.toString());
	}
	public void load(Context ctx) throws JSONException{
		String jsonStr = DefaultPreferenceUtil.getString(ctx, PrefOfHeroLevel, "");
		if(jsonStr.length() > 0){
			JSONArray array = new JSONArray(jsonStr);
			for(int i = 0; i < array.length(); ++i){
				// Maps slot i back to the enum constant in declaration order, mirroring save.
				RoleName name = RoleName.indexOf(i);
				RoleSetting rs = _roleMap.get(name);
				rs.setLevel(array.getInt(i));
			}
		}
	}
	
	public void decode(String jsonStr) throws JSONException {
		// Cleared first so the list holds only the ids in this payload; repeated ids in it are
		// kept once.
		roleIdList.clear();
		JSONArray heroArray = new JSONArray(jsonStr);
		for(int i = 0; i < heroArray.length(); ++i){
			JSONObject jsonHero = heroArray.getJSONObject(i);
			int idx = jsonHero.getInt(KeyOfID);
			int isBuy = jsonHero.getInt(KeyOfUnlock);
			if(isBuy == 1){
			}
			int level = jsonHero.getInt(KeyOfLevel);
			if(!roleIdList.contains(idx)){
				roleIdList.add(idx);
			}
			
		}
	}


}
