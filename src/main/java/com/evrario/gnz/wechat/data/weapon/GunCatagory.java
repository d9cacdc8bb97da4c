/*
 * Nine gun category constants; WXGunSetting stores one per gun through setCagatory.
 */
package com.evrario.gnz.wechat.data.weapon;

public enum GunCatagory {
	
	CATEGORY_NULL,
	CATEGORY_PISTOL,
	CATEGORY_BARREL,
	CATEGORY_LIGHT_MACHINE_GUN,
	CATEGORY_HEAVY_MACHINE_GUN,
	CATEGORY_SNIFER,
	CATEGORY_CANNON,
	CATEGORY_ELEC,
	CATEGORY_AK

}
