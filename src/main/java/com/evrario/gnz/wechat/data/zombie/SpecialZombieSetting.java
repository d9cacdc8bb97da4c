/*
 * Holds three lists of ZombieSetting, indexed 0 to 2, each created empty by the constructor.
 * Callers fill and read them through the public field.
 */
package com.evrario.gnz.wechat.data.zombie;

import java.util.ArrayList;
import java.util.List;

public class SpecialZombieSetting {

	public List<ArrayList<ZombieSetting>> levelSettings = new ArrayList<ArrayList<ZombieSetting>>();
	public SpecialZombieSetting(){
		levelSettings.clear();
		levelSettings.add(new ArrayList<ZombieSetting>());
		levelSettings.add(new ArrayList<ZombieSetting>());
		levelSettings.add(new ArrayList<ZombieSetting>());
	} 
}
