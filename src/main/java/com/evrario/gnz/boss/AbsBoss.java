package com.evrario.gnz.boss;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.collision.RectCollision;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Boss base: a state machine of idle, attack and die (start* on entering a state, on* every frame,
 * end* on leaving it), a flash overlay, the blood bar, the weak-point circle and the schedules.
 * The boss starts idle; when its blood runs out it dies, and once the die state ends it is
 * destroyed.
 */
public abstract class AbsBoss extends GameNode2D {
	/**
	 * Life and coin award of the US (0), Europe (1) and Egypt (2) boss, by battle difficulty.
	 */
	protected static int[][] bossLife = { { 2000, 3000, 4000 }, { 4000, 6000, 8000 }, { 6000, 9000, 12000 } };
	/**
	 * Indexed like bossLife: boss first, then difficulty.
	 */
	protected static int[][] bossCoins = { { 200, 300, 400 }, { 400, 600, 800 }, { 600, 900, 1200 } };

	private static final int STATE_IDLE = 1;
	private static final int STATE_ATTACK = 2;
	private static final int STATE_DIE = 3;
	private static final int STATE_DESTROYED = 4;

	private static final long FLASH_TIME = 100;

	protected float _currentBlood;
	protected float _fullBlood;
	protected int _collisions;
	/**
	 * The next health phase whose circle move is still to come, from 1.
	 */
	protected int _moveIndex = 1;
	protected ArrayList<RectCollision> _arrayCollision = new ArrayList<RectCollision>();
	protected Sprite2D _bloodBg;

	private Sprite2D _blood;
	private AnimitedSprite2D _bossCircle;
	private List<BossSchedul> _schedules = new ArrayList<BossSchedul>();
	private int _state;
	private long _flashTime;

	public AbsBoss() {
		// Runs first, from the base constructor, so a subclass's own field initializers have not
		// run yet; any setup height() depends on must happen in startInit itself.
		startInit();

		_bloodBg = new Sprite2D(WXResourcesManager.get("boss_blood_bar_bg"));
		addChild(_bloodBg);
		// The bar is offset by half the boss's height plus 20 from the boss's origin, so startInit
		// must have sized the boss by now.
		_bloodBg.move(0, height() / 2 + 20);
		_blood = new Sprite2D(WXResourcesManager.get("boss_blood_bar"));
		_bloodBg.addChild(_blood);

		registeUpdate(new IUpdateHandler() {
			@Override
			public void onUpdate() {
				updateBoss();
			}
		});
		// _state is still 0 here, so no end hook runs and only startIdle does.
		idle();
	}

	private void updateBoss() {
		// Once destroyed, schedules, state hooks, flash and the blood bar all stop updating.
		if (_state == STATE_DESTROYED) {
			return;
		}
		long frameDuration = Clock.frameDuration();
		// An index loop, so a task that adds a schedule does not break the loop; the new schedule
		// is ticked this same frame.
		for (int i = 0; i < _schedules.size(); i++) {
			_schedules.get(i).tick(frameDuration);
		}
		switch (_state) {
		case STATE_IDLE:
			onIdle();
			break;
		case STATE_ATTACK:
			onAttack();
			break;
		case STATE_DIE:
			onDie();
			break;
		}
		if (_flashTime > 0) {
			_flashTime -= frameDuration;
			if (_flashTime <= 0) {
				endFlash();
			}
		}
		update();
		// The bar shows the remaining share, e.g. 1500 of 2000 blood shows 0.75 of it;
		// setFullBlood must have run before the first frame.
		_blood.setPart(0, 0, _currentBlood / _fullBlood, 1);
	}

	private void changeState(int state) {
		// Die has no end hook here; endDie runs only from endState.
		switch (_state) {
		case STATE_IDLE:
			endIdle();
			break;
		case STATE_ATTACK:
			endAttack();
			break;
		}
		// Set before the start hook, which may itself switch to another state.
		_state = state;
		switch (state) {
		case STATE_IDLE:
			startIdle();
			break;
		case STATE_ATTACK:
			startAttack();
			break;
		case STATE_DIE:
			startDie();
			break;
		}
	}

	/**
	 * Switches to idle; ignored while already idle and once dying.
	 */
	public void idle() {
		// Checking below STATE_DIE also lets the initial state 0 through.
		if (_state != STATE_IDLE && _state < STATE_DIE) {
			changeState(STATE_IDLE);
		}
	}

	/**
	 * Switches to attack; ignored while already attacking and once dying.
	 */
	public void attack() {
		if (_state != STATE_ATTACK && _state < STATE_DIE) {
			changeState(STATE_ATTACK);
		}
	}

	/**
	 * Ends the die state, after which the boss is destroyed.
	 */
	protected void endState() {
		// Only the die state ends this way; in any other state the call is ignored.
		if (_state == STATE_DIE) {
			endDie();
			_state = STATE_DESTROYED;
		}
	}

	public boolean isDestroyed() {
		return _state == STATE_DESTROYED;
	}

	/**
	 * Tints the boss for FLASH_TIME; a flash already showing is not restarted.
	 */
	public void flash() {
		if (_flashTime <= 0) {
			startFlash();
			_flashTime = FLASH_TIME;
		}
	}

	/**
	 * Ignored once dying; at no blood left the boss hides its circle, leaves collision and dies.
	 */
	public void hurt(float hurt) {
		if (_state >= STATE_DIE) {
			return;
		}
		// A hit flashes even when it is the killing one.
		_currentBlood -= hurt;
		flash();
		if (_currentBlood <= 0) {
			_currentBlood = 0;
			// The circle is hidden and collision turned off before startDie runs. A boss that can
			// die must have called createBossCircle first.
			bossCircleHide();
			disableCollision(getCollisions());
			changeState(STATE_DIE);
		}
	}

	public void setFullBlood(int blood) {
		_fullBlood = blood;
		_currentBlood = blood;
	}

	public void addSchedul(BossSchedul schedul) {
		_schedules.add(schedul);
	}

	public void createBossCircle() {
		// Must run before CircleMove, bossCircleShow or bossCircleHide, which all use _bossCircle.
		_bossCircle = Utils.createSimpleAnimited(1, 2, "boss_cycle");
		addChild(_bossCircle);
	}

	/**
	 * Places the weak-point circle at x, y; the circle then moves with the boss.
	 */
	public void CircleMove(float x, float y) {
		_bossCircle.moveTo(x, y);
	}

	public void bossCircleShow() {
		_bossCircle.setVisible(true);
	}

	public void bossCircleHide() {
		_bossCircle.setVisible(false);
	}

	public int getCollisions() {
		return _collisions;
	}

	/*
	 * Collision hooks: each boss builds, registers and places its own rectangles.
	 */
	public void initCollision(int collisions) {
	}

	public void enableCollision(int collisions) {
	}

	public void disableCollision(int collisions) {
	}

	public void updateCollisionData() {
	}

	protected abstract void startInit();

	protected abstract void startIdle();

	protected abstract void onIdle();

	protected abstract void endIdle();

	protected abstract void startAttack();

	protected abstract void onAttack();

	protected abstract void endAttack();

	protected abstract void startDie();

	protected abstract void onDie();

	protected abstract void endDie();

	protected abstract void startFlash();

	protected abstract void endFlash();

	/**
	 * Runs every frame after the state's hook.
	 */
	protected abstract void update();

	/**
	 * Damage each of the boss's bullets deals to the wall.
	 */
	public abstract int bulletHurt();
}
