/*
 * A two-sprite blood bar attached to a zombie's node. `_blood1` is cropped to the fraction of
 * remaining life, and `_blood2` is positioned at the same spot as the backing. `show` makes both
 * visible at full alpha. Each later `update` then fades them by 0.025 unless hiding has been
 * turned off.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class ZombieBlood extends BaseNode2D
{
	/**
	 * When false, `update` never lowers alpha, so a shown bar stays fully opaque.
	 */
	private boolean _isNeedHide=true;
	
	private Sprite2D _blood1;
	private Sprite2D _blood2;
	/**
	 * Alpha lost per `update`; starting from 1, a full fade takes about 40 updates.
	 */
	private static final float HIDE_SPEED = 0.025f;
	
	//僵尸的最大血量！！
	public float _maxBlood;
	
	/**
	 * Starts at 0, so the bar is transparent until `show` sets it to 1.
	 */
	private float _alpha =0;
	
	public ZombieBlood(float maxBlood, BaseNode2D parent)
	{
		_maxBlood = maxBlood;
		_blood1 = new Sprite2D(WXResourcesManager.get("zombie_blood_bar_1"));
		_blood2 = new Sprite2D(WXResourcesManager.get("zombie_blood_bar_2"));

		_blood1.setVisible(false);
		_blood2.setVisible(false);
		parent.addChild(_blood2);
		parent.addChild(_blood1);
		
		_blood1.moveTLTo(-20, 40);
		_blood2.moveTLTo(-20, 40);
		
		_blood1.setRGBA(1, 1, 1, _alpha);
		_blood2.setRGBA(1, 1, 1, _alpha);
		
	}

	/**
	 * 设置血条 的 最大血量
	 * @param maxBlood
	 */
	public void setMaxBlood(float maxBlood)
	{
		this._maxBlood = maxBlood;
	}
	
	public float getMaxBlood()
	{
		return this._maxBlood;
	}

	public void update(float curBlood)
	{
		// The fraction of life left sets the visible width of `_blood1`. For example, 30 of 120
		// gives 0.25, so a quarter of the bar is drawn. A `_maxBlood` of 0 makes the division
		// non-finite.
		float scale =  curBlood / _maxBlood;
		_blood1.setPart(0, 0, scale, 1f);

		// Fading stops once alpha is no longer positive. The last step can leave it slightly below
		// zero.
		if (_alpha> 0&&_isNeedHide)
		{
			_alpha-= HIDE_SPEED;
			
			_blood1.setRGBA(1, 1, 1, _alpha);
			_blood2.setRGBA(1, 1, 1, _alpha);
		}
	}
	
	public void setNeedHide(boolean isNeed)
	{
		this._isNeedHide = isNeed;
	}

	/*******************************************************************
	 * 隐藏血条
	 ******************************************************************/
	public void hide()
	{
		_blood1.setVisible(false);
		_blood2.setVisible(false);
	}

	/*******************************************************************
	 * 把血条显示出来
	 ******************************************************************/
	public void show()
	{
		_blood1.setVisible(true);
		_blood2.setVisible(true);
		// Resetting alpha to 1 restarts the fade each time the bar is shown.
		_alpha = 1;
		_blood1.setRGBA(1, 1, 1, _alpha);
		_blood2.setRGBA(1, 1, 1, _alpha);
	}

	public void moveBlood(float x, float y)
	{
		_blood1.move(x, y);
		_blood2.move(x, y);
	}

	
}
