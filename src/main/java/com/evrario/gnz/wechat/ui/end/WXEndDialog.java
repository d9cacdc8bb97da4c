/*
 * Hosts four end-of-game views (normal, endless, minor box end, minor lose) over a black mask, all
 * hidden when built. Callers pick one through a set…View method and wire it with setListener for
 * the same EndMode. For normal and endless modes, the view's end-of-animation callback triggers
 * createPassFriend. That method writes the player's new score or stars into the shared
 * WXFriendControl list, renumbers the ranks, and may add a pass-friend dialog.
 */
package com.evrario.gnz.wechat.ui.end;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.tencent.RankInfo;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.network.WXFriendControl;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.battle.minor.WXMinorBoxEnd;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;

public class WXEndDialog extends BaseNode2D {
    private WXEndNormal _normalView;
    private WXEndEndless _endlessView;
    private WXMinorBoxEnd _MinorBoxEnd;
    private WXEndMinorLose _minorLoseVew;

    /**
     * The mask is added first, so it comes before every view among the children.
     */
    public WXEndDialog() {
        createMask();
        _endlessView = new WXEndEndless();
        addChild(_endlessView);
        _normalView = new WXEndNormal();
        addChild(_normalView);
        _MinorBoxEnd = new WXMinorBoxEnd();
        addChild(_MinorBoxEnd);
        _minorLoseVew = new WXEndMinorLose();
        addChild(_minorLoseVew);

        _endlessView.setVisible(false);
        _normalView.setVisible(false);
        _MinorBoxEnd.setVisible(false);
        _minorLoseVew.setVisible(false);
    }

    private void createMask() {
        addChild(UIUtil.createBlackMask());
    }

    /**
     * Updates the friend ranking with the player's result and shows a dialog
     * when the player has moved past a friend.
     */
    private void createPassFriend(WXEndBg.EndMode mode) {
        // oldRank stays 0 if the player's openId is not in the list, and then newRank < oldRank
        // can never hold, so no dialog is shown.
        int oldRank = 0;
        int newRank = 0;
        if (mode == WXEndBg.EndMode.Endless) {
            for (int i = 0; i < WXFriendControl.friendEndlessList.size(); i++) {
                if (WXFriendControl.friendEndlessList.get(i).openId().equals(SelfInfo.openId)) {
                    WXFriendControl.friendEndlessList.get(i).setScore(
                            WXBattleController.getBattleData().getEndlessScore());
                    oldRank = i;
                    break;
                }
            }
            // After updateRankList, each entry's rank is rewritten from its list index, and
            // newRank is the player's index.
            WXFriendControl.updateRankList(WXFriendControl.friendEndlessList);
            for (int i = 0; i < WXFriendControl.friendEndlessList.size(); i++) {
                WXFriendControl.friendEndlessList.get(i).setRank(i);
                if (WXFriendControl.friendEndlessList.get(i).openId().equals(SelfInfo.openId)) {
                    newRank = i;
                }
            }
            // The first test keeps newRank + 1 inside the list, and the second needs an upward
            // move. For example, old index 3 and new index 1 in a list of five shows the dialog
            // with entries 1 and 2, the player and the friend now just below them.
            if (newRank < WXFriendControl.friendEndlessList.size() - 1 && newRank < oldRank) {
                if (!WXTutorialController.isTutorialShown()) {
                    WXEndPassDialog passFriend = new WXEndPassDialog(
                            WXFriendControl.friendEndlessList.get(newRank), WXFriendControl.friendEndlessList
                                    .get(newRank + 1));
                    addChild(passFriend);
                    passFriend.show();
                }
            }
        } else {
            // Level mode does the same with SelfInfo.stars in place of the endless score, and also
            // calls RankInfo.updateOtherInfoLevel after the list update.
            for (int i = 0; i < WXFriendControl.friendLevelList.size(); i++) {
                if (WXFriendControl.friendLevelList.get(i).openId().equals(SelfInfo.openId)) {
                    WXFriendControl.friendLevelList.get(i).setStars(SelfInfo.stars);
                    oldRank = i;
                    break;
                }
            }
            WXFriendControl.updateRankList(WXFriendControl.friendLevelList);
            RankInfo.updateOtherInfoLevel();
            for (int i = 0; i < WXFriendControl.friendLevelList.size(); i++) {
                WXFriendControl.friendLevelList.get(i).setRank(i);
                if (WXFriendControl.friendLevelList.get(i).openId().equals(SelfInfo.openId)) {
                    newRank = i;
                }
            }
            if (newRank < WXFriendControl.friendLevelList.size() - 1 && newRank < oldRank) {
                if (!WXTutorialController.isTutorialShown()) {
                    WXEndPassDialog passFriend = new WXEndPassDialog(WXFriendControl.friendLevelList.get(newRank),
                            WXFriendControl.friendLevelList.get(newRank + 1));
                    addChild(passFriend);
                    passFriend.show();
                }
            }
        }
    }

    /**
     * The mode must match the view later shown. CopyGoldEnd gets an empty end callback, and
     * MinorLose gets only the listener, so neither one runs the friend-ranking update.
     */
    public void setListener(final WXEndBg.EndMode mode, WXEndBg.IWXEndListener listener) {
        if (mode == WXEndBg.EndMode.Endless) {
            if (_endlessView != null) {
                _endlessView.setEndListener(listener, new WXEndNormal.IEndOfAnimationListener() {
                    @Override
                    public void onEndOfAnimation() {
                        createPassFriend(mode);
                    }
                });
            }
        } else if (mode == WXEndBg.EndMode.CopyGoldEnd) {
            if (_MinorBoxEnd != null) {
                _MinorBoxEnd.setEndLister(listener, new WXEndNormal.IEndOfAnimationListener() {
                    @Override
                    public void onEndOfAnimation() {
                    }
                });
            }
        } else if (mode == WXEndBg.EndMode.MinorLose) {
            _minorLoseVew.setListener(listener);
        } else {
            if (_normalView != null) {
                _normalView.setEndLister(listener, new WXEndNormal.IEndOfAnimationListener() {
                    @Override
                    public void onEndOfAnimation() {
                        createPassFriend(mode);
                    }
                });
            }
        }
    }

    public void setEndlessView() {
        _endlessView.show();
    }

    public void setMinorEnd() {
        _MinorBoxEnd.show();
    }

    public void setMinorLoseView() {
        _minorLoseVew.show();
    }

    /**
     * The same mode goes to setMode before show, so the normal view has its mode before it is
     * displayed.
     */
    public void setNormalView(WXEndBg.EndMode _mode) {
        _normalView.setMode(_mode);
        _normalView.show(_mode);
    }
}
