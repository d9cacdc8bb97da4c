/*
 * Holds one gun's stats and ownership flags as plain public fields; buying marks the gun unlocked
 * as well, and upgrades are clamped to maxLevel.
 */
package com.evrario.gnz.gun;

public class GunItem 
{
	public String nameTexture;
	public String imageTexture;
	public String detailTexture;
	public String detailImageTexture;
	public int power,shootInterval,maxLevel,cost,type;
	public boolean isPierce,isStun;
	public boolean isNew;
	public int speed,range;
	
	public boolean isBought;
	public boolean isEquiped;
	public boolean isUnlocked;
	public int unlockLevel;
	public boolean isCriticalStrike;
	public int upgradeLevel;
	
	
	public void setAttribute(int power,int shootInterval ,int cost,int speed,int range)
	{
		this.power = power;
		this.shootInterval = shootInterval;
		this.cost = cost;
		this.speed = speed;
		this.range = range;
	}
	
	public void buyGun()
	{
		isBought = true;
		isUnlocked = true;
	}
	
	//升级枪械
	public void upgradeGun()
	{
		// With maxLevel 3, a gun at level 3 goes to 4 and is set back to 3; with maxLevel left at
		// 0 it stays at 0.
		upgradeLevel++;
		if(upgradeLevel > maxLevel)
			upgradeLevel = maxLevel;
	}
		
}
