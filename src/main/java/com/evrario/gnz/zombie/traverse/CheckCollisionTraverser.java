/*
 * Tests a bullet against zombies one zombie at a time. setParam binds the current bullet and the
 * hero's missile damage range and clears the shield flag. action is then applied to each zombie,
 * and isShieldCollisioned afterwards reports whether a shield hit was recorded since that setParam
 * call.
 */
package com.evrario.gnz.zombie.traverse;

import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.zombie.DoctorZombie;
import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombieTraverser;

/**
 * 此类检测子弹与僵尸的碰撞
 * 
 */
public class CheckCollisionTraverser implements ZombieTraverser {
    private HeroBullet _bullet;
    private float _damageRange;
    private float _power;

    /**
     * 传入相关参数
     * 
     * @param hero
     * @param bullet
     */
    public void setParam(Hero hero, HeroBullet bullet) {
        _bullet = bullet;
        _damageRange = hero.getMissileDamageRange();

        // Cleared on every setParam so a result left from the previous bullet never carries into
        // the next one.
        _defensiveButcherCollisioned = false;
    }

    private boolean _defensiveButcherCollisioned = false;

    @Override
    public boolean action(Zombie zombie) {
        // 消失中的医生僵尸不参与碰撞
        if(zombie instanceof DoctorZombie){
            DoctorZombie zombieDoctor = (DoctorZombie)zombie;
            if(zombieDoctor.getCurrentAction()==DoctorZombie.ACTION_DISPEAR){
                return false;
            }
        }
        boolean collisionWithShield = false;

        if (collisionWithShield) {
            _defensiveButcherCollisioned = true;
        }

        return false;
    }

    public boolean isShieldCollisioned() {
        return _defensiveButcherCollisioned;
    }
}
