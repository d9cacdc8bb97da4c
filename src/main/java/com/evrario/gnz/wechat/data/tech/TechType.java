/*
 * Maps each tech category to a fixed numeric id; valueOf(int) scans every constant in turn and
 * returns null for an unknown id.
 */
package com.evrario.gnz.wechat.data.tech;

public enum TechType {
	SKILL(1),
	ATTACK(2),
	DEFENCE(3),
	;

	public int getId() {
		 return _id;
	}

	public static TechType valueOf(int id) {
		 TechType[] array =  TechType.values();
		for(int i = 0; i < array.length; i++) {
			if (array[i].getId() == id) {
				return array[i];
			}
		}
		return null;
	 }	

	private TechType(int id) {
		 _id = id;
	}

	private int _id = 0;
}
