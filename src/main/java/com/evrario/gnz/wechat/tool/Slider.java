/*
 * Horizontal bar made of a left cap, a middle piece clipped by setPart, and a right cap. setLength
 * sets the visible share of the middle and moves the right cap after it.
 */
package com.evrario.gnz.wechat.tool;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class Slider extends Sprite2D
{
	private Sprite2D _left = new Sprite2D(WXResourcesManager.get("wx_progress_gold_left"));
	private Sprite2D _right = new Sprite2D(WXResourcesManager.get("wx_progress_gold_right"));
	private Sprite2D _middle = new Sprite2D(WXResourcesManager.get("wx_progress_gold_middle"));
	
	/**
	 * Read once from the gold middle texture; resetSlider does not update it.
	 */
	private float _originalLength = _middle.width();
	private float percent;
	
	public Slider()
	{
		addChild(_middle);
		addChild(_left);
		addChild(_right);
		
		_middle.moveBLTo(_left.right()-1f, _left.bottom()+0.4f);
		_right.moveBLTo(_middle.right()-3, _middle.bottom()-0.4f);
	}
	
	public float length()
	{
		// The 4 subtracted equals the overlaps from placement: 1 between left cap and middle, 3
		// between middle and right cap.
		return _left.width()+_middle.width()*percent+_right.width()-4;
	}
	
	public void setLength(float targetLength)
	{
		 // For caps 10 wide, an original middle of 100 and a target of 70, percent = 0.5. The
		 // result is clamped to the range 0.05 to 1.
		 percent = (targetLength-_left.width()-_right.width())/_originalLength;
		
		if(percent >= 1)
		{
			percent = 1;
			_middle.setPart(0, 0, 1, 1);
		}else if(percent < 0.05f)
		{
			percent = 0.05f;
			_middle.setPart(0, 0, percent, 1);
		}else
		{
			_middle.setPart(0, 0, percent, 1);
		}
		
		// Only an exact 0 hides the bar; small nonzero targets still show the 0.05 minimum.
		if(targetLength == 0)
		{
			setVisible(false);
		}else
		{
			if(!this.isVisible()) setVisible(true);
		}
		
		_middle.moveBLTo(_left.right()-1f, _left.bottom()+0.4f);
		_right.moveBLTo(_left.right()-1f+_middle.width()*percent-3f, _middle.bottom()-0.4f);
	}
	
	public void resetSlider(String left, String middle, String right)
	{
		_left.setTextureRegion(WXResourcesManager.get(left));
		_right.setTextureRegion(WXResourcesManager.get(right));
		_middle.setTextureRegion(WXResourcesManager.get(middle));
		
		_middle.moveBLTo(_left.right()-1f, _left.bottom()+0.4f);
		_right.moveBLTo(_middle.right()-3, _middle.bottom()-0.4f);
	}
}
