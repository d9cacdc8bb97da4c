/*
 * A one-shot animation that advances every second frame. On the update where it reaches its last
 * frame, it detaches itself from its parent and returns itself to the given `ZombiePool` for
 * reuse.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;

public class SandDrill extends AnimitedSprite2D
{
	public SandDrill(FrameSequence2D[] fss, final ZombiePool pool)
	{
		super(fss);
		
		setFrameFrequent(2);
		
		registeUpdate(new IUpdateHandler()
		{
			@Override
			public void onUpdate()
			{
				if (isLastFrame())
				{
					removeSelf();
					pool.freeSandDrill(SandDrill.this);
				}
			}
		});
	}
}
