/*
 * Defines an animated sprite built from the caller's frame sequences, with its frame frequency set
 * to 2 at construction.
 */
package com.evrario.gnz.gun;

import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;

public class Bomb extends AnimitedSprite2D
{
    public Bomb(FrameSequence2D[] sequences)
    {
        super(sequences);

        this.setFrameFrequent(2);
    }
}
