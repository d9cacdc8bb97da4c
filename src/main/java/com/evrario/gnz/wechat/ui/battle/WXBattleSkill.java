/*
 * A skill button whose colored icon is redrawn as a growing part over a gray copy while it cools
 * down. setSkill installs the icon, cooldown time and lock state, and resetCD starts a cooldown.
 * During a cooldown the update handler grows the shown fraction each frame until it reaches 1,
 * then plays a sound and turns touch back on. A press records this button's index as the
 * controller's drag index, and a click reaches the ISkillClickListener only outside a cooldown. A
 * locked skill shows no colored icon and skips the update logic.
 */
package com.evrario.gnz.wechat.ui.battle;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.heros.skill.Skill;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class WXBattleSkill extends BaseNode2D {
	
	private Sprite2D _skill;
	private Sprite2D _skillGray;
	private Sprite2D _bg;
	private AnimitedSprite2D _skillCompleteAnimation;
	
	/**
	 * Fraction of the cooldown added per update: frame duration divided by the cooldown time.
	 */
	private float _everyFrameValue;
	private boolean _isSkillCd = false;
	private boolean _isUnlocked = true;
	private float _skillCdPercent = 0;
	private float _cdTime;
	private ISkillClickListener _listener;
	private int _index;

	public WXBattleSkill(int index) {
		
		_index = index;
		createBg();
		createCompletedAnimation();
		setMulTouch(true);
		
		this.registeDownListener(new FDownListener(){
			@Override
			public void onDown(float x, float y) {
				Debug.err("WXBattleSkill down " + this);
				WXBattleController.skillDragIndex = _index;
				// Every press also sets the shared Skill center to (427, 240).
				Skill.centerX = 427;
				Skill.centerY = 240;
			}
		});
		
		this.registeClickListener(new FClickListener() {
			@Override
			public void onClick(float offsetX, float offsetY) {
				// Touch is also off during a cooldown, so this check is a second guard.
				if(!_isSkillCd && _listener!= null)
				{
					_listener.onClick();
				}
			}
		});
		
		// reveal the icon while cooling down, show the ready animation when done
		this.registeUpdate(new IUpdateHandler() {
			@Override
			public void onUpdate() {
				if(_isUnlocked)
				{
					if(_isSkillCd)
					{
						// Draws the fraction reached so far, then adds this update's step.
						_skill.setPart(0, 0, 1, _skillCdPercent);
						_skillCdPercent += _everyFrameValue;
						// For example, a 10 second cd with 1/60 second frames adds 1/600 per
						// update and ends after about 600 updates.
						if(_skillCdPercent >= 1)
						{
							Audios.soundGuardPowerFull.play();
							_isSkillCd = false;
							WXBattleSkill.this.setTouchable(true);
						}			
						
						if(_skillCompleteAnimation.isVisible())
						{
							_skillCompleteAnimation.setVisible(false);
						}
						
					}
					else
					{
						// Once ready, the completion loop stays visible until the next resetCD.
						if(!_skillCompleteAnimation.isVisible())
						{
							_skillCompleteAnimation.setVisible(true);
						}
					}
				}
			}
		});
	}

	public void setSkillClickListener(ISkillClickListener listener) {
		_listener = listener;
	}
	
	public void resetCD()
	{
		_isSkillCd = true;
		this.setTouchable(false);
		_skillCdPercent = 0;
		
		// Needs _cdTime from setSkill; with a positive frame duration, a cd of 0 makes the step
		// infinite, so the next update ends the cooldown.
		_everyFrameValue= Clock.frameDurationSecond()/_cdTime;
	}
	
	public void createBg() {
		_bg = new Sprite2D(WXResourcesManager.get("wx_battlt_skill_bottom"));
		addChild(_bg);
		
		setSize(_bg.width(), _bg.height());
	}
	
	private void createCompletedAnimation()
	{
		_skillCompleteAnimation = Utils.createSimpleAnimited(0, 5, "wx_skill_cd_complete");	
		addChild(_skillCompleteAnimation);
		_skillCompleteAnimation.setScaleSelf(0.85f);
		_skillCompleteAnimation.move(-2, 15);		
		_skillCompleteAnimation.setFrameFrequent(3);
	}

	public void setSkill(Skill skill) {
		// A null skill only hides the button and sets nothing else.
		if (skill == null) {
			this.setVisible(false);
		} else {
			this.setVisible(true);
			_cdTime = skill.cd;				
			_everyFrameValue= Clock.frameDurationSecond()/_cdTime;
			
			_skill = skill.icon;
			_skillGray = new Sprite2D(WXResourcesManager.get(skill.name+"_gray"));
			// The gray copy is added before the icon and both get the same offset, so the icon is
			// layered over it as it fills.
			addChild(_skillGray);
			addChild(_skill);
			_skill.move(-2, 3);
			_skillGray.move(-2, 3);
			setState(skill.isUnlocked);
		}
	}	
	
	private void setState(boolean isUnlock)
	{		
		_isUnlocked = isUnlock;
		if(isUnlock)
		{
			this.setTouchable(true);
			_skill.setPart(0,0,1,1);
		}
		else
		{
			_skillCompleteAnimation.setVisible(false);
			this.setTouchable(false);
			// A zero-height part hides the colored icon and leaves only the gray copy.
			_skill.setPart(0,0,1,0);
		}
	}
	
	
	
	public interface ISkillClickListener
	{
		public void onClick();
	}
}
