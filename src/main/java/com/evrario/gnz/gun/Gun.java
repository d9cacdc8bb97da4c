/*
 * Builds and drives a player's gun sprite. The constructors build an idle and a fire frame
 * sequence, a muzzle-flash child and a change-gun animation child, and read stats and talents from
 * the weapon setting. Touch events or friend auto-aim rotate the sprite around a pivot and set the
 * pressed flag. The update handler registered each frame then starts shots: shotgun types fire a
 * smoke effect and a one-frame sector collision, while other types fire timed bursts of pooled
 * bullets whose damage, crit, stun, pierce and fatal rolls are worked out per shot. The aiming
 * pointer id, availableTouch and WeaponSettingManager.factor are static, so every instance shares
 * them.
 */
package com.evrario.gnz.gun;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.bullet.BulletPool;
import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.util.WXUtils;
import com.evrario.gnz.wechat.collision.WXCollisionController;
import com.evrario.gnz.wechat.data.WeaponSettingManager;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.TalentSetting;
import com.evrario.gnz.wechat.data.weapon.TalentType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class Gun extends AnimitedSprite2D {
    /**
     * Pivot for rotating the local player's gun. resetRotate and the non-friend bullet spawn in
     * computeBulletPosition use it, and initialRotatePoint can replace it.
     */
    private float ROTATE_X_POSITION = 427;
    private float ROTATE_Y_POSITION = 7;

    /**
     * Action ids that switch between the idle sequence, which shows only the first texture, and
     * the fire sequence, which plays all textures.
     */
    public static final Action ACTION_NORMAL = new Action(1);
    public static final Action ACTION_FIRE = new Action(2);

    /**
     * Absolute angle in degrees the sprite was last rotated to. rotate is called with a
     * difference, so each new target angle has this value subtracted first and is then stored
     * here.
     */
    public float _lastAgnel = 0;
    /**
     * Absolute aim angle in degrees from the latest touch or target. Bullet direction, shotgun
     * smoke and the shotgun collision sector all use it.
     */
    private float _bulletAgnel = 0;
    private AnimitedSprite2D _gunFire;
    private float _mFireX;
    private float _mFireY;

    /**
     * Pointer id of the finger that aims, or -1 when none. It is static and is reset by
     * initGlobalData.
     */
    public static int _touchId = -1;
    /**
     * Flipped after every bullet, so random spread is added on one shot and subtracted on the
     * next.
     */
    private boolean _vibrateTag = true;
    private static final float BULLET_SPPED = 4f;

    /**
     * Set on each down event: false when the touch is above y 90, true otherwise. It controls
     * whether a new down may take over aiming and whether checkTouchId hands aiming to another
     * finger.
     */
    public static boolean availableTouch = true;

    /**
     * Start time of the last shot, or end time of the last burst. update compares it with the
     * scaled shoot interval.
     */
    private long _lastShootTime;
    /**
     * Burst state: the time of the last bullet in the current burst and how many have been fired.
     * FiringOver clears both.
     */
    private long _lastBatchShootTime = 0;
    private int _batchShootCount = 0;

    public GunType type;
    /**
     * True while a burst is running. update then calls firing each frame instead of starting a new
     * shot.
     */
    private boolean _isBatchShooting = false;
    private AnimitedSprite2D _changeGunSprite;

    private boolean _isPressed = false;
    /**
     * Time coins were last charged. Coins are charged at most once per 0.8 × _shootInterval,
     * however many shots start.
     */
    private long _lastConsumeCoins;

    /**
     * Talent probabilities, compared directly with Math.random(). addTalent overwrites them, and
     * the add methods accumulate on top.
     */
    private float _critPercent = 0;
    private float _stunPercent = 0;
    private float _penetratingPercent = 0;
    private float _fatalPercent = 0;
    private int _equipSlotIndex = -1;

    /**
     * Talents keyed by type. A second talent of the same type replaces the first.
     */
    private HashMap<TalentType, TalentSetting> _talents;

    private GunCatagory _category;

	private float _power; // 攻击力
	private int _batchBulletAmount; // 连发子弹次数
	private float _offsetAngle; // 子弹散开角度
	private float _batchBulletInterval; // 连发子弹间隔
	private float _shootInterval; // 发射子弹间隔
	public int cost; // 单发子弹消耗金币
	private float _bulletSpeed; // 子弹飞行速度
	public float damageRange; // 伤害范围
	public float x;
	public float y;

    /**
     * Used by convertShootInterval to turn a setting value into milliseconds.
     */
    private static final int INTERVAL = 50;
    private static final int MAX_SHOOTINTERVAL_VALUE = 16;

    /**
     * Builds a gun from an owned item. Power comes from the item's level, the per-shot coin cost
     * comes from the setting, and initGlobalData clears the shared aiming state at the end.
     */
    public Gun(WXItemObject gunItem, int equipSlotIndex) {
        WXGunSetting gunSetting = (WXGunSetting) gunItem.getSetting();

        TextureRegion[] textures = WXUtils.getTextureRegions(gunSetting.getGunAnimationTexNames());
        // The idle sequence uses only textures[0], so the texture list must hold at least one
        // region.
        FrameSequence2D normalsq = new FrameSequence2D(new TextureRegion[]{textures[0]}, ACTION_NORMAL);
        FrameSequence2D firesq = new FrameSequence2D(textures, ACTION_FIRE);
        FrameSequence2D[] sequences = new FrameSequence2D[]{normalsq, firesq};
        super.init(sequences);

        _talents = new HashMap<TalentType, TalentSetting>();

        type = gunSetting.type;

        addFire(type, gunSetting.getFireX(), gunSetting.getFireY());
        setFrameFrequent(2);
        initChangeGunAnimation();

        // Runs update on every engine frame. All shooting is timed from there, not from touch
        // events.
        registeUpdate(new IUpdateHandler() {
            @Override
            public void onUpdate() {
                update();
            }
        });

        _category = gunSetting.getCatagory();
        _power = gunSetting.getPower(gunItem.getLevel());
        _batchBulletAmount = gunSetting.getBatchBulletAmount();
        _offsetAngle = gunSetting.getMaxBulletOffsetAngle();
        _batchBulletInterval = gunSetting.getBatchBulletInterval();
        int interval = gunSetting.getShootInterval();
        // For example, a setting value of 10 becomes (16 − 10) × 50 = 300 ms between shots.
        _shootInterval = convertShootInterval(interval);
        cost = gunSetting.getBulletCost();
        float bulletSpeed = gunSetting.getSpeed();
        _bulletSpeed = convertBulletSpeed(bulletSpeed);
        damageRange = gunSetting.getRange();
        x = gunSetting.getOffsetX();
        y = gunSetting.getOffsetY();

        _equipSlotIndex = equipSlotIndex;

        // Talents are added after _talents exists. addTalent also sets the crit, stun, pierce and
        // fatal chances.
        for (int i = 0; i < gunSetting.getTelentSize(); i++) {
            addTalent(gunSetting.getTelent(i));
        }

        setAction(ACTION_NORMAL);

        initGlobalData();
    }

    /**
     * Builds a gun straight from a setting. Power is 20% of level-1 power and cost is 0, so
     * fireStart and fireBarreled never charge coins. initGlobalData is not called, so the shared
     * touch state is kept.
     */
    public Gun(WXGunSetting gunSetting, int equipSlotIndex) {
        TextureRegion[] textures = WXUtils.getTextureRegions(gunSetting.getGunAnimationTexNames());
        FrameSequence2D normalsq = new FrameSequence2D(new TextureRegion[]{textures[0]}, ACTION_NORMAL);
        FrameSequence2D firesq = new FrameSequence2D(textures, ACTION_FIRE);
        FrameSequence2D[] sequences = new FrameSequence2D[]{normalsq, firesq};
        super.init(sequences);

        _talents = new HashMap<TalentType, TalentSetting>();
        type = gunSetting.type;

        addFire(type, gunSetting.getFireX(), gunSetting.getFireY());
        setFrameFrequent(2);
        initChangeGunAnimation();

        registeUpdate(new IUpdateHandler() {
            @Override
            public void onUpdate() {
                update();
            }
        });

        _category = gunSetting.getCatagory();

        // 枪械攻击力为1级攻击力的20%
        _power = gunSetting.getPower(1) * 0.2f;

        _batchBulletAmount = gunSetting.getBatchBulletAmount();
        _offsetAngle = gunSetting.getMaxBulletOffsetAngle();
        _batchBulletInterval = gunSetting.getBatchBulletInterval();
        int interval = gunSetting.getShootInterval();
        _shootInterval = convertShootInterval(interval);
        cost = 0;
        float bulletSpeed = gunSetting.getSpeed();
        _bulletSpeed = convertBulletSpeed(bulletSpeed);
        damageRange = gunSetting.getRange();
        x = gunSetting.getOffsetX();
        y = gunSetting.getOffsetY();

        _equipSlotIndex = equipSlotIndex;

        for (int i = 0; i < gunSetting.getTelentSize(); i++) {
            addTalent(gunSetting.getTelent(i));
        }

        setAction(ACTION_NORMAL);

        Log.e("ANGLE0", _bulletAgnel + "");
    }

    /**
     * Clears the aim angles, the pressed flag and the shared aiming pointer. The next down event
     * can then take over aiming from scratch.
     */
    private void initGlobalData() {
        _lastAgnel = 0;
        _bulletAgnel = 0;
        _isPressed = false;
        _touchId = -1;
    }

    /**
     * Sets the pivot that resetRotate and the local player's bullet spawn point use.
     */
    public void initialRotatePoint(float px, float py) {
        ROTATE_X_POSITION = px;
        ROTATE_Y_POSITION = py;
    }

    public boolean isFiring() {
        return _isPressed;
    }

    public void addCritPercent(float critPercent) {
        _critPercent += critPercent;
    }

    public void addStunPercent(float stunPercent) {
        _stunPercent += stunPercent;
    }

    public void addPenetratingPercent(float penetratingPercent) {
        _penetratingPercent += penetratingPercent;
    }

    public void addFatalPercent(float fatalPercent) {
        _fatalPercent += fatalPercent;
    }

    public HashMap<TalentType, TalentSetting> getTalents() {
        return _talents;
    }

    public TalentSetting getTalent(TalentType talentType) {
        return _talents.get(talentType);
    }

    /**
     * Shows the change-gun animation again and restarts its current action, zeroes the sprite's
     * rotation, and re-adds the muzzle flash as a child at its type-specific offset.
     */
    @Override
    public void reset() {
        _changeGunSprite.setVisible(true);
        _changeGunSprite.setAction(_changeGunSprite.getCurrentAction());
        setRotateSelf(0);

        if(_gunFire != null) {
            _gunFire.removeSelf();
            addChild(_gunFire);
            _gunFire.setRotateSelf(0);

            // Same offsets as addFire. For example, a flash base of (10, 40) on GUN_101 is moved
            // to (10, 15).
            switch (type) {
                case GUN_101:
                case GUN_501:
                    _gunFire.move(_mFireX, _mFireY - 25);
                    break;

                case GUN_102:
                case GUN_103:
                case GUN_104:
                case GUN_105:
                    _gunFire.move(_mFireX, _mFireY - 5);
                    break;

                default:
                    _gunFire.move(_mFireX, _mFireY);
                    break;
            }
        }
    }

    /**
     * The change-gun animation starts hidden. reset shows it, and update hides it once it reaches
     * its last frame.
     */
    private void initChangeGunAnimation() {
        _changeGunSprite = Utils.createSimpleAnimited(0, 2, "change_gun");
        _changeGunSprite.setFrameFrequent(2);
        addChild(_changeGunSprite);
        _changeGunSprite.moveTo(0, 5);
        _changeGunSprite.setVisible(false);
    }

    /**
     * Converts the sprite's rotation to radians, plus 90 degrees. At rotation 0 this gives π/2, so
     * cos is 0 and sin is 1, and the muzzle points along +y.
     */
    private float getArcAngle() {
        float arcAngle = (float) ((getRotateAngle() + 90) * Math.PI / 180);

        return arcAngle;
    }

    /**
     * Picks the flash animation by gun type. A type not listed leaves _gunFire null, and every
     * later flash use checks for that.
     */
    private void addFire(GunType type, float fireX, float fireY) {
        _mFireX = fireX;
        _mFireY = fireY;

        switch (type) {
            case GUN_ELECTRIC_GUN:
                _gunFire = Utils.createOnceAnimited(0, 4, "new_fire_commom");
                break;

            case GUN_DOUBLE_BARREL:
            case GUN_M870P:
                _gunFire = Utils.createOnceAnimited(0, 1, "fire_barreled");
                break;

            case GUN_201:
            case GUN_202:
            case GUN_203:
            case GUN_204:
            case GUN_205:
                _gunFire = Utils.createOnceAnimited(0, 1, "fire_barreled");
                break;

            case GUN_GATLING:
            case GUN_GOLDEN_GATLING:
                _gunFire = Utils.createOnceAnimited(0, 1, "fire_gatling");
                break;

            case GUN_RPG:
            case GUN_M202A1:
            case GUN_M32:
            case GUN_GOLDEN_RPG:
            case GUN_401:
            case GUN_402:
            case GUN_403:
            case GUN_404:
            case GUN_405:
                _gunFire = Utils.createOnceAnimited(0, 1, "fire_barreled");
                break;

            case GUN_DE:
                _gunFire = Utils.createOnceAnimited(0, 2, "pistol_fire");
                break;

            case GUN_M82A1:
            case GUN_301:
            case GUN_302:
            case GUN_303:
            case GUN_304:
            case GUN_305:
                _gunFire = Utils.createOnceAnimited(0, 1, "fire_m82a1");
                break;

            case GUN_101:
            case GUN_102:
            case GUN_103:
            case GUN_104:
            case GUN_105:
            case GUN_501:
                _gunFire = Utils.createOnceAnimited(0, 4, "new_fire_commom");
                break;
        }

        if(_gunFire != null) {
            addChild(_gunFire);

            // Moves the flash from its base position by type. GUN_101 is raised by 25, GUN_102 to
            // GUN_105 by 5, and all others stay at the base.
            switch (type) {
                case GUN_101:
                    _gunFire.move(_mFireX, _mFireY - 25);
                    break;

                case GUN_102:
                case GUN_103:
                case GUN_104:
                case GUN_105:
                    _gunFire.move(_mFireX, _mFireY - 5);
                    break;

                default:
                    _gunFire.move(_mFireX, _mFireY);
                    break;
            }

            // The flash stays hidden until fire makes it visible on the first shot.
            _gunFire.setFrameFrequent(1);
            _gunFire.setBlendFun(1, 1);
            _gunFire.setVisible(false);
        }
    }

    /**
     * Only touches below y 90 aim the gun. A down event takes the aiming pointer when none is held
     * or when the previous down was above y 90. It also resets spread to 0.2 and marks the gun
     * pressed.
     */
    public void rotate(AbsTouchEvent event) {
        if (event.getCurrentY() > 90) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (_touchId == -1 || !availableTouch) {
                        _touchId = event.getCurrentPointerId();
                        WeaponSettingManager.factor = 0.2f;
                        _isPressed = true;
                    }

                // Down events fall through to here, so a new press aims at once. Every pointer
                // whose id equals _touchId is aimed at, and the gun switches to the fire
                // animation.
                case MotionEvent.ACTION_MOVE:

                    for (int i = 0; i < event.getPointerCount(); i++) {
                        if (_touchId == event.getPointerId(i)) {
                            float x = event.getX(i);
                            float y = event.getY(i);

                            rotateByTouch(x, y);

                            setAction(ACTION_FIRE);
                        }
                    }
                    break;
            }
        }

        // Runs after the aiming block on every event, so the availableTouch checked above is the
        // value left by the previous down event.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {

            if (event.getCurrentY() < 90) {
                availableTouch = false;
            } else {
                availableTouch = true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_POINTER_UP
                || event.getAction() == MotionEvent.ACTION_UP) {

            // When the last finger lifts, aiming and firing stop. With several fingers down, only
            // lifting the aiming finger matters: aiming passes to another pointer, or firing stops
            // if none qualifies.
            if (event.getPointerCount() == 1) {
                _touchId = -1;
                _isPressed = false;
                setAction(ACTION_NORMAL);
            } else {
                if (_touchId == event.getCurrentPointerId()) {
                    _touchId = checkTouchId(event, _touchId);

                    float x = event.getCurrentX();
                    float y = event.getCurrentY();
                    rotateByTouch(x, y);

                    if (_touchId == -1) {
                        _isPressed = false;
                        setAction(ACTION_NORMAL);
                    }
                }
            }
        }
    }

    /**
     * Returns the other of the first two pointers. For example, with ids [3, 5] and current 3 it
     * returns 5; for any other current id it returns 3. With fewer than two pointers, or when
     * availableTouch is false, it returns -1.
     */
    public static int checkTouchId(AbsTouchEvent event, int currentId) {
        int touchId = -1;
        if (event.getPointerCount() >= 2 && availableTouch) {
            if (event.getPointerId(0) == currentId) {
                touchId = event.getPointerId(1);
            } else {
                touchId = event.getPointerId(0);
            }

        }

        return touchId;
    }

    /**
     * Rotates by angle about the pivot and records it as _lastAgnel, so later touch rotations take
     * their difference from it.
     */
    public void resetRotate(float angle) {
        rotate(angle, ROTATE_X_POSITION, ROTATE_Y_POSITION);

        _lastAgnel = angle;
    }

    /**
     * The aim angle is atan2 from the fixed point (427, 7) to the touch, minus 90. A touch at
     * (427, 207) gives atan2 90°, so 0°, matching getArcAngle's +y direction. A touch at (627, 7)
     * gives −90°. The sprite turns only by the difference from _lastAgnel.
     */
    public void rotateByTouch(float touchX, float touchY) {
        double x = (touchX - 427);
        double y = (touchY - 7);
        float agnel = (float) (Math.atan2(y, x) * 180 / Math.PI) - 90;
        _bulletAgnel = agnel;
        agnel = agnel - _lastAgnel;

        rotate(agnel, ROTATE_X_POSITION, ROTATE_Y_POSITION);

        _lastAgnel = _bulletAgnel;
    }

	/**
	 * Separate state for firing on behalf of a friend: the friend's pivot and a last angle kept
	 * apart from the touch-driven one.
	 */
	private boolean _isFriendGunBullet = false;
	private float _friendPosX = 0;
	private float _friendPosY = 0;
	private float _friendLastAgnel = 0;

    /**
     * Aims from (posX, posY) at the target and starts firing at once. It sets friend mode, so
     * bullets and smoke spawn from the friend position, and it resets spread to 0.2 on every call.
     */
    public void rotateByTouch(float zombieX, float zombieY, float posX, float posY, boolean isFriend) {
        WeaponSettingManager.factor = 0.2f;
        _isPressed = true;
        setAction(ACTION_FIRE);
		_isFriendGunBullet = true;
		availableTouch = true;
		_friendPosX = posX;
		_friendPosY = posY;
        double x = (zombieX - posX);
        double y = (zombieY - posY);
        float agnel = (float) (Math.atan2(y, x) * 180 / Math.PI) - 90;
        _bulletAgnel = agnel;

        rotate(agnel - _friendLastAgnel, posX, posY);

        _friendLastAgnel = _bulletAgnel;
    }

    /**
     * Ends firing and friend mode. Any burst already running still finishes, because update keeps
     * calling firing while _isBatchShooting is true.
     */
    public void stopFire(boolean isFriend) {
        _isPressed = false;
		_isFriendGunBullet = false;
        setAction(ACTION_NORMAL);
    }

    /**
     * Charges coins for a non-shotgun shot. The cost is multiplied by the battle cost buff and
     * truncated, for example 5 × 1.5 gives 7. The charge is skipped during a free trial or when
     * the result is not positive. It then starts a burst that firing carries out.
     */
    private void fireStart() {
        if(System.currentTimeMillis() - _lastConsumeCoins >= _shootInterval * 0.8) {
            int finalCost = (int)(cost * WXBattleController.getBattleData().getCostBuff());

            if (!GameData.isFreeTryGun && finalCost > 0) {
                WXBattleController.consumeCoins(finalCost);
            }
            _lastConsumeCoins = System.currentTimeMillis();
        }

        _lastShootTime = System.currentTimeMillis();

        if (!_isBatchShooting) {
            _isBatchShooting = true;
        }
    }

    /**
     * Spread grows by 0.03 per frame until it reaches at least 1, so sustained fire scatters more.
     * A bullet leaves whenever more than _batchBulletInterval ms have passed. Because the burst
     * timer starts at 0, the first bullet is immediate. For example, an amount of 3 with an
     * interval of 100 fires three bullets about 100 ms apart.
     */
    private void firing() {
        if (WeaponSettingManager.factor < 1) {
            WeaponSettingManager.factor += 0.03f;
        }

        if (System.currentTimeMillis() - _lastBatchShootTime > _batchBulletInterval) {
            fire();

            _lastBatchShootTime = System.currentTimeMillis();
            _batchShootCount++;

            if (_batchShootCount == _batchBulletAmount) {
                FiringOver();
            }
        }
    }

    /**
     * Setting _lastShootTime here makes the next shot's interval count from the end of the burst,
     * not from its start.
     */
    private void FiringOver() {
        _lastBatchShootTime = 0;
        _isBatchShooting = false;
        _batchShootCount = 0;
        _lastShootTime = System.currentTimeMillis();
    }

    /**
     * Plays a sound for specific gun types first. Any other type falls back to a sound chosen by
     * category.
     */
    private void fire() {
            if (type == GunType.GUN_M4) {
                Audios.soundM4.play();
            } else if (type == GunType.GUN_M870P) {
                Audios.soundM870.play();
            } else if (type == GunType.GUN_MP5) {
                Audios.soundMP5.play();
            } else if (type == GunType.GUN_UMP) {
                Audios.soundUMP.play();
            } else if (type == GunType.GUN_UZI) {
                Audios.soundUZI.play();
            } else if (type == GunType.GUN_GATLING) {
                Audios.soundGatling.play();
            } else if (type == GunType.GUN_RPG) {
                Audios.soundRPG.play();
            } else if (type == GunType.GUN_M82A1) {
                Audios.soundM82A1.play();
            } else if (type == GunType.GUN_GOLDEN_AK) {
                Audios.soundGoldAk.play();
            } else {
                switch (_category) {
                    case CATEGORY_PISTOL:
                        Audios.soundDeagle.play();
                        break;
                    case CATEGORY_BARREL:
                        Audios.soundShootGun.play();
                        break;
                    case CATEGORY_LIGHT_MACHINE_GUN:
                        Audios.soundLightGun.play();
                        break;
                    case CATEGORY_HEAVY_MACHINE_GUN:
                        Audios.soundHeavyGun.play();
                        break;
                    case CATEGORY_SNIFER:
                        Audios.soundSniper.play();
                        break;
                    case CATEGORY_CANNON:
                        Audios.soundCannon.play();
                        break;
                    case CATEGORY_ELEC:
                        Audios.soundElecGun.play();
                        break;
                    case CATEGORY_AK:
                        Audios.soundAK.play();
                        break;
                }
            }

        HeroBullet bullet = BulletPool.getFreeHeroBullet();

        computeBulletPosition(bullet, 0);


        // Base damage is power times the battle's gun multiplier. When the craze rate is positive
        // and wall life is below 30, damage is also multiplied by 1 + rate, for example × 1.5 at a
        // rate of 0.5.
        float bulletDamage = _power * WXBattleController.getBattleData().getGunPowerMultiply();

        // 狂暴血量收集
        if(WXBattleController.getBattleData().getCrazeRate() > 0 && WXBattleController.getBattleData().getWallLife() < 30) {
            bulletDamage *= 1 + WXBattleController.getBattleData().getCrazeRate();
        }

        boolean isCrit = false;
        // 暴击
        if(WXBattleController.getBattleData().isCrit) {
            bulletDamage = _power * 2;
            isCrit = true;
        } else {
            if(Math.random() < _critPercent * WXBattleController.getBattleData().getCritPercentageMultiply()) {
                bulletDamage *= 2;
                isCrit = true;
            }
        }

        // 枪械天赋计算
        boolean isStun = false;

        // Stun, pierce and fatal are rolled independently on every bullet.
        if(Math.random() < _stunPercent) {
            isStun = true;
        }

        boolean isPenetrating = false;

        if(Math.random() < _penetratingPercent) {
            isPenetrating = true;
        }

        boolean isFatal = Math.random() < _fatalPercent;

        bullet.fire(_bulletSpeed, type, bulletDamage, damageRange, isCrit, isStun, isPenetrating, isFatal, null);
        if (_gunFire != null && !_gunFire.isVisible())
            _gunFire.setVisible(true);
    }

    /**
     * Shotgun shot: it uses no burst and no pooled bullet, and follows the same coin rule as
     * fireStart. The smoke variant is 1 to 4 for GUN_201 to GUN_204, and 5 for every other shotgun
     * type.
     */
    private void fireBarreled() {
        // 生成烟尘效果
        if(System.currentTimeMillis() - _lastConsumeCoins >= _shootInterval * 0.8) {
            int finalCost = (int)(cost * WXBattleController.getBattleData().getCostBuff());

            if (!GameData.isFreeTryGun && finalCost > 0) {
                WXBattleController.consumeCoins(finalCost);
            }
            _lastConsumeCoins = System.currentTimeMillis();
        }

        _lastShootTime = System.currentTimeMillis();
        int type_index;

        if(type == GunType.GUN_201) {
            type_index = 1;
        } else if(type == GunType.GUN_202) {
            type_index = 2;
        } else if(type == GunType.GUN_203) {
            type_index = 3;
        } else if(type == GunType.GUN_204) {
            type_index = 4;
        } else {
            type_index = 5;
        }

		// In friend mode the smoke is created through the friend-specific pool call.
		if (!_isFriendGunBullet) {
			BulletPool.createShootGunSmoke(type_index, 150, _bulletAgnel, centerX(), centerY());
		} else {
			BulletPool.createFriendsShootGunSmoke(type_index, 150, _bulletAgnel, centerX(), centerY());
		}

        barrelExplode();
        Audios.soundShootGun.play();
    }

    /**
     * Damages everything in a sector from aim + 5 to aim + 175 degrees around the sprite centre,
     * for one frame. For example, an aim of −90 gives −85 to 85. The damage is raw _power without
     * battle multipliers.
     */
    private void barrelExplode() {
        float start = _bulletAgnel + 15 - 10;
        float end = _bulletAgnel + 165 + 10;

        HeroBullet.ExplosionSetting explosionSetting = new HeroBullet.ExplosionSetting(_power, 130, false);
        explosionSetting.setBulletType(4);
        WXCollisionController.addBulletBarrelCollisionOneFrame(centerX(), centerY(), start, end, explosionSetting);
    }


    /**
     * The spawn point is the pivot, or the friend position, plus the muzzle direction times the
     * sprite height, with 10 more along y. At height 100 and rotation 0 that gives (pivotX, pivotY
     * + 110). The bullet is sized 100|cos| by 100|sin|, each at least 20, so it is 20 × 100 when
     * pointing along +y.
     */
    private void computeBulletPosition(HeroBullet bullet, float lobeAngle) {
		if (!_isFriendGunBullet) {
			float length = height();
			float bulletX = (float) (Math.cos(getArcAngle()) * length) + ROTATE_X_POSITION;
			float bulletY = (float) (Math.sin(getArcAngle()) * (length + 10)) + ROTATE_Y_POSITION;

			float width = Math.abs((float) (100 * Math.cos(getArcAngle())));
			float height = Math.abs((float) (100 * Math.sin(getArcAngle())));

			bullet.setSize(width < 20 ? 20 : width, height < 20 ? 20 : height);

			if (_vibrateTag) {
				bullet.setAngle(_bulletAgnel + getRandomOffset());
			} else {
				bullet.setAngle(_bulletAgnel - getRandomOffset());
			}

			_vibrateTag = !_vibrateTag;

			// The previous position is set to the gun centre before the bullet moves to the
			// muzzle.
			bullet.lastPositionX = centerX();
			bullet.lastPositionY = centerY();

			bullet.moveTo(bulletX, bulletY);
		} else {
			float length = height();
			float bulletX = (float) (Math.cos(getArcAngle()) * length) + _friendPosX;
			float bulletY = (float) (Math.sin(getArcAngle()) * (length + 10)) + _friendPosY;

			float width = Math.abs((float) (100 * Math.cos(getArcAngle())));
			float height = Math.abs((float) (100 * Math.sin(getArcAngle())));

			bullet.setSize(width < 20 ? 20 : width, height < 20 ? 20 : height);

			if (_vibrateTag) {
				bullet.setAngle(_bulletAgnel + getRandomOffset());
			} else {
				bullet.setAngle(_bulletAgnel - getRandomOffset());
			}

			_vibrateTag = !_vibrateTag;

			bullet.lastPositionX = centerX();
			bullet.lastPositionY = centerY();

			bullet.moveTo(bulletX, bulletY);
            // This replaces the angle set above, so friend bullets always subtract the spread and
            // add lobeAngle.
            bullet.setAngle(_bulletAgnel + lobeAngle - getRandomOffset());
		}
    }

    /**
     * Returns a spread in [0, _offsetAngle × factor). For example, 10° at factor 0.2 gives at most
     * 2°.
     */
    private float getRandomOffset() {
        float offset = (float) Math.random() * _offsetAngle * WeaponSettingManager.factor;

        return offset;
    }

    /**
     * A new shot starts only while pressed, with no burst running, and once the shoot interval
     * times the battle multiplier has passed. Shotguns fire immediately; other guns start a burst,
     * whose first bullet fires in this same frame through the check below.
     */
    protected void update() {
        if (_changeGunSprite.isLastFrame()) {
            _changeGunSprite.setVisible(false);
        }

        if (_isPressed && !_isBatchShooting && System.currentTimeMillis() - _lastShootTime >= _shootInterval * WXBattleController.getBattleData().getGunShootIntervalMultiply()) {
            if (isShootGun()) {
                fireBarreled();
            } else {
                fireStart();
            }
        }

        if (_isBatchShooting) {
            firing();
        }
    }

	public boolean isSingleShootGun() {
		boolean ret = (type == GunType.GUN_M870P		||
					   type == GunType.GUN_201			||
					   type == GunType.GUN_202
					   );
		return ret;
	}

    /**
     * Shotgun types GUN_DOUBLE_BARREL and GUN_203 to GUN_205. isShootGun combines these with the
     * single-shot set.
     */
    public boolean isDoubleShootGun() {
        boolean ret = (type == GunType.GUN_DOUBLE_BARREL    ||
                       type == GunType.GUN_203              ||
                       type == GunType.GUN_204              ||
                       type == GunType.GUN_205
                       );
        return ret;
    }

    /**
     * True for every type that update sends to fireBarreled instead of the bullet burst.
     */
    public boolean isShootGun() {
        boolean ret = (type == GunType.GUN_M870P		||
                       type == GunType.GUN_201			||
                       type == GunType.GUN_202          ||
                       type == GunType.GUN_DOUBLE_BARREL ||
					   type == GunType.GUN_203			||
					   type == GunType.GUN_204          ||
                       type == GunType.GUN_205
                       );
        return ret;
    }

    public void setPower(float power) {
        _power = power;
    }

    public float getPower() {
        return _power;
    }

    /**
     * The value is in milliseconds as given, without the convertShootInterval conversion.
     */
    public void setShootInterval(float interval) {
        _shootInterval = interval;
    }

    public float getShootInterval() {
        return _shootInterval;
    }

    /**
     * Sets the matching chance to the talent's current value, replacing any earlier value,
     * including amounts added through addCritPercent and the other add methods.
     */
    private void addTalent(TalentSetting talent) {
        _talents.put(talent.type, talent);
    
        if(talent.type == TalentType.TALENT_CRIT) {
            _critPercent = talent.getCurrentValue();
        }
        if(talent.type == TalentType.TALENT_STUN) {
            _stunPercent = talent.getCurrentValue();
        }
        if(talent.type == TalentType.TALENT_PIERCE) {
            _penetratingPercent = talent.getCurrentValue();
        }
        if(talent.type == TalentType.TALENT_DEAD) {
            _fatalPercent = talent.getCurrentValue();
        }
    }

    public int getEquipSlotIndex() {
        return _equipSlotIndex;
    }

    /**
     * A larger setting means faster fire: 16 gives 0 ms, and values above 16 give a negative
     * interval.
     */
    private static final int convertShootInterval(int param) {
        return (MAX_SHOOTINTERVAL_VALUE - param) * INTERVAL;
    }

    /**
     * For example, a speed setting of 2.5 becomes 10.
     */
    private static final float convertBulletSpeed(float param) {
        return param * BULLET_SPPED;
    }
}
