/*
 * Stores per-unit tuning values: walk speed, coin award, rage, despair, fire and death animation
 * name lists, and a life table keyed by stage. The parallel lists _stages and _lifes stay
 * index-aligned and sorted by ascending stage. setLife(stage, life) inserts into them,
 * setLife(life) replaces them with a single stage-0 entry, and getLife(stage) looks a value up by
 * stage.
 */
package com.evrario.gnz.zombie;

import java.util.ArrayList;
import java.util.List;

public class BaseUnitSetting {
    private float _walkSpeed; //行进速度

    private List<Float> _lifes = new ArrayList<Float>();
    private List<Integer> _stages = new ArrayList<Integer>();

    private String[] _fireAnimation; //燃烧动画名字列表
    private String[] _deadAnimation;

    private int _coinsAward;

    private int _rage;

    private int _despair;

    public void setRage(int rage) {
        _rage = rage;
    }

    public int getRage() {
        return _rage;
    }

    /**
     * Inserts before the first stored stage greater than stage, which keeps ascending order. An
     * equal stage goes after the existing one, so duplicates are kept rather than replaced.
     * Example: stages [0, 5] plus stage 3 gives [0, 3, 5].
     */
    public void setLife(int stage, float life) {
        // stage is between 0-xx.
        for (int i = 0; i < _stages.size(); i++) {
            if (stage < _stages.get(i)) {
                _stages.add(i, stage);
                _lifes.add(i, life);
                return;
            }
        }

        _stages.add(stage);
        _lifes.add(life);
    }

    // 如果直接setLife，会清空之前的设置
    public void setLife(float life) {
        _stages.clear();
        _lifes.clear();

        _stages.add(0);
        _lifes.add(life);
    }

    public void setWalkSpeed(float speed) {
        _walkSpeed = speed;
    }

    public void setCoinsAward(int coin) {
        _coinsAward = coin;
    }

    public void setDespair(int despair) {
        _despair = despair;
    }

    /**
     * Returns the first entry's life, which is the stage-0 value after setLife(life). It throws
     * IndexOutOfBoundsException if no life was ever set.
     */
    public float getLife() {
        return _lifes.get(0);
    }

    /**
     * Returns the life of the last stage not above the requested one. Example: with stages [0, 5,
     * 10], stage 7 stops at index 2 and returns the life at index 1.
     */
    public float getLife(int stage) {
        for (int i = 0; i < _stages.size(); i++) {
            if (stage < _stages.get(i)) {
                return _lifes.get(i - 1);
            }
        }

        // 超过最后一个阶段时使用最后一个阶段的生命值
        return _lifes.get(_lifes.size() - 1);
    }

    public float getWalkSpeed() {
        return _walkSpeed;
    }

    public int getCoinsAward() {
        return _coinsAward;
    }

    public int getDespair() {
        return _despair;
    }

    public String[] getFireAnimation() {
        return _fireAnimation;
    }

    public String[] getDeadAnimation() {
        return _deadAnimation;
    }

    public void setFireAnimation(String[] animations) {
        _fireAnimation = animations;
    }

    public void setDeadAnimation(String[] animations) {
        _deadAnimation = animations;
    }
}
