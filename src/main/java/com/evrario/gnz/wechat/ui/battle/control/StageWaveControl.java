/*
 * Adds up total and remaining zombie counts over a wave's spots for level progress; every spot
 * must be a StageSpotControl, as the cast in each loop requires.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.evrario.gnz.wechat.data.battle.WaveSetting;

import java.util.List;

public class StageWaveControl extends WaveControl {

	public StageWaveControl(WaveSetting waveSetting, List<SpotControl> spots) {
		super(waveSetting, spots);
	}

	public int getTotalZombieCount() {

		int totalCount = 0;

		for (int i = 0; i < getSpotCount(); i++) {
			StageSpotControl spot = (StageSpotControl) getSpot(i);

			totalCount += spot.getTotalZombieCount();
		}

		return totalCount;
	}

	public int getRestZombieCount() {
		int restCount = 0;

		for (int i = 0; i < getSpotCount(); i++) {
			StageSpotControl spot = (StageSpotControl) getSpot(i);

			restCount += spot.getRestZombieCount();
		}

		return restCount;
	}
}
