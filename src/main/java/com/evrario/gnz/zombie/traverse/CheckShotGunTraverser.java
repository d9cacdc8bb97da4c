/*
 * Damages zombies caught by a spread shot. setParams stores the origin, reach, angle window and
 * damage. action runs checkHurt twice per live zombie: first for the full-length sector, then for
 * a 100-unit half disc facing the sector's middle direction.
 */
package com.evrario.gnz.zombie.traverse;

import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombieTraverser;

/**
 * 此类检测霰弹枪扇形范围内被击中的僵尸
 * 
 */
public class CheckShotGunTraverser implements ZombieTraverser {
    public void setParams(float cx, float cy, float len, float startAngle, float endAngle,
            float power) {
        _cx = cx;
        _cy = cy;
        _len = len;

        _startAngle = startAngle;
        _endAngle = endAngle;
        _power = power;
    }

    private float _cx, _cy;
    private float _len;

    private boolean checkHurt(Zombie zombie, float cx, float cy, float len, float startAngle,
            float endAngle, float power) {

        if (MathUtil.dis(zombie.getRoot().centerX(), zombie.getRoot().centerY(), cx, cy) > len) {
            return false;
        }

        float degree = (float) (Math.atan2(zombie.getRoot().centerY() - cy, zombie.getRoot()
                .centerX() - cx) * 180 / Math.PI);

        // atan2 yields degrees in (-180, 180]; lifting values below -90 by 360 maps them into
        // [-90, 270), so a zombie at -170 degrees is tested as 190 and sector bounds must be given
        // in that range.
        if (degree < -90) {
            degree += 360;
        }

        if (degree < startAngle || degree > endAngle) {
            return false;
        }

        zombie.hurt(power, 0, false, false);

        return false;
    }

    private float _startAngle, _endAngle;

    private float _power = 3;

    @Override
    public boolean action(Zombie zombie) {
        if (!zombie.isAlive()) {
            return false;
        }

        if (checkHurt(zombie, _cx, _cy, _len, _startAngle, _endAngle, _power)) {
            return true;
        }

        // Example: a 30 to 60 degree sector has middle 45, so this second check covers -45 to 135
        // degrees within 100 units of the origin.
        if (checkHurt(zombie, _cx, _cy, 100, (_startAngle + _endAngle) / 2 - 90, (_startAngle + _endAngle) / 2
                + 90, _power)) {
            return true;
        }

        return false;
    }

}
