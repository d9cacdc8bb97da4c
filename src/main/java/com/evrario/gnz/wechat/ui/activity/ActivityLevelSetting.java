/*
 * Carries one level-reward tier: the level, a list of goods as Integer arrays, gold and diamond
 * amounts, and the next level, all fixed by the constructor.
 */
package com.evrario.gnz.wechat.ui.activity;

import java.util.ArrayList;

public class ActivityLevelSetting {
	private int _level;
	/**
	 * The list reference is stored and returned as given, so the caller and every getter user
	 * share the same list.
	 */
	private ArrayList<Integer[]> _goodList;
	private int _gold;
	private int _diamond;
	private int _nextlevel;

	public int getLevel() {
		return _level;
	}

	public ArrayList<Integer[]> getGoodList() {
		return _goodList;
	}

	public int getGold() {
		return _gold;
	}

	public int getDiamond() {
		return _diamond;
	}
	public int getNextLevel(){
		return _nextlevel;
	}
	public ActivityLevelSetting(int level, ArrayList<Integer[]> list, int gold,
			int diamond,int nextLv) {
		_level = level;
		_goodList = list;
		_gold = gold;
		_diamond = diamond;
		_nextlevel =nextLv;
	}
}
