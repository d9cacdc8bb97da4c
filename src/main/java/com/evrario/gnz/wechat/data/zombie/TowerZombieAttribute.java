/*
 * Immutable value object pairing a zombie id with its life, attack, speed and gold. The
 * constructor sets each field once.
 */
package com.evrario.gnz.wechat.data.zombie;

public class TowerZombieAttribute {

	public TowerZombieAttribute(int zombieID, int life, int attack,
			float speed, int gold) {
		this.zombieID = zombieID;
		this.life = life;
		this.attack = attack;
		this.speed = speed;
		this.gold = gold;
	}
	public final int zombieID;
	public final int life;
	public final int attack;
	public final float speed;
	public final int gold;
}
