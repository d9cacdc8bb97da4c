/*
 * Holds one friend's entry for a ranking or friend list, built either from an OtherInfo record for
 * a given list type or from just a name and a score. Which OtherInfo value becomes the score
 * depends on the ListType, while the other profile fields are copied as they are. Setters let
 * callers patch the stored counts, status and hero fields later.
 */
package com.evrario.gnz.wechat.ui.menu;

import com.evrario.gnz.tencent.FriendsWeapon;
import com.evrario.gnz.tencent.OtherInfo;
import com.evrario.gnz.wechat.tool.WXTool;

import java.util.List;

public class FriendInfo {
    private ListType _type;
    private String _openId = null;
    private String _name = null;
    private int _score;
    private int _rank;
    private int _clubLevel;
    private int _currentHeroLevel;
    private int _currentHeroId;
    private String _imageUrl;
    private String _localImageUrl;
    private int _receiveLifeStatus;
    private int _stars;
    private int _power;
    private int _isInvited;
    private int _inviteStatus;
    private List<FriendsWeapon> _weaponList;

    /**
     * Leaves every field at its Java default: strings, list and type are null and numbers are
     * zero.
     */
    public FriendInfo() {

    }

    /**
     * Selects which score an OtherInfo-based entry carries: the best endless result, the stars, or
     * last week's best endless result.
     */
    public static enum ListType {
        Endless, Normal, LastWeekEndless;
    }

    /**
     * data and type must be non-null, because switching on a null enum throws
     * NullPointerException; idx is stored unchanged as the rank.
     */
    public FriendInfo(OtherInfo data, ListType type, int idx) {
        super();
        _type = type;

        _name = data.nickName;
        switch (type) {
        case Endless:
            _score = data.maxEndless;
            break;
        // For Normal lists, score and stars start equal, but setScore and setStars change them
        // independently afterwards.
        case Normal:
            _score = data.stars;
            break;
        case LastWeekEndless:
            _score = data.prevWeekMaxEndless;
            break;
        }
        _rank = idx;
        _clubLevel = data.currentClubLevel;
        _currentHeroLevel = data.currentHeroLevel;
        _currentHeroId = data.currentHeroId;
        _imageUrl = data.figureUrl;
        // Keeps both the remote figure URL and the local path that WXTool derives from it.
        _localImageUrl = WXTool.httpTOLoacl(data.figureUrl);
        _openId = data.openId;
        _receiveLifeStatus = data.sendHpStatus;
        _stars = data.stars;
        _power = data.power;
        _isInvited = data.isInvited;
        _inviteStatus = data.invite_status;
        // Stores the same list instance as data, so later changes to that list show through
        // friendsWeapon().
        _weaponList = data.weaponList;
    }

    /**
     * Used for plain name-and-score rows; type, openId, image URLs, rank and weapon list stay at
     * their defaults.
     */
    public FriendInfo(String name, int score) {
        super();
        _name = name;
        _score = score;
    }

    public List<FriendsWeapon> friendsWeapon() {
        return _weaponList;
    }

    public int inviteStatus() {
        return _inviteStatus;
    }

    public void setInviteStatus(int status) {
        _inviteStatus = status;
    }

    public int isInvited() {
        return _isInvited;
    }

    public void setInvited(int invited) {
        _isInvited = invited;
    }

    public int power() {
        return _power;
    }

    public void setPower(int power) {
        _power = power;
    }

    public String openId() {
        return _openId;
    }

    public String name() {
        return _name;
    }

    public int score() {
        return _score;
    }

    public void setScore(int score) {
        _score = score;
    }

    public int stars() {
        return _stars;
    }

    public void setStars(int stars) {
        _stars = stars;
    }

    public int rank() {
        return _rank;
    }

    public void setRank(int rank) {
        _rank = rank;
    }

    public String imageUrl() {
        return _imageUrl;
    }

    public String localUrl() {
        return _localImageUrl;
    }

    public int receiveLifeStatus() {
        return _receiveLifeStatus;
    }

    public void setReceiveLifeStatus(int status) {
        _receiveLifeStatus = status;
    }

    public int currentHeroId() {
        return _currentHeroId;
    }

    public int currentHeroLevel() {
        return _currentHeroLevel;
    }

    public int getClubLevel() {
        return _clubLevel;
    }

    public void setClubLevel(int clubLevel) {
        _clubLevel = clubLevel;
    }

    public void setCurrentHeroId(int heroId) {
        _currentHeroId = heroId;
    }

    public void setCurrentHeroLevel(int heroLevel) {
        _currentHeroLevel = heroLevel;
    }

    public void setOpenId(String openId) {
    	_openId = openId;
    }

    public ListType type() {
        return _type;
    }
}
