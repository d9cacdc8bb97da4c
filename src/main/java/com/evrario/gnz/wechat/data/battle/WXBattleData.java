/*
 * Static battle state shared by all readers: the end mode, which starts at Win, and a zombie count
 * that starts at zero.
 */
package com.evrario.gnz.wechat.data.battle;

import com.evrario.gnz.wechat.ui.end.WXEndBg;

public class WXBattleData {
	
	public static WXEndBg.EndMode mode = WXEndBg.EndMode.Win;
	public static int currentBattleZombieCount =0;	

}
