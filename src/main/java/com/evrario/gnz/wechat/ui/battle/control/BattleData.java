/*
 * Collects the state of one single-player battle: buff multipliers changed through protected
 * setters, combat rates, coin and endless-score counters, kill, combo and skill counts, the wall's
 * remaining health, and the end-of-battle awards. The constructor reads the static mode from
 * WXBattleController to pick the historical score that a new best is judged against. The wall-life
 * fraction feeds the percent, final score, final coins and rank getters. Collected coins and the
 * endless score are kept in SecretInteger and read back through getValue.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.evrario.gnz.util.SecretInteger;
import com.evrario.gnz.wechat.data.WXGameData;

import java.util.ArrayList;

/**
 * 单机闯关战斗的各种数据
 */
public class BattleData {
    ////
    // 级别难度
    ////
    private int _maxDiff;
    private int _clubLv;
    ////
    // 英雄相关数据
    ////
    //枪的射击间隔倍率
    private float _gunShootIntervalMultiply = 1.0f;
    //枪的威力倍率
    private float _gunPowerMultiply = 1.0f;
    //技能消耗倍率
    private float _costBuff = 1.0f;

    //是否重击
    public boolean isCrit = false;
    //是否眩晕
    public boolean gunStunMultiply = false;

    //回血比例
    private float _recoveryPercentage = 0.0f;
    //重击伤害所带来的伤害增幅
    private float _critPercentageMultiply = 1.0f;

    //复仇
    private float _revengeRate = 0.0f;
    //贪婪之意
    private float _greedCoinsRate = 0.0f;
    //闪避概率
    private float _dodgeRate = 0.0f;

    //狂暴概率
    private float _crazeRate = 0.0f;
    /**
     * Consumed coins and the passed time are plain fields, unlike the two SecretInteger counters.
     */
    private SecretInteger _collectedCoins = new SecretInteger(0);
    private int _comsumedCoins = 0;
    private SecretInteger _endlessScore = new SecretInteger(0);
    private long _endlessPassedTime = 0;
    //历史无尽模式纪录
    private int _endlessHistoryScore = 0;
    //城墙的血量（用于计算该关最终的评级）
    private float _wallLife = 1.0f;

    /**
     * WXBattleController's mode and stage level setting must already be set, because this reads
     * them. The baseline is fixed here and not refreshed later.
     */
    public BattleData() {
        if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Endless) {
            _endlessHistoryScore = WXGameData.userSetting.getMaxScoreInEndless();
        } else {
            _endlessHistoryScore = WXBattleController.getStageLevelSetting().getScore();
        }
    }

    public int getWallLife() {
        // Gives the wall's health as a truncated percent, so 0.987 becomes 98.
        return (int) (_wallLife * 100);
    }

    public void setWallLife(float hp) {
        // Negative values clamp to 0, while values above 1.0 are stored as given.
        _wallLife = (hp < 0 ? 0 : hp);
    }

    //贪婪之意增加的比率。
    public float getTalentGreedyValue() {
        return _greedCoinsRate;
    }

    //复仇传递来的几率
    public float getRevengeValue() {
        return _revengeRate;
    }

    /**
     * 设置复仇
     */
    public void setRevengeValue(float rate) {
        _revengeRate = rate;
    }

    //贪婪之意增加的比率。
    public void setGreedRate(float rate) {

        _greedCoinsRate = rate;
    }

    //闪避的比率
    public float getDodgeRate() {
        return _dodgeRate;
    }

    //设置闪避
    public void setDodgeRate(float rate) {
        _dodgeRate = rate;
    }

    //狂暴传递来的几率
    public float getCrazeRate() {
        return _crazeRate;
    }

    //设置狂暴
    public void setCrazeRate(float rate) {
        _crazeRate = rate;
    }

    public float getGunShootIntervalMultiply() {
        return _gunShootIntervalMultiply;
    }

    protected void setGunShootIntervalMultiply(float gunShootIntervalMultiply) {
        _gunShootIntervalMultiply = gunShootIntervalMultiply;
    }

    /**
     * The multiply methods compound while the set methods replace: starting from 1.0, two calls
     * with 0.8 leave 0.64.
     */
    protected void multiplyShootInterval(float gunShootIntervalMultiply) {
        _gunShootIntervalMultiply *= gunShootIntervalMultiply;
    }

    public float getGunPowerMultiply() {
        return _gunPowerMultiply;
    }

    protected void setGunPowerMultiply(float gunPowerMultiply) {
        _gunPowerMultiply = gunPowerMultiply;
    }

    protected void multiplyGunPower(float gunPowerMultiply) {
        _gunPowerMultiply *= gunPowerMultiply;
    }

    public float getCostBuff() {
        return _costBuff;
    }

    protected void setCostBuff(int costBuff) {
        _costBuff = costBuff;
    }

    protected void multiplyCostBuff(float costBuff) {
        _costBuff *= costBuff;
    }

    public float getRecoveryPercentage() {
        return _recoveryPercentage;
    }

    protected void setRecoveryPercentage(float recoveryPercentage) {
        _recoveryPercentage = recoveryPercentage;
    }

    protected void multiplyRecoveryPercentage(float recoveryPercentage) {
        // _recoveryPercentage starts at 0.0, so this has no effect until setRecoveryPercentage
        // gives it a non-zero value.
        _recoveryPercentage *= recoveryPercentage;
    }

    public float getCritPercentageMultiply() {
        return _critPercentageMultiply;
    }

    protected void setCritPercentageMultiply(float critPercentageMultiply) {
        _critPercentageMultiply = critPercentageMultiply;
    }

    protected void multiplyCritPercentage(float critPercentageMultiply) {
        _critPercentageMultiply *= critPercentageMultiply;
    }

    public int getComboKilledCount() {
        return _comboKilledCount;
    }

    public int getDoubleKilledCount() {
        return _doubleKilledCount;
    }

    ////
    // 无尽模式数据
    ////
    protected boolean addEndlessScore(int score) {
        // Returns true only on the first call that makes the score strictly greater than the
        // history. _isBestScore then stays true, so later calls return false. With a history of
        // 500, going from 480 to 520 returns true and then going to 600 returns false; reaching
        // exactly 500 does not count.
        boolean ret = false;
        _endlessScore.add(score);

        if (!_isBestScore && getEndlessScore() > getEndlessHistoryScore()) {
            _isBestScore = true;
            ret = true;
        }

        return ret;
    }

    public boolean isBestScore() {
        return _isBestScore;
    }

    public int getEndlessScore() {
        return _endlessScore.getValue();
    }

    public int getFinalScore() {
        // Scales the score by up to 20% from wall life: 1000 points with wallLife 1.0 give 1200,
        // and with 0.5 give 1100, truncated to int.
        return (int) (_endlessScore.getValue() * (1.0f + _wallLife / 5.0f));
    }

    public int getEndlessHistoryScore() {
        return _endlessHistoryScore;
    }

    protected void setEndlessPassedTime(long time) {
        _endlessPassedTime = time;
    }

    protected void addEndlessPassedTime(long addTime) {
        _endlessPassedTime += addTime;
    }

    public long getEndlessPassedTime() {
        return _endlessPassedTime;
    }

    protected void addCollectedCoins(int coins) {
        _collectedCoins.add(coins);
    }

    public int getCollectedCoins() {
        return _collectedCoins.getValue();
    }

    //将金币计算根据城墙的生命加成
    public int getFinalCoins() {
        // Adds a bonus to the collected coins rather than multiplying them: with 200 collected,
        // stage level 3 and wallLife 1.0, the result is 200 + 2.0*(30+50) = 360.
        return (int) (_collectedCoins.getValue() + (1.0f + _wallLife) * (WXBattleController.getStageLevel() * 10 + 50));
    }

    protected void addConsumedCoins(int coins) {
        _comsumedCoins += coins;
    }

    public int getConsumedCoins() {
        return _comsumedCoins;
    }

    ////
    // 杀的僵尸总数
    ////
    private int _zombieKilledCount = 0;
    private int _skillCount = 0;
    private int _comboKilledCount = 0;
    private int _doubleKilledCount = 0;
    private long _lastWaveGenerateTime = 0;

    /**
     * Each add method returns the running total after the increment.
     */
    public int addZombieKilledCount(int inc) {
        _zombieKilledCount += inc;
        return _zombieKilledCount;
    }

    public int getZombieKilledCount() {
        return _zombieKilledCount;
    }

    ////
    // 技能点击数
    ////
    public int addSkillCount(int inc) {
        _skillCount += inc;
        return _skillCount;
    }

    public int getSkillCount() {
        return _skillCount;
    }

    ////
    // 连击数
    ////
    public int addComboKilledCount(int inc) {
        _comboKilledCount += inc;
        return _comboKilledCount;
    }

    ////
    // 连杀数
    ////
    public int addDoubleKilledCount(int inc) {
        _doubleKilledCount += inc;
        return _doubleKilledCount;
    }

    /**
     * The thresholds are strict, so wallLife exactly 0.98 gives rank 2 and 0.95 gives rank 2 with
     * rate 1.3. Rank 1 is the best result. Calling this also sets _coinsAddRate as a side effect.
     */
    public int getRank() {
        int rank;
        if (_wallLife > 0.98f) {
            rank = 1;
            _coinsAddRate = 1.6f;
        } else if (_wallLife > 0.90f) {
            rank = 2;
            _coinsAddRate = 1.3f;
        } else if (_wallLife > 0.80f) {
            rank = 3;
            _coinsAddRate = 1.0f;
        } else if (_wallLife > 0.70f) {
            rank = 4;
            _coinsAddRate = 0.8f;
        } else if (_wallLife > 0.60f) {
            rank = 5;
            _coinsAddRate = 0.6f;
        } else {
            rank = 6;
            _coinsAddRate = 0.2f;
        }

        return rank;
    }

    ////
    // 评级
    ////

    private float _coinsAddRate = 1.0f;

    public float coinsAddPercent = 0.0f;
    public float scoreAddPercent = 0.0f;

    ////
    // 其他属性
    ////
    private long _fightStartTime = System.currentTimeMillis();

    public long getFightStartTime() {
        return _fightStartTime;
    }

    public long getLastWaveGenerateTime() {
        return _lastWaveGenerateTime;
    }

    public void setLastWaveGenerateTime(long t) {
        _lastWaveGenerateTime = t;
    }

    private int _finishAwardGold = 0;
    private int _finishAwardClubExp = 0;

    private ArrayList<Integer> _awardItemIds = new ArrayList<Integer>();
    private ArrayList<Integer> _awardItemCount = new ArrayList<Integer>();

    /**
     * Used by addEndlessScore. Like every field initializer, it runs before the constructor body.
     */
    private boolean _isBestScore = false;

    public int getfinishAwardGold() {
        return _finishAwardGold;
    }

    public void setfinishAwardGold(int _finishAwardGold) {
        this._finishAwardGold = _finishAwardGold;
    }

    public int getfinishAwardClubExp() {
        return _finishAwardClubExp;
    }

    public void setfinishAwardClubExp(int _finishAwardClubExp) {
        this._finishAwardClubExp = _finishAwardClubExp;
    }

    /**
     * The getters return the live lists, so changes made by a caller show up here, and the setters
     * replace the list references.
     */
    public ArrayList<Integer> getawardItemIds() {
        return _awardItemIds;
    }

    public ArrayList<Integer> getawardItemCount() {
        return _awardItemCount;
    }

    public void setawardItemIds(ArrayList<Integer> _awardItemIds) {
        this._awardItemIds = _awardItemIds;
    }

    public void setawardItemCount(ArrayList<Integer> _awardItemCount) {
        this._awardItemCount = _awardItemCount;
    }

    public int getMaxDiff() {
        return this._maxDiff;
    }

    public void setMaxDiff(int maxDiff) {
        this._maxDiff = maxDiff;
    }

    public int getClubLv() {
        return this._clubLv;
    }

    public void setClubLv(int _clubLv) {
        this._clubLv = _clubLv;
    }
}
