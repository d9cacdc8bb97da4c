/*
 * Lists the world-map regions, each with an integer id that equals its declaration position, and
 * offers lookups by id and by position.
 */
package com.evrario.gnz.wechat.ui.worldMap;

public enum CountryType {
	
	USA (0),
	Europe (1),
	Egypt (2),
	China (3),
	Japan (4),
	SouthAmerica (5),
	NorthPole (6),
	Australian(7);
	
	
	private int _id;
	
	private CountryType(int value){
		_id=value;
	}
	
	public int getID(){
		return _id;
	}
	
	/**
	 * Linear search by id. An unknown id returns null rather than throwing, unlike the built-in
	 * valueOf(String).
	 */
	public static CountryType valueOf(final int id){
		CountryType lvl[]=CountryType.values();
		for (int i=0;i<lvl.length;i++){
			if(lvl[i].getID()==id)
				return lvl[i];				
		}
		return null;
	}
	/**
	 * No range check is done, so an index outside 0..7 throws ArrayIndexOutOfBoundsException.
	 */
	public static CountryType indexOf(final int index){
		return CountryType.values()[index];	
	}
	
	/**
	 * Returns -1 for null or for no match.
	 */
	public static int indexOf(CountryType name){
		CountryType[] names = CountryType.values();
		for(int i=0;i<names.length;i++){
			if(names[i]==name)
				return i;
		}
		return -1;
	}
}
