/*
 * Factory for the falling-projectile effects. Each method builds a fall and an explosion frame
 * sequence from named texture regions, tagged with the projectile's action constants. It passes
 * them to the projectile constructor, whose FireBall base starts in the fall action.
 */
package com.evrario.gnz.wechat.heros.skill.effect;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.evrario.gnz.util.Utils;

public class EffectCreater
{

    /**
     * Each call builds new sequences and a new FireBall, so every projectile has its own animation
     * state.
     */
    public final static FireBall createFireBall()
    {
        FrameSequence2D explosion = new FrameSequence2D(
                Utils.getTextureRegionArrayByNames(0, 7,
                        "effect_hell_messager_explosion"),
                FireBall.ACTION_EXPLODE);

        FrameSequence2D fall = new FrameSequence2D(
                Utils.getTextureRegionArrayByNames(0, 2,
                        "effect_hell_messager_fall"), FireBall.ACTION_FALL);

        FireBall fireball = new FireBall(new FrameSequence2D[]
        {
                fall, explosion
        });
        return fireball;
    }

    /**
     * The same pattern as createFireBall, using the terminator textures and NuclearBomb's action
     * constants, which it inherits from FireBall.
     */
    public final static NuclearBomb createNuclearBomb()
    {
        FrameSequence2D explosion = new FrameSequence2D(
                Utils.getTextureRegionArrayByNames(0, 14,
                        "effect_terminator_explosion"),
                NuclearBomb.ACTION_EXPLODE);

        FrameSequence2D fall = new FrameSequence2D(
                Utils.getTextureRegionArrayByNames(0, 0,
                        "effect_terminator_fall"), NuclearBomb.ACTION_FALL);

        NuclearBomb bomb = new NuclearBomb(new FrameSequence2D[]
        {
                fall, explosion
        });
        return bomb;
    }
}
