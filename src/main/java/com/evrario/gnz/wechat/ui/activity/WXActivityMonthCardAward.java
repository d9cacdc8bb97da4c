/*
 * Shows the month-card row in the activity list: a diamond reward icon, a text line for the
 * remaining days, and three buttons stacked at one spot. rushInfo reads the remaining time and the
 * claim state from WXActivityManager. It picks which button is visible and updates
 * WXActivityView.activeFlag[1]. It runs at construction and again in the callback after a claim.
 * The buy button opens the recharge dialog through showMonthCard.
 */
package com.evrario.gnz.wechat.ui.activity;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.dialog.WXCommonMonthCardChongZhi;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;
import com.evrario.gnz.wechat.ui.worldMap.WXWorldController;

public class WXActivityMonthCardAward extends WXActivityActiveItem {
    private Sprite2D _getAwardButton;
    private Sprite2D _hasGotButton;
    private Sprite2D _toBuyCardButton;
    /**
     * initInfo must run before rushInfo, because rushInfo toggles the buttons that initInfo
     * creates.
     */
    public WXActivityMonthCardAward() {
        initInfo();
        createAwardView();
        rushInfo();
    }

    private void initInfo() {
        _getAwardButton = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_activity_receive_button"), 1.0f,
                new FClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        Audios.soundWindowOpen.play();
                        // Requests award 1 from the controller. The callback redraws this row and
                        // refreshes the activity view's red point.
                        WXActiviteController.activeGetAward(1,new Runnable() {
                            @Override
                            public void run() {
                                rushInfo();
                                WXActivityView.rushRedPoint();
                            }
                        });
                    }
                });
        // All three buttons sit at the same offset, and each rushInfo branch shows just one of
        // them.
        addChild(_getAwardButton);
        _getAwardButton.move(225, 0);

        _hasGotButton = new Sprite2D(
                WXResourcesManager.get("wx_activity_received_button")
        );
        addChild(_hasGotButton);
        _hasGotButton.move(225,0);

        _toBuyCardButton = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_activity_goto_button"), 1.0f,
                new FClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        Audios.soundClick.play();
                        showMonthCard();
                    }
                });
        addChild(_toBuyCardButton);
        _toBuyCardButton.move(225, 0);


        setIcon("wx_activityicon_monthCard");
    }
    /**
     * Static so other screens can open the month-card purchase dialog. The dialog is attached to
     * the app UI node before show is called.
     */
    public static void showMonthCard ()
    {
        WXCommonMonthCardChongZhi Dialog = new WXCommonMonthCardChongZhi();
        App.getUINode().addChild(Dialog);
        Dialog.show();

    }
    /**
     * Starts the tutorial battle while tutorial step 0 is below 6 and step 1 is below 1. Otherwise
     * it loads the world map at the last unlocked stage and keeps the current scene loaded.
     */
    private void startGame(){
        if (WXTutorialController.getStep(0) < 6 &&
                WXTutorialController.getStep(1) < 1) {
            WXBattleController.setStageLevel(0);
            WXBattleController.setBattleMode(WXBattleController.BattleMode.Tutorial);
            WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
            op.putUserData("scene", WXSceneController.SceneType.Battle);
            WXSceneController.getInstance().loadToScene(
                    WXSceneController.SceneType.Loading, op);
        } else {
            WXBattleController.setBattleMode(WXBattleController.BattleMode.Stage);
            WXWorldController.worldState = WXWorldController.WorldState.world;
            WXBattleController.setStageLevel(
                    WXGameData.gameSetting.getUnlockedLevelCount() - 1);
            WXWeaponViewController.hasStartButton = true;
            WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
            op.putUserData("scene", WXSceneController.SceneType.WorldMap);
            op.setUnloadLastScene(false);
            WXSceneController.getInstance().loadToScene(
                    WXSceneController.SceneType.Loading, op);
        }
    }
    public void rushInfo(){
        // Remaining card time in seconds, converted to whole days below.
        int leftTime = WXActivityManager.getInstance().getMonthCardDays();
        int state=WXActivityManager.getInstance().getCardAwardState();

        // Integer division: 200000 gives 2 days, while 50000 gives 0, which takes the
        // about-to-expire branch because some time still remains.
        int day= leftTime/(24*3600);
        String textday = null;
        if(leftTime>0 && day>0)
        {
            textday = "(剩余领取天数："+day+"天)";
            // State 1 means the award is already taken, so the received badge shows and
            // activeFlag[1] is cleared. Any other state shows the claim button and sets the flag.
            if(state==1)
            {
                _getAwardButton.setVisible(false);
                _hasGotButton.setVisible(true);
                _toBuyCardButton.setVisible(false);
                WXActivityView.activeFlag[1] = false;
            }else {
                _getAwardButton.setVisible(true);
                _hasGotButton.setVisible(false);
                _toBuyCardButton.setVisible(false);
                WXActivityView.activeFlag[1] = true;
            }
        }else if(leftTime>0 && day==0)
        {
            textday = "(剩余领取天数：0天,即将到期)";
            if(state==1)
            {
                _getAwardButton.setVisible(false);
                _hasGotButton.setVisible(true);
                _toBuyCardButton.setVisible(false);
                WXActivityView.activeFlag[1] = false;
            }else {
                _getAwardButton.setVisible(true);
                _hasGotButton.setVisible(false);
                _toBuyCardButton.setVisible(false);
                WXActivityView.activeFlag[1] = true;
            }
        }
        else if(leftTime==0)
        {
            textday = "(购买月卡,每天领取120钻)";
            _getAwardButton.setVisible(false);
            _hasGotButton.setVisible(false);
            _toBuyCardButton.setVisible(true);
            WXActivityView.activeFlag[1] = false;
        }
        setTitle("月卡礼包");
        setDesc(textday);
    }
    /**
     * Fixed reward display of 120 diamonds, matching the buy text in rushInfo.
     */
    private void createAwardView(){
        Sprite2D awardView = new Sprite2D(
                WXResourcesManager.get("wx_activity_diamon_icon"));
        addChild(awardView);
        awardView.scaleSelf(0.8f);
        awardView.move(-125, -30);

        NativeTextSprite text = new NativeTextSprite(
                WXFontCache.getInstance().getFont("TestFont"));
        addChild(text);
        text.move(-105, -45);
        text.setText("x120");
    }
}
