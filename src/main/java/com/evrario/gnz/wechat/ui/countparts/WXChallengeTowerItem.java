/*
 * Holds one challenge-tower level parsed by WXCountpartsManager: its id, a power value (the
 * constructor's index argument) and the award list, kept by reference. The tower view reads each
 * award as [goods id, count].
 */
package com.evrario.gnz.wechat.ui.countparts;

import java.util.ArrayList;

public class WXChallengeTowerItem {
    private int              _towerId;
    private int              _towerPower;
    private ArrayList<Integer[]>       _awardList;

    public WXChallengeTowerItem(int id, int index, ArrayList<Integer[]> List) {
        _towerId = id;
        _towerPower = index;
        _awardList = List;
    }

    public int getTowerId() {
        return _towerId;
    }

    public int getTowerPower() {
        return _towerPower;
    }

    public ArrayList<Integer[]> getAwardList() {
        return _awardList;
    }
}
