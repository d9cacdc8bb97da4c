/*
 * Turns one wave setting into its spot controls; EndLessLevelControl uses the endless
 * implementation.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.evrario.gnz.wechat.data.battle.WaveSetting;

import java.util.List;

public interface ISpotControlFactory
{
    List<SpotControl> createSpotControls(WaveSetting waveSetting);
    
}
