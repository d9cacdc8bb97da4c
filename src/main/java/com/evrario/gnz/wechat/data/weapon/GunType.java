/*
 * Gun types, each carrying a numeric id that differs from its declaration position (1 to 19, then
 * 101 to 105, 201 to 205, 301 to 305, 401 to 405 and 501). valueOf maps an id back to a constant.
 * The indexOf overloads convert between a constant and its position in values(). WXGunSetting uses
 * that position as its row in WeaponSettingManager.DATA, so reordering or inserting constants
 * shifts which row each gun reads.
 */
package com.evrario.gnz.wechat.data.weapon;

public enum GunType {

	GUN_UMP(1),
	GUN_UZI(2),
	GUN_M870P(3),
	GUN_MP5(4),
	GUN_M95(5),
	GUN_DE(6),
	GUN_AK(7),
	GUN_M4(8),
	GUN_M249(9),
	GUN_RPG(10),
	GUN_DOUBLE_BARREL(11),
	GUN_M82A1(12),
	GUN_GATLING(13),
	GUN_M202A1(14),
	GUN_M32(15),	
	GUN_GOLDEN_AK(16),
	GUN_ELECTRIC_GUN(17),
	GUN_GOLDEN_RPG(18),
	GUN_GOLDEN_GATLING(19),
	
	GUN_101(101),
	GUN_102(102),
	GUN_103(103),
	GUN_104(104),
	GUN_105(105),
	GUN_201(201),
	GUN_202(202),
	GUN_203(203),
	GUN_204(204),
	GUN_205(205),
	GUN_301(301),
	GUN_302(302),
	GUN_303(303),
	GUN_304(304),
	GUN_305(305),
	GUN_401(401),
	GUN_402(402),
	GUN_403(403),
	GUN_404(404),
	GUN_405(405),
	GUN_501(501);
	
	
	private int _id = 0;
	
	GunType(int value){
		_id = value;
	}
	
	public int getId(){
		return _id;
	}
	
	/**
	 * Linear search by id that returns null for an id no constant carries, such as 20 or 106.
	 */
	public static GunType valueOf(int id){
		GunType[] types = GunType.values();
		for(int i=0; i<types.length; ++i){
			if(types[i].getId() == id)
				return types[i];
		}
		return null;
	}
	
	/**
	 * Looks up by position, not by id: indexOf(0) is GUN_UMP, and a position outside 0 to 39
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static GunType indexOf(int index){
		GunType[] types = GunType.values();
		return types[index];
	}
	
	/**
	 * Returns the constant's position in values(), the same as ordinal(), or -1 for null.
	 */
	public static int indexOf(GunType type){
		GunType[] types = GunType.values();
		for(int i=0; i<types.length; ++i){
			if(types[i] == type)
				return i;
		}
		return -1;
	}
	
}
