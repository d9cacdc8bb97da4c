/*
 * Public mutable holder of four float values: life, attack, speed and gold.
 */
package com.evrario.gnz.wechat.data.zombie;

public class SpecialZombieAttributeInfo {

	public float life;
	public float attack;
	public float speed;
	public float gold;
}
