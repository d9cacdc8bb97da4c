/*
 * Shows the new-player gift row: gold, diamond and box icons with fixed amounts, plus one claim
 * button. Claiming requests award 3 from WXActiviteController. Its callback clears
 * WXActivityView.activeFlag[0] and broadcasts the active-info refresh event. It then pops up a
 * WXActivityShowItemsView listing the gold, the diamonds and the static goods list.
 */
package com.evrario.gnz.wechat.ui.activity;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.WXFontCache;

import java.util.ArrayList;

public class WXActivityNewPlayerAward extends WXActivityActiveItem {
    private Sprite2D _goldView;
    private NativeTextSprite _goldText;
    private Sprite2D _diamondView;
    private NativeTextSprite _diamondText;
    private Sprite2D _button;
    /**
     * Built once when the class loads and shared by every instance; each entry is a two-element
     * pair passed to the item popup.
     */
    private static ArrayList<Integer[]> goodslist =new ArrayList<Integer[]>();
    static {
        Integer[][] goods ={ {3021,2},{3022,2},{3023,2},{3024,2},{1001,2},{1002,2}};
        for(int i=0;i<goods.length;i++) {
            Integer[] item = goods[i];
            goodslist.add(item);
        }
    }
    public WXActivityNewPlayerAward() {
        initInfo();
        createAwardView();
    }

    private void initInfo() {
        setTitle("新手礼包");
        setDesc("(新手可领取奖励)");
        _button = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_activity_receive_button"), 1.0f,
                new FClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        Audios.soundClick.play();
                        WXActiviteController.activeGetAward(3, new Runnable() {
                            @Override
                            public void run() {
                                WXActivityView.activeFlag[0] = false;
                                // Broadcast after the flag is cleared, so listeners that rebuild
                                // the activity list see this gift as claimed.
                                NotificationCenter.getInstance().notifyEvent(WXActiviteController.refreshActiveInfoList);
                                WXActivityShowItemsView show = new WXActivityShowItemsView();
                                App.getUINode().addChild(show.getNode());
                                // Centred at 427,240 on the app UI node.
                                show.getNode().moveTo(427,240);
                                // 5000 and 45 match the x5000 and x45 labels drawn in
                                // createAwardView.
                                show.rushInfo(5000,45,goodslist);
                            }

                        });
                    }
                });
        addChild(_button);
        _button.move(225, 0);
        setIcon("wx_activityicon_newplayAward");
    }

    /**
     * Icons are spaced 120 apart at x -125, -5 and 105. Each amount label sits 20 right of and 15
     * below its icon.
     */
    private void createAwardView() {
        _goldView = new Sprite2D(
                WXResourcesManager.get("wx_activity_gold_icon"));
        addChild(_goldView);
        _goldView.scaleSelf(0.8f);
        _goldView.move(-125, -30);

        _goldText = new NativeTextSprite(
                WXFontCache.getInstance().getFont("TestFont"));
        addChild(_goldText);
        _goldText.move(-105, -45);
        _goldText.setText("x5000");

        _diamondView = new Sprite2D(
                WXResourcesManager.get("wx_activity_diamon_icon"));
        addChild(_diamondView);
        _diamondView.scaleSelf(0.8f);
        _diamondView.move(-5, -30);

        _diamondText = new NativeTextSprite(
                WXFontCache.getInstance().getFont("TestFont"));
        addChild(_diamondText);
        _diamondText.move(15, -45);
        _diamondText.setText("x45");


        Sprite2D box = new Sprite2D(
                WXResourcesManager.get("wx_activity_boxAward_icon"));
        addChild(box);
        box.move(105, -30);
        box.scaleSelf(0.8f);
    }
}
