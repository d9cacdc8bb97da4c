/*
 * Builds one boss of the class chosen by BossType and places it on a layer. initBoss() picks the
 * class from _bossType, attachTo() adds the boss to the layer and enables its collisions, and
 * isDead() reports whether it is destroyed.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.boss.AbsBoss;
import com.evrario.gnz.boss.BossEgypt;
import com.evrario.gnz.boss.BossEurope;
import com.evrario.gnz.boss.BossUS;

/**
 * boss生成类
 * 
 */
public class BossControl {
	private BossType _bossType;
	private boolean _isAppeared;
	private AbsBoss _boss;
	private GameNode2D _parentLayer;
	private Sprite2D _aa;
	
	enum BossType {
		Eygpt, US, Europe
	}

	public BossControl() {
		// _bossType is still null here, so no boss is created, yet attachTo and isDead need one.
		initBoss();
	}
	
	
	public BossControl(BossType bossType) {
		setBossType(bossType);
		initBoss();
	}

	public void update() {
	}

	public void bossAppear() {

	}

	public void initBoss() {
		
		if (_bossType == BossType.US) {
			_boss = new BossUS();

		} else if (_bossType == BossType.Europe) {
			_boss = new BossEurope();

		} else if (_bossType == BossType.Eygpt) {
			_boss = new BossEgypt();
		}
	}

	private void setBossType(BossType bossType) {
		_bossType = bossType;
	}

	public BossType getBossType() {
		return _bossType;
	}

	public boolean isBossAppeared() {
		return _isAppeared;
	}

	public void setIsAppeared(boolean isAppeared) {
		_isAppeared = isAppeared;
	}
	
	public boolean isDead(){
		return _boss.isDestroyed();
	}

	public void attachTo(GameNode2D parentLayer) {
		_parentLayer = parentLayer;
		_parentLayer.addChild(_boss);
		
		// (427, 240) is half of the 854 by 480 extent that BonusControl uses for its spawn edges.
		_boss.moveTo(427, 240);
		
		_boss.updateCollisionData();
		_boss.enableCollision(_boss.getCollisions());
	}
}
