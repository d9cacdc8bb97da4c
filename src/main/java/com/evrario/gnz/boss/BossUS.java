/*
 * Drives a boss that hovers, periodically attacks and then dies, running as a state machine
 * through the start/on/end hooks inherited from AbsBoss. startInit builds the sprites and three
 * BossSchedul timers. The attack timer moves idle into attack, and the idle timer brings the gun
 * attack back to idle. The fire timer shoots bullets while the gun attack is running. Health
 * fractions of 70% and 40% choose the light-attack mix, the active collision box and how much
 * damage smoke is shown. Every hook ends with updateCollisionData, so the hit rectangle follows
 * the boss after each movement change.
 */
package com.evrario.gnz.boss;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.boss.element.BossUSMainAttackLight;
import com.evrario.gnz.bullet.BulletPool;
import com.evrario.gnz.effect.EffectManager;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.collision.RectCollision;
import com.evrario.gnz.wechat.collision.WXCollisionManager;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class BossUS extends AbsBoss {
    /*
     * ACTIONS
     */
    private int _count;

	private static final Action ACTION_NORMAL = new Action(1);
	/**
	 * Die frames, switched to by onDie once the 2000 ms smoke phase ends.
	 */
	private static final Action ACTION_DIE = new Action(2, 3);

    // ========ATTACK==========
    private BossSchedul _attackSchedul;
    private BossSchedul _idleSchedul;
    /**
     * Set only by disappear(). It makes onIdle fly the boss upward and hide it, and it stops
     * startIdle from re-arming the attack timer.
     */
    private boolean _inDisappear;
    private Sprite2D[] _guns;
	private AnimitedSprite2D[] _attackFire; // 2
	private BossSchedul _fireSchedul;

    // ===========ANIMATE=============
    private AnimitedSprite2D _body;
    private Sprite2D _shadow;

    private int _dieCount;

    /**
     * 0 selects the gun attack and any other value selects the light attack. onAttack and
     * endAttack branch on it.
     */
    private int _attackIndex;

    /**
     * Becomes true once the guns have extended far enough in onAttack. Only after that does the
     * boss hold its attack height and the guns fire.
     */
    private boolean _attackPrepared = false;

    private BossUSMainAttackLight[] _attackLight;

    @Override
    protected void startInit() {
        initBoss();

        setFullBlood(bossLife[0][WXBattleController.getBattleDiffi()]);

        createBossCircle();

        this.CircleMove(30f, -10f);


        // Started in startIdle and stopped in endIdle, so each idle period lasts until this timer
        // fires attack().
        _attackSchedul = new BossSchedul(5000, new Runnable() {
            @Override
            public void run() {
                attack();
            }
        });

        addSchedul(_attackSchedul);

        // Started only for the gun attack. Its firing calls idle(), which runs endAttack and ends
        // the attack.
        _idleSchedul = new BossSchedul(5000, new Runnable() {
            @Override
            public void run() {
                idle();
            }
        });

        addSchedul(_idleSchedul);

        _fireSchedul = new BossSchedul(200, new Runnable() {

            @Override
            public void run() {
                // Re-arming inside its own run keeps both guns firing once per 200 interval until
                // endAttack stops the timer.
                _fireSchedul.start();
                BulletPool.createBoss0Bullet(_guns[0].centerX(), _guns[0].centerY() - 40);
                BulletPool.createBoss0Bullet(_guns[1].centerX(), _guns[1].centerY() - 40);
            }
        });

        addSchedul(_fireSchedul);

        // Requires initBoss to have created _body first, otherwise _body is null here.
        setSize(_body.width(), _body.height());

        _inDisappear = false;
    }

    private void initBoss() {
        _shadow = new Sprite2D(WXResourcesManager.get("boss0_shadow"));
        addChild(_shadow);
        _shadow.move(0, -20);

        _guns = new Sprite2D[2];
        _attackFire = new AnimitedSprite2D[2];

		Sprite2D gun = new Sprite2D(WXResourcesManager.<TextureRegion>get("boss0_gun"));
        addChild(gun);
        // The guns start 80 below the boss center; onIdle uses this -80 offset to know when
        // retracted guns have returned.
        gun.move(-42, -80);

		FrameSequence2D seqLight = new FrameSequence2D(Utils.getTextureRegionArray(0, 1, "boss0_fire"), new Action(1));

		AnimitedSprite2D light = new AnimitedSprite2D(new FrameSequence2D[] { seqLight });
        gun.addChild(light);
        light.move(0, -20);
        // The muzzle flash stays hidden until the gun attack is prepared and is hidden again in
        // endAttack.
        light.setVisible(false);
		light.setFrameFrequent(2);

        _guns[0] = gun;
        _attackFire[0] = light;

		gun = new Sprite2D(WXResourcesManager.<TextureRegion>get("boss0_gun"));
        addChild(gun);
        gun.move(42, -80);

		seqLight = new FrameSequence2D(Utils.getTextureRegionArray(0, 1, "boss0_fire"), new Action(1));

		light = new AnimitedSprite2D(new FrameSequence2D[] { seqLight });
        gun.addChild(light);
        light.move(0, -20);
        light.setVisible(false);
		light.setFrameFrequent(2);

        _guns[1] = gun;
        _attackFire[1] = light;

		FrameSequence2D seqNormal = new FrameSequence2D(Utils.getTextureRegionArray(0, 2, "boss0_body"), ACTION_NORMAL);

		FrameSequence2D seqDie = new FrameSequence2D(new TextureRegion[] { (TextureRegion) WXResourcesManager.get("boss0_die") }, ACTION_DIE);

		_body = new AnimitedSprite2D(new FrameSequence2D[] { seqNormal, seqDie });
        _body.setAction(ACTION_NORMAL);
		_body.setFrameFrequent(2);
        addChild(_body);

        _attackLight = new BossUSMainAttackLight[2];
        _attackLight[0] = new BossUSMainAttackLight(new Runnable() {
            @Override
            public void run() {
                // The smoke appears at this light's own x and at a fixed y of 50.
                EffectManager.showDestroySmokeAt(1, _attackLight[0].centerX(), (float) 50);
            }
        });
        
        _attackLight[1] = new BossUSMainAttackLight(new Runnable() {
            @Override
            public void run() {
                EffectManager.showDestroySmokeAt(1, _attackLight[1].centerX(), (float) 50);
            }
        });


        addChild(_attackLight[0]);
        addChild(_attackLight[1]);
        _attackLight[0].move(-40, -20);
        _attackLight[1].move(40, -20);

        // One slot per health band; updateCollisionData positions only the slot for the current
        // band.
        setCollisions(3);
        initCollision(_collisions);
    }

    @Override
    public void createBossCircle() {
        super.createBossCircle();
    }

    @Override
    public void CircleMove(float dx, float dy) {
        super.CircleMove(dx, dy);
    }

    @Override
    public void bossCircleShow() {
        super.bossCircleShow();
    }

    @Override
    public void bossCircleHide() {
        super.bossCircleHide();
    }

    @Override
    protected void startIdle() {
        setV(0, 2f);
        _shadow.setV(0, -1f);

        // During disappear the attack timer is not started, so the boss never attacks again.
        if (!_inDisappear) {
            _attackSchedul.start();
        }

        updateCollisionData();
    }

    @Override
    protected void onIdle() {
        if (_inDisappear) {
            // Moves up at speed 2 until centerY reaches 680, then hides the boss.
            if (centerY() < 680) {
                setV(0, 2f);
                _shadow.setV(0, 1f);
            } else {
                setVisible(false);
            }
        } else if (centerY() < 350) {
            setV(0, 2f);
            _shadow.setV(0, -1f);
        } else if (centerY() > 400) {
            setV(0, -2f);
            _shadow.setV(0, 1f);
        }

        if (_guns[0].getVy() != 0) {
            // endAttack sends the guns back with speed 2. They are stopped once their offset from
            // the center is greater than -80.
            if (_guns[0].centerY() - centerY() > -80) {
                _guns[0].setV(0, 0);
                _guns[1].setV(0, 0);
            }
        }

        updateCollisionData();

        Debug.print("Func onIdle end");
    }

    @Override
    protected void endIdle() {
        setV(0, 0);
        _shadow.setV(0, 0);
        _attackSchedul.stop();
    }

    @Override
    protected void startAttack() {
        _attackIndex = MathUtil.random(0, 2);

        if (_attackIndex == 0) {
            // build the gun
            _guns[0].setV(0, -2f);
            _guns[1].setV(0, -2f);
            _attackPrepared = false;
            // the idle schedule ends the gun attack
            _idleSchedul.start();
        } else {
            // come back
            idle();

            // Example: with full 1000 and current 500, 500 ≥ 400 but < 700, so the left light does
            // a normal attack and the right one does bidAttack.
            if (_currentBlood >= _fullBlood * 0.7) {
                _attackLight[0].attack();
                _attackLight[1].attack();
			} else if (_currentBlood >= _fullBlood * 0.4) {
                _attackLight[0].attack();
                _attackLight[1].bidAttack();
            } else {
                _attackLight[0].bidAttack();
                _attackLight[1].bidAttack();
                // only bid attack
                _attackSchedul.stop();
            }
        }

        updateCollisionData();
    }

    @Override
    protected void onAttack() {
        if (_attackIndex == 0) {

            Debug.print("Func onAttack");
            // The next gun step is checked, so the guns stop once they would be more than 100
            // above the boss center. The guns move downward from their start at -80.
            if (!_attackPrepared && _guns[0].centerY() + _guns[0].getVy() - centerY() < -100) {
                _attackPrepared = true;
                setV(0, 4f);
                _shadow.setV(0, -2f);
                _guns[0].setV(0, 0);
                _guns[1].setV(0, 0);
                _attackFire[0].setVisible(true);
                _attackFire[1].setVisible(true);
                _fireSchedul.start();
            }
            if (_attackPrepared) {
                // After preparation the boss hovers between 350 and 352 at speed 4 while the fire
                // timer shoots.
                if (centerY() < 350) {
                    setV(0, 4f);
                    _shadow.setV(0, -2f);
                } else if (centerY() > 352) {
                    setV(0, -4f);
                    _shadow.setV(0, 2);
                }
            }
        }

        updateCollisionData();

    }

    @Override
    protected void endAttack() {
        if (_attackIndex == 0) {
            _idleSchedul.stop();
            _attackPrepared = false;
            _guns[0].setV(0, 2f);
            _guns[1].setV(0, 2f);
            _attackFire[0].setVisible(false);
            _attackFire[1].setVisible(false);
            _fireSchedul.stop();

            // The gun attack damages the wall by bulletHurt(), which is 10, when it ends. The
            // light attack always deals 21.
            WXBattleController.hitWall(bulletHurt());

        } else {
            WXBattleController.hitWall(21);
        }

        updateCollisionData();
    }

    public void disappear() {
        _attackSchedul.stop();
        _inDisappear = true;
    }

    @Override
    protected void startDie() {
        setV(0, 0);
        _shadow.setV(0, 0);
        _idleSchedul.stop();
        _attackSchedul.stop();

        _dieCount = 0;
        _bloodBg.setVisible(false);
        _attackLight[0].setVisible(false);
        _attackLight[1].setVisible(false);

        disableCollision(_collisions);
        // The coin reward is looked up by boss row 0 and the battle difficulty, the same indexing
        // used for bossLife in startInit.
        WXBattleController.addCoins(bossCoins[0][WXBattleController.getBattleDiffi()]);
    }

    @Override
    protected void onDie() {
        // Phase timing in ms: for 2000 ms smoke and flashing, then the die frame, then at 3000 ms
        // the boss hides and the die state ends.
        if (_dieCount < 2000) {
            // bloom
            EffectManager.showDestroySmokeAt(centerX() + MathUtil.random(-50, 50), centerY() + MathUtil.random(-50, 50));
            _dieCount += Clock.frameDuration();
            flash();

            // Runs on the frame that crosses 2000. It swaps to the die frame, hides the guns and
            // shifts the body down 20.
            if (_dieCount >= 2000) {
                _body.setAction(ACTION_DIE);
                _guns[0].setVisible(false);
                _guns[1].setVisible(false);
                _body.move(0, -20);
            }
        } else if (_dieCount >= 2000) {
            // apear and disappear. After when the smoke disappear.
            _dieCount += Clock.frameDuration();
            // 1000 ms after the die frame appears, the boss hides and endState leaves the die
            // state.
            if (_dieCount > 3000) {

                Debug.print("need to set invisible");

                setVisible(false);
                endState();
            }
        } else {
            endState();
        }

        disableCollision(_collisions);
    }

    @Override
    protected void endDie() {
    }

    @Override
    public void updateCollisionData() {
        super.updateCollisionData();
        // Example: full 1000 and current 800 moves slot 0 to a 55×55 box offset +15, −25 from the
        // center; below 400, slot 2 becomes a smaller 45×45 box.
        if (_currentBlood >= _fullBlood * 0.7) {
            _arrayCollision.get(0).set(centerX() + 15, centerY() - 25, 55, 55);
        } else if (_currentBlood >= _fullBlood * 0.4) {
            _arrayCollision.get(1).set(centerX() - 55, centerY() - 25, 55, 55);
        } else {
            _arrayCollision.get(2).set(centerX() - 35, centerY() - 35, 45, 45);
        }
    }

    @Override
    public void initCollision(int collisions) {
        super.initCollision(collisions);
        // A single RectCollision is added at every index, so each slot refers to this same
        // rectangle and layer 10.
        RectCollision collision = new RectCollision(0, 0, 0, 0);
        collision.setLayer(10);
        collision.setAttached(this);
        for (int i = 0; i < collisions; i++) {
            _arrayCollision.add(i, collision);
        }
    }

    @Override
    public void enableCollision(int collisions) {
        super.enableCollision(collisions);
        for (int i = 0; i < collisions; i++) {
            WXCollisionManager.getInstance().addCollision(_arrayCollision.get(i));
        }
    }

    @Override
    public void disableCollision(int collisions) {
        super.enableCollision(collisions);
        for (int i = 0; i < collisions; i++) {
            WXCollisionManager.getInstance().removeCollision(_arrayCollision.get(i));
        }
    }

    @Override
    public int getCollisions() {
        super.getCollisions();
        return _collisions;
    }

    public void setCollisions(int collisions) {
        _collisions = collisions;
    }

    @Override
    protected void update() {
        // Wrapping at 24 keeps _count small; the reset happens before the smoke checks, so count 0
        // always shows smoke.
        if (_count % 24 == 0) {
            _count = 0;
        }
        // _moveIndex moves the boss circle once per threshold: at 1 when health first falls to
        // 70%, and at 2 when it falls to 40%.
        if (_currentBlood <= _fullBlood * 0.7) {
            if (_moveIndex == 1) {
            	CircleMove(centerX()-30, centerY()-10);
                ++_moveIndex;
            }
            if (_count == 0 || _count % 6 == 0) {
                EffectManager.showDestroySmokeAt(1, centerX() + MathUtil.random(35, 45), centerY() - MathUtil.random(8, 10));
            }
        }
        if (_currentBlood <= _fullBlood * 0.4) {
            if (_moveIndex == 2) {
            	CircleMove(centerX(), centerY()+20);
                ++_moveIndex;
            }
            // Below 40% both blocks run, so smoke comes from both sides, together with the
            // right-side puff from the 70% block.
            if (_count == 0 || _count % 6 == 0) {
                EffectManager.showDestroySmokeAt(1, centerX() + MathUtil.random(35, 45), centerY() - MathUtil.random(8, 10));
                EffectManager.showDestroySmokeAt(1, centerX() - MathUtil.random(35, 45), centerY() - MathUtil.random(8, 10));
            }
        }
        ++_count;
    }

    @Override
    protected void startFlash() {
        // Flash tints the boss red until endFlash restores white.
        setRGBA(1, 0, 0, 1);
    }

    @Override
    protected void endFlash() {
        setRGBA(1, 1, 1, 1);
    }

    @Override
    public int bulletHurt() {
        return 10;
    }
}
