/*
 * A dropped-gold sprite with two animated children. A looping coin animation shows while waiting,
 * and an additive-blended pickup effect replaces it on `showGoldEffect`. When the effect reaches
 * its last frame, it hides itself and calls the registered listener, which `ZombieGoldPool` uses
 * to return the object to its pool.
 */
package com.evrario.gnz.zombie;

import android.opengl.GLES10;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.util.Utils;

public class ZombieGold extends Sprite2D
{
	/**
	 * Set once. Later `setListener` calls are ignored while a listener is present.
	 */
	private OnEndOfAnimation _listener;	
	private boolean _isShowEffect=false;
	private AnimitedSprite2D _gold;
	private AnimitedSprite2D _goldEffect;
	
	public ZombieGold()
	{		
		_gold=Utils.createSimpleAnimited(0, 7,"wx_dead_gold");
		addChild(_gold);
		_gold.setFrameFrequent(3);
		
		_goldEffect=Utils.createSimpleAnimited(0, 11,"wx_battle_add_gold");		
		_goldEffect.setScaleSelf(4);
		addChild(_goldEffect);		
		// With `GL_ONE`, `GL_ONE` blending the effect's colour is added to what is behind it, so
		// it brightens the scene.
		_goldEffect.setBlendFun(GLES10.GL_ONE, GLES10.GL_ONE);
		_goldEffect.setVisible(false);
		_goldEffect.registeUpdate(new IUpdateHandler()
		{			
			@Override
			public void onUpdate()
			{
				// This check runs every update while the effect is on its last frame, so it hides
				// the effect and notifies the listener.
				if(_goldEffect.isLastFrame())
				{
					_goldEffect.setVisible(false);	
					if(_listener!=null)
					{
						_listener.OnEnd();
					}
				}				
			}
		});
	}
	
	public void setListener(OnEndOfAnimation listener)
	{
		if(_listener==null)
		{
			_listener=listener;
		}		
	}
	
	public void showGoldEffect()
	{
		_gold.setVisible(false);
		_goldEffect.setVisible(true);
		_goldEffect.rotateSelf(180);
		// This scale of 2 replaces the 4 set in the constructor for every effect shown.
		_goldEffect.setScaleSelf(2);
	}
	
	public void stopGoldEffect()
	{
		_goldEffect.setVisible(false);
		_gold.setVisible(true);
	}
	
	public interface OnEndOfAnimation
	{
		void OnEnd();
	}
}
