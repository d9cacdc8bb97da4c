/*
 * An animated body sprite that plays the given frame sequences at frame frequency 4 and shares a
 * victory action created with id 11.
 */
package com.evrario.gnz.wechat.heros;

import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;

public class Body extends AnimitedSprite2D{
    public static final Action ACTION_VICTORY = new Action(11);

    public Body(FrameSequence2D[] pFrameSequence2Ds) {
        super(pFrameSequence2Ds);
        setFrameFrequent(4);
    }



}
