/*
 * Drives a boss enemy with idle, attack and die phases, and damage stages at 80, 60 and 40 percent
 * of full health. startInit builds the sprites and two timers. The attack timer, started in
 * startIdle, picks an attack type and calls attack(). The idle timer, started in startAttack,
 * calls idle(). The ratio of _currentBlood to _fullBlood chooses the attack, which collision
 * rectangle is placed, how much smoke appears and the staged CircleMove shifts in update. Dying
 * stops both timers, pays coins and plays smoke until 2000 frame-duration units have passed, then
 * calls endState.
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
import com.evrario.gnz.boss.element.BossEuropeMainAttackLight;
import com.evrario.gnz.bullet.BulletPool;
import com.evrario.gnz.effect.EffectManager;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.collision.RectCollision;
import com.evrario.gnz.wechat.collision.WXCollisionManager;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class BossEurope extends AbsBoss {
    /**
     * Actions for the idle, attack and die frame sequences that initBoss gives to _body.
     */
    private static final Action ACTION_IDLE = new Action(1);
    private static final Action ACTION_ATTACK = new Action(2);
    private static final Action ACTION_DIE = new Action(3);

    /**
     * Attack variant chosen by the attack timer. Only variant 0 plays the body attack animation
     * and, in endAttack, hits the wall, and only while health is at least 80 percent.
     */
    private int             _attackType = 0;
    /**
     * Sum of frame durations since startDie; it is reset there and compared against 2000 in onDie.
     */
    private int             _dieCount = 0;
    private AnimitedSprite2D _body;
    /**
     * Left and right missile launch effects. Each one hides itself and fires one side bullet when
     * its animation ends.
     */
    private AnimitedSprite2D[] _attackEffect;
    private BossEuropeMainAttackLight _attackLight;
    
    private BossSchedul     _attackSchedul;
    private BossSchedul     _idleSchedul;

    /**
     * Frame counter for update, wrapped back to 0 whenever it reaches a multiple of 24.
     */
    private int _count;

    @Override
    protected void startInit() {
        initBoss();
        setFullBlood(bossLife[1][WXBattleController.getBattleDiffi()]);
        createBossCircle();
        CircleMove(0, -92);
        // Each time this timer fires it picks an attack variant with MathUtil.random(0, 2) and
        // then enters the attack state.
        _attackSchedul = new BossSchedul(5000, new Runnable() {

            @Override
            public void run() {
                 _attackType = MathUtil.random(0, 2);
                 attack();
            }
            
        });
        addSchedul(_attackSchedul);
        // Ends an attack by returning to idle. startAttack resets its time to 1000 and starts it.
        _idleSchedul = new BossSchedul(1000, new Runnable(){
            
            @Override
            public void run() {
                idle();
            }
            
        });
        addSchedul(_idleSchedul);
        setSize(100, 100);
    }

    private void initBoss() {
       Sprite2D shadow = new Sprite2D(WXResourcesManager.get("boss2_shadow"));
       addChild(shadow);
       shadow.move(0, -20);
        
        FrameSequence2D idleSequence = new FrameSequence2D(
                Utils.getTextureRegionArray(0, 2, "boss2"), ACTION_IDLE);
        FrameSequence2D attackSequence = new FrameSequence2D(
                Utils.getTextureRegionArray(0, 4, "boss2_main_attack"), ACTION_ATTACK);
        FrameSequence2D dieSequence = new FrameSequence2D(
                new TextureRegion[] { WXResourcesManager.get("boss2_die") }, ACTION_DIE);
        
        // When the main attack animation finishes, the body goes back to idle. The beam element is
        // told to attack only while _currentBlood is at least 250, an absolute value that is not
        // scaled by _fullBlood.
        attackSequence.setFrameSequenceEndLis(new FrameSequenceListener() {

            @Override
            public void notifySequenceEnd() {
                _body.setAction(ACTION_IDLE);
                if(_currentBlood >= 250){
                    _attackLight.attack();
                }else{
                    _attackLight.unAttack();
                }
            }
            
        });
        _body = new AnimitedSprite2D(new FrameSequence2D[]{idleSequence, attackSequence, dieSequence});
        _body.setFrameFrequent(2);
        addChild(_body);
        
        Sprite2D light = new Sprite2D(WXResourcesManager.get("boss2_light"));
        addChild(light);
        light.move(-50, -110);
        
        Sprite2D light1 = new Sprite2D(WXResourcesManager.get("boss2_light"));
        addChild(light1);
        light1.move(50, -110);
        light1.flipXSelf();
        
        _attackEffect = new AnimitedSprite2D[2];
        // Each effect gets its own identical sequence, so each listener hides its own sprite and
        // fires from its own position.
        FrameSequence2D seq = new FrameSequence2D(Utils.getTextureRegionArray(0, 7, "boss2_missile_attack_eff"), 
                new Action(1));
              
        _attackEffect[0] = new AnimitedSprite2D(new FrameSequence2D[]{seq});
        _attackEffect[0].setFrameFrequent(2);
        seq.setFrameSequenceEndLis(new FrameSequenceListener(){

            @Override
            public void notifySequenceEnd() {
                _attackEffect[0].setVisible(false);
                AnimitedSprite2D bt = BulletPool.createBoss2SideBullet(_attackEffect[0].centerX(), _attackEffect[0].centerY());
                // The first velocity component is random, from MathUtil.random(5, -5); the second
                // is fixed at 0.1.
                bt.setV(MathUtil.random(5, -5), 0.1f);
            }
            
        });
        addChild(_attackEffect[0]);
        _attackEffect[0].move(-100, 50);
        _attackEffect[0].setVisible(false);
        
        FrameSequence2D seq1 = new FrameSequence2D(Utils.getTextureRegionArray(0, 7, "boss2_missile_attack_eff"), 
                new Action(1));
        _attackEffect[1] = new AnimitedSprite2D(new FrameSequence2D[]{seq1});
        _attackEffect[1].setFrameFrequent(2);
        seq1.setFrameSequenceEndLis(new FrameSequenceListener(){

            @Override
            public void notifySequenceEnd() {
                _attackEffect[1].setVisible(false);
                AnimitedSprite2D bt = BulletPool.createBoss2SideBullet(_attackEffect[1].centerX(), _attackEffect[1].centerY());
                bt.setV(MathUtil.random(5, -5), 0.1f);
            }
            
        });
        addChild(_attackEffect[1]);
        _attackEffect[1].setVisible(false);
        _attackEffect[1].move(100, 50);
        
        // The main attack beam. Its callback is empty, so only the attack() and unAttack() calls
        // from the attack sequence listener drive it.
        _attackLight = new BossEuropeMainAttackLight(new Runnable(){

            @Override
            public void run() {
            }
            
        });
        addChild(_attackLight);
        _attackLight.move(5, -230);
        
        // Four rectangles, one per damage stage. _collisions must be set before initCollision
        // reads it.
        setCollisions(4);
        initCollision(_collisions);
    }
    
    @Override
    protected void startIdle() {
        setV(0, 2);
        _body.setAction(ACTION_IDLE);
        // Each idle phase arms the attack timer, so the boss attacks again after idling.
        _attackSchedul.start();
    }

    @Override
    protected void onIdle() {
        // Bobs vertically between centerY 300 and 350. Below 300 it moves at +2, above 350 at -2,
        // and in between it keeps its current speed. Collision data is refreshed on every idle
        // frame because the boss keeps moving.
        if(centerY() < 300)
           setV(0, 2);
        else if(centerY() > 350)
            setV(0, -2);
        updateCollisionData();
    }

    @Override
    protected void endIdle() {
        setV(0, 0);
    }

    @Override
    protected void startAttack() {
        // Branches by health fraction. The ranges overlap at exactly 80, 60 and 40 percent, and
        // there the earlier branch wins. Example: with full 1000 and current 700, 700 is at least
        // 600 and at most 800, so both missile effects fire. Every branch arms the 1000 idle
        // timer, so each attack returns to idle.
        if(_currentBlood >= _fullBlood * 0.8) {
            if(_attackType == 0){
               _body.setAction(ACTION_ATTACK);
               _idleSchedul.setTime(1000);
               _idleSchedul.start();
            }
            else{
                _attackEffect[0].setVisible(true);
                _attackEffect[1].setVisible(true);
                _idleSchedul.setTime(1000);
                _idleSchedul.start();
            }
        }else if(_currentBlood >= (_fullBlood * 0.6) && _currentBlood <= (_fullBlood * 0.8)){
            _attackEffect[0].setVisible(true);
            _attackEffect[1].setVisible(true);
            _idleSchedul.setTime(1000);
            _idleSchedul.start();
        }else if(_currentBlood >= _fullBlood * 0.4 && _currentBlood <= (_fullBlood * 0.6)) {
            // In this stage only the right-hand effect, placed at x + 100, fires.
            _attackEffect[0].setVisible(false);
            _attackEffect[1].setVisible(true);
            _idleSchedul.setTime(1000);
            _idleSchedul.start();
        }else{
            _attackEffect[0].setVisible(false);
            _attackEffect[1].setVisible(false);
            _idleSchedul.setTime(1000);
            _idleSchedul.start();
        }
        
    }

    @Override
    protected void onAttack() {
        
    }

    @Override
    protected void endAttack() {
        // Wall damage applies only to the main body attack at high health; the missile variants
        // only spawn bullets.
        if(_currentBlood >= _fullBlood * 0.8 && _attackType == 0){
           WXBattleController.hitWall(42);
        }
    }

    @Override
    protected void startDie() {
        // Both timers are stopped so that no attack or idle callback fires during the death
        // sequence.
        _attackSchedul.stop();
        _idleSchedul.stop();
        _dieCount = 0;
        WXBattleController.addCoins(bossCoins[1][WXBattleController.getBattleDiffi()]);
    }

    @Override
    protected void onDie() {
        // Until 2000 units have accumulated, each frame puffs smoke within 50 of the centre and
        // flashes. The frame that crosses 2000 switches to the die image, and the next call ends
        // the state. For example, at 16 per frame, 125 frames reach 2000.
        if(_dieCount < 2000){
            EffectManager.showDestroySmokeAt(centerX() + MathUtil.random(-50, 50), 
                    centerY() + MathUtil.random(-50, 50));
            _dieCount +=Clock.frameDuration();
            flash();
            if(_dieCount >= 2000)
              _body.setAction(ACTION_DIE);
        }else{
            endState();
        }
    }

    @Override
    public void updateCollisionData() {
        super.updateCollisionData();
        // Only the rectangle for the current health stage is repositioned. Above 80 percent it is
        // a head weak point, then the left side, then the right side, and below 40 percent a
        // larger 55 by 40 body box.
        if(_currentBlood >= _fullBlood * 0.8){
           _arrayCollision.get(0).set(centerX() - 10, centerY() - 100, 20, 20);
        }else if(_currentBlood >= _fullBlood * 0.6){
           _arrayCollision.get(1).set(centerX() - 105, centerY() + 30, 22, 22);
        }else if(_currentBlood >= _fullBlood * 0.4){
           _arrayCollision.get(2).set(centerX() + 75, centerY() + 30, 22, 22);
        }else{
           _arrayCollision.get(3).set(centerX() - 25, centerY() + 20, 55, 40);
        }
     }
    
    @Override
    public void initCollision(int collisions) {
      super.initCollision(collisions);
      // One RectCollision on layer 10 is stored at every index, so setting any index moves this
      // single shared rectangle.
      RectCollision collision = new RectCollision(0, 0, 0, 0);
      collision.setLayer(10);
      collision.setAttached(this);
      for(int i = 0; i < collisions; i++)
          _arrayCollision.add(i, collision);
    }

    @Override
    public void enableCollision(int collisions) {
          super.enableCollision(collisions);
        // Registers the first collisions entries with the global collision manager;
        // disableCollision does the reverse by removing them.
        for(int i = 0; i < collisions; i ++)
            WXCollisionManager.getInstance().addCollision(_arrayCollision.get(i));
    }

    @Override
    public void disableCollision(int collisions) {
          super.disableCollision(collisions);
          for(int i = 0; i < collisions; i++)
            WXCollisionManager.getInstance().removeCollision(_arrayCollision.get(i));
    }

    @Override
    public int getCollisions() {
        super.getCollisions();
        return _collisions;
    }

    /**
     * Must be called before initCollision, which fills the list up to this count.
     */
    public void setCollisions(int collisions) {
          _collisions = collisions;
    }
    
    @Override
    protected void endDie() {
    }

    @Override
    protected void update() {
        // Wraps _count so that it cycles from 0 to 23. With smoke every sixth frame, that gives
        // four bursts per cycle.
        if(_count % 24 == 0) _count = 0;
        // The stage blocks are cumulative, not exclusive. At or below 40 percent all three run,
        // emitting 1 + 2 + 3 = 6 smoke puffs per burst. _moveIndex advances one stage per block,
        // so a hit that drops health past several thresholds triggers several CircleMove calls in
        // the same frame.
        if(_currentBlood <= _fullBlood * 0.8){
           if(_moveIndex == 1) {
               CircleMove(centerX() - 92, centerY() + 50);
              _moveIndex ++;
           }
           if(_count == 0 || _count % 6 == 0)
              EffectManager.showDestroySmokeAt(1, centerX() + MathUtil.random(-5, 5), centerY() - MathUtil.random(92, 94));
        }
        if(_currentBlood <= _fullBlood * 0.6){
           if(_moveIndex == 2) {
               CircleMove(centerX() + 92, centerY() + 50);
               _moveIndex ++;
           }
           if(_count == 0 || _count % 6 == 0){
              EffectManager.showDestroySmokeAt(1, centerX() + MathUtil.random(-5, 5), centerY() - MathUtil.random(92, 94));
              EffectManager.showDestroySmokeAt(1, centerX() - MathUtil.random(95, 98), centerY() + MathUtil.random(43, 46));
           }
        }
        if(_currentBlood <= _fullBlood * 0.4){
           if(_moveIndex == 3) {
               CircleMove(centerX() - 2, centerY() + 60);
               _moveIndex ++;
           }
           if(_count == 0 || _count % 6 == 0){
              EffectManager.showDestroySmokeAt(1, centerX() + MathUtil.random(-5, 5), centerY() - MathUtil.random(92, 94));
              EffectManager.showDestroySmokeAt(1, centerX() - MathUtil.random(95, 98), centerY() + MathUtil.random(43, 46));
              EffectManager.showDestroySmokeAt(1, centerX() + MathUtil.random(93, 96), centerY() + MathUtil.random(43, 46));
           }
        }
        _count++;
    }
    
    @Override
    protected void startFlash() {
        // Tints the boss red while flashing; endFlash restores white.
        setRGBA(1, 0, 0, 1);
    }
    
    @Override
    protected void endFlash() {
        setRGBA(1, 1, 1, 1);
    }
    
    @Override
    public int bulletHurt() {
        // Returns a fixed 30 regardless of damage stage.
        return 30;
    }
}
