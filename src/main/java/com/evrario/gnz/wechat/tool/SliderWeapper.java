/*
 * Vertical scrollbar for a WXList. A track sprite holds a Slider thumb rotated -90 degrees as its
 * child. Thumb length is the list's visible share of its content times the track height. Each
 * frame the thumb moves along the track by the list's scroll percent, and the thumb is rebuilt
 * whenever the item count changes.
 */
package com.evrario.gnz.wechat.tool;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class SliderWeapper extends BaseNode2D
{
	private int _listsize;
	private Slider _slider;
	private Sprite2D _sliderBottom;
	private float _length;
	private float _sliderTargetLength;
	private float _lengthPercent;

	private boolean _scaleFollowList = false;
	/**
	 * init must run before initSlider, because setSliderLength reads the track's height and adds
	 * the thumb to it.
	 */
	public SliderWeapper(final WXList list)
	{
		init();
		initSlider(list);
		
		registeUpdate(new IUpdateHandler(){
			@Override
			public void onUpdate()
			{
				if(list.size() != _listsize)
				{
					setSliderLength(list);
					_listsize = list.size();
				}
			}
		});
	}
	
	/**
	 * The track stays hidden when the whole content fits, even after the wrapper is shown.
	 */
	public void show()
	{
		setVisible(true);
		if(_lengthPercent == 1)
		{
			_sliderBottom.setVisible(false);
		}else
		{
			_sliderBottom.setVisible(true);
		}
	}
	
	public void hide()
	{
		setVisible(false);
	}
	
	private void init()
	{
		_sliderBottom = new Sprite2D(WXResourcesManager.get("wx_slider_bottom"));
		addChild(_sliderBottom);
	}
	
	private void initSlider(final WXList list)
	{
		setSliderLength(list);
		
		_sliderBottom.registeUpdate(new IUpdateHandler(){
			@Override
			public void onUpdate()
			{
				float percent;
				if(list.getPercent() >= 1)percent = 1f;
				else if(list.getPercent() <= 0)percent = 0f;
				else percent = list.getPercent();
				// Percent is clamped to the range 0 to 1. At 0 the thumb centre sits 4 below the
				// track top; at 1 it sits _length further down.
				_slider.moveCenterTo(_sliderBottom.centerX()-1.5f, _sliderBottom.top()-4-_length*percent);
			}
		});
		
		_listsize = list.size();
	}
	
	public void scaleFollowList(boolean enable)
	{
		_scaleFollowList = enable;
	}
	
	private void setSliderLength(final WXList list)
	{
		if(_slider != null) _slider.removeSelf();
		_slider = new Slider();
		_slider.resetSlider("wx_progress_blue_left", "wx_progress_blue_middle", "wx_progress_blue_right");
		
		// List height 200 over content 800 gives 0.25; on a track 232 high, the thumb target is
		// 58.
		if(list.height() >= list.getItemTop()-list.getItemBottom())
		{
			_lengthPercent = 1;
		}else
		{
			_lengthPercent = list.height()/(list.getItemTop()-list.getItemBottom());
		}
		
		if(_scaleFollowList && list.height() > 232)
		{
			_sliderBottom.setScaleSelf(1, list.height()/232);
		}
		
		_sliderTargetLength = _lengthPercent*_sliderBottom.height();
		_slider.setLength(_sliderTargetLength);
		
		// Travel distance left for the thumb: track height minus thumb length.
		_length = _sliderBottom.height()-_slider.length();
		
		_slider.rotate(-90);

		_sliderBottom.addChild(_slider);
		_slider.moveCenterTo(_sliderBottom.centerX()+20, _sliderBottom.top()-5);
		
		if(_lengthPercent == 1)
		{
			_sliderBottom.setVisible(false);
		}else if(!_sliderBottom.isVisible())
		{
			_sliderBottom.setVisible(true);
		}
	}
}
