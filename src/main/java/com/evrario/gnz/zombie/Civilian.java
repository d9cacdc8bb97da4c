/*
 * Special zombie built from its setting, with both its zone life data and endless-wave life data
 * overridden as empty.
 */
package com.evrario.gnz.zombie;

import com.evrario.gnz.wechat.data.zombie.ZombieSetting;

public class Civilian extends SpecialZombie {

	public Civilian(ZombieSetting setting) {
		super(setting);
	}

	@Override
	public void setZoneRelativedLifeData() {

	}

	@Override
	public void setEndlessLifeData(int waveCount) {

	}

}
