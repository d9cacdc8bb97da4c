/*
 * A zombie that takes extra damage from sniper weapons. `hurtByBullet` looks up the bullet's gun
 * setting and passes a damage multiplier to the base damage routine; death is handled entirely by
 * the base class.
 */
package com.evrario.gnz.zombie;

import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;

public class SplitZombie extends Zombie
{
	public static final float SPLIT_RADIUS=125;
	
	public SplitZombie(ZombieSetting data)
	{
		super(data);
	}
	
	@Override
	public void dead(boolean isHeadShot)
	{
		super.dead(isHeadShot);
	}
	
	@Override
	public void hurtByBullet(HeroBullet bullet)
	{
		GunType gunType = bullet.getGunType();
		WXGunSetting gunSetting = WXGameData.weaponSetting.getGun(gunType);
		// The multiplier stays 1 when the gun has no setting or is not a sniper, and becomes 3 for
		// snipers.
		float damageMultiple = 1;
		if (gunSetting != null
				&& gunSetting.getCatagory() == GunCatagory.CATEGORY_SNIFER)
		{
			/** 对于该僵尸 狙击类武器提高3倍伤害 */
			damageMultiple = 3f;
		}
		super.hurtByBullet(bullet, damageMultiple);
	}
	
}
