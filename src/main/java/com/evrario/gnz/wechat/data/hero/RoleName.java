/*
 * Lists the hero roles, each with a numeric id starting at 1, and gives lookups by id and by
 * zero-based declaration position.
 */
package com.evrario.gnz.wechat.data.hero;

public enum RoleName {
	HeroMask(1),
	HeroLoli(2), 
	HeroPolice(3), 
	HeroMask1(4),
	Trainer(5);
	private int _id;
	private RoleName(int value) {
		_id = value;
	}
	public int getID(){
		return _id;
	}
	/**
	 * Returns null when no role has the given id.
	 */
	public static RoleName valueOf(int id){
		RoleName[] names = RoleName.values();
		for(int i = 0; i < names.length; ++i){
			if(names[i].getID() == id){
				return names[i];
			}
		}
		return null;
	}
	/**
	 * Zero-based, so indexOf(0) is HeroMask; an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static RoleName indexOf(int index){
		RoleName[] names = RoleName.values();
		return names[index];
	}
	public static int indexOf(RoleName name){
		RoleName[] names = RoleName.values();
		for(int i = 0; i < names.length; ++i){
			if(names[i] == name){
				return i;
			}
		}
		// Reached only for a null name.
		return -1;
	}
};
