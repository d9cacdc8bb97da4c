/*
 * A level-scaled talent whose value grows linearly with level and, in isHappened, is used as the
 * chance of triggering.
 */
package com.evrario.gnz.wechat.heros;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

public class Talent {
    public Sprite2D icon;
    public int type;
    public float initValue;
    public float step;

    public Talent(int pType, float pInitValue, float pStep) {
        type = pType;
        initValue = pInitValue;
        step = pStep;
    }

    public float getCurrentValue(int level) {
        // Level 1 gives initValue; for example, init 0.1 and step 0.05 at level 3 give 0.2.
        return initValue + step * (level - 1);
    }

    /**
     * 此天赋是否触发了
     */
    public boolean isHappened(int level) {
        float currentValue = getCurrentValue(level);
        // Math.random is in [0,1), so a value of 0.2 triggers about 20% of the time and a value of
        // 1 or more always triggers.
        double seed = Math.random();
        if (seed <= currentValue) {
            return true;
        } else {
            return false;
        }
    }

}
