package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.data.MapData;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.util.WXUtils;
import com.evrario.gnz.wechat.collision.RectCollision;
import com.evrario.gnz.wechat.collision.WXCollisionLayers;
import com.evrario.gnz.wechat.collision.WXCollisionManager;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

/**
 * A battle unit that bullets hit (zombies and bonus boxes). It is not a node itself: its sprites
 * hang under one root node. Life and speed come from its setting; a rectangle on
 * WXCollisionLayers.LayerBaseUnit follows the root. Units are pooled, so reset() readies a reused
 * one.
 */
public abstract class BaseUnit {
	public static final Action ACTION_DEAD_1 = new Action(1, 3);
	private static final Action ACTION_FIRE = new Action(1, 3);

	/** How long a hit holds the unit still, and a stun holds it. */
	public static final long STIFF_DURATION = 100;
	public static final long STUN_DURATION = 1000;
	/** How long a slow lasts. */
	public static final long SHOCK_DURATION = 1000;
	/**
	 * A slowed unit walks at half its normal speed: walk speed 40 becomes 20.
	 */
	private static final float SLOW_RATE = 0.5f;

	protected BaseUnitSetting _setting;
	protected ZombieBlood _bloodBar;
	protected Sprite2D _bloodSprite;
	protected AnimitedSprite2D _deadSprite;
	protected AnimitedSprite2D _fireSprite;
	protected AnimitedSprite2D _goldSprite;
	protected AnimitedSprite2D _gasEnhanceHeadSprite;
	protected AnimitedSprite2D _gasEnhanceFootSprite;

	protected float _life;
	protected float _maxLife;
	protected float _speed;
	protected float _speedNormal;
	protected float _alpha = 1;
	protected float _alphaBlood;
	protected float _alphaDead = 1;
	protected int _count;

	protected long _deadTimerStart;
	protected long _startFreezeTime;
	protected long _freezeTotalTime;
	protected long _lastStiffTime;

	protected boolean _isDead;
	protected boolean _isBurning;
	protected boolean _isFreezing;
	protected boolean _isStiffing;
	protected boolean _isStun;
	protected boolean _isGasEnhanced;
	protected boolean _isRage;
	protected boolean _isDespair;

	/**
	 * The root outlives pooling; the sprites added in the constructor stay on it for every reuse.
	 */
	private GameNode2D _root = new GameNode2D();
	private RectCollision _collision = new RectCollision(0, 0, 0, 0);
	private float _damageRate = 1;
	private boolean _noCoinsReward;
	private boolean _isFlipped;
	private long _lastSlowTime;

	public BaseUnit(BaseUnitSetting setting) {
		_setting = setting;

		_bloodBar = new ZombieBlood(setting.getLife(), _root);
		_root.addChild(_bloodBar);

		// Must come after the blood bar and before the loop below, which adds _deadSprite to the
		// root.
		initDeadSprite();
		_fireSprite = new AnimitedSprite2D(new FrameSequence2D[] {
				new FrameSequence2D(WXUtils.getTextureRegions(setting.getFireAnimation()), ACTION_FIRE) });
		_bloodSprite = new Sprite2D(WXResourcesManager.get("zombie_blood_0"));
		_goldSprite = Utils.createSimpleAnimited(0, 7, "wx_dead_gold");
		_gasEnhanceHeadSprite = Utils.createSimpleAnimited(0, 16, "buff_add");
		_gasEnhanceFootSprite = Utils.createSimpleAnimited(0, 7, "buff_bottom_effct");
		BaseNode2D[] sprites = { _deadSprite, _fireSprite, _bloodSprite, _goldSprite, _gasEnhanceHeadSprite,
				_gasEnhanceFootSprite };
		// Every effect sprite starts hidden; the status methods show them.
		for (BaseNode2D sprite : sprites) {
			_root.addChild(sprite);
			sprite.setVisible(false);
		}

		// The rectangle is not registered here; enableCollision adds it and dead() or freeSelf()
		// removes it.
		_collision.setLayer(WXCollisionLayers.LayerBaseUnit);
		_collision.setAttached(this);
	}

	/**
	 * Builds _deadSprite from the setting's dead animation, played once under ACTION_DEAD_1.
	 */
	protected void initDeadSprite() {
		_deadSprite = new AnimitedSprite2D(new FrameSequence2D[] {
				new FrameSequence2D(WXUtils.getTextureRegions(_setting.getDeadAnimation()), ACTION_DEAD_1) });
	}

	protected abstract AnimitedSprite2D getMainSprite();

	public GameNode2D getRoot() {
		return _root;
	}

	public BaseUnitSetting getSetting() {
		return _setting;
	}

	/**
	 * Refills life and speed only; statuses and sprites are left to reset().
	 */
	protected void setBaseData(BaseUnitSetting setting) {
		_setting = setting;
		_maxLife = setting.getLife();
		_life = _maxLife;
		_speedNormal = setting.getWalkSpeed();
		_speed = _speedNormal;
		_bloodBar.setMaxBlood(_maxLife);
	}

	public void attachTo(GameNode2D layer) {
		layer.addChild(_root);
	}

	/**
	 * Leaves collision and the layer; the subclass then hands the unit back to its pool.
	 */
	public void freeSelf() {
		disableCollision();
		_root.removeSelf();
	}

	/**
	 * Full life and normal speed, no status, no reward block, and every effect sprite hidden.
	 */
	public void reset() {
		// Refills to _maxLife, so a life set by setMaxLife survives reuse. _damageRate and the
		// facing are not reset here.
		_life = _maxLife;
		// Read before clearStatus, because unStiff and unSlow restore _speed from _speedNormal.
		_speedNormal = _setting.getWalkSpeed();
		clearStatus();
		_speed = _speedNormal;
		_isDead = false;
		_isBurning = false;
		_isGasEnhanced = false;
		_isRage = false;
		_isDespair = false;
		_noCoinsReward = false;
		_deadTimerStart = 0;
		_alpha = 1;
		_alphaBlood = 0;
		_count = 0;

		_root.setRGBA(1, 1, 1, 1);
		_bloodBar.setMaxBlood(_maxLife);
		_bloodBar.hide();
		_deadSprite.setVisible(false);
		_fireSprite.setVisible(false);
		_bloodSprite.setVisible(false);
		_goldSprite.setVisible(false);
		_gasEnhanceHeadSprite.setVisible(false);
		_gasEnhanceFootSprite.setVisible(false);
	}

	/**
	 * Runs the status timers while alive; once dead, frees the unit at the end of its main
	 * animation when it should be gone (or burned).
	 */
	public void update() {
		if (isAlive()) {
			_bloodBar.update(_life);
			updateBlood();

			long now = System.currentTimeMillis();
			// A stun lasts 1000 ms and a plain hit 100 ms. Stiffness never ends while frozen; once
			// thawed, it ends on the next frame if its time has run out.
			if (_isStiffing && !_isFreezing && now - _lastStiffTime > (_isStun ? STUN_DURATION : STIFF_DURATION)) {
				unStiff();
			}
			if (_isFreezing && now - _startFreezeTime > _freezeTotalTime) {
				unFreeze();
			}
			// This is also true while stiff (speed 0); unSlow then changes nothing, so only
			// unStiff ends stiffness.
			if (_speed < _speedNormal && now - _lastSlowTime > SHOCK_DURATION) {
				unSlow();
			}
			// Burning lasts one play of the fire animation.
			if (_fireSprite.isLastFrame()) {
				_isBurning = false;
			}
		} else {
			_bloodBar.hide();
			_bloodSprite.setVisible(false);
			updateDeadAnimations();
			if (getMainSprite().isLastFrame()) {
				_goldSprite.setVisible(false);

				// A burned body is freed as soon as its animation ends; any other waits until 3 s
				// after death, checked on each frame.
				if (shouldGone() || _isBurning) {
					_isBurning = false;
					freeSelf();
					// Zeroing the death time makes shouldGone false, so a freed unit that is still
					// updated is not freed again.
					_deadTimerStart = 0;
					_alpha = 1;
					_count = 0;
				}
			}
		}

		// Outside the life check so the flame also hides on a dead unit.
		if (_fireSprite.isVisible() && _fireSprite.isLastFrame()) {
			_fireSprite.setVisible(false);
		}
	}

	public boolean isAlive() {
		return !_isDead;
	}

	/**
	 * Clears the status, leaves collision and reports the kill, whose level control adds its score
	 * and coins.
	 */
	public void dead(boolean isGuard) {
		// Life is pinned to 0 even after an overkill. The unit is marked dead before the kill is
		// reported, so a listener sees it dead.
		_isDead = true;
		_deadTimerStart = System.currentTimeMillis();
		_life = 0;

		clearStatus();
		gasDisenhance();
		disableCollision();

		WXBattleController.notifyBaseUnitDead(this, isGuard);
	}

	/**
	 * Three seconds after death.
	 */
	protected boolean shouldGone() {
		// A zero start means the unit has not died, or was already freed.
		return _deadTimerStart > 0 && System.currentTimeMillis() - _deadTimerStart > 3000;
	}

	/**
	 * Shows a coin over the body when the kill pays coins.
	 */
	public void showDeadAnimations() {
		if (getCoinsAward() > 0) {
			_goldSprite.setVisible(true);
		}
	}

	/*
	 * Hooks for the blood splash and the corpse, filled in by Zombie.
	 */
	public void showBlood(float angle) {
	}

	public void updateBlood() {
	}

	public void updateDeadAnimations() {
	}

	/**
	 * arcAngle is the hit's direction for the blood splash, -999 for none; ice damage
	 * (isFreezing) splashes no blood.
	 */
	public void hurt(float hurt, float arcAngle, boolean isGuard, boolean isFreezing) {
		// Dead units ignore hits, so a kill is reported once. A zero hit does not even show the
		// bar.
		if (!isAlive() || hurt == 0) {
			return;
		}
		_bloodBar.show();
		// -999 is matched exactly; any other angle splashes blood.
		if (arcAngle != -999 && !isFreezing) {
			showBlood(arcAngle);
		}
		_life -= hurt;
		// Life may go below zero here; dead() sets it to 0.
		if (_life <= 0) {
			dead(isGuard);
			showDeadAnimations();
		}
	}

	/**
	 * bulletType is ignored at this level.
	 */
	public void hurt(float hurt, float arcAngle, boolean isGuard, int bulletType, boolean isFreezing) {
		hurt(hurt, arcAngle, isGuard, isFreezing);
	}

	public void hurtByBullet(HeroBullet bullet) {
		hurtByBullet(bullet, 1.0f);
	}

	/**
	 * A hit holds the unit still (a stun bullet or the stun buff stuns it), a fatal bullet kills
	 * it outright, and a kill is counted on the bullet. The bullet explodes here unless it
	 * penetrates.
	 */
	public void hurtByBullet(HeroBullet bullet, float rate) {
		if (!isAlive()) {
			return;
		}
		// The stun or stiffness comes before the damage, even on a killing hit; dead()'s
		// clearStatus then ends it.
		if (bullet.isStun() || WXBattleController.getBattleData().gunStunMultiply) {
			stun();
		} else {
			stiff();
		}
		// A fatal bullet deals the unit's current life, so it kills whatever the life is.
		hurt(bullet.isFatal() ? _life : bullet.getDamage() * rate, bullet.getSelfRotateAngle(), false,
				bullet.getBulletType(), false);
		if (!isAlive()) {
			// Counts the setting's life, not _maxLife: after setMaxLife(500) on a setting with 200
			// life, a kill adds 200.
			bullet.getZombieKilledCounter().addCount((int) _setting.getLife());
		}
		if (!bullet.isPenetrating()) {
			bullet.explode();
		}
	}

	/**
	 * Kept until changed; WXCollisionController multiplies explosion damage by it.
	 */
	public void setDamageRate(float rate) {
		_damageRate = rate;
	}

	public float getDamageRate() {
		return _damageRate;
	}

	/**
	 * Deals no damage; it restarts the fire animation, and the burn ends with that animation.
	 */
	public void burn() {
		_isBurning = true;
		_fireSprite.setVisible(true);
		_fireSprite.setAction(ACTION_FIRE);
	}

	/**
	 * A second freeze restarts the timer with the new time; it does not add to the old one.
	 */
	public void freeze(long time) {
		_isFreezing = true;
		_startFreezeTime = System.currentTimeMillis();
		_freezeTotalTime = time;
	}

	public void unFreeze() {
		_isFreezing = false;
	}

	/**
	 * Each hit restarts the timer, so steady hits keep the unit still. A stop takes over from a
	 * slow.
	 */
	public void stiff() {
		_isStiffing = true;
		_lastStiffTime = System.currentTimeMillis();
		_speed = 0;
	}

	/**
	 * Restores normal speed even during a slow; the rest of the slow is lost.
	 */
	public void unStiff() {
		_isStiffing = false;
		_isStun = false;
		_speed = _speedNormal;
	}

	/**
	 * A plain hit during a stun keeps _isStun, so the restarted timer still runs the stun length.
	 */
	public void stun() {
		_isStun = true;
		stiff();
	}

	/**
	 * While stiff, only the time is noted; unStiff later restores full speed, not the slow.
	 */
	public void slow() {
		_lastSlowTime = System.currentTimeMillis();
		if (!_isStiffing) {
			_speed = _speedNormal * SLOW_RATE;
		}
	}

	public void unSlow() {
		if (!_isStiffing) {
			_speed = _speedNormal;
		}
	}

	/**
	 * The shock of a penetrating sniper bullet shakes off a slow.
	 */
	public void shockUnslow() {
		unSlow();
	}

	public void gasEnhance() {
		_isGasEnhanced = true;
		AnimitedSprite2D body = getMainSprite();
		_gasEnhanceHeadSprite.moveCenterTo(body.centerX(), body.top());
		_gasEnhanceFootSprite.moveCenterTo(body.centerX(), body.bottom());
		_gasEnhanceHeadSprite.setVisible(true);
		_gasEnhanceFootSprite.setVisible(true);
	}

	public void gasDisenhance() {
		_isGasEnhanced = false;
		_gasEnhanceHeadSprite.setVisible(false);
		_gasEnhanceFootSprite.setVisible(false);
	}

	/**
	 * Ends freeze, stiffness, stun and slow; burning and gas stay.
	 */
	public void clearStatus() {
		// Burning and gas stay.
		if (_isFreezing) {
			unFreeze();
		}
		if (_isStiffing) {
			unStiff();
		}
		unSlow();
	}

	public void enableCollision() {
		WXCollisionManager.getInstance().addCollision(_collision);
	}

	public void disableCollision() {
		WXCollisionManager.getInstance().removeCollision(_collision);
	}

	/**
	 * The rectangle is taken from the root's bottom-left corner and size. It must follow every
	 * root move, as move and the grid setters do.
	 */
	public void updateCollisionData() {
		_collision.set(_root.left(), _root.bottom(), _root.width(), _root.height());
	}

	public void setSize(float width, float height) {
		_root.setSize(width, height);
	}

	public void move(float dx, float dy) {
		_root.move(dx, dy);
		updateCollisionData();
	}

	public float getCenterX() {
		return _root.centerX();
	}

	public float getCenterY() {
		return _root.centerY();
	}

	/**
	 * Puts the root's bottom-left corner on the cell, as the path checks expect.
	 */
	public void setGridPosition(int row, int col) {
		float[] xy = MapData.locate2BottomXY(row, col);
		_root.moveBLTo(xy[0], xy[1]);
		updateCollisionData();
	}

	/**
	 * Takes the centre in pixels.
	 */
	public void setBonusGridPosition(int x, int y) {
		_root.moveTo(x, y);
		updateCollisionData();
	}

	public void setMaxLife(float life) {
		_maxLife = life;
		_life = life;
		_bloodBar.setMaxBlood(life);
	}

	public int getCoinsAward() {
		return _noCoinsReward ? 0 : _setting.getCoinsAward();
	}

	public void setNoCoinsReward(boolean noCoinsReward) {
		_noCoinsReward = noCoinsReward;
	}

	/**
	 * Faces the main sprite left (its frames face right).
	 */
	public void flip() {
		// flipXSelf runs only on a change of facing, so repeated calls keep the left facing.
		if (!_isFlipped) {
			getMainSprite().flipXSelf();
			_isFlipped = true;
		}
	}

	/**
	 * Faces the main sprite right again.
	 */
	public void checkFlip() {
		if (_isFlipped) {
			getMainSprite().flipXSelf();
			_isFlipped = false;
		}
	}

	/**
	 * The index in MapData.WALL_POINT_GRID of the wall point nearest the column.
	 */
	public int getAttackType(int col) {
		// Ties keep the lower index; with at most one wall point the result is 0.
		int nearest = 0;
		for (int i = 1; i < MapData.WALL_POINT_GRID.length; i++) {
			if (Math.abs(MapData.WALL_POINT_GRID[i][1] - col) < Math.abs(MapData.WALL_POINT_GRID[nearest][1] - col)) {
				nearest = i;
			}
		}
		return nearest;
	}

	public void showMiss() {
		NotificationCenter.getInstance().notifyEvent(WXBattleController.showMiss, getCenterX(), getCenterY());
	}

	public void showBeatBack() {
		NotificationCenter.getInstance().notifyEvent(WXBattleController.showBeatBack, getCenterX(), getCenterY());
	}
}
