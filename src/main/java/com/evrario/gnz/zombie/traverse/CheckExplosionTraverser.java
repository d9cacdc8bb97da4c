/*
 * Applies area damage around a point. setParam stores the center, damage, radius and effect
 * switches. action, run on each zombie, damages every live zombie that SkillControl.isAttacked
 * places within the radius and sets it burning when the burn switch is on.
 */
package com.evrario.gnz.zombie.traverse;

import com.evrario.gnz.wechat.heros.skill.SkillControl;
import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombieTraverser;

/**
 * 此类检测地雷爆炸效果
 * 
 */
public class CheckExplosionTraverser implements ZombieTraverser {
    boolean _isShock;

    public void setParam(float centerX, float centerY, float hurt, float damageRadius, boolean isBurn,
            boolean isGuard, boolean isShock, boolean isFreezing) {
        _centerX = centerX;
        _centerY = centerY;
        _hurt = hurt;
        _damageRadius = damageRadius;
        _isBurn = isBurn;
        _isGuard = isGuard;
        _isShock = isShock;
        _isFreezing = isFreezing;
    }

    float _centerX;

    float _centerY;
    float _hurt;
    float _damageRadius;
    boolean _isBurn;
    boolean _isGuard;
    boolean _isFreezing;

    @Override
    public boolean action(Zombie zombie) {
        // Dead zombies are skipped before the range test, and the result is false whether or not a
        // zombie was hit.
        if (zombie.isAlive()) {
            if (SkillControl.isAttacked(zombie, _centerX, _centerY, _damageRadius)) {
                zombie.hurt(_hurt, -999, _isGuard, _isFreezing);
                if (_isBurn) {
                    zombie.burn();
                }
            }
        }
        return false;
    }

}
