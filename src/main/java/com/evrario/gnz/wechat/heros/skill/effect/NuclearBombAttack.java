/*
 * Single-bomb form of FireBallAttack. lanch aims at Skill.centerX and Skill.centerY and drops one
 * NuclearBomb there without starting the timed series.
 */
package com.evrario.gnz.wechat.heros.skill.effect;

import com.evrario.gnz.wechat.heros.skill.Skill;

public class NuclearBombAttack extends FireBallAttack
{

    @Override
    public void lanch(float aimCenterX, float aimCenterY, float damage)
    {
        setVisible(true);
        _aimCenterX = Skill.centerX;
        _aimCenterY = Skill.centerY;

        attack(damage);
    }

    @Override
    protected void attack(float damage)
    {
        // Each attack makes a new bomb through EffectCreater and adds it to the parent stored by
        // init.
        NuclearBomb bomb = EffectCreater.createNuclearBomb();

        bomb.attack(_parent, _aimCenterX, _aimCenterY, damage);
    }
}
