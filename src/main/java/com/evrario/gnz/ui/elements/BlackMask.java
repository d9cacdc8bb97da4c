/*
 * Black 854-by-480 overlay that prepare() resets to fully transparent, fades up to 60% opacity and
 * then places.
 */
package com.evrario.gnz.ui.elements;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;

public class BlackMask extends GLRectangle
{
    public BlackMask()
    {
        super(854f, 480f);
    }
    
    public void prepare()
    {
        this.setRGBA(0.0f, 0.0f, 0.0f, 0.0f);
        this.stopAnimation();
        // Two color keys joined by one segment of length 20 take alpha from 0 to 0.6; the stop
        // above drops any fade still running first.
        Animation.getInstance().executeColor(this, 
                new int[] { 20 }, 
                new float[][] { 
                    {
                        0.0f, 0.0f ,0.0f, 0.0f
                    },
                    {
                        0.0f, 0.0f, 0.0f, 0.6f
                    }
                });
        
        // 427 and 240 are half of 854 and 480.
        this.moveTo(427f, 240f);
    }
}
