/*
 * Builds the endless-mode result panel and plays its reveal as a chain of animations, each started
 * from the previous one's end callback. The constructor creates every child hidden. show() sizes
 * the score text, then after the background animation reveals the historical best, the run
 * statistics, the coins earned and finally the current score. The current score counts up once per
 * frame through an update handler. Only when the run beats the stored best does it reveal the
 * medal, pulse the whole panel and call the end-of-animation listener that setEndListener
 * supplies.
 */
package com.evrario.gnz.wechat.ui.end;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.ui.elements.ComboEff;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class WXEndEndless extends BaseNode2D
{
    /**
     * Revealed only on the new-record path of the count-up; its visibility also keeps that path
     * from running more than once.
     */
    private Sprite2D                         _bestMedal;
    // 历史最高分
    private TextSprite                       _bestScore;
    private Sprite2D                         _bestScoreBottom;
    private WXEndBg                          _bg;
    private NativeTextSprite                 _costGold;
    // 当前分数
    private TextSprite                       _currentScore;

    private Sprite2D                         _currentScoreBottom;
    private AnimitedSprite2D                 _gold;

    private Sprite2D                         _goldBottom;
    private TextSprite                       _goldText;
    private NativeTextSprite                 _killedZombieAmount;
    /**
     * Notified after the final panel pulse, and only while SelfInfo.openId is non-null.
     */
    private WXEndNormal.IEndOfAnimationListener _listener;

    private NativeTextSprite                 _maxComboCount;
    private NativeTextSprite                 _time;

    private int                              _timeCount = 20;

    /**
     * Captures the panel itself so the anonymous listeners in currentScoreAnimation can animate
     * it; inside those listeners a plain this would refer to the listener object.
     */
    private BaseNode2D                       node       = this;
    private boolean                          _animationEnd = false;

    /**
     * Set by the update handler once counting reaches a new best, and cleared as soon as the medal
     * is shown.
     */
    private boolean                          _showMedal = false;

    /**
     * Value currently displayed during the count-up; it climbs from here toward the run's final
     * score and is clamped to it.
     */
    private int                              _score     = 0;

    /**
     * init must run first, because createGold attaches the coin row to _bg, which init creates.
     */
    public WXEndEndless()
    {
        init();
        createBestScoreInHistory();
        createCurrentScore();
        createTime();
        createGold();
        createHistroyMedal();
        setVisible(false);

    }

    private void init()
    {
        _bg = new WXEndBg();
        addChild(_bg);
    }

    private void createBestScoreInHistory()
    {
        _bestScoreBottom = new Sprite2D();

        _bestScore = Utils.createWXWhiteNumSprite();
        _bestScoreBottom.addChild(_bestScore);

        _bestScore.setScaleSelf(1.3f);

        addChild(_bestScoreBottom);
        // Overwritten with the stored best in historyScoreAnimation before the row is made
        // visible.
        _bestScore.setText("10000000");
        _bestScoreBottom.setVisible(false);
        _bestScoreBottom.move(0,80);
    }

    private void createCurrentScore()
    {
        _currentScoreBottom = new Sprite2D();

        addChild(_currentScoreBottom);
        _currentScore = Utils.createWXReviveNumSprite();
        _currentScore.setAlign(2);
        _currentScore.setText("0");
        _currentScoreBottom.addChild(_currentScore);
        _currentScoreBottom.move(0, 25);
        _currentScoreBottom.setVisible(false);
    }

    /**
     * Builds the four statistic labels, stacked at x -80 with y -90, -70, -50 and -30;
     * timeAnimation replaces each text before that label becomes visible.
     */
    private void createTime()
    {
        _costGold = new NativeTextSprite(WXFontCache.getInstance()
                .getFont("TestFont"));
        addChild(_costGold);
        _costGold.setVisible(false);
        _costGold.setText("子弹消耗：130");
        _costGold.move(-80, -90);
        _maxComboCount = new NativeTextSprite(WXFontCache.getInstance()
                .getFont("TestFont"));
        addChild(_maxComboCount);
        _maxComboCount.setVisible(false);
        _maxComboCount.setText("最高连击：130");
        _maxComboCount.move(-80, -50);
        _killedZombieAmount = new NativeTextSprite(WXFontCache.getInstance()
                .getFont("TestFont"));
        addChild(_killedZombieAmount);
        _killedZombieAmount.setVisible(false);
        _killedZombieAmount.setText("最高连击：130");
        _killedZombieAmount.move(-80, -30);
        _time = new NativeTextSprite(WXFontCache.getInstance()
                .getFont("TestFont"));
        addChild(_time);
        _time.setVisible(false);
        _time.setText("坚持时间：130秒");
        _time.move(-80, -70);
    }

    private void createGold()
    {
        _goldBottom = new Sprite2D();

        _gold = Utils.createSimpleAnimited(0, 21, "wx_gold");
        _gold.setFrameFrequent(5);

        _goldText = Utils.createWXGoldNumSprite();
        _gold.addChild(_goldText);
        _goldText.setScaleSelf(0.8f);
        // Offsets the number to the right of the animated coin.
        _goldText.move(25, 0);

        _goldBottom.addChild(_gold);
        _gold.move(-30, 0);

        // The coin row hangs off _bg rather than the panel, so it follows the background's own
        // transforms.
        _bg.addChild(_goldBottom);
        _goldBottom.move(0, -110);

        _goldText.setText("500");

        _goldBottom.setVisible(false);
    }

    private void createHistroyMedal()
    {
        _bestMedal = new Sprite2D();
        addChild(_bestMedal);
        _bestMedal.move(140,-45);
        _bestMedal.setVisible(false);
    }

    /**
     * Shrinks only the current score text as the final score grows. The thresholds are strict:
     * 1000 stays at 1.0 and 1001 gets 0.85, while 5,000,000 falls in the over-100000 band and gets
     * 0.8.
     */
    private void setScale(){
        int i = WXBattleController.getBattleData().getEndlessScore();
        if(i>100000000){
            _currentScore.setScaleSelf(0.65f);
        }else if(i>10000000){
            _currentScore.setScaleSelf(0.7f);
        }else if(i>100000){
            _currentScore.setScaleSelf(0.8f);
        }else if (i>1000){
            _currentScore.setScaleSelf(0.85f);
        }else{
            _currentScore.setScaleSelf(1.0f);
        }

    }
    public void show()
    {
        // setScale reads the final score from the battle data, so that data must be filled in
        // before show() runs.
        setScale();
        setVisible(true);
        _bg.showBg(true, new AnimationEndListener()
        {

            public void onAnimationEnd()
            {
                historyScoreAnimation();
            }
        });
    }


    /**
     * 历史最高分动画
     */
    private void historyScoreAnimation()
    {
        _bestScoreBottom.setVisible(true);
        Audios.soundEndItem.play();
        // Shows the stored best before the run is compared with it; if the run sets a new record,
        // currentScoreAnimation rewrites this text to the new score.
        _bestScore.setText(""+WXBattleController.getBattleData().getEndlessHistoryScore());
        // Pop-in scale that starts at 0.3, overshoots to 1.2 and settles at 1.0; the same curve is
        // reused for the stat labels and the coin row.
        Animation.getInstance().executeScale(_bestScoreBottom,
                new int[]
                { 4, 2 },
                new float[]
                
                { 0.3f, 1.2f, 1.0f });
        
        // When this animation ends, the statistics step starts.
        _bestScoreBottom.whenAnimationEnd(new AnimationEndListener()
        {
            
            public void onAnimationEnd()
            {
                timeAnimation();
            }
        });
    }
    
    private void timeAnimation(){
        // Passed time is in milliseconds and integer division truncates it to whole seconds, so
        // 125900 shows as 125.
        _time.setText("坚持时间："+WXBattleController.getBattleData().getEndlessPassedTime()/1000L+"秒");
        _time.setVisible(true);
        _maxComboCount.setText("最高连击："+ComboEff.getInstance().maxCombo);
        _maxComboCount.setVisible(true);
        _costGold.setText("金币消耗："+WXBattleController.getBattleData().getConsumedCoins());
        _costGold.setVisible(true);
        _killedZombieAmount.setText("击杀僵尸："+GameData.zombieKilledInStage);
        _killedZombieAmount.setVisible(true);
        
        Audios.soundEndItem.play();
        Animation.getInstance().executeScale(_time,
                new int[]
                { 4, 2 },
                new float[]
                
                { 0.3f, 1.2f, 1.0f });

        Animation.getInstance().executeScale(_costGold,
                new int[]
                { 4, 2 },
                new float[]
                
                { 0.3f, 1.2f, 1.0f });
        
        Animation.getInstance().executeScale(_maxComboCount,
                new int[]
                { 4, 2 },
                new float[]
                
                { 0.3f, 1.2f, 1.0f });
        
        // Only _time's end is awaited before moving on; the other scaled labels use the same
        // arrays.
        _time.whenAnimationEnd(new AnimationEndListener()
        {
            
            public void onAnimationEnd()
            {
                goldAnimation();
            }
        });
    }

    /**
     * 金币动画
     */
    private void goldAnimation()
    {
        _goldBottom.setVisible(true);
        Audios.soundEndItem.play();
        _goldText.setText(""+WXBattleController.getBattleData().getFinalCoins());
        Animation.getInstance().executeScale(_goldBottom,
                new int[]
                { 4, 2 },
                new float[]
                
                { 0.3f, 1.2f, 1.0f });
        
        _goldBottom.whenAnimationEnd(new AnimationEndListener()
        {
            
            public void onAnimationEnd()
            {
                _currentScoreBottom.setVisible(true);
                Audios.soundEndScore.play();
                // The score row drops in from four times its size, undershoots to 0.8 and settles
                // at 1.0, the reverse of the pop-in used earlier.
                Animation.getInstance().executeScale(_currentScoreBottom,
                        new int[]
                        { 4, 2 },
                        new float[]
                        
                        { 4.0f, 0.8f, 1.0f });
                _currentScoreBottom.whenAnimationEnd(new AnimationEndListener()
                {
                    
                    public void onAnimationEnd()
                    {
                        currentScoreAnimation();
                    }
                });
            }
        });
    }

    /**
     * 当前分数动画
     */
    private void currentScoreAnimation(){
        // Read once and captured by the per-frame handler, so every frame compares against the
        // same target.
        final int finalScore = WXBattleController.getBattleData().getEndlessScore();
        _currentScore.setVisible(true);
        // The handler keeps running after the count finishes; later frames only re-check the medal
        // condition, which the now-visible medal blocks.
        _currentScore.registeUpdate(new IUpdateHandler() {
            public void onUpdate() {
                // Each step is the final score times the frame duration, so the count takes about
                // one second. At 60 frames per second a score of 6000 gains roughly 100 per frame.
                if (_score < finalScore) {
                    Audios.soundEndNum.play();
                    // always advance by at least one so small scores still finish counting
                    _score+=Math.max(1, (int) (finalScore* Clock.frameDurationSecond()));
                    // Clamps the overshoot from the last step so the text ends on the exact score.
                    if (_score >= finalScore) {
                        _score = finalScore;
                    }
                    _currentScore.setText("" + _score);
                }
                // A new record needs strictly more than the stored best; a tie never shows the
                // medal and so never reaches the end listener.
                if (_score >= finalScore
                        && finalScore > WXBattleController.getBattleData()
                        .getEndlessHistoryScore()) {
                    _showMedal = true;
                }
                // The visibility check makes the reveal happen once, even though _showMedal is set
                // again on every later frame.
                if (_showMedal == true && !_bestMedal.isVisible()) {
                    Audios.soundEndScore.play();
                    _showMedal = false;
                    _bestMedal.setVisible(true);
                    _bestScore.setText("" + finalScore);

                    // The medal shrinks from 4.0 to its normal size in a single segment.
                    Animation.getInstance().executeScale(_bestMedal,
                            new int[]{3},
                            new float[]{4.0f, 1.0f});

                    _bestMedal.whenAnimationEnd(new AnimationEndListener() {

                        public void onAnimationEnd() {
                            // After the medal lands, the whole panel dips to 0.9 and back before
                            // the end listener is notified.
                            Animation.getInstance().executeScale(
                                    node,
                                    new int[]{1, 1},
                                    new float[]{1.0f, 0.9f, 1.0f});
                            node.whenAnimationEnd(new AnimationEndListener() {
                                public void onAnimationEnd() {
                                    if (_listener != null && SelfInfo.openId != null) {
                                        _listener.onEndOfAnimation();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Passes the button listener on to the background and keeps the end-of-animation listener for
     * the last step of the count-up.
     */
    public void setEndListener(WXEndBg.IWXEndListener listener,WXEndNormal.IEndOfAnimationListener iEndOfAnimationListener) {
        _bg.setListener(listener);
         _listener = iEndOfAnimationListener;

    }
}
