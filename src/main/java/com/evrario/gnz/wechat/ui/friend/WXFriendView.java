/*
 * Builds the friend panel, which is hidden until show() runs. The panel has a dimming mask and,
 * above it, one container node that holds the background, headings, buttons and the rank list.
 * show() lifts the panel to the top and runs a bounce-scale animation on the container, while the
 * mask is toggled on its own. hide() can be reached from the close button or the back key, and it
 * notifies an optional listener. A red-point icon on the reward button is created only if rewards
 * are pending at build time. Its visibility is kept in sync through a NotificationCenter observer
 * that callers attach and detach with registerObserver() and unregisterObserver().
 */
package com.evrario.gnz.wechat.ui.friend;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.network.WXFriendControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.SliderWeapper;
import com.evrario.gnz.wechat.ui.menu.FriendInfo;
import com.tencent.tmgp.bjsj2.GameActivity;

public class WXFriendView extends BaseNode2D {
    private GameNode2D _pNode;
    private BlackMask _bottomMask;
    private Sprite2D _bg;
    private WXRankList _levelRankList;
    private SliderWeapper _levelRankSlip;
    private IWXFriendListener _touchListener;
    private Sprite2D _redIcon;
    /**
     * One observer instance is kept so that the same object reference is passed to both
     * addObserver and removeObserver.
     */
    private UpdateFriendViewRedPointObserver _updateFriendRedPointObserver = new UpdateFriendViewRedPointObserver();

    public WXFriendView() {
        // The mask is added before _pNode so that it draws beneath the panel content, and it is
        // kept outside _pNode so the show animation does not scale it.
        createBottomMask();
        _pNode = new GameNode2D();
        addChild(_pNode);

        createBg();
        createLabel();
        createClose();
        createInfor();
        createGetRewrad();

        initRankView();
        setVisible(false);
        // Back key plays the click sound and hides the panel; returning true consumes the event.
        registeKeybackListener(new FkeybackListener() {
            @Override
            public boolean onKeyBack() {
                Audios.soundClick.play();
                hide();
                return true;
            }
        });
    }

    private void createGetRewrad() {
        Sprite2D inforOther = UIUtil.createScaleButton(
                WXResourcesManager.get("firendsReward"), 1.1f,
                new FClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        if (Audios.soundClose != null) {
                            Audios.soundClose.play();
                        }

                        // The reward screen is opened indirectly by broadcasting the
                        // "OpenFriendsReward" event instead of holding a reference to it.
                        NotificationCenter.getInstance().notifyEvent(
                                "OpenFriendsReward");

                    }
                });
        getNode().addChild(inforOther);
        inforOther.move(-200, -220);

        // The red point is built only when rewards are pending at construction; with zero rewards
        // _redIcon stays null, and the observer leaves it that way.
        if (WXFriendControl.friendRewardCount > 0) {
            _redIcon = new Sprite2D(WXResourcesManager.get("wx_weapon_redpoint"));
            inforOther.addChild(_redIcon);
            // Puts the dot near the button's top-right corner: half the scaled width minus 6, and
            // half the scaled height minus 3, measured from the button centre.
            _redIcon.move(inforOther.width() * inforOther.getScaleX() / 2.0f - 6, inforOther.height() * inforOther.getScaleY()/2.0f - 3);
        }
    }

    private void createInfor() {
        Sprite2D inforOther = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_getfriends"), 1.1f,
                new FClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        if (Audios.soundClose != null) {
                            Audios.soundClose.play();
                        }

                        GameActivity.INSTANCE.runOnUiThread(new Runnable(){

                            @Override
                            public void run() {
                            }
                        });
                    }
                });
        getNode().addChild(inforOther);
        inforOther.move(200, -220);
    }

    private void createBottomMask() {
        _bottomMask = new BlackMask();
        addChild(_bottomMask);
        _bottomMask.setVisible(false);
        _bottomMask.setIntercept(true);
    }

    public void createLabelRank(FriendInfo info) {
        // rank() is shifted by one for display, so a rank of 0 is shown as 1.
        int rank = info.rank() + 1;
        int level = info.stars();

        TextSprite starsTextRank = Utils.createWXFriendNumSprite();
        getNode().addChild(starsTextRank);
        // One-digit ranks get a leading zero, so rank 0 shows "01" and rank 9 shows "10".
        if(rank < 10){
            starsTextRank.setText("0" + rank);
        starsTextRank.move(-140, 140);
        }else{
            starsTextRank.setText(rank + "");
            starsTextRank.move(-140, 140);
        }
        
        TextSprite starsTextlevel = Utils.createWXFriendNumSprite();
        getNode().addChild(starsTextlevel);
        starsTextlevel.setText(level + "");
        starsTextlevel.move(190, 140);
    }

    private void initRankView() {
        _levelRankList = createRankList();
        getNode().addChild(_levelRankList);
        _levelRankList.move(0, -35);

    }

    private SliderWeapper createSlip(WXRankList rankList) {
        SliderWeapper slip = new SliderWeapper(rankList);
        slip.setVisible(true);
        return slip;
    }

    public void addFriends(WXFriendItem item) {
        _levelRankList.addChild(item);
        // Items are stacked downward 74 units apart from y = 180 according to size() after the
        // add: if size() returns 1 the item lands at 106, and 2 gives 32.
        item.move(0, _levelRankList.size() * (-74) + 180);
    }

    public void setMaskForFriend() {
        _levelRankList.setMask(true);
    }

    private WXRankList createRankList() {
        WXRankList list = new WXRankList();
        // The list area is 650 by 280, and the list is shifted 35 units down in initRankView.
        list.setSize(650, 280);
        list.setVisible(true);
        return list;
    }

    /**
     * Callback fired on every hide(), whatever triggered it.
     */
    public static interface IWXFriendListener {
        public void onHide();
    }

    public void setTouchListener(IWXFriendListener listener) {
        _touchListener = listener;
    }

    private void createBg() {
        _bg = new Sprite2D(
                WXResourcesManager.get("wx_inventory_bg"));
        getNode().addChild(_bg);
    }

    private void createClose() {
        Sprite2D close = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_newcommon_close"), 1.0f,
                new FClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        Audios.new_soundLeftButtonClose.play();
                        hide();
                    }
                });
        
        getNode().addChild(close);
        close.move(308,197);
    }

    private void createLabel() {
    
        Sprite2D _bgLabel = new Sprite2D(WXResourcesManager.get("wx_friend_top"));
        getNode().addChild(_bgLabel);
        _bgLabel.move(0, 190);
        
        Sprite2D _bgLabelR = new Sprite2D(WXResourcesManager.get("wx_friend_topR"));
        getNode().addChild(_bgLabelR);
        _bgLabelR.move(-215, 140);
        
        Sprite2D _bgLabelL = new Sprite2D(WXResourcesManager.get("wx_friend_topL"));
        getNode().addChild(_bgLabelL);
        _bgLabelL.move(140, 140);
    }

    public void show() {
        moveTop();
        setVisible(true);

        _bottomMask.setVisible(true);
        _bottomMask.prepare();
        // The six scale values open at 0.7, overshoot to 1.05, dip to 0.98 and settle at 1.0, with
        // five durations that add up to 415.
        int[] duration = { 110, 65, 70, 80, 90 };
        Animation.getInstance().executeScaleByDuration(this.getNode(),
                duration, new float[] { 0.7f, 1.05f, 0.98f, 1.0f, 0.99f, 1.0f });
    }

    public void hide() {
        // The listener runs after the panel is hidden, so it sees the panel as invisible; the mask
        // is cleared last.
        setVisible(false);
        if (_touchListener != null) {
            _touchListener.onHide();
        }
        _bottomMask.setVisible(false);
    }

    public GameNode2D getNode() {
        return _pNode;
    }

    /**
     * Must be paired with unregisterObserver(), otherwise the center keeps a reference to this
     * view through the inner observer.
     */
    public void registerObserver() {
        NotificationCenter.getInstance().addObserver(
                WXFriendControl.updateFrienViewRedPoint, _updateFriendRedPointObserver);
    }

    public void unregisterObserver() {
        NotificationCenter.getInstance().removeObserver(
                WXFriendControl.updateFrienViewRedPoint, _updateFriendRedPointObserver);
    }

    /**
     * Inner class so that it can reach _redIcon; its visibility follows whether friendRewardCount
     * is above zero when the event arrives.
     */
    public class UpdateFriendViewRedPointObserver implements NotificationCenter.IObserver {

        @Override
        public void onTrigger(Object... objs) {
            // The red point only exists if there were rewards when the view was built
            if (_redIcon == null) {
                return;
            }
            if(WXFriendControl.friendRewardCount > 0){
                _redIcon.setVisible(true);
            }else{
                _redIcon.setVisible(false);
            }
        }
    }
}
