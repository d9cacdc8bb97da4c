/*
 * A level control that adds nothing to BaseLevelControl and passes its map setting straight to it.
 */
package com.evrario.gnz.wechat.ui.battle.minor;

import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.ui.battle.control.BaseLevelControl;

public class ChallengeTowerLevelControl extends BaseLevelControl {

	public ChallengeTowerLevelControl(MapSetting mapSetting) {
		super(mapSetting);
	}

}
