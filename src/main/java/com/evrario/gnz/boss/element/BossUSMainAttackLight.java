/*
 * Drives a boss attack in stages. attack() shows a wind-up animation and starts a tick counter.
 * When that animation's sequence ends, its listener hides it and shows a light beam and a flash.
 * Once the counter reaches its limit, the update handler hides all three sprites and runs the end
 * callback. bidAttack() stops the counter and hides only the wind-up.
 */
package com.evrario.gnz.boss.element;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.effect.EffectManager;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class BossUSMainAttackLight extends BaseNode2D {

	private Sprite2D _attackLight;
	private AnimitedSprite2D _attackEff;
	private AnimitedSprite2D _prepareAttack;
	
	private int _count;
	
	private static final int ATTACK_LAST_TIME = 24;
	
	/**
	 * This flag, not sprite visibility, controls counting and smoke, because the visible sprites
	 * change during the attack.
	 */
	private boolean _inAttack = false;
	private Runnable _attackEndLis;
	
	public BossUSMainAttackLight(Runnable attackEndLis) {
		initAttackLight();
		initAttackEff();
		initPrepareAttack();
		_inAttack = false;
		this.registeUpdate(new IUpdateHandler(){
			@Override
			public void onUpdate() {
				if (_inAttack){
					if (_count > 3 && _count % 2 == 0){
						EffectManager.showDestroySmokeAt(1, centerX() + MathUtil.random(-30, 30), MathUtil.random(0, 20) + 80);
					}
					// The counter starts at 0 in attack(), so this check passes on the 25th update
					// after the call. Smoke comes earlier on each even count from 4 up to 24.
					if (_count++ == ATTACK_LAST_TIME){
						_inAttack = false;
						_attackEff.setVisible(false);
						_attackLight.setVisible(false);
						_prepareAttack.setVisible(false);
						if (_attackEndLis != null){
							_attackEndLis.run();
						}
					}
				}
			}
		});
		_attackEndLis = attackEndLis;
	}
	
	private void initAttackLight(){
		_attackLight = new Sprite2D(WXResourcesManager.get("boss0_light_attack"));
		this.addChild(_attackLight);
		// The beam is placed 200 units up on y from this node, above the wind-up and flash
		// sprites.
		_attackLight.move(0, -200);
		_attackLight.setVisible(false);
	}
	
	private void initPrepareAttack() {
		FrameSequence2D seqEff = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 4,
						"boss0_light_attack_eff"), new Action(1));
		_prepareAttack = new AnimitedSprite2D(new FrameSequence2D[] {seqEff});
		// The swap to the beam runs only when the wind-up sequence reaches its end, so the beam's
		// time on screen is the 25 ticks less the wind-up's length.
		seqEff.setFrameSequenceEndLis(new FrameSequenceListener() {
			@Override
			public void notifySequenceEnd() {
				_attackLight.setVisible(true);
				_attackEff.setVisible(true);
				_prepareAttack.setVisible(false);
			}
		});
		_prepareAttack.setFrameFrequent(2);
		this.addChild(_prepareAttack);
		_prepareAttack.setVisible(false);
	}
	
	private void initAttackEff() {
		FrameSequence2D seqEff = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 3,
						"boss0_light_flash"), new Action(1));
		_attackEff = new AnimitedSprite2D(new FrameSequence2D[] {seqEff});
		_attackEff.setFrameFrequent(2);
		this.addChild(_attackEff);
		_attackEff.setVisible(false);
	}

	public void attack(){
		_prepareAttack.setVisible(true);
		_count = 0;
		_inAttack = true;
	}

	/**
	 * This touches only the wind-up sprite and the flag. The beam and flash keep their visibility,
	 * and the end callback is not run.
	 */
	public void bidAttack(){
		_prepareAttack.setVisible(false);
		_inAttack = false;
	}
}
