/*
 * Runs a two-stage boss attack on three child sprites. attack() shows a wind-up animation. When
 * that animation's sequence ends, its listener swaps it for a static light beam and a looping
 * effect. Meanwhile an update handler counts ticks from the attack() call, spawns smoke, and after
 * the last tick hides all three sprites and runs the end callback. The timer starts at attack(),
 * not when the beam appears, so a longer wind-up leaves less time for the beam.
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

public class BossEygptMainAttackLight extends BaseNode2D {

	private Sprite2D _attackLight;
	private AnimitedSprite2D _attackEff;
	private AnimitedSprite2D _prepareAttack;
	
	private int _count;
	
	private static final int ATTACK_LAST_TIME = 24;
	
	/**
	 * A separate flag is needed because no one sprite stays visible for the whole attack: the
	 * wind-up hides itself partway through.
	 */
	private boolean _inAttack = false;
	private Runnable _attackEndLis;
	
	public BossEygptMainAttackLight(Runnable attackEndLis) {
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
					// The old value is compared before the increment, so the end comes on the
					// update where the count reads 24. That is 25 ticks after attack(), with smoke
					// on the even counts from 4 to 24.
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
		_attackLight = new Sprite2D(WXResourcesManager.get("boss1_attack_light"));
		this.addChild(_attackLight);
		// The beam sits 200 units above this node on the y axis, while the wind-up and effect stay
		// at its origin.
		_attackLight.move(0, -200);
		_attackLight.setVisible(false);
	}
	
	private void initPrepareAttack() {
		FrameSequence2D seqEff = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 4,
						"boss1_main_attack_effect"), new Action(1));
		_prepareAttack = new AnimitedSprite2D(new FrameSequence2D[] {seqEff});
		// This fires only once the wind-up sequence finishes. If the tick limit is reached first,
		// the end handler has already hidden everything, and this listener then shows the beam and
		// effect again.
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
						"boss1_main_attack_eff2"), new Action(1));
		_attackEff = new AnimitedSprite2D(new FrameSequence2D[] {seqEff});
		_attackEff.setFrameFrequent(2);
		this.addChild(_attackEff);
		_attackEff.setVisible(false);
	}

	/**
	 * A call during an attack restarts the count at 0 and shows the wind-up again, without hiding
	 * a beam that is already showing.
	 */
	public void attack(){
		_prepareAttack.setVisible(true);
		_count = 0;
		_inAttack = true;
	}

}
