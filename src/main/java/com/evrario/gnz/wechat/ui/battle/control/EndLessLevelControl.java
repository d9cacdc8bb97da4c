/*
 * Runs an endless battle: it keeps a list of wave controls, spawns zombies from them, and builds
 * the next wave as soon as the current ones have released all their zombies. It also counts down
 * the remaining time, ending the game at zero, and tracks a one-time target-score reward and a
 * dash mode. Observers registered with NotificationCenter turn kills, time bonuses, dash commands
 * and multi-kills into score, coins and time. The expected order is: construct, attachTo and
 * attachPropTo the layers, registerObserver, then update every frame, and finally
 * unregisterObserver.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.wechat.data.battle.NormalWaveSetting;
import com.evrario.gnz.wechat.data.battle.endless.EndLessLevelSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.battle.prop.BonusPropPool;
import com.evrario.gnz.zombie.Bonus;
import com.evrario.gnz.zombie.BonusPool;
import com.evrario.gnz.zombie.BonusSetting;
import com.evrario.gnz.zombie.Zombie;

import java.util.ArrayList;
import java.util.List;

public class EndLessLevelControl extends BaseLevelControl
{
    
    
    
    /**
     * Builds the spot controls for each wave; it is given this control's A* and zombie pool, so
     * spawned zombies use the same map and pool.
     */
    private ISpotControlFactory _spotControlGenerator;
    private EndLessLevelSetting _levelSetting;
    /**
     * Waves that still have zombies to release; update drops a wave once all of its zombies have
     * appeared.
     */
    private List<EndlessWaveControl> _waveControls = new ArrayList<EndlessWaveControl>();
    /**
     * Scratch list reused each frame, so finished waves are removed after the loop rather than
     * while it walks _waveControls.
     */
    private List<WaveControl> _wavesForRemove = new ArrayList<WaveControl>();
    /**
     * Index of the newest wave; nextWave pre-increments it, so the first follow-up wave is 1.
     */
    private int _currentWaveIndex = 0;
    
    // time fields
    private long _restTime;
    
    
    private BonusPool _bonusPool;
    private BonusControl _otherBonusControl;
    private BonusControl _timeBonusControl;
    /**
     * Value of GameData.zombieKilledInOneShoot that requests dash mode; each dash start raises it
     * by 50, giving 50, 100, 150 and so on.
     */
    private int _targetKillForNextDash = 50;
    /**
     * Hard level copied from the setting at construction; the coin and score formulas use it as
     * (_hardLevel + 1).
     */
    private int _hardLevel = 0;
    /**
     * Set once the endless score passes the target, so the coin reward is paid only once per
     * control.
     */
    private boolean _isTargetScoreFinished = false;
    
    private BonusPropPool _propPool;
    private BossControl _bossControl;
    
    
    public EndLessLevelControl(EndLessLevelSetting levelSetting)
    {
        super(levelSetting.getMapSetting());
        _levelSetting = levelSetting;
        _currentWaveIndex = 0;
        _spotControlGenerator = new EndlessSpotControlFactory(getAStar(), getZombiePool());
        _waveControls.add(createWaveControl(_currentWaveIndex));
        // 90 * 1000 = 90000 ms of starting time.
        _restTime = 90 * 1000;
        _bonusPool = new BonusPool();
        
        _otherBonusControl = new BonusControl(_bonusPool);
        // Both bonus controls share _bonusPool; this one is built with the time-bonus setting.
        _timeBonusControl = new BonusControl(ZombieSettingManager.getBonusSetting(BonusSetting.BonusType.Bonus_time), _bonusPool);
        _propPool = new BonusPropPool();
        
        _hardLevel = levelSetting.getHardLevel();
        
        _bossControl = new BossControl(BossControl.BossType.US);
    }
    
    @Override
    public void attachTo(GameNode2D gameLayer)
    {
        super.attachTo(gameLayer);
        _bonusPool.attachTo(gameLayer);
        
        _bossControl.attachTo(gameLayer);
    }
    
    public void attachPropTo(GameNode2D propLayer)
    {
        _propPool.attachTo(propLayer);
    }
    
    public BonusPropPool getPropPool()
    {
        return _propPool;
    }
    
    public int getTargetScore()
    {
        return _levelSetting.getCurrentTargetScore();
    }
    
    /**
     * The level setting gives the wave setting and battle strength for this index. The factory
     * builds that wave's spots, and the strength is handed to every spot's zombie generator as its
     * spawn budget.
     */
    private EndlessWaveControl createWaveControl(int waveIndex)
    {
        NormalWaveSetting waveSetting = _levelSetting.createWaveSetting(waveIndex);
        EndlessWaveControl waveControl = new EndlessWaveControl(waveSetting,
                _spotControlGenerator.createSpotControls(waveSetting));
        waveControl.setBattleStrength(_levelSetting.getBattleStrength(waveIndex));
        return waveControl;
    }
    
    @Override
    public void update()
    {
        // New zombies are released only while fewer than 50 are active; at 50 or more, the waves
        // pause but the timer, dash and bonuses keep updating.
        if (getZombiePool().getActiveZombieCount() < 50)
        {
            // update all wave
            for (int i = 0; i < _waveControls.size(); i++)
            {
                WaveControl wave = _waveControls.get(i);
                wave.update();
                // A wave counts as finished once all of its zombies have appeared, even if some
                // are still alive.
                if (wave.isAllZombieAppeared())
                {
                    _wavesForRemove.add(wave);
                }
            }
            
            _waveControls.removeAll(_wavesForRemove);
            _wavesForRemove.clear();
            
            // With no wave left, the next one is built in the same frame.
            if (_waveControls.size() == 0)
            {
                nextWave();
            }
            
        }
        if (!_isTargetScoreFinished)
        {
            // The score must be strictly above the target. The reward is (_hardLevel + 1) * 100
            // coins, e.g. 300 at hard level 2.
            if (WXBattleController.getBattleData().getEndlessScore() > this.getTargetScore())
            {
                _isTargetScoreFinished = true;
                _levelSetting.setHardLevel(_levelSetting.getHardLevel() + 1);
                WXBattleController.addCoins((_hardLevel + 1) * 100);
            }
        }
        
        updateDash();
        
        // This check runs before this frame's decrement, so the game finishes on the update after
        // the time reaches zero.
        if (_restTime <= 0)
        {
            WXBattleController.finishEndlessGame();
        }
        
        _restTime -= Clock.frameDuration();
        // Clamped so the reported time never goes below zero and added time counts from zero.
        if (_restTime < 0)
            _restTime = 0;
        
        // This only requests dash; _isDashMode and the buffs are set in DashObserver's Start case.
        if (!_isDashMode && GameData.zombieKilledInOneShoot.getValue() >= _targetKillForNextDash)
        {
            WXBattleController.toDashMode();
        }
        
        _otherBonusControl.update();
        _timeBonusControl.update();
        _bonusPool.updateBonus();
        super.update();
        
        // Reports the frame duration and the clamped remaining time.
        WXBattleController.notifyUpdateTime(Clock.frameDuration(), _restTime);
        
    }
    
    /**
     * Dash state: _dashTimeRest is set to 5000 ms on Start and extended by Add commands.
     */
    private boolean _isDashMode = false;
    private long _dashTimeRest = 0;
    
    /**
     * Counts the dash time down and requests the end once it is used up; _isDashMode is cleared in
     * DashObserver's End case, not here.
     */
    private void updateDash()
    {
        if (_isDashMode)
        {
            _dashTimeRest -= Clock.frameDuration();
            
            if (_dashTimeRest <= 0)
            {
                WXBattleController.endDashMode();
            }
        }
    }
    
    public void nextWave()
    {
        // Pre-increment, so the new wave gets the next index and listeners are told that same
        // index.
        EndlessWaveControl waveCtrl = createWaveControl(++_currentWaveIndex);
        
        _waveControls.add(waveCtrl);
        WXBattleController.notifyNextWave(waveCtrl.getSetting(), _currentWaveIndex);
        
    }
    
    /**
     * Observer instances are kept in fields so the same objects given to addObserver can be passed
     * back to removeObserver.
     */
    private BaseUnitDeadObserver _baseUnitDeadObserver=new BaseUnitDeadObserver();
    private AddTimeObserver _addTimeObserver = new AddTimeObserver();
    private DashObserver _dashObserver = new DashObserver();
    private StopContinuousKillObserver _stopContinuousKillObserver = new StopContinuousKillObserver();
    private MeanwhileKillObserver _meanwhileKillObserver = new MeanwhileKillObserver();
    
    
    
    private class AddTimeObserver implements NotificationCenter.IObserver
    {
        @Override
        public void onTrigger(Object... objs)
        {
            // objs[0] must be a boxed Long in milliseconds; any other type throws
            // ClassCastException.
            long addTime = (Long)objs[0];
            _restTime += addTime;
            
        }
    }
    
    private class BaseUnitDeadObserver implements NotificationCenter.IObserver
    {
        
        @Override
        public void onTrigger(Object... objs)
        {
            // Only a killed Zombie earns score and coins; the Bonus branch does nothing.
            Object obj=objs[0];
            
            if(obj instanceof Zombie)
            {
                Zombie zombie = (Zombie)obj;
                float life = zombie.getSetting().getLife();
                
                // Score is half the zombie's life, doubled for special types: life 100 gives 50,
                // or 100 if special.
                float addScore = (float) (life * 0.5f);
                if (zombie.getType().isSpecial())
                    addScore *= 2;
                WXBattleController.addScore((int)addScore);
                
                // add coins
                int coins = (int) ((30 + (_hardLevel + 1) / 5.0f) * life / (50 + life));
                WXBattleController.addCoins(coins);
            }
            else if(obj instanceof Bonus)
            {
                
            }
            
        }
    }
    
    
    private class DashObserver implements NotificationCenter.IObserver
    {
        
        @Override
        public void onTrigger(Object... objs)
        {
            // objs[0] is a DashCommand. Start and End are guarded by _isDashMode, so repeated
            // commands are ignored. Add also needs a Long in objs[1].
            WXBattleController.DashCommand cmd=(WXBattleController.DashCommand)objs[0];
            switch (cmd)
            {
            case Start:
                if(!_isDashMode)
                {
                    Debug.err("start Dash mode");
                    // Power is doubled and the shoot interval is multiplied by 1/3; End undoes
                    // this with the inverse factors 3 and 0.5.
                    WXBattleController.multiplyBuffOfPower(true, 2);
                    WXBattleController.multiplyBuffOfShootInterval(true, 1 / 3f);
                    _isDashMode = true;
                    _dashTimeRest = 5000;
                    // The next dash needs 50 more one-shot kills.
                    _targetKillForNextDash += 50;
                }
                
                break;
            case End:
                if(_isDashMode)
                {
                    Debug.err("end Dash mode");
                    
                    WXBattleController.multiplyBuffOfShootInterval(false, 3);
                    WXBattleController.multiplyBuffOfPower(false, 0.5f);
                    _isDashMode = false;
                    WXBattleController.stopContinuousKill();
                }
                
                break;
            case Add:
                Long addTime=(Long)objs[1];
                _dashTimeRest+=addTime;
                break;
            }
        }
    }
    
    public class StopContinuousKillObserver implements NotificationCenter.IObserver
    {
        @Override
        public void onTrigger(Object... objs)
        {
            int killedCount = (Integer)objs[0];
            // Example: 5 kills at hard level 0 give 10 + 25 * 0.1 = 12.5, truncated to 12.
            float score = 10 + killedCount * killedCount * (_hardLevel + 1) * 0.1f;
            WXBattleController.addScore((int) score);
            
        }
    }
    
    public class MeanwhileKillObserver implements NotificationCenter.IObserver
    {
        @Override
        public void onTrigger(Object... objs)
        {
            int killedCnt = (Integer)objs[0];
            int totalLife = (Integer)objs[1];
            // Example: 3 kills with total life 300 at hard level 0 give 150 + 9 * 2 = 168.
            int score = (int) (totalLife * 0.5f + killedCnt * killedCnt * (_hardLevel + 1) * 2);
            WXBattleController.addScore(score);
        }
    }
    
    @Override
    public void registerObserver()
    {
        super.registerObserver();
        // These event names must match the names the notifications are posted under.
        NotificationCenter.getInstance().addObserver("battleKillZombie", _baseUnitDeadObserver);
        NotificationCenter.getInstance().addObserver("battleAddEndlessTime", _addTimeObserver);
        NotificationCenter.getInstance().addObserver("battleToDashMode", _dashObserver);
        NotificationCenter.getInstance().addObserver("battleStopContinuousKill", _stopContinuousKillObserver);
        NotificationCenter.getInstance().addObserver("battleMeanWhileKill", _meanwhileKillObserver);
        
        // The bonus and prop pools register their own observers together with this control's.
        _bonusPool.registerObserver();
        _propPool.registerObserver();
    }
    
    @Override
    public void unregisterObserver()
    {
        super.unregisterObserver();
        // The first two events are cleared by name alone; the remaining ones pass this control's
        // specific observer instance.
        NotificationCenter.getInstance().removeObservers("battleKillZombie");
        NotificationCenter.getInstance().removeObservers("battleAddEndlessTime");
        NotificationCenter.getInstance().removeObserver("battleToDashMode", _dashObserver);
        NotificationCenter.getInstance().removeObserver("battleStopContinuousKill", _stopContinuousKillObserver);
        NotificationCenter.getInstance().removeObserver("battleMeanWhileKill", _meanwhileKillObserver);
        _bonusPool.unregisterObserver();
        
        _propPool.unregisterObserver();
    }
    
}
