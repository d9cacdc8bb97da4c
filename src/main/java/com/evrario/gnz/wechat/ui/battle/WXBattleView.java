/*
 * Assembles the battle HUD from four panels placed at fixed offsets around this node and routes
 * their button events to one BattleViewListen. The pause button and the bottom panel's gun-change
 * and gun-select callbacks forward to the listener only when one is set, so events that arrive
 * before a listener is set are dropped. Progress, flag, life and currency calls pass straight to
 * the panel that owns the display. registerObserver and unregisterObserver fan out to the left,
 * middle and bottom panels in the same order.
 */
package com.evrario.gnz.wechat.ui.battle;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

public class WXBattleView extends BaseNode2D{
	/**
	 * Of these callbacks, this class calls only onPauseBtListener, onGunToPreviousListen,
	 * onGunToNextListener and onSelectGun.
	 */
	public static interface BattleViewListen
	{
		public abstract void onAddBlood();
		
		public abstract void onSelectGun(int gunIndex);
		
		public abstract void onGunToPreviousListen();
		
		public abstract void onGunToNextListener();
		
		public abstract void onPauseBtListener();
		
		public abstract void onContinueBtListener();
		
		public abstract void onExitBtListener();
	}
	
	/**
	 * Written by both setListener and setBattleListener, so whichever is called last wins.
	 */
	private BattleViewListen _listener;
	public void setListener(BattleViewListen listener)
	{
		_listener = listener;
	}
	
	private WXBattleBottom _uiBottom;
	private WXBattleTopLeft _uiTopLeft;
	private WXBattleTopMiddle _uiTopMiddle;
	private WXBattleTopRight _uitTopaRight;
	
	public WXBattleView()
	{
		createBottom();
		createTopLeft();
		createTopMiddle();
		createTopRight();
		
		// Runs after createTopRight, so the panel exists when its pause handler is attached.
		_uitTopaRight.setPauseButtonEvent(new Runnable()
		{
			@Override
			public void run()
			{
				if(_listener != null)
				{
					_listener.onPauseBtListener();
				}
			}
		});
		
		_uiBottom.setListener(new WXBattleBottom.WXBattleChangeGunListener()
		{
			@Override
			public void onTurnToPreClick()
			{
				if(_listener != null)
				{
					_listener.onGunToPreviousListen();
				}
			}
			
			@Override
			public void onTurnToNextClick()
			{
				if(_listener != null)
				{
					_listener.onGunToNextListener();
				}
			}
			
			@Override
			public void onSelectGun(int selectIndex) {
				if(_listener != null)
				{
					_listener.onSelectGun(selectIndex);
				}
			}
		});
	}
	
	private void createBottom()
	{
		_uiBottom = new WXBattleBottom();
		addChild(_uiBottom);
		_uiBottom.move(0, -184.5f);
	}
	
	private void createTopLeft()
	{
		_uiTopLeft = new WXBattleTopLeft();
		addChild(_uiTopLeft);
		_uiTopLeft.move(-285, 205.5f);
	}
	
	private void createTopMiddle()
	{
		_uiTopMiddle = new WXBattleTopMiddle();
		addChild(_uiTopMiddle);
		_uiTopMiddle.move(0, 212);
	}
	
	private void createDash()
	{
	}
	
	private void createTopRight()
	{
		_uitTopaRight = new WXBattleTopRight();
		addChild(_uitTopaRight);
		_uitTopaRight.move(390, 202.5f);
	}
	
	public void setBattleListener(BattleViewListen lis)
	{
		_listener = lis;
	}
	
	public void showLevelProgress(float percent)
	{
		if(_uiTopMiddle != null) {
			_uiTopMiddle.showProgress(percent);
		}
	}
	
	
	public void showLevelFlag(float percent) {
		if(_uiTopMiddle != null) {
			_uiTopMiddle.addFlag(percent);
		}
	}
	
	public void showHeroLife(float percent)
	{
		_uiTopLeft.showLife(percent);
	}
	
	public void refreshGolds(int coins)
	{
		_uiBottom.refreshGold(coins);
	}
	
	public void refreshDiamond(int diamonds)
	{
		_uiBottom.refreshDiamond(diamonds);
	}

	public void registerObserver() {
		_uiTopLeft.registerObserver();
		if(_uiTopMiddle != null) {
			_uiTopMiddle.registerObserver();
		}
		_uiBottom.registerObserver();
	}
	
	public void unregisterObserver() {
		_uiTopLeft.unregisterObserver();
		if(_uiTopMiddle != null) {
			_uiTopMiddle.unregisterObserver();
		}
		_uiBottom.unregisterObserver();
	}
}
