/*
 * An animated leg sprite that plays the given frame sequences at frame frequency 4, the same rate
 * as the body.
 */
package com.evrario.gnz.wechat.heros;

import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;

public class Leg extends AnimitedSprite2D{

    public Leg(FrameSequence2D[] pFrameSequence2Ds) {
        super(pFrameSequence2Ds);
        setFrameFrequent(4);
    }
}
