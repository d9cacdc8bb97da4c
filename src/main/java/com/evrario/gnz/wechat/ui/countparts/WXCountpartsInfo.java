/*
 * Holds one countpart entry built by WXCountpartsManager from its JSON list: id, name, three
 * resource keys, unlock level, description and a difficulty array, with no setters.
 * WXCountpartsItemView resolves the name-icon and small-icon keys through WXResourcesManager and
 * compares the unlock level with the club level.
 */
package com.evrario.gnz.wechat.ui.countparts;

public class WXCountpartsInfo {
    private int              _id;
    private String            _name;
    private String            _nameIcon;
    private String            _smallBgIcon;
    private String            _bigBg;
    private int              _unlockLevel;
    private String            _desc;
    private int[]             _diffs;

    public WXCountpartsInfo(int id, String name, String namepic, String smallpic, String bigpic, int unlocklv,
            String desc, int[] diffs) {
        _id = id;
        _name = name;
        _nameIcon = namepic;
        _smallBgIcon = smallpic;
        _bigBg = bigpic;
        _unlockLevel = unlocklv;
        _desc = desc;
        _diffs = diffs;
    }

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    public String getNameIcon() {
        return _nameIcon;
    }

    public String getSmallBgIcon() {
        return _smallBgIcon;
    }

    public String getBigBg() {
        return _bigBg;
    }

    public int getUnlockLevel() {
        return _unlockLevel;
    }

    public String getDesc() {
        return _desc;
    }

    /**
     * Returns the array itself, so changes a caller makes to it show up here.
     */
    public int[] getDiffs() {
        return _diffs;
    }
}
