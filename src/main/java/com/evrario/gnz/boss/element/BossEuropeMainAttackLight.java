/*
 * Shows the boss's main-attack light animation and, while it is visible, spawns smoke near its
 * center each tick until a fixed tick count, then hides it and runs the end callback. Visibility
 * of the sprite is the only attack state: attack() starts a run and unAttack() ends one early with
 * no callback.
 */
package com.evrario.gnz.boss.element;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.effect.EffectManager;
import com.evrario.gnz.util.Utils;

public class BossEuropeMainAttackLight extends BaseNode2D {

	private AnimitedSprite2D _light;
	
	private int _count;
	
	private static final int ATTACK_LAST_TIME = 24;
	
	private Runnable _attackEndLis;
	public BossEuropeMainAttackLight(Runnable attackEndLis) {
		FrameSequence2D seq = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 2, "boss2_main_attack_light"),
				new Action(1));
		_light = new AnimitedSprite2D(new FrameSequence2D[]{seq});

		_light.setFrameFrequent(2);
		this.addChild(_light);
		this.registeUpdate(new IUpdateHandler(){
			@Override
			public void onUpdate() {
				if (_light.isVisible()){
					// Smoke spawns only on even counts above 3, at centerX() ±30 and a height of
					// 80 to 100.
					if (_count > 3 && _count % 2 == 0){
						EffectManager.showDestroySmokeAt(1, centerX() + MathUtil.random(-30, 30), MathUtil.random(0, 20) + 80);
					}
					// The post-increment compares the old value: after attack() sets 0, the run
					// ends on the 25th update (count 24), giving eleven smoke puffs at counts 4,
					// 6, …, 24.
					if (_count++ == ATTACK_LAST_TIME){
						_light.setVisible(false);
						if (_attackEndLis != null){
							_attackEndLis.run();
						}
					}
				}
			}
		});
		// The update handler reads this field when it fires, so setting it after registration
		// still takes effect.
		_attackEndLis = attackEndLis;
	}
	
	public void attack(){
		_light.setVisible(true);
		_count = 0;
	}
	
	public void unAttack(){
		_light.setVisible(false);
	}
}
