/*
 * Holds one weapon entry's six numbers, copied unchanged from the constructor arguments.
 */
package com.evrario.gnz.tencent;

public class FriendsWeapon {
	public int id = 0;
	public int count = 0;
	public int level = 0;
	public int type = 0;
	public int exp = 0;
	public int flag = 0;
	
	public FriendsWeapon(int _id, int _count, int _level, int _type, int _exp, int _flag) {
		id = _id;
		count = _count;
		level = _level;
		type = _type;
		exp = _exp;
		flag = _flag;
	}
}
