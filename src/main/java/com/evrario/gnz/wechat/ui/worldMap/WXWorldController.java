/*
 * Holds static world-map state and routes world-map actions. Stage selection and stage-dialog
 * show/hide are broadcast through NotificationCenter, while opening level boxes and sweeping
 * stages go to the server through NetUtil. On a response with error code 0, each handler writes
 * the returned coins, diamonds, life, inventory and club data into the user model and then drives
 * the award UI. The three award dialogs are created on first use, kept in static fields for reuse,
 * and released by their hide methods or all at once by destroyDialogs. A non-zero error code or an
 * aborted query changes nothing.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.OpenLevelBoxQuery;
import com.evrario.gnz.rpc.protocol.StageSweepQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.activity.WXActiviteController;
import com.evrario.gnz.wechat.ui.coinanimation.WXCoinAnimationController;

import java.util.List;

public class WXWorldController {
    // 世界地图状态
    public enum WorldState {
        world, // 初始大地图状态
        weapon, // 武器选择状态
        stage, // 关卡选择的地图状态
        tech, // 科技树选择状态
        chooseStage, // 显示选关面板，弹出
    }

    /**
     * This is the current world-map mode; because it is static, one value is shared across the
     * whole app.
     */
    public static WorldState worldState = WorldState.world;

    /**
     * Stores the count of the latest sweep request before the network call, so the callback can
     * read it.
     */
    public static int _sweepCount = 0;
    public static int _chooseStageLv = 1;
    public static boolean onClick = false;

    /**
     * These are the event names posted through NotificationCenter; listeners must subscribe with
     * these exact strings.
     */
    public static final String EventChooseStage = "eventChooseStage";
    public static final String EventOpenAidBox = "EventOpenAidBox";
    public static final String EventStageDialogShow = "EventStageDialogShow";
    public static final String EventStageDialogHide = "EventStageDialogHide";

    /**
     * Each dialog is null until it is first shown and is reset to null by its hide method, so the
     * next show builds a new instance.
     */
    private static WXLevelBoxAwardDialog _levelBoxDlg = null;
    private static WXStageSweepAwardDialog _stageSweepDlg = null;
    private static WXClubUpDialog _stageClubUpDlg = null;
    /**
     * Stays at -1 until setLastViewStageLevel is called.
     */
    private static int _lastViewStageLevel = -1;

    public static void selectStage(final Integer index, GameNode2D stage) {
        // Listeners of EventChooseStage receive the stage index and its node as event arguments.
        NotificationCenter.getInstance().notifyEvent(WXWorldController.EventChooseStage, index, stage);
        Audios.soundClickCity.play();
    }

    public static void notifyStageDialogShow(BaseNode2D dialog) {
        NotificationCenter.getInstance().notifyEvent(WXWorldController.EventStageDialogShow, dialog);
    }

    public static void notifyStageDialogHide(BaseNode2D dialog) {
        NotificationCenter.getInstance().notifyEvent(WXWorldController.EventStageDialogHide, dialog);
    }

    /**
     * 打开军备箱
     *
     * @param boxID  箱子ID
     * @param lis    回调
     */
    public static void openLevelBox(final int boxID, final Runnable lis) {
        NetUtil.openLevelBox(boxID, new QueryFinishListener() {
            @Override
            public void onQueryFinish(RPCQuery query) {
                final ResponseBody responseBody = query.getResponseBody();
                int errCode = responseBody.getErrorCode();
                // Only error code 0 updates state; any other code is dropped without notice, and
                // so are aborted queries.
                if (errCode == 0) {
                    final OpenLevelBoxQuery.OpenLevelBoxResponseBody trueResponseBody = (OpenLevelBoxQuery.OpenLevelBoxResponseBody) responseBody;
                    // Diamond and gold here are new totals and are set directly; the increments
                    // are used only for the animation.
                    UserController.setDiamonds(trueResponseBody.getDiamond());
                    UserController.setCoins(trueResponseBody.getGold());
                    // The box is recorded as opened before lis runs, so the callback already sees
                    // it as opened.
                    WXGameData.gameSetting.addOpenedLevelBox(boxID);

                    if (lis != null)
                        lis.run();

                    // The animation and EventOpenAidBox are handed to SceneManager.run rather than
                    // run directly here, unlike lis.
                    SceneManager.getInstance().run(new Runnable() {
                        @Override
                        public void run() {
                            WXCoinAnimationController.showGoldDiamondAinmation(trueResponseBody.getIncGold(), trueResponseBody.getIncDiamond());

                            NotificationCenter.getInstance().notifyEvent(WXWorldController.EventOpenAidBox, boxID);
                        }
                    });

                }
            }

            @Override
            public void onQueryAbort(int errorCode, RPCQuery query) {
            }
        });
    }

    public static void stageSweep(final int levelIndex, int diffi, int count) {
        // Kept in a static field so the callback can use it; a second sweep started before this
        // one answers overwrites it.
        _sweepCount = count;
        NetUtil.stageSweep(levelIndex, diffi, count, new QueryFinishListener() {
            @Override
            public void onQueryFinish(RPCQuery query) {
                final ResponseBody responseBody = query.getResponseBody();
                int errCode = responseBody.getErrorCode();
                if (errCode == 0) {
                    StageSweepQuery.StageSweepResponseBody trueResponseBody = (StageSweepQuery.StageSweepResponseBody) responseBody;

                    // The old club level is read before the user model is updated below, so the
                    // level-up check compares the values before and after.
                    final int oldLevel = WXGameData.userSetting.getClublevel();
                    final int newLevel = trueResponseBody.getClublevel();

                    // This is life before the update minus six per sweep; the level-up dialog
                    // shows it as the starting life when the new life is 100 or less.
                    final int oldHp = WXGameData.userSetting.getLife() - _sweepCount * 6;
                    final int newHP = trueResponseBody.getHp();

                    // 计算数据
                    UserController.setCoins(trueResponseBody.getGold());
                    // User data is written before the award dialog opens, so anything that reads
                    // the model while the dialog is up sees the new values.
                    UserController.SetLife(trueResponseBody.getHp());
                    // The inventory is rebuilt from the returned list, and then listeners are told
                    // through notifyInventoryUpdate.
                    WXGameData.inventory.initial(trueResponseBody.getInventoryItems());
                    UserController.setClubLevel(trueResponseBody.getClublevel());
                    UserController.setClubExp(trueResponseBody.getClubexp());
                    // 通知
                    WXWeaponController.notifyInventoryUpdate(0);
                    // The runnable is handed to the award dialog, which decides when it runs; it
                    // shows the level-up dialog only if the club level rose.
                    showStageSweepAwardDialog(trueResponseBody.getSweepCount(),
                            trueResponseBody.getIncDiamond(), trueResponseBody.getIncGold(),
                            trueResponseBody.getIncExp(), trueResponseBody.getAwardList(),
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (newLevel > oldLevel) {
                                        // Above 100 life, the starting value is rebuilt from the
                                        // new life plus six per sweep; for example, new life 120
                                        // after 3 sweeps shows 138 going to 120.
                                        if (newHP > 100) {
                                            showStageClubUpDialog(oldLevel, newLevel, newHP + _sweepCount * 6, newHP);
                                        } else {
                                            showStageClubUpDialog(oldLevel, newLevel, oldHp, newHP);
                                        }

                                        // Both update events fire only when the club level went
                                        // up.
                                        NotificationCenter.getInstance().notifyEvent("roleInfoUpdate");
                                        NotificationCenter.getInstance().notifyEvent(WXActiviteController.updateLevelAward);
                                    }
                                }
                            });

                }
            }

            @Override
            public void onQueryAbort(int errorCode, RPCQuery query) {
            }
        });
    }

    /**
     * Reuses the cached dialog with an empty description and a callback that does nothing.
     */
    public static void showLevelBoxAwardDialog(int awardDiamond, int awardGold) {
        if (_levelBoxDlg == null) {
            _levelBoxDlg = new WXLevelBoxAwardDialog();
        }

        _levelBoxDlg.show("", awardDiamond, awardGold, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void showLevelBoxAwardDialog(String desc, int awardDiamond, int awardGold, Runnable lis) {
        if (_levelBoxDlg == null) {
            _levelBoxDlg = new WXLevelBoxAwardDialog();
        }

        _levelBoxDlg.show(desc, awardDiamond, awardGold, lis);
    }

    public static void hideLevelBoxAwardDialog() {
        // Calling hide() and then setting the field to null releases the instance, so the next
        // show creates a new dialog.
        if (_levelBoxDlg != null) {
            _levelBoxDlg.hide();
            _levelBoxDlg = null;
        }
    }


    public static void showStageSweepAwardDialog(int sweepCount, int awardDiamond, int awardGold, int awardExp, List<WXStageSweepAwardInfo> awards, Runnable listener) {
        if (_stageSweepDlg == null) {
            _stageSweepDlg = new WXStageSweepAwardDialog();
        }
        _stageSweepDlg.show(sweepCount, awardDiamond, awardGold, awardExp, awards, listener);
    }

    public static void hidetageSweepAwardDialog() {
        if (_stageSweepDlg != null) {
            _stageSweepDlg.hide();
            _stageSweepDlg = null;
        }
    }


    public static void showStageClubUpDialog(int oldLeve, int newLevel, int oldHP, int newHP) {
        if (_stageClubUpDlg == null) {
            _stageClubUpDlg = new WXClubUpDialog();
        }

        _stageClubUpDlg.show(oldLeve, newLevel, oldHP, newHP);
    }

    public static void hidetageClubUpDialog() {
        if (_stageClubUpDlg != null) {
            _stageClubUpDlg.hide();
            _stageClubUpDlg = null;
        }
    }

    /**
     * Hides and releases all three cached dialogs; each hide does nothing when its dialog was
     * never created.
     */
    public static void destroyDialogs() {
        hideLevelBoxAwardDialog();
        hidetageSweepAwardDialog();
        hidetageClubUpDialog();
    }

    public static void setLastViewStageLevel(int level) {
        _lastViewStageLevel = level;
    }

    public static int getLastViewStageLevel() {
        return _lastViewStageLevel;
    }
}
