/*
 * A zombie that fades in at its grid cell and, once fully opaque, keeps summoning zombies of a set
 * type at that same cell. `update` moves through three stages. On the first call it sets up the
 * flip and turns collision off. Later calls raise alpha by 0.2 until it reaches 1, then turn on
 * collision and the blood bar. After that it runs the base update and a frame timer that fires
 * summons. `reset` puts it back in the hidden starting stage, and `setGridPosition` records the
 * cell used for summons.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.util.WXUtils;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class PortalZombie extends Zombie
{
	private boolean	_isMovingStart	= false;
	private boolean _isStartCount = false;
	/**
	 * Summon interval in milliseconds, one second by default; `setFeq` replaces it.
	 */
	private long   _countTime      =1*1000;
	private long _startCountTime = 0;
	
	
	/**
	 * Target cell passed to `portalZombieAt`, taken from the last `setGridPosition` call.
	 */
	private int _toCol = 0;
	private int _toRow = 0;
	
	private ZombieSetting.ZombieType _zombieType = ZombieSetting.ZombieType.ZombieUS_1;
	/**
	 * `_startV` is the current alpha during fade-in; `_disV` is added to it once per update, so it
	 * takes roughly five updates to become opaque.
	 */
	private float _startV = 0f;
	private float _disV = 0.2f;
	
	public PortalZombie(ZombieSetting data)
	{
		super(data);
		// The bar is kept from fading out, so once `show` is called it stays at full alpha.
		_bloodBar.setNeedHide(false);
		getMainSprite().setScaleSelf(1.2f);
		this.setSize(this.getMainSprite().width(), this.getMainSprite().height());
	}
	
	@Override
	public void reset()
	{
		super.reset();
		this._isStartCount = false;
		this._startCountTime = 0;
		this._isMovingStart = false;
		
		this._startV = 0;
		getMainSprite().setVisible(true);
		// Alpha 0 makes the sprite invisible while still marked visible, so the fade-in in
		// `update` can raise it.
		getMainSprite().setRGBA(1, 1, 1, _startV);
		getMainSprite().move(0, -10);
		
		this._bloodBar.hide();
	}
	
	@Override
	public void setGridPosition(int row, int col)
	{
		super.setGridPosition(row, col);
		_toRow = row;
		_toCol = col;
		
		// After grid placement the root is shifted 20 units left. Collision data is refreshed so
		// the hit area follows the shifted position.
		getRoot().move(-20,0);
		updateCollisionData();
	}
	
	@Override
	public void update()
	{
		if (!this._isStartCount)
		{
			if (!_isMovingStart)
			{
				_isMovingStart=true;
				checkFlip();
				disableCollision();
			}
			else
			{
				_startV+=_disV;
				getMainSprite().setRGBA(1, 1, 1, _startV);
				if (_startV>=1)
				{
					_isStartCount=true;
					enableCollision();
					updateCollisionData();
					_bloodBar.show();
				}
			}
		}
		else
		{
			super.update();			
			if (_isStartCount&&this.isAlive())
			{
				// Frame durations accumulate until they reach the interval. The counter then
				// restarts from 0, dropping any overshoot. For example, with 1000 ms and 16 ms
				// frames it fires at 1008 ms and begins again at zero.
				_startCountTime+=Clock.frameDuration();
				if (_startCountTime>=_countTime)
				{
					_startCountTime = 0;
					WXBattleController.portalZombieAt(_zombieType, _toRow, _toCol);
				}
			}
		}
		
	}
	
	
	@Override
	protected void initDeadSprite()
	{
		TextureRegion[] trs = WXUtils.getTextureRegions(Utils.getNamesArray(0,
				7, "smoke_b"));
		FrameSequence2D fs1 = new FrameSequence2D(trs, ACTION_DEAD_1);
				
		
		FrameSequence2D[] fss = { fs1 };
		_deadSprite = new AnimitedSprite2D(fss);
	}
	
	/**
	 * 
	 * 召唤僵尸的时间间隔
	 * @param second  秒
	 */
	public void setFeq(float second)
	{
		// For example, 2.5 seconds becomes 2500 ms; any fraction of a millisecond is truncated by
		// the cast.
		_countTime = (long) (second*1000);
	}
	
	public void setZombieType(ZombieSetting.ZombieType zt)
	{
		_zombieType = zt;
	}
	
	
	/**
	 * Empty override, so hits show no damage display from the base class.
	 */
	@Override
	public void showBlood(float damage)
	{
	}
	
	
	
	@Override
	public void updateBlood() 
	{
	}
}
