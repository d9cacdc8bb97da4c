/*
 * Draws the challenge-tower panel: a tower background with a hero marker, the stage icon, an award
 * strip, and text for stage progress and resets. freshInfo reads the next level and the reset
 * count from the manager's ServerMinorInfo and the awards from a WXChallengeTowerItem. It then
 * calls play, which compares the new stage with the static WXCountpartsManager.oldStageLevel and
 * animates the change. The hero marker's first position is read from that same shared value, and
 * play overwrites it.
 */
package com.evrario.gnz.wechat.ui.countparts;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponSmallGrid;

import java.util.ArrayList;

public class WXChallengeTowerItemView extends BaseNode2D {
    private Sprite2D            _bg;
    private Sprite2D            _stageIcon, _awardItemBg, _stageHeroIcon;
    private WXList              _awardItemList;
    private NativeTextSprite    _nowStageInfo, _resettingInfo;

    public WXChallengeTowerItemView() {
        setTouchable(true);
        createBg();
    }

    private void createBg() {
        _bg = new Sprite2D(WXResourcesManager.get("wx_challengetower_bg"));
        addChild(_bg);
        _bg.move(-165, 0);

        Sprite2D stageBg = new Sprite2D(WXResourcesManager.get("wx_tower_smallicon"));
        this.addChild(stageBg);
        stageBg.move(-35, 65);
        _stageIcon = new Sprite2D();
        stageBg.addChild(_stageIcon);

        Sprite2D stageInfoBg = new Sprite2D(WXResourcesManager.get("wx_tower_power_bg"));
        this.addChild(stageInfoBg);
        stageInfoBg.move(95, 65);

        Sprite2D awardBg = new Sprite2D(WXResourcesManager.get("wx_tower_smallicon"));
        this.addChild(awardBg);
        awardBg.move(20, 25);
        Sprite2D getAwardIcon = new Sprite2D(WXResourcesManager.get("wx_tower_getaward_icon"));
        awardBg.addChild(getAwardIcon);

        _awardItemBg = new Sprite2D(WXResourcesManager.get("wx_tower_award_bg"));
        addChild(_awardItemBg);
        _awardItemBg.move(130, -5);
        _awardItemList = new WXList();
        _awardItemList.setSize(197, 50);
        _awardItemList.setOrientation(false);
        _awardItemList.setVisible(true);
        _awardItemList.setFixedMode(true);
        addChild(_awardItemList);
        _awardItemList.move(180,-5);

        Sprite2D infoBg = new Sprite2D(WXResourcesManager.get("wx_counterpart_info_timebg"));
        this.addChild(infoBg);
        infoBg.move(0, -135);
        _nowStageInfo = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        infoBg.addChild(_nowStageInfo);
        _nowStageInfo.move(-265, -15);
        _nowStageInfo.setAlign(NativeTextSprite.Align.Left);
        _nowStageInfo.scaleSelf(0.8f);
        _resettingInfo = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        infoBg.addChild(_resettingInfo);
        _resettingInfo.move(-40, -15);
        _resettingInfo.setAlign(NativeTextSprite.Align.Left);
        _resettingInfo.scaleSelf(0.8f);

        _stageHeroIcon = new Sprite2D(WXResourcesManager.get("wx_tower_heroicon"));
        _bg.addChild(_stageHeroIcon);
        // Places the hero marker from oldStageLevel, repeating every five stages. Stage 7 gives
        // (7-1)%5=1, so (68-32, 34-50) = (36, -16). With oldStageLevel still 0, Java's remainder
        // gives -1, so the result is (100, -84).
        int nowStage = WXCountpartsManager.oldStageLevel;
        _stageHeroIcon.move(68 - (nowStage - 1) % 5 * 32, (nowStage - 1) % 5 * 34 - 50);
    }

    /**
     * Offsets also repeat every five levels: oldlv 7 gives (32, -34) and oldlv 5 gives (128,
     * -136).
     */
    public void freshHeroIcon(int oldlv) {
        _stageHeroIcon.move((oldlv - 1) % 5 * 32, -(oldlv - 1) % 5 * 34);
    }

    public void freshInfo(WXChallengeTowerItem item) {
        // A ladderNextLevel of -1 is shown as stage 20, the same value printed as the maximum.
        // setMinorInfo must already have run, because getMinorInfo is dereferenced here.
        int nowStage = WXCountpartsManager.getInstance().getMinorInfo().ladderNextLevel;
        int resetNum = WXCountpartsManager.getInstance().getMinorInfo().ladderRestResetCount;
        if (nowStage == -1) {
            nowStage = 20;
        }
        _nowStageInfo.setText(new StringBuilder("当前关卡:").append(nowStage).append("   最大关卡:").append(20).toString());
        // A count of 2 shows as one free reset today, and a count below 2 shows as count/1. Above
        // 2 neither branch runs, so the previous text stays.
        if (resetNum == 2) {
            _resettingInfo.setText(new StringBuilder("今日可免费重置次数: ").append(resetNum - 1).append("次").toString());
        } else if (resetNum < 2) {
            _resettingInfo.setText(new StringBuilder("剩余可重置次数: ").append(resetNum).append("/1次").toString());
        }
        // The key uses the tower id minus one, so tower 3 loads wx_tower_stage_2.
        _stageIcon.setTextureRegion(WXResourcesManager.get(new StringBuilder("wx_tower_stage_").append(item.getTowerId() - 1).toString()));
        // The strip is cleared before it is rebuilt so that repeated calls do not stack grids.
        // Each award array needs at least two entries.
        _awardItemList.removeAll();
        ArrayList<Integer[]> list = item.getAwardList();
        for (int i = 0; i < list.size(); i++) {
            Integer[] goods = list.get(i);
            int id = goods[0];
            int num = goods[1];
            WXWeaponSmallGrid grid = new WXWeaponSmallGrid(id);
            grid.setCountText(num);
            grid.scaleSelf(0.8f);
            _awardItemList.addItem(grid);
            // Grids sit 50 apart starting at -75, so i=0..3 gives -75, -25, 25 and 75. With more
            // than three, the list below becomes movable.
            grid.move(i * 50 - 75, 0);
        }
        if (_awardItemList.size() > 3) {
            _awardItemList.setForceFrame(true);
            _awardItemList.setMoveable(true);
        } else {
            _awardItemList.setMoveable(false);
        }
        _awardItemList.setMask(true);
        
        final int stage = nowStage;
        play(stage);
    }
    
    //关卡变化时播放移动动画
    public void play(final int stage){
        
            App.run(new App.FrameRunner(18, new Runnable() {
                @Override
                public void run() {
                    if(stage!=WXCountpartsManager.oldStageLevel){
                        // When the old level is a multiple of five (for example 5 to 6), a fresh
                        // background copy slides from (x-185, y+195) to the centre and is hidden
                        // on arrival. Meanwhile _bg slides by (+185, -195), then gets move(-185,
                        // 195), and the marker gets move(136, -140).
                        if(WXCountpartsManager.oldStageLevel%5==0){
                            final Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_challengetower_bg"));
                            WXChallengeTowerItemView.this.addChild(bg);
                            float x = _bg.centerX();
                            float y = _bg.centerY();
                            Animation.getInstance().executeMove(bg,new int[]{18},new float[]{x-185,195+y,x,y});
                            bg.whenAnimationEnd(new AnimationEndListener() {
                                public void onAnimationEnd() {
                                    bg.setVisible(false);
                                }
                            });
                            Animation.getInstance().executeMove(_bg,new int[]{18},new float[]{x,y,185+x,y-195});
                            _bg.whenAnimationEnd(new AnimationEndListener() {
                                public void onAnimationEnd() {
                                    _bg.move(-185, 195);
                                    _stageHeroIcon.move(136, -140);
                                }
                            });
                        }else if(stage==WXCountpartsManager.oldStageLevel+1){
                            Animation.getInstance().executeMove(_stageHeroIcon,new int[]{18},new float[]{_stageHeroIcon.centerX(),_stageHeroIcon.centerY(),_stageHeroIcon.centerX()-34,_stageHeroIcon.centerY()+35});
                        }
                        WXCountpartsManager.oldStageLevel = stage;
                    }
                }
            }));
    }
}
