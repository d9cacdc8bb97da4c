/*
 * Plain mutable holder of server counters for each minor mode: next level and resets left for
 * Ladder, and a next time and remaining count for Snowball, GoldBox and Night.
 */
package com.evrario.gnz.wechat.ui.battle.minor;

public class ServerMinorInfo {
	///////////////////Ladder/////////////////////
	public int ladderNextLevel;
	public int ladderRestResetCount;
	
	///////////////////Snowball/////////////////////
	public int snowballNextTime;
	public int snowballRestCount;

	///////////////////GoldBox/////////////////////
	public int goldBoxNextTime;
	public int goldBoxRestCount;

	///////////////////Night/////////////////////
	public int nightNextTime;
	public int nightRestCount;
}
