/*
 * Extends BaseUnitSetting with a zombie type, a damage value, a hit duration and four animation
 * frame arrays for walking and attacking, seen from the side and from the front. Only subclasses
 * or code in this package can build one or set its values, through protected members. Public
 * getters hand back the stored arrays themselves.
 */
package com.evrario.gnz.wechat.data.zombie;

import com.evrario.gnz.zombie.BaseUnitSetting;

import java.util.ArrayList;
import java.util.List;

public class ZombieSetting extends BaseUnitSetting {

	/**
	 * Eighteen regular types come first, six in each of three groups. Eleven special types follow,
	 * built with the true flag.
	 */
	public enum ZombieType{
		ZombieUS_1, ZombieUS_2, ZombieUS_3,ZombieUS_4, ZombieUS_5, ZombieUS_6,
		ZombieEU_1, ZombieEU_2, ZombieEU_3,ZombieEU_4, ZombieEU_5, ZombieEU_6,
		ZombieEgypt_1, ZombieEgypt_2, ZombieEgypt_3,ZombieEgypt_4, ZombieEgypt_5, ZombieEgypt_6,
		ZombieDog(true), ZombieFat(true), ZombieDoctor(true), ZombieButcher(true), ZombieSpray(true), ZombieSplit(true), ZombieSplitMinionOne(true), ZombieSplitMinionTwo(true),
		ZombieSplitMinionThree(true), ZombieBomb(true), ZombiePortal(true);

		private boolean _isSpecial = false;

		private ZombieType(boolean isSpecial) {
			_isSpecial = isSpecial;
		}

		private ZombieType() {
			this(false);
		}

		public boolean isSpecial() {
			return _isSpecial;
		}

		/**
		 * Gives the declaration position, so ZombieUS_1 is 0 and ZombieDog is 18. It returns -1
		 * only when no constant matches, as with null.
		 */
		public static int indexOf(ZombieType type) {
			ZombieType[] types = values();
			for (int i = 0; i < types.length; i++) {
				if (types[i] == type) {
					return i;
				}
			}

			return -1;
		}

		/**
		 * Returns the eleven special types in declaration order, as a new list on each call.
		 */
		public static List<ZombieType> getSpecialZombies() {
			ZombieType[] types = values();
			List<ZombieType> specials = new ArrayList<ZombieType>();
			for (int i = 0; i < types.length; i++) {
				if (types[i].isSpecial()) {
					specials.add(types[i]);
				}	
			}

			return specials;
		}
	} 

	protected ZombieSetting(ZombieType type){
		_zombieType = type;
	}

	protected void setDamage(float damage){
		this._damage = damage;
	}

	public float getDamage(){
		return _damage;
	}

	public int getHitDuration() {
		return _hitDuration;
	}

	public ZombieType getType(){
		return _zombieType;
	} 

	public String[] getWalkFrontAnimation(){
		return _walkFrontAnimation;
	}

	public String[] getWalkSideAnimation(){
		return _walkSideAnimation;
	}

	protected void setWalkSideAnimation(String[] frames){
		this._walkSideAnimation = frames;
	}

	protected void setWalkFrontAnimation(String[] frames){
		this._walkFrontAnimation = frames;
	}

	protected void setAttackSideAnimation(String[] frames){
		this._attackSideAnimation = frames;
	}

	protected void setAttackFrontAnimation(String[] frames){
		this._attackFrontAnimation = frames;
	}

	public String[] getAttackSideAnimation(){
		return _attackSideAnimation;
	}

	public String[] getAttackFrontAnimation(){
		return _attackFrontAnimation;
	}

	private ZombieType _zombieType;
	private String[] _walkSideAnimation;
	private String[] _walkFrontAnimation;
	private String[] _attackSideAnimation;
	private String[] _attackFrontAnimation;

	private float _damage;
	/**
	 * Defaults to 1800 and has no setter here.
	 */
	private int _hitDuration = 1800;
}
