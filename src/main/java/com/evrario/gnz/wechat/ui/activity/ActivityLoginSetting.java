/*
 * Carries the reward for one login day: an int array of items, gold, diamond and a role id, set by
 * the constructor.
 */
package com.evrario.gnz.wechat.ui.activity;

public class ActivityLoginSetting {
	/**
	 * The fields are public, so code can read or change them without the lower-case getters.
	 */
	public int _loginDay;
	public int[] _items;
	public int _gold;
	public int _diamond;
	public int _roleId;

	public ActivityLoginSetting(int loginDay, int[] items, int gold,
			int diamond, int roleId) {
		_loginDay = loginDay;
		_items = items;
		_gold = gold;
		_diamond = diamond;
		_roleId = roleId;
	}

	public int getloginDay() {
		return _loginDay;
	}

	public int[] getitems() {
		return _items;
	}

	public int getgold() {
		return _gold;
	}

	public int getdiamond() {
		return _diamond;
	}

	public int getRoleId() {
		return _roleId;
	}
}
