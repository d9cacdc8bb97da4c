/*
 * Plain zombie whose only changes are weaknesses: barrel-category guns apply a 3x damage rate, and
 * the bullet-type overload triples damage when the type is 4.
 */
package com.evrario.gnz.zombie;

import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;

public class DogZombie extends Zombie {

	public DogZombie(ZombieSetting setting) {
		super(setting);
	}

	@Override
	public void dead(boolean isGuard) {
		super.dead(isGuard);
	}

	@Override
	public void hurtByBullet(HeroBullet bullet) {
		GunType type = bullet.getGunType();
		WXGunSetting setting = WXGameData.weaponSetting.getGun(type);
		float damageRate = 1.0f;
		if (setting != null && setting.getCatagory() == GunCatagory.CATEGORY_BARREL) {
			damageRate = 3.0f;
		}
		super.hurtByBullet(bullet, damageRate);
	}

	@Override
	public void hurt(float hurt, float arcAngle, boolean isGuard, int bulletType, boolean isFreezing) {
		if (bulletType == 4) {
			hurt(hurt * 3.0f, arcAngle, isGuard, isFreezing);
		} else {
			hurt(hurt, arcAngle, isGuard, isFreezing);
		}
	}
}
