/*
 * Builds and runs the battle-end result panel: a WXEndBg background, a hidden text group of coin
 * and experience figures with a horizontal award-item list, and a win or lose title effect.
 * show(mode) drives everything through chained animation-end callbacks. On a win it first stores
 * the final score and rank, then waits for the background animation, then plays the title effect,
 * fills the figures, rebuilds the award list and notifies the end-of-animation listener. On a loss
 * it only plays the background and then adds the lose title and tip lines to _bg. The
 * constructor's call order matters, because each step attaches children to nodes the previous step
 * created.
 */
package com.evrario.gnz.wechat.ui.end;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.WXConstant;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponSmallGrid;

import java.util.ArrayList;

public class WXEndNormal extends BaseNode2D {
    /**
     * Alias of this, so the anonymous listeners below can reach the panel node; inside them, this
     * would mean the listener object.
     */
    private BaseNode2D      node;
    private WXEndBg         _bg;
    private BaseNode2D      _textNode;
    private Sprite2D        _timeIcon;
    private TextSprite      _coinsUsed;
    private Sprite2D        _gold;
    private TextSprite      _winCoins;
    private TextSprite      _clubExp;
    private TextSprite      _finishGold;
    /**
     * Written by show() and read later by createTitleAnimation(); any mode other than Win or Lose
     * gets no title.
     */
    private WXEndBg.EndMode _endmode;
    /**
     * Called only on the win path, and only when SelfInfo.openId is non-null.
     */
    private IEndOfAnimationListener _listener;

    private WXList          _itemlist;

    private WXEndWeaponDialog _weaponDialog;

    public WXEndNormal() {
        this.node = this;
        // init() must come first, since createIconAndText() adds _textNode to _bg.
        init();

        createIconAndText();

        // Runs after createIconAndText() because the list is attached to _textNode.
        createItemList();
    }

    /**
     * Each number sprite is a child of its icon, so its offset is relative to the icon: the club
     * experience value ends at x = -75 + 45 = -30, just right of the separator at -45.
     */
    private void createIconAndText() {
        _textNode = new GameNode2D();
        _bg.addChild(_textNode);
        _textNode.move(0, 30);

        Sprite2D fightInfo = new Sprite2D(WXResourcesManager.get("wx_battelend_fightinfo"));
        _textNode.addChild(fightInfo);
        fightInfo.move(-180, 10);

        Sprite2D awardtitle = new Sprite2D(WXResourcesManager.get("wx_battelend_award_title"));
        _textNode.addChild(awardtitle);
        awardtitle.move(-180, -45);

        Sprite2D costGold = new Sprite2D(WXResourcesManager.get("wx_battelend_costicon"));
        _textNode.addChild(costGold);
        costGold.move(-75, -20);

        // Despite the field name, this shows the "wx_battelend_goldicon" texture and carries the
        // consumed-coins number.
        _timeIcon = new Sprite2D(WXResourcesManager.get("wx_battelend_goldicon"));
        _textNode.addChild(_timeIcon);
        _coinsUsed = Utils.cteateBattelEndNumSprite();
        _timeIcon.addChild(_coinsUsed);
        _timeIcon.move(-30, -20);
        _coinsUsed.move(20, 0);

        Sprite2D getGold = new Sprite2D(WXResourcesManager.get("wx_battelend_geticon"));
        _textNode.addChild(getGold);
        getGold.move(80, -20);

        _gold = new Sprite2D(WXResourcesManager.get("wx_battelend_goldicon"));
        _textNode.addChild(_gold);
        _winCoins = Utils.cteateBattelEndNumSprite();
        _gold.addChild(_winCoins);
        _gold.move(125, -20);
        _winCoins.move(20, 0);

        Sprite2D _clubExpIcon = new Sprite2D(WXResourcesManager.get("wx_battelend_expicon"));
        _textNode.addChild(_clubExpIcon);
        _clubExpIcon.move(-75, -75);
        Sprite2D _maohao = new Sprite2D(WXResourcesManager.get("wx_battelend_maohao"));
        _textNode.addChild(_maohao);
        _maohao.move(-45, -75);
        _clubExp = Utils.cteateBattelEndNumSprite();
        _clubExpIcon.addChild(_clubExp);
        _clubExp.move(45, 0);

        Sprite2D _finishGoldIcon = new Sprite2D(WXResourcesManager.get("wx_battelend_goldicon"));
        _textNode.addChild(_finishGoldIcon);
        _finishGoldIcon.move(80, -75);
        _finishGold = Utils.cteateBattelEndNumSprite();
        _finishGoldIcon.addChild(_finishGold);
        _finishGold.move(25, 0);

        // Kept hidden until goldAnimation() fills in the values and shows it.
        _textNode.setVisible(false);
        _textNode.setScaleSelf(1.0f);
    }

    private void init() {
        _bg = new WXEndBg();
        addChild(_bg);
    }

    /**
     * Fills every figure from the current battle data, pops the text group in, pulses the whole
     * panel and rebuilds the award items, so battle data must already be final when this runs.
     */
    private void goldAnimation() {
        Audios.soundEndItem.play();
        _textNode.setVisible(true);

        int coins = WXBattleController.getBattleData().getCollectedCoins();

        _coinsUsed.setText("" + WXBattleController.getBattleData().getConsumedCoins());
        _winCoins.setText("" + coins);

        _finishGold.setText("" + WXBattleController.getBattleData().getfinishAwardGold());
        _clubExp.setText("" + WXBattleController.getBattleData().getfinishAwardClubExp());

        // Two step values pair with three scale keyframes, so the group overshoots from 0.3 up to
        // 1.2 before settling at 1.0.
        Animation.getInstance().executeScale(_textNode, new int[] { 4, 2 }, new float[] { 0.3f, 1.2f, 1.0f });
        Audios.soundEndScore.play();

        Animation.getInstance().executeScale(node, new int[] { 1, 1 }, new float[] { 1.0f, 0.9f, 1.0f });
        cteateFinishAwardItems();
    }

    /**
     * The list lives inside _textNode, so it stays hidden and scales together with the text group.
     */
    private void createItemList() {
        _itemlist = new WXList();

        _itemlist.setSize(390, 70);
        _itemlist.setOrientation(false);
        _itemlist.setVisible(true);
        _itemlist.setTouchable(true);
        _textNode.addChild(_itemlist);
        _itemlist.move(0, -125);

    }

    /**
     * Item ids and counts are read by the same index, so on the MinorWin == 1 path the count list
     * must be at least as long as the id list. Slots sit 80 apart starting at x = -75: i = 0 gives
     * -75, i = 1 gives 5, i = 2 gives 85.
     */
    public void cteateFinishAwardItems() {
        // Clearing first keeps a repeated call from stacking duplicate grids.
        _itemlist.removeAll();
        ArrayList<Integer> list = WXBattleController.getBattleData().getawardItemIds();
        ArrayList<Integer> listCount = WXBattleController.getBattleData().getawardItemCount();
        for (int i = 0; i < list.size(); i++) {
            int id = list.get(i);
            WXWeaponSmallGrid grid = new WXWeaponSmallGrid(id);
            // A label is created for every item, but it is attached only when MinorWin == 1.
            NativeTextSprite _titleNeedLevel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));

            if (WXBattleController.MinorWin == 1) {
                int count = listCount.get(i);
                _titleNeedLevel.setText("" + count);
                grid.addChild(_titleNeedLevel);
                _titleNeedLevel.move(15, -25);
            }
            _itemlist.addChild(grid);
            grid.move(i * 80 - 75, 0);
        }
    }

    private void createTitleAnimation() {
        if (_endmode == WXEndBg.EndMode.Win) {
            Audios.soundEndScore.play();

            createWin();
        }

        if (_endmode == WXEndBg.EndMode.Lose) {
            Audios.soundEndScore.play();
            createLose();
        }
    }

    /**
     * Chain: the title drops in, the panel pulses, the screen shakes and the wing sequence
     * replaces the title, and after 300 the light wing appears; when the wing frames end, the
     * title fades back in.
     */
    private void createWin() {
        Debug.err("Win:");

        final Sprite2D win = new Sprite2D(WXResourcesManager.get("wx_battelend_win_title"));

        final FrameSequence2D wingAnimationSeq = new FrameSequence2D(Utils.getTextureRegionArrayByNames(0, 11,
                "wx_end_ani_1"), new Action(0, 3));

        final AnimitedSprite2D wing = new AnimitedSprite2D(new FrameSequence2D[] { wingAnimationSeq });
        // Starts hidden and is revealed by the 300 timer in the chain below.
        final AnimitedSprite2D lightWing = Utils.createSimpleAnimited(0, 14, "wx_end_ani_2");
        addChild(lightWing);
        lightWing.setVisible(false);
        lightWing.setFrameFrequent(2);
        lightWing.setScaleSelf(3.2f);

        addChild(win);
        win.move(0, 265);
        win.scaleSelf(0.8f);

        // The update handler below swaps this blend function to (1, 771) after 150 ms.
        win.setBlendFun(1, 772);

        UIUtil.animationMoveEaseBackIn(win, 0.2f, 0, -150);

        win.whenAnimationEnd(new AnimationEndListener() {

            @Override
            public void onAnimationEnd() {
                Animation.getInstance().executeScale(node, new int[] { 1, 1 }, new float[] { 1.0f, 0.9f, 1.0f });
                // Registered right after the pulse starts, so it fires when that pulse ends.
                node.whenAnimationEnd(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        WXBattleController.shockScreen();

                        node.addChild(wing);
                        wing.setFrameFrequent(2);
                        wing.setScaleSelf(1.6f);

                        // The wing is placed at the title's centre with offset (-3, -14); the
                        // title is hidden while the wing frames play.
                        wing.moveTo(win.centerX() - 3, win.centerY() - 14);
                        win.setVisible(false);

                        node.excute(new TimeRunner(300, new Runnable() {

                            @Override
                            public void run() {
                                lightWing.setVisible(true);
                                lightWing.moveTo(win.centerX(), win.centerY() - 10);
                            }
                        }));
                    }

                });
            }
        });

        // Fades the title from alpha 0.3 to 1 and the wing from 1 to 0, then removes itself so it
        // runs only once.
        wingAnimationSeq.setFrameSequenceEndLis(new FrameSequenceListener() {

            @Override
            public void notifySequenceEnd() {
                win.setVisible(true);
                Animation.getInstance().executeColor(win, new int[] { 4 },
                        new float[][] { { 1.0f, 1.0f, 1.0f, 0.3f }, { 1.0f, 1.0f, 1.0f, 1.0f } });
                Animation.getInstance().executeColor(wing, new int[] { 4 },
                        new float[][] { { 1.0f, 1.0f, 1.0f, 1.0f }, { 1.0f, 1.0f, 1.0f, 0.0f } });

                wingAnimationSeq.setFrameSequenceEndLis(null);
            }
        });

        win.registeUpdate(new IUpdateHandler() {
            protected long _startTime = System.currentTimeMillis();

            @Override
            public void onUpdate() {
                long currTime = System.currentTimeMillis();

                // after 150 ms switch the title's blend mode, then push the next check far ahead
                if (currTime > _startTime + 150) {
                    win.setBlendFun(1, 771);

                    _startTime = 1410064408L + currTime;
                }
            }

        });
    }

    /**
     * Unlike the win title, everything here is attached to _bg rather than to this panel.
     */
    private void createLose() {
        Sprite2D loseTitle = new Sprite2D(WXResourcesManager.get("wx_battelend_lose_title"));
        _bg.addChild(loseTitle);
        loseTitle.move(0, 225);
        loseTitle.setScaleSelf(0.8f);
        UIUtil.animationMoveEaseBackIn(loseTitle, 0.22f, 0, -100);

        loseTitle.whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                WXBattleController.shockScreen();
            }
        });

        NativeTextSprite _loseTextTips1 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _loseTextTips1.setScaleSelf(1.0f);
        // loseTipsNew needs at least three entries, or this index access throws
        // ArrayIndexOutOfBoundsException; the lines are 35 apart at y -75, -110 and -145 and wrap
        // at 400.
        _loseTextTips1.setText("" + WXConstant.loseTipsNew[0], 400);
        _bg.addChild(_loseTextTips1);
        _loseTextTips1.move(-150, -75);
        _loseTextTips1.setAlign(NativeTextSprite.Align.Left);

        NativeTextSprite _loseTextTips2 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _loseTextTips2.setScaleSelf(1.0f);
        _loseTextTips2.setText("" + WXConstant.loseTipsNew[1], 400);
        _bg.addChild(_loseTextTips2);
        _loseTextTips2.move(-150, -110);
        _loseTextTips2.setAlign(NativeTextSprite.Align.Left);

        NativeTextSprite _loseTextTips3 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _loseTextTips3.setScaleSelf(1.0f);
        _loseTextTips3.setText("" + WXConstant.loseTipsNew[2], 400);
        _bg.addChild(_loseTextTips3);
        _loseTextTips3.move(-150, -145);
        _loseTextTips3.setAlign(NativeTextSprite.Align.Left);

        Sprite2D loseTextTitle = new Sprite2D(WXResourcesManager.get("wx_battelend_losetip"));
        _bg.addChild(loseTextTitle);
        loseTextTitle.move(0, 0);
        loseTextTitle.setScaleSelf(1.0f);

    }

    public static interface IEndOfAnimationListener {
        public void onEndOfAnimation();
    }

    /**
     * Safe to call with either mode; the item list is visible only for a win, and on a loss
     * _textNode is never shown.
     */
    public void show(WXEndBg.EndMode mode) {
        setVisible(true);
        _endmode = mode;
        final boolean isWin = mode == WXEndBg.EndMode.Win;

        _itemlist.setVisible(isWin);

        if (!isWin) {// Lose
            _bg.showBg(isWin, new AnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                    createTitleAnimation();
                }
            });

        } else {
            final boolean z = isWin;
            showNewWeapon(new Runnable() {

                @Override
                public void run() {
                    // Score and rank go into the stage setting before the background animation
                    // starts, not after it.
                    int score = WXBattleController.getBattleData().getFinalScore();
                    WXBattleController.getStageLevelSetting().setScore(score);
                    WXBattleController.getStageLevelSetting().setRank(WXBattleController.getBattleData().getRank());

                    _bg.showBg(z, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            createTitleAnimation();
                            goldAnimation();

                            // The same MinorWin == 1 flag that controls the per-item count labels.
                            if (WXBattleController.MinorWin == 1) {
                                _bg.setbg2TextgionWin();
                            }

                            _itemlist.setMask(z);

                            if (_listener != null && SelfInfo.openId != null) {
                                _listener.onEndOfAnimation();
                            }

                        }

                    });
                }
            });
        }

    }

    /**
     * Runs the event at once on the caller's thread, so the win path continues synchronously.
     */
    private void showNewWeapon(Runnable event) {
        event.run();
    }

    public void setMode(WXEndBg.EndMode mode) {
    }

    /**
     * The first listener goes to _bg. The second is read only when the win background animation
     * ends, so it must be set before that point.
     */
    public void setEndLister(WXEndBg.IWXEndListener listener, IEndOfAnimationListener IEndOfAnimationListener) {
        _bg.setListener(listener);
        _listener = IEndOfAnimationListener;
    }
}
