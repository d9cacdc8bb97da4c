/*
 * Tracks the defending wall's hit points and invincibility during a battle. hurt and addHp change
 * the hit points and report to an IWallListener, while updateStatus clears the brief
 * being-attacked flag once 200 ms pass. revive refills hit points, makes the wall invincible and
 * starts a 5-second window that the update handler ends by switching the steel-armor buff off.
 * BuffObserver also sets and clears invincibility, but only after registerObserver has added it
 * under "battleBuff"; unregisterObserver must pass the same instance to remove it.
 */
package com.evrario.gnz.wechat.wall;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.evrario.gnz.wechat.collision.PointCollision;
import com.evrario.gnz.wechat.collision.WXCollisionManager;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.wall.WallData;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class WXWall extends BaseNode2D
{
	public final static int STATUS_NORMAL = 1;
	public final static int STATUS_BE_ATTACTING = 2;

	public final static Action ACTION_NORMAL = new Action(STATUS_NORMAL);
	public final static Action ACTION_BE_ATTACK = new Action(STATUS_BE_ATTACTING);

	public static interface IWallListener
	{
		public void onWallOver();
		public void onEndBloodyShow();
		public void onGetHurt();
	}

	private PointCollision _pointCollision;
	private IWallListener _listener;

	private long _timeStamp = 0;
	private long _hitDuration = 200;
	private boolean _isBeAttacking = false;
	private boolean _isInvincible = false;
	private boolean _isRevive = false;
	private long _reviveTime = 0;
	private BuffObserver _invisibleObserver = new BuffObserver();
	public WXWall()
	{
		// Field initializers run before the constructor body, so this role-based life overwrites
		// the WallData.maxHp default.
		_maxHp = WXGameData.heroSetting.getCurrentRole().getBaseLife();
		_hp = _maxHp;
		_pointCollision = new PointCollision(0, 0);
		_pointCollision.setLayer(2);
		WXCollisionManager.getInstance().addCollision(_pointCollision);
		registeUpdate(new IUpdateHandler(){

			@Override
			public void onUpdate() {
				if(_isInvincible){
					if(_isRevive){
						// Once 5000 ms have passed since revive, the steel-armor buff is switched
						// off; within this class _isInvincible itself goes false only through
						// BuffObserver.
						if(System.currentTimeMillis() - _reviveTime > 5000){
							WXBattleController.setBuffSteelArmor(false);
							_isRevive = false;
						}
					} 
					
				}
			}
			
		});
		
	}

	public void setListener(IWallListener listener)
	{
		_listener = listener;
	}

	// for hp
	private float _maxHp = WallData.maxHp;
	private float _hp;

	public float getMaxLife()
	{
		return _maxHp;
	}

	public PointCollision getCollision()
	{
		return _pointCollision;
	}

	public void hurt(float hurt)
	{
		// Invincible walls take no damage and do not restart the being-attacked timer.
		if(_isInvincible) return;
		// The timestamp is taken only at the start of a burst of hits, so updateStatus clears the
		// flag 200 ms after the first hit, not the last.
		if(!_isBeAttacking )
		{
			_isBeAttacking = true;
			_timeStamp = System.currentTimeMillis();
		}

		// Damage applies only while hit points are positive; with 10 hp and a hit of 15, hp
		// becomes -5 and both onGetHurt and onWallOver fire, and each later hit leaves hp at -5
		// but fires onWallOver again.
		if (_hp > 0)
		{

			_hp -= hurt;
			if(_listener != null)
				_listener.onGetHurt();
		}		

		if (_hp <= 0)
		{
			if(_listener != null)
				_listener.onWallOver();
		}
	}

	public void addHp(float value)
	{
		_hp += value;
		if (_hp > _maxHp)
		{
			_hp = _maxHp;
		} 
		// Fires whenever the ratio after healing is above 0.3, even if it already was; with max
		// 100, hp 25 plus 10 gives 0.35 and the listener is told.
		if(getBloodPercent()>0.3f)
		{
			if(_listener !=null)
			{
				_listener.onEndBloodyShow();
			}
		}
	}

	public float getBloodPercent()
	{
		return _hp / _maxHp;
	}
	
	public void revive(){
		_hp = _maxHp;
		_isInvincible = true;
		_isRevive = true;
		_reviveTime = System.currentTimeMillis();
		WXBattleController.getBattleData().setWallLife(1);
	}
	

	public void updateStatus()
	{
		
		long now = System.currentTimeMillis();
		if(now - _timeStamp > _hitDuration)
		{
			_isBeAttacking = false;
		}

	}
	
	
	public void registerObserver(){
		NotificationCenter.getInstance().addObserver("battleBuff", _invisibleObserver);
	}
	
	public void unregisterObserver(){
		NotificationCenter.getInstance().removeObserver("battleBuff", _invisibleObserver);
	}

	public class BuffObserver implements NotificationCenter.IObserver{

		@Override
		public void onTrigger(Object... objs) {
			// Expects the payload to be a BuffType followed by a Boolean; other types throw
			// ClassCastException, and buffs other than SteelArmor are ignored.
			WXBattleController.BuffType type = (WXBattleController.BuffType) objs[0];
			boolean startOrEnd = (Boolean) objs[1];
			if(type == WXBattleController.BuffType.SteelArmor){
				if(startOrEnd){
					_isInvincible = true;
				} else{
					_isInvincible = false;
				}
			}
		}
		
	}
}
