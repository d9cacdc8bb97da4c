/*
 * Shows a bubble with a seconds counter for a free gun trial. start resets the count to
 * FREE_TRY_DURATION, shows the node and sets GameData.isFreeTryGun. The update handler then ticks
 * the count down about once a second and calls end, which hides the node and clears the flag.
 */
package com.evrario.gnz.level;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class CountDown extends GameNode2D
{
    private Sprite2D        _bubble;
    private TextSprite      _countDown;
    private boolean         _isStart;
    
    private long            _lastCheckTime;
    private int             _seconds;
    public static final int FREE_TRY_DURATION = 10;

    public CountDown()
    {
        _seconds = FREE_TRY_DURATION;
        _lastCheckTime = 0;
        _isStart = false;
        
        _bubble =  createSprite(WXResourcesManager.get("bubble"));
        _countDown = Utils.createWXWhiteNumSprite();
        _countDown.setText(_seconds + "");
        _countDown.setAlign(2);
        
        addChild(_bubble);
        addChild(_countDown);
        this.setSize(_bubble.width(), _bubble.height());
        
        registeUpdate(new IUpdateHandler(){

			@Override
			public void onUpdate() {
				if(_isStart)
				{
					long time = System.currentTimeMillis();
					// The check is strict and _lastCheckTime moves only on a shown tick, so
					// starting from 10 the text shows 9 down to 0 over roughly ten seconds, and
					// end runs on the eleventh tick, when the count reaches -1.
					if (time - _lastCheckTime > 1000)
					{
						_seconds--;
						
						if (_seconds < 0)
						{
							end();
						}
						else
						{
							_lastCheckTime = time;
							showText();
						}
					}
				}
			}
        	
        });
        
        setVisible(false);
    }

    public void end()
    {
    	try {
	        // end does nothing unless a countdown is running, so calling it twice or before start
	        // leaves GameData.isFreeTryGun untouched.
	        if(_isStart) 
	        { 
	        	_isStart = false;
	        	setVisible(false);
	        	
	        	GameData.isFreeTryGun = false;
	        }
        }
    	catch(Exception e)
        {
    	}
    }
    
    public void showText()
    {
    	_countDown.setText(_seconds + "");
    	Animation.getInstance().executeScaleSelf(_countDown, new int[]{10,5}, new float[]{0.8f,1.1f,1});
    }
    
    public void start()
    {
    	_isStart = true;
    	_lastCheckTime =  System.currentTimeMillis();
        
    	GameData.isFreeTryGun = true;
    	setVisible(true);
        
    	_seconds = FREE_TRY_DURATION;
    }

}
