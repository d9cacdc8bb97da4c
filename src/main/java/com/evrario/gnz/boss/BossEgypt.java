/*
 * Drives one boss made of a shadow, a light beam attack, an animated body and two pliers sprites,
 * run through the idle, attack and die hooks of AbsBoss. A repeating BossSchedul calls attack()
 * and then rolls _attackIndex, so each attack uses the index rolled after the one before it.
 * startAttack picks the beam or a pliers animation from that index and the current blood fraction.
 * The beam's callback and the pliers' sequence-end listeners both call idle(). endAttack calls
 * hitWall(75) under the same conditions that chose the beam. update and updateCollisionData change
 * movement, smoke, pliers visibility and the hit box as blood falls to 70% and 40%.
 */
package com.evrario.gnz.boss;

import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.boss.element.BossEygptMainAttackLight;
import com.evrario.gnz.bullet.BulletPool;
import com.evrario.gnz.effect.EffectManager;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.collision.RectCollision;
import com.evrario.gnz.wechat.collision.WXCollisionManager;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class BossEgypt extends AbsBoss {
	/**
	 * The pliers and body actions reuse the ids 1 and 2 as separate Action objects, and each is
	 * set only on sprites built with the matching FrameSequence2D.
	 */
	private static final Action pliersIdleAction = new Action(1);
	private static final Action pliersAttackAction = new Action(2);
	private static final Action ACTION_NORMAL = new Action(1);
	private static final Action ACTION_DIE = new Action(2);

	private BossEygptMainAttackLight _mainAttackLight;
	private BossSchedul _attackSchedul;
	private AnimitedSprite2D _body;
	private AnimitedSprite2D[] _pliers;

	private Sprite2D _shadow;

	/**
	 * startAttack and endAttack test this against -1, 0 and 2 to choose between the beam and the
	 * pliers.
	 */
	private int _attackIndex = 0;

	@Override
	protected void startInit() {
		initBoss();
		// Full blood comes from row 2 of the inherited bossLife table, indexed by the battle
		// difficulty.
		setFullBlood(bossLife[2][WXBattleController.getBattleDiffi()]);
		createBossCircle();
		CircleMove(40, -95);

		// The index is rolled after attack(), so the first attack uses the initial 0; above 70%
		// that animates pliers 0 % 2, the left one.
		_attackSchedul = new BossSchedul(5000, new Runnable() {
			@Override
			public void run() {
				attack();
				_attackIndex = MathUtil.random(-1, 2);
			}
		});
		addSchedul(_attackSchedul);

		
		setSize(100, 100);
	}

	private void initBoss() {
		_shadow = new Sprite2D(WXResourcesManager.get("boss1_shadow"));
		addChild(_shadow);
		_shadow.move(0, -50);

		// The beam's completion callback ends its attack by calling idle().
		_mainAttackLight = new BossEygptMainAttackLight(new Runnable() {
			@Override
			public void run() {
				idle();
			}
		});
		addChild(_mainAttackLight);

		_mainAttackLight.move(0, -110);

		FrameSequence2D sequence = new FrameSequence2D(Utils
				.getTextureRegionArray(0, 5, "boss1_body"), ACTION_NORMAL);
		FrameSequence2D sequenceDie = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("boss1_die") },
				ACTION_DIE);
		_body = new AnimitedSprite2D(new FrameSequence2D[] { sequence,
				sequenceDie });
		_body.setAction(ACTION_NORMAL);
		_body.setFrameFrequent(2);
		addChild(_body);

		_pliers = new AnimitedSprite2D[2];

		FrameSequence2D seqIdle = new FrameSequence2D(Utils
				.getTextureRegionArrayByNames(0, 5, "boss1_pliers"),
				pliersIdleAction);
		FrameSequence2D seqAttack = new FrameSequence2D(Utils
				.getTextureRegionArray(0, 10, "boss1_pliers_attack"),
				pliersAttackAction);

		AnimitedSprite2D pliers = new AnimitedSprite2D(new FrameSequence2D[] {
				seqIdle, seqAttack });

		// When the left pliers' attack sequence ends, it fires a bullet with direction 1 from its
		// centre if blood is at least 200, then calls idle().
		seqAttack.setFrameSequenceEndLis(new FrameSequenceListener() {

			@Override
			public void notifySequenceEnd() {
				if (_currentBlood >= 200) {
					BulletPool.createBoss1PliersBullet(_pliers[0].centerX(),
							_pliers[0].centerY(), 1);
				}
				idle();
			}
		});
		addChild(pliers);
		pliers.move(-52, -80);
		pliers.setFrameFrequent(2);
		pliers.setAction(pliersIdleAction);

		_pliers[0] = pliers;

		FrameSequence2D seqIdle1 = new FrameSequence2D(Utils
				.getTextureRegionArrayByNames(0, 5, "boss1_pliers"),
				pliersIdleAction);
		FrameSequence2D seqAttack1 = new FrameSequence2D(Utils
				.getTextureRegionArray(0, 10, "boss1_pliers_attack"),
				pliersAttackAction);
		AnimitedSprite2D pliers1 = new AnimitedSprite2D(new FrameSequence2D[] {
				seqIdle1, seqAttack1 });

		// The mirrored right pliers fires with direction -1 and needs at least 250 blood.
		seqAttack1.setFrameSequenceEndLis(new FrameSequenceListener() {

			@Override
			public void notifySequenceEnd() {
				if (_currentBlood >= 250) {
					BulletPool.createBoss1PliersBullet(_pliers[1].centerX(),
							_pliers[1].centerY(), -1);
				}
				idle();
			}
		});
		addChild(pliers1);
		pliers1.move(52, -80);
		pliers1.setFrameFrequent(2);
		pliers1.flipXSelf();
		pliers1.setAction(pliersIdleAction);
		_pliers[1] = pliers1;
		
		// There is one hit box per blood band used by updateCollisionData, and _collisions must be
		// set before initCollision reads it.
		setCollisions(3);
		initCollision(_collisions);
	}

	@Override
	protected void startIdle() {
		_pliers[0].setAction(pliersIdleAction);
		_pliers[1].setAction(pliersIdleAction);
		_attackSchedul.start();
		setV(0, 2);
	}

	@Override
	protected void onIdle() {
		// The boss moves at +2 until centerY passes 400, then at -2 until it drops below 300, so
		// it swings between those bounds.
		if (centerY() < 300) {
			setV(0, 2);
		} else if (centerY() > 400) {
			setV(0, -2);
		}
		updateCollisionData();
	}

	@Override
	protected void endIdle() {
		setV(0, 0);
	}

	@Override
	protected void startAttack() {
		// With full blood 1000 and 550 left, the 40–70% band applies, and index 1 or 2 animates
		// only the left pliers. Exactly 700 goes to this first band, because its check runs first.
		if (_currentBlood >= _fullBlood * 0.7) {
			if (_attackIndex == -1) {
				_mainAttackLight.attack();
			} else {
				// Index 2 wraps to 0, so 0 and 2 animate the left pliers and 1 animates the right.
				_pliers[_attackIndex % _pliers.length].setAction(pliersAttackAction);
			}
		} else if (_currentBlood >= _fullBlood * 0.4
				&& _currentBlood <= _fullBlood * 0.7) {
			if (_attackIndex == -1 || _attackIndex == 0) {
				_mainAttackLight.attack();
			} else {
				_pliers[0].setAction(pliersAttackAction);
			}
		} else if (_currentBlood >= _fullBlood * 0.1
				&& _currentBlood <= _fullBlood * 0.4) {
			if (_attackIndex != 2) {
				_mainAttackLight.attack();
			}
			_pliers[0].setAction(pliersAttackAction);
			// Below 40% both pliers are fully transparent, but the left one still plays its
			// attack, so its end listener still fires the bullet and calls idle().
			_pliers[0].setRGBA(1, 1, 1, 0);
			_pliers[1].setRGBA(1, 1, 1, 0);
		} else {
			if (_attackIndex != 2) {
				_mainAttackLight.attack();
			}
			_pliers[0].setAction(pliersAttackAction);
			_pliers[0].setRGBA(1, 1, 1, 0);
			_pliers[1].setRGBA(1, 1, 1, 0);
		}
	}

	@Override
	protected void onAttack() {
	}

	@Override
	protected void endAttack() {
		if (_currentBlood >= _fullBlood * 0.7) {
			if (_attackIndex == -1) {
				// The wall is hit only when startAttack used the beam under the same band and
				// index test.
				WXBattleController.hitWall(75);
			}
		} else if (_currentBlood >= _fullBlood * 0.4
				&& _currentBlood <= _fullBlood * 0.7) {
			if (_attackIndex == -1 || _attackIndex == 0) {
				WXBattleController.hitWall(75);
			}
		} else {
			if (_attackIndex != 2) {
				WXBattleController.hitWall(75);
			}
		}
	}

	@Override
	protected void startDie() {
		setV(0, 0);
		// This resets the death timer that onDie counts up to 2000.
		_dieCount = 0;
		
		_attackSchedul.stop();
		_bloodBg.setVisible(false);
		
		WXBattleController.addCoins(
				bossCoins[2][WXBattleController.getBattleDiffi()]);
		
	}

	private int _dieCount;

	@Override
	protected void onDie() {
		// Frame durations add up here, and each frame until 2000 spawns smoke within ±50 of the
		// centre and flashes. The frame that reaches 2000 shows the death image and hides both
		// pliers, and the next frame calls endState().
		if (_dieCount < 2000) {
			EffectManager.showDestroySmokeAt(
					centerX() + MathUtil.random(-50, 50),
					centerY() + MathUtil.random(-50, 50));

			_dieCount += Clock.frameDuration();
			this.flash();
			if (_dieCount >= 2000) {
				_body.setAction(ACTION_DIE);

				_pliers[0].setVisible(false);
				_pliers[1].setVisible(false);
			}
		} else {
			endState();
		}
	}

	@Override
	protected void endDie() {

	}

	public void updateCollisionData() {
		super.updateCollisionData();
		// Only the box for the current band is repositioned. initCollision stores one
		// RectCollision at every index, so whichever slot is set moves that single rectangle.
		if (_currentBlood >= _fullBlood * 0.7) {
			_arrayCollision.get(0).set(centerX() + 30, centerY() - 127, 35, 35);
		} else if (_currentBlood >= _fullBlood * 0.4) {
			_arrayCollision.get(1).set(centerX() - 45, centerY() - 127, 35, 35);
		} else {
			_arrayCollision.get(2).set(centerX() - 20, centerY() - 60, 40, 40);
		}
	}

	public void initCollision(int collisions) {
		super.initCollision(collisions);
		RectCollision collision = new RectCollision(0, 0, 0, 0);
		collision.setLayer(10);
		collision.setAttached(this);
		// The same instance is inserted at each index.
		for (int i = 0; i < collisions; i++) {
			_arrayCollision.add(i, collision);
		}

	}

	public void enableCollision(int collisions) {
		super.enableCollision(collisions);
		for (int i = 0; i < collisions; i++) {
			WXCollisionManager.getInstance().addCollision(_arrayCollision.get(i));
		}
	}

	public void disableCollision(int collisions) {
		super.disableCollision(collisions);
		for (int i = 0; i < collisions; i++) {
			WXCollisionManager.getInstance().removeCollision(_arrayCollision.get(i));
		}
	}

	public int getCollisions() {
		// The base result is ignored, and the count set by setCollisions is returned.
		super.getCollisions();
		return _collisions;
	}

	public void setCollisions(int collisions) {
		_collisions = collisions;
	}

	private int _count;

	@Override
	protected void update() {
		// _count cycles from 0 to 23, so smoke spawns when it is 0, 6, 12 or 18.
		if (_count % 24 == 0) {
			_count = 0;
		}
		if (_currentBlood <= _fullBlood * 0.7) {
			// This block runs only while _moveIndex is 1 and then increments it, so it runs once.
			// The 40% block waits for 2, so it can only follow this one.
			if (_moveIndex == 1) {
				CircleMove(centerX() - 40, centerY() - 95);
				_moveIndex++;
			}
			if (_count == 0 || _count % 6 == 0) {
				EffectManager.showDestroySmokeAt(1,
						centerX() + MathUtil.random(38, 43), centerY()
								- MathUtil.random(47, 52));
			}
			// From 70% down, the right pliers is made transparent again on every frame.
			_pliers[1].setRGBA(1, 1, 1, 0);
		}
		if (_currentBlood <= _fullBlood * 0.4) {
			if (_moveIndex == 2) {
				CircleMove(centerX(), centerY() - 35);
				_moveIndex++;
			}
			_pliers[0].setRGBA(1, 1, 1, 0);
			_pliers[1].setRGBA(1, 1, 1, 0);
			if (_count == 0 || _count % 6 == 0) {
				EffectManager.showDestroySmokeAt(1,
						centerX() + MathUtil.random(38, 43), centerY()
								- MathUtil.random(47, 52));
				EffectManager.showDestroySmokeAt(1,
						centerX() - MathUtil.random(38, 43), centerY()
								- MathUtil.random(47, 52));
			}
		}
		_count++;

	}

	@Override
	protected void startFlash() {
		// The boss is tinted red for the flash, and endFlash restores white.
		setRGBA(1, 0, 0, 1);
	}

	@Override
	protected void endFlash() {
		setRGBA(1, 1, 1, 1);
	}

	@Override
	public int bulletHurt() {
		// Returns a fixed value of 30.
		return 30;
	}
}
