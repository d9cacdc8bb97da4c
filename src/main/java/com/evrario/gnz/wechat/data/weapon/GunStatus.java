/*
 * Three gun states: Locked, Unlocked and Equiped.
 */
package com.evrario.gnz.wechat.data.weapon;

public enum GunStatus {
	Locked,
	Unlocked,
	Equiped
}
