/*
 * Wave whose spots are all EndlessSpotControl; setBattleStrength hands the same strength budget to
 * every spot's generator.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.evrario.gnz.wechat.data.battle.WaveSetting;

import java.util.List;

public class EndlessWaveControl extends WaveControl
{
    public EndlessWaveControl(WaveSetting waveSetting, List<SpotControl> spots)
    {
        super(waveSetting, spots);
    }
    
    public void setBattleStrength(int battleStrength)
    {
        for (int i = 0; i < getSpotCount(); i++)
        {
            // The cast holds only for spots built by EndlessSpotControlFactory.
            EndlessSpotControl spot = (EndlessSpotControl) getSpot(i);
            spot.setBattleStrength(battleStrength);
        }
        
    }
}
