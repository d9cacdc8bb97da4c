/*
 * Models one pooled hero projectile: a rotated animated sprite that moves in a straight line each
 * frame, a line collider swept along its path, and the effects it spawns on impact. fire() picks
 * the animation from the gun type and turns the sprite's rotation into a fixed per-frame velocity.
 * update() then moves it, stretches the collider from the previous centre to the new one, and
 * frees the bullet once it leaves an 854 by 480 area or its explosion animation reaches its last
 * frame. explode() picks the impact from getBulletType(): missile and electric shots hand an
 * area-damage ExplosionSetting to the collision controller, while normal shots show a flash. Kills
 * made by one shot are tallied in a ZombieKillCounter, which is either reported as a multi-kill or
 * copied into that explosion setting.
 */
package com.evrario.gnz.bullet;

import android.opengl.GLES20;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.math.MathUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.collision.LineCollision;
import com.evrario.gnz.wechat.collision.WXCollisionController;
import com.evrario.gnz.wechat.collision.WXCollisionManager;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class HeroBullet
{

    /**
     * Tallies the zombies one shot has killed and the sum of their life values, so they can be
     * reported together as a multi-kill or passed on to an explosion.
     */
    public static class ZombieKillCounter
    {
        private int _count = 0;

        public int getCount()
        {
            return _count;
        }

        /**
         * Each call counts one kill and adds that zombie's life to the running total, so three
         * kills with lives 100, 150 and 200 leave count 3 and total 450.
         */
        public void addCount(int zombieLife)
        {
            _count++;
            _totalZombieLife += zombieLife;
        }

        public void clear()
        {
            _count = 0;
            _totalZombieLife = 0;
        }

        public int getTotalLife()
        {
            return _totalZombieLife;
        }

        /**
         * Overwrites both values at once; ExplosionSetting uses this to copy another counter's
         * values into its own instance.
         */
        public void set(int count, int totalZombieLife)
        {
            _count = count;
            _totalZombieLife = totalZombieLife;
        }

        /**
         * Reports only when more than one zombie was killed (for count 3 and total 450 it sends 3
         * and 450), but clears in every case, so a single kill is dropped without a report.
         */
        public void commit()
        {
            if (getCount() > 1)
            {
                WXBattleController.notifyMeanWhileKill(getCount(), _totalZombieLife);
            }
            clear();
        }

        private int _totalZombieLife = 0;
    }

    /**
     * 火箭啊头枪击中目标后发生爆炸时使用的类
     */
    public static class ExplosionSetting
    {
        /**
         * 创建一个使用设置（爆炸的时候）
         * 
         * @param damage
         *            攻击力
         * @param damageRange
         *            攻击范围
         * @param isBurn
         *            是否燃烧效果(默认false)
         */
        public ExplosionSetting(float damage, float damageRange, boolean isBurn)
        {
            _damage = damage;
            _isBurn = isBurn;
            _damageRange = damageRange;
        }

        /**
         * Copies the two int values rather than keeping the given counter, so the bullet can clear
         * its own counter right after building this setting without losing the tally.
         */
        public void setZombieKilledCounter(ZombieKillCounter counter)
        {
            _zombieKilledCounter.set(counter.getCount(), counter.getTotalLife());
        }

        public ZombieKillCounter getZombieKilledCounter()
        {
            return _zombieKilledCounter;
        }

        /**
         * 设置是否眩晕效果
         * 
         * @param isStun
         */
        public void setStun(boolean isStun)
        {
            _isStun = isStun;
        }

        public boolean isStun()
        {
            return _isStun;
        }

        public float getDamageRange()
        {
            return _damageRange;
        }

        public float getDamage()
        {
            return _damage;
        }

        public boolean isBurn()
        {
            return _isBurn;
        }

        public int getBulletType()
        {
            return _bulletType;
        }

        public void setBulletType(int bulletType)
        {
            _bulletType = bulletType;
        }

        /**
         * Starts as NORMAL_BULLET unless setBulletType changes it; nothing in this class sets it
         * when explode() builds a setting.
         */
        protected int _bulletType = HeroBullet.NORMAL_BULLET;
        private ZombieKillCounter _zombieKilledCounter = new ZombieKillCounter();

        protected boolean _isStun;
        protected float _damage;
        protected boolean _isBurn;
        protected float _damageRange;

    }

    /**
     * The four bullet-type codes below are consecutive, from 1 for NORMAL_BULLET to 4 for
     * BARREL_BULLET, and getBulletType() returns one of them.
     */
    public static final int TYPE_HERO_BULLET = 0;
    public static final int TYPE_BOSS1_BULLET = 1;

    public static final int NORMAL_BULLET = 1;
    public static final int MISSILE_BULLET = NORMAL_BULLET + 1;
    public static final int ELECTRIC_BULLET = MISSILE_BULLET + 1;
    public static final int BARREL_BULLET = ELECTRIC_BULLET + 1;// 双管的算作霰弹枪

    /**
     * Animation keys shared by every bullet; update() and explode() compare the current action
     * with the explosion keys by reference, so these exact instances must be the ones set on the
     * sprite.
     */
    public static final Action ACTION_COMMON_UMP = new Action(1);
    public static final Action ACTION_COMMON_UZI = new Action(2);
    public static final Action ACTION_COMMON_MP5 = new Action(3);
    public static final Action ACTION_COMMON_M870P = new Action(4);
    public static final Action ACTION_COMMON_95M = new Action(5);
    public static final Action ACTION_COMMON_DE = new Action(6);
    public static final Action ACTION_COMMON_AK = new Action(7);
    public static final Action ACTION_COMMON_M4 = new Action(8);
    public static final Action ACTION_COMMON_M249 = new Action(9);
    public static final Action ACTION_COMMON_RPG = new Action(10);
    public static final Action ACTION_COMMON_DOUBLE_BARREL = new Action(11);
    public static final Action ACTION_COMMON_M82A1 = new Action(12);
    public static final Action ACTION_COMMON_GATLING = new Action(13);
    public static final Action ACTION_COMMON_M202A1 = new Action(14);
    public static final Action ACTION_COMMON_M32 = new Action(15);
    public static final Action ACTION_COMMON_GOLDEN_AK = new Action(16);
    public static final Action ACTION_COMMON_ELECTRIC_GUN = new Action(17);
    public static final Action ACTION_COMMON_GOLDENBAZOOKA = new Action(18);
    public static final Action ACTION_COMMON_GOLDENGATLING = new Action(19);

    public static final Action ACTION_MISSLE_EXPLOSION = new Action(21);
    public static final Action ACTION_BULLET_EXPLOSION = new Action(22);
    public static final Action ACTION_ELECTRIC_EXPLOSION = new Action(23);

    public static final Action ACTION_COMMON_101 = new Action(101);
    public static final Action ACTION_COMMON_101_1 = new Action(1011);
    public static final Action ACTION_COMMON_102 = new Action(102);
    public static final Action ACTION_COMMON_102_1 = new Action(1021);
    public static final Action ACTION_COMMON_103 = new Action(103);
    public static final Action ACTION_COMMON_103_1 = new Action(1031);
    public static final Action ACTION_COMMON_104 = new Action(104);
    public static final Action ACTION_COMMON_105 = new Action(105);

    public static final Action ACTION_COMMON_301 = new Action(301);
    public static final Action ACTION_COMMON_302 = new Action(302);
    public static final Action ACTION_COMMON_303 = new Action(303);
    public static final Action ACTION_COMMON_304 = new Action(304);
    public static final Action ACTION_COMMON_305 = new Action(305);

    public static final Action ACTION_COMMON_401 = new Action(401);
    public static final Action ACTION_COMMON_402 = new Action(402);
    public static final Action ACTION_COMMON_403 = new Action(403);
    public static final Action ACTION_COMMON_404 = new Action(404);
    public static final Action ACTION_COMMON_405 = new Action(405);

    public static final Action ACTION_COMMON_LIGHT_403 = new Action(4031);
    public static final Action ACTION_COMMON_LIGHT_404 = new Action(4041);
    public static final Action ACTION_COMMON_LIGHT_405 = new Action(4051);

    public static final Action ACTION_COMMON_RPG_SMOKE = new Action(406, 3);

    public static final Action ACTION_COMMON_501 = new Action(501);

    /**
     * Sprite centre before the latest move; together with the current centre it forms the segment
     * the line collider tests, so a fast bullet still hits targets it passes between frames.
     */
    public float lastPositionX;
    public float lastPositionY;

    /**
     * Distance per update along the heading; the default is overwritten by every fire() call.
     */
    public float speed = 70;
    protected float speedX = 0;
    protected float speedY = 0;
    private AnimitedSprite2D _firedSprite;
    private long _lastTime = 0;
    /**
     * Threshold for the smoke trail timer; each time it is reached a new value is drawn from 45 to
     * 55 so the puffs are not evenly spaced.
     */
    private int _randomTime = MathUtil.random(45, 55);// 随机冒烟间隔
    private AnimitedSprite2D _rpgLightSprite;
    private Sprite2D _wave;

    /**
     * An explicit action overrides the gun-type lookup; otherwise gunType must be non-null, since
     * it is switched on. Gun types with no case leave the current animation unchanged. Several
     * cases hide the missile light so a pooled bullet last fired by a 403 to 405 gun does not keep
     * showing it.
     */
    public void change(GunType gunType, Action action)
    {
        if (action != null)
        {
            getSprite().setAction(action);
            return;
        }

        switch (gunType)
        {
            case GUN_UMP:
                getSprite().setAction(ACTION_COMMON_UMP);
                break;
            case GUN_UZI:
                getSprite().setAction(ACTION_COMMON_UZI);
                break;
            case GUN_M870P:
            case GUN_201:
            case GUN_202:
            case GUN_203:
                _rpgLightSprite.setVisible(false);
                getSprite().setAction(ACTION_COMMON_M870P);
                break;
            case GUN_MP5:
            case GUN_104:
                _rpgLightSprite.setVisible(false);
                getSprite().setAction(ACTION_COMMON_104);
                break;
            case GUN_DE:
                getSprite().setAction(ACTION_COMMON_DE);
                break;
            case GUN_AK:
                getSprite().setAction(ACTION_COMMON_AK);
                break;
            case GUN_M4:
                getSprite().setAction(ACTION_COMMON_M4);
                break;
            case GUN_M249:
                getSprite().setAction(ACTION_COMMON_M249);
                break;
            case GUN_DOUBLE_BARREL:
            case GUN_204:
            case GUN_205:
                getSprite().setAction(ACTION_COMMON_DOUBLE_BARREL);
                break;
            case GUN_GATLING:
                getSprite().setAction(ACTION_COMMON_GATLING);
                break;
            case GUN_M202A1:
                getSprite().setAction(ACTION_COMMON_M202A1);
                break;
            case GUN_GOLDEN_AK:
                getSprite().setAction(ACTION_COMMON_GOLDEN_AK);
                break;
            case GUN_ELECTRIC_GUN:
                getSprite().setAction(ACTION_COMMON_ELECTRIC_GUN);
                break;
            case GUN_GOLDEN_RPG:
            case GUN_GOLDEN_GATLING:
                getSprite().setAction(ACTION_COMMON_GOLDENGATLING);
                break;

            case GUN_101:
                _rpgLightSprite.setVisible(false);
                getSprite().setAction(ACTION_COMMON_101);
                break;
            case GUN_102:
                _rpgLightSprite.setVisible(false);
                getSprite().setAction(ACTION_COMMON_102);
                break;
            case GUN_103:
                _rpgLightSprite.setVisible(false);
                getSprite().setAction(ACTION_COMMON_103);
                break;
            case GUN_105:
                _rpgLightSprite.setVisible(false);
                getSprite().setAction(ACTION_COMMON_105);
                break;
            case GUN_301:
                _rpgLightSprite.setVisible(false);
                getSprite().setAction(ACTION_COMMON_301);
                break;
            case GUN_302:
                _rpgLightSprite.setVisible(false);
                getSprite().setAction(ACTION_COMMON_302);
                break;
            case GUN_303:
                _rpgLightSprite.setVisible(false);
                getSprite().setAction(ACTION_COMMON_303);
                break;
            case GUN_304:
                _rpgLightSprite.setVisible(false);
                getSprite().setAction(ACTION_COMMON_304);
                break;
            case GUN_305:
                _rpgLightSprite.setVisible(false);
                getSprite().setAction(ACTION_COMMON_305);
                break;
            case GUN_401:
                getSprite().setAction(ACTION_COMMON_401);
                break;
            case GUN_402:
                getSprite().setAction(ACTION_COMMON_402);
                break;
            // The 403, 404 and 405 guns show a light sprite placed just ahead of the missile,
            // using their own matching light animation.
            case GUN_403:
                createMissleLight();
                getSprite().setAction(ACTION_COMMON_403);
                _rpgLightSprite.setAction(ACTION_COMMON_LIGHT_403);
                break;
            case GUN_404:
                createMissleLight();
                getSprite().setAction(ACTION_COMMON_404);
                _rpgLightSprite.setAction(ACTION_COMMON_LIGHT_404);
                break;
            case GUN_405:
                createMissleLight();
                getSprite().setAction(ACTION_COMMON_405);
                _rpgLightSprite.setAction(ACTION_COMMON_LIGHT_405);
                break;
            case GUN_501:
                _rpgLightSprite.setVisible(false);
                getSprite().setAction(ACTION_COMMON_501);
                break;
            default:
                break;
        }
    }

    /**
     * Both the bullet and its light sprite are built from the same frame sequences and start
     * hidden; the collider is attached to this bullet on layer 3 but stays unregistered until
     * enableCollision() is called.
     */
    public HeroBullet(FrameSequence2D[] fs)
    {
        _sprite = new AnimitedSprite2D(fs);
        _sprite.setFrameFrequent(2);
        _sprite.setVisible(false);
        _rpgLightSprite = new AnimitedSprite2D(fs);
        _rpgLightSprite.setVisible(false);

        initWave(type);
        createfiredSmoke();

        _collision = new LineCollision();
        _collision.setAttached(this);
        _collision.setLayer(3);
    }

    /**
     * Clears any kills left from the previous shot and restores full alpha, which a normal-bullet
     * explosion sets to zero.
     */
    public void reset()
    {
        _zombieKilledCounter.clear();
        getSprite().setRGBA(1, 1, 1, 1);
    }

    public ZombieKillCounter getZombieKilledCounter()
    {
        return _zombieKilledCounter;
    }

    public float getDamage()
    {
        return _damage;
    }

    /**
     * Sets the collider to the segment from the stored last position to the current centre, so
     * every move, moveTo and resize keeps it matched to the sprite.
     */
    private void updateCollisionData()
    {
        _collision.set(lastPositionX, lastPositionY, getSprite().centerX(), getSprite().centerY());
    }

    /**
     * Registers the collider with the shared collision manager; explode() and freeSelf() remove it
     * again.
     */
    public void enableCollision()
    {
        WXCollisionManager.getInstance().addCollision(_collision);
    }

    public void disableCollision()
    {
        WXCollisionManager.getInstance().removeCollision(_collision);
    }

    private AnimitedSprite2D getSprite()
    {
        return _sprite;
    }

    public void setSize(float width, float height)
    {
        getSprite().setSize(width, height);
        updateCollisionData();
    }

    public void setVisible(boolean isVisible)
    {
        getSprite().setVisible(isVisible);
    }

    public boolean isVisible()
    {
        return getSprite().isVisible();
    }

    public void addChild(BaseNode2D node)
    {
        getSprite().addChild(node);
    }

    public GunType type = null;
    public boolean isFinish = false;
    private float _waveScale = 0.3f;
    private float _waveAlpha = 1f;
    private float _damage = 0;
    private boolean _isPenetrating = false;
    private float _damageRange = 0;
    private boolean _curvePath = false;
    private float _curvePathAngle = 0;
    private int _moveCount = 0;
    private AnimitedSprite2D _sprite;
    private ZombieKillCounter _zombieKilledCounter = new ZombieKillCounter();
    private boolean _isCrit = false;
    private boolean _isStun = false;
    private boolean _isFatal = false;

    /**
     * Builds the blast-ring sprite as a child of the bullet. Its update handler grows the scale by
     * 0.15 and lowers alpha by 0.1 on each call, so from 0.3 and 1 it is hidden after about eleven
     * updates at a scale near 1.95. The Y scale is multiplied by rateY / rateX to keep the ring
     * round on screens with unequal axis rates.
     */
    private void initWave(GunType type)
    {// 子弹爆炸波
        _wave = new Sprite2D(WXResourcesManager.get("wave_missile"));
        getSprite().addChild(_wave);
        _wave.setDefaultScaleRate(1, Device.rateY / Device.rateX);
        _wave.setScaleSelf(_waveScale);
        _wave.setRGBA(1, 1, 1, _waveAlpha);
        _wave.setVisible(false);
        _wave.registeUpdate(new IUpdateHandler()
        {
            @Override
            public void onUpdate()
            {
                _waveScale += 0.15f;
                _waveAlpha -= 0.1f;
                _wave.setScaleSelf(_waveScale, _waveScale * Device.rateY/Device.rateX);
                _wave.setRGBA(1, 1, 1, _waveAlpha);
                if (_waveAlpha < 0)
                {
                    _wave.setVisible(false);
                }
            }
        });

    }

    /**
     * Returns the ring to its starting size, opacity and rotation so each blast replays from the
     * beginning.
     */
    private void resetWave()
    {
        _waveScale = 0.3f;
        _waveAlpha = 1f;
        _wave.setScaleSelf(_waveScale);
        _wave.setRGBA(1, 1, 1, _waveAlpha);
        _wave.setRotateSelf(0);
    }

    /**
     * Impact flash for normal bullets, using additive blending (GL_ONE, GL_ONE) so its colours
     * brighten whatever lies beneath instead of covering it.
     */
    private void createfiredSmoke()
    {
        FrameSequence2D fs = new FrameSequence2D(Utils.getTextureRegionArray(0, 3, "new_bullet_explosion"),
                ACTION_BULLET_EXPLOSION);
        FrameSequence2D[] fss = {fs};
        _firedSprite = new AnimitedSprite2D(fss);
        _firedSprite.setBlendFun(GLES20.GL_ONE, GLES20.GL_ONE);
        _firedSprite.setVisible(false);
    }

    /**
     * Sets up one shot: animation, velocity, damage and flags. The velocity comes from the
     * sprite's current rotation, so setAngle must be called before fire for the bullet to travel
     * that way.
     */
    public void fire(float bulletSpeed, GunType gunType, float damage, float damageRange, boolean isCrit,
            boolean isStun, boolean isPenetrating, boolean isFatal, Action action)
    {
        type = gunType;
        change(type, action);
        speed = bulletSpeed;
        // With rotation 0 the arc angle is 90 degrees, giving speedX 0 and speedY equal to speed;
        // with rotation 90 the angle is 180 degrees and the bullet moves along negative X.
        speedY = (float) (Math.sin(getArcAngle()) * speed);
        speedX = (float) (Math.cos(getArcAngle()) * speed);
        _damage = damage;
        _damageRange = damageRange;
        _isCrit = isCrit;
        _isStun = isStun;
        _isPenetrating = isPenetrating;
        _isFatal = isFatal;
        _moveCount = 0;
        _curvePath = false;
    }

    public boolean isPenetrating()
    {
        return _isPenetrating;
    }

    public boolean isCrit()
    {
        return _isCrit;
    }

    public boolean isStun()
    {
        return _isStun;
    }

    public boolean isFatal()
    {
        return _isFatal;
    }

    public float getDamageRange()
    {
        return _damageRange;
    }

    /**
     * Converts the sprite rotation to radians after adding 90 degrees, because rotation 0 points
     * along the positive Y axis; createMissleLight and createMissleSmoke use the same heading.
     */
    private float getArcAngle()
    {
        float angle = (float) ((getSprite().getRotateAngle() + 90) * Math.PI / 180);
        return angle;
    }

    public void setAngle(float angle)
    {
        getSprite().setRotateSelf(angle);
    }

    public float getSelfRotateAngle()
    {
        return getSprite().getRotateAngle();
    }

    /**
     * Every change of position refreshes the collider segment so hit tests follow the sprite.
     */
    public void move(float dx, float dy)
    {
        getSprite().move(dx, dy);
        updateCollisionData();
    }

    public void moveTo(float x, float y)
    {
        getSprite().moveTo(x, y);
        updateCollisionData();
    }

    public void rotate(float delta, float x, float y)
    {
        getSprite().rotate(delta, x, y);
    }

    public void setRotate(float delta)
    {
        getSprite().setRotateSelf(delta);
    }

    /**
     * Does nothing for hidden bullets. An exploding bullet waits for the last frame of its
     * explosion animation and then returns to the pool; any other visible bullet records its
     * centre as the last position and then moves one step.
     */
    public void update()
    {
        if (isVisible())
        {
            Action action = getSprite().getCurrentAction();
            if (action == ACTION_MISSLE_EXPLOSION || action == ACTION_BULLET_EXPLOSION
                    || action == ACTION_ELECTRIC_EXPLOSION)
            {
                if (getSprite().isLastFrame())
                {
                    _firedSprite.setVisible(false);
                    freeSelf();
                }

            }
            else
            {
                float centerX = getSprite().centerX();
                float centerY = getSprite().centerY();
                lastPositionX = centerX;
                lastPositionY = centerY;
                move(speedX, speedY);

                // The bounds test uses the centre from before this step's move, so a bullet at x
                // 850 moving 70 per step reaches 920 and is freed on the following update. Kills
                // are committed first so a shot that leaves the screen still reports its
                // multi-kill.
                if (centerX < 0 || centerX > 854 || centerY < 0 || centerY > 480)
                {
                    _zombieKilledCounter.commit();
                    freeSelf();
                }
            }
            // Missile smoke is emitted while the frame-duration timer exceeds the random
            // threshold, and stops once the missile explosion animation starts.
            if (isRpgGun())
            {// 创建导弹烟雾
                _lastTime += Clock.frameDuration();
                if (_lastTime > _randomTime && action != ACTION_MISSLE_EXPLOSION)
                {
                    _randomTime = MathUtil.random(45, 55);
                    _lastTime = 0;
                    createMissleSmoke();
                }
            }
            _moveCount++;
        }

    }

    /**
     * Only the 401 to 405 guns count here, so only they leave a smoke trail, although
     * getBulletType() also treats RPG, M202A1, M32 and golden RPG shots as missiles.
     */
    public boolean isRpgGun()
    {
        return type == GunType.GUN_401 || type == GunType.GUN_402 || type == GunType.GUN_403 || type == GunType.GUN_404
                || type == GunType.GUN_405;
    }

    public float centerX()
    {
        return getSprite().centerX();
    }

    public float centerY()
    {
        return getSprite().centerY();
    }

    /**
     * Restarts the ring from scale 0.3 and full alpha and makes it visible; its update handler
     * then expands and fades it.
     */
    public void showBombWave()
    {
        resetWave();
        _wave.setVisible(true);

    }

    /**
     * The flash is added to the root beside the bullet, not as its child, and is placed at the
     * impact point in the root's coordinates by explode().
     */
    public void attachTo(BaseNode2D root)
    {
        root.addChild(getSprite());
        root.addChild(_firedSprite);
    }

    /**
     * Returns the bullet to the pool, hides it and removes its collider so a pooled bullet cannot
     * register hits.
     */
    public void freeSelf()
    {
        BulletPool.freeHeroBullet(this);
        setVisible(false);
        disableCollision();
    }

    /**
     * Places the light 10 units ahead along the heading, for example at (0, 10) from the centre
     * when rotation is 0, and turns it to match the bullet.
     */
    public void createMissleLight()
    {
        _rpgLightSprite.setVisible(true);
        getSprite().addChild(_rpgLightSprite);
        float chang = (float) 10;
        float place_x = (float) (chang * Math.cos(getArcAngle()));
        float place_y = (float) (chang * Math.sin(getArcAngle()));
        _rpgLightSprite.moveTo(getSprite().centerX() + place_x, getSprite().centerY() + place_y);
        _rpgLightSprite.setRotateSelf(getSelfRotateAngle());

    }

    /**
     * Spawns one smoke puff 20 units behind the missile, handed to BulletPool, which removes
     * itself when its animation sequence ends.
     */
    public void createMissleSmoke()
    {
        FrameSequence2D seq = new FrameSequence2D(Utils.getTextureRegionArray(0, 8, "new_rpg_smoke"),
                ACTION_COMMON_RPG_SMOKE);
        final AnimitedSprite2D rpgSmokeSprite = new AnimitedSprite2D(new FrameSequence2D[]
        { seq });
        seq.setFrameSequenceEndLis(new FrameSequenceListener()
        {

            @Override
            public void notifySequenceEnd()
            {
                rpgSmokeSprite.removeSelf();
            }
        });
        rpgSmokeSprite.setFrameFrequent(2);
        BulletPool.Add(rpgSmokeSprite);
        int len = 20;
        // The same random offset from -5 to 5 is added to both x and y, so puffs are scattered
        // along a diagonal line rather than in a circle.
        int ranOffPos = MathUtil.random(-5, 5);
        float place_x = (float) (len * Math.cos(getArcAngle()));
        float place_y = (float) (len * Math.sin(getArcAngle()));
        float x = getSprite().centerX() - place_x + ranOffPos;
        float y = getSprite().centerY() - place_y + ranOffPos;
        rpgSmokeSprite.moveTo(x, y);
        rpgSmokeSprite.setRotateSelf(getSelfRotateAngle());
        rpgSmokeSprite.setScaleSelf(1.1f);
    }

    /**
     * Returns at once if an explosion animation is already playing, so repeated hits in the same
     * flight cannot spawn a second blast or report kills twice.
     */
    public void explode()
    {
        if (getSprite().getCurrentAction() == ACTION_BULLET_EXPLOSION
                || getSprite().getCurrentAction() == ACTION_MISSLE_EXPLOSION
                || getSprite().getCurrentAction() == ACTION_ELECTRIC_EXPLOSION)
        {
            return;
        }
        // Missiles turn off their light, play the missile explosion, show the blast ring for the
        // 401 to 405 guns and queue one frame of area damage at the bullet centre at full damage.
        // The counter is copied into the setting and then cleared, so those kills are handed to
        // the explosion instead of being committed here.
        if (getBulletType() == MISSILE_BULLET)
        {
            _rpgLightSprite.setVisible(false);
            getSprite().setAction(ACTION_MISSLE_EXPLOSION);
            switch (type)
            {
                case GUN_401:
                    showBombWave();
                    break;
                case GUN_402:
                    showBombWave();
                    break;
                case GUN_403:
                    showBombWave();
                    break;
                case GUN_404:
                    showBombWave();
                    break;
                case GUN_405:
                    showBombWave();
                    break;
                default:
                    break;
            }
            ExplosionSetting es = new ExplosionSetting(getDamage(), getDamageRange(), false);
            es.setZombieKilledCounter(_zombieKilledCounter);
            WXCollisionController.addBulletExplosionOneFrame(centerX(), centerY(), es);
            _zombieKilledCounter.clear();
        }
        else if (getBulletType() == NORMAL_BULLET)
        {// 普通子弹爆炸火光
            _firedSprite.setVisible(true);
            _firedSprite.moveTo(getSprite().centerX(), getSprite().centerY());
            getSprite().setAction(ACTION_BULLET_EXPLOSION);
            getSprite().setRGBA(1, 1, 1, 0);
            _zombieKilledCounter.commit();
        }
        else if (getBulletType() == ELECTRIC_BULLET)
        {
            getSprite().setAction(ACTION_ELECTRIC_EXPLOSION);
            HeroBullet.ExplosionSetting es = new HeroBullet.ExplosionSetting(getDamage() / 2,
                    getDamageRange(), false);
            es.setZombieKilledCounter(_zombieKilledCounter);
            WXCollisionController.addBulletExplosionOneFrame(centerX(), centerY(), es);
            _zombieKilledCounter.clear();
        }
        // Runs for every bullet type. A BARREL_BULLET matches none of the branches above, so its
        // animation is not changed, it keeps moving in update(), and it is freed only when it
        // leaves the screen.
        disableCollision();
    }

    public GunType getGunType()
    {
        return type;
    }

    /**
     * Derives the category from the gun type on each call; a null or unlisted type falls through
     * to NORMAL_BULLET.
     */
    public int getBulletType()
    {
        int bulletType = NORMAL_BULLET;
        if (type == GunType.GUN_RPG || type == GunType.GUN_M202A1 || type == GunType.GUN_M32
                || type == GunType.GUN_GOLDEN_RPG || type == GunType.GUN_401 || type == GunType.GUN_402
                || type == GunType.GUN_403 || type == GunType.GUN_404 || type == GunType.GUN_405)
        {
            bulletType = MISSILE_BULLET;
        }
        else if (type == GunType.GUN_ELECTRIC_GUN)
        {
            bulletType = ELECTRIC_BULLET;
        }
        else if (type == GunType.GUN_DOUBLE_BARREL || type == GunType.GUN_M870P || type == GunType.GUN_201
                || type == GunType.GUN_202
                || type == GunType.GUN_203 || type == GunType.GUN_204 || type == GunType.GUN_205)
        {
            bulletType = BARREL_BULLET;
        }
        return bulletType;
    }

    private LineCollision _collision;
}
