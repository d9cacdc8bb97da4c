/*
 * Builds and runs the game's main menu scene. The constructor fills a ResourceSetting with
 * drawable atlases, an optional audio set and a font, and onGenerateResourcesSetting hands that
 * object to WXSceneController. onLoad then builds a root node under App.getUINode() with a
 * background, a hidden settings dialog, a shared left-corner panel and five menu pages registered
 * with WXMenuController, and reacts to static flags left on WXBattleController. onUnload detaches
 * that tree, removes the observers and nulls the fields in a fixed order. Static helpers let other
 * code open the recharge dialogs and single notices without a scene instance.
 */
package com.evrario.gnz.wechat.ui.menu;

import android.graphics.Paint;

import com.solbelor.bjsj2.R;
import com.solbelor.glengine3d.engine.audio.AudioCenter;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.resource.AudiosRes;
import com.evrario.gnz.tencent.NoticeInfo;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.DefaultPreferenceUtil;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.quest.WXQuestController;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.network.WXEmailsControl;
import com.evrario.gnz.wechat.network.WXLoginReward;
import com.evrario.gnz.wechat.network.WXLogonControl;
import com.evrario.gnz.wechat.resources.ResourceSetting;
import com.evrario.gnz.wechat.resources.WXDrawableRes;
import com.evrario.gnz.wechat.resources.WXFontRes;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.WXUIControler;
import com.evrario.gnz.wechat.ui.activity.WXActivityManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.coinanimation.CoinsAnimation;
import com.evrario.gnz.wechat.ui.common.WXCommonBackground;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wechat.ui.countparts.MenuCountpartsPage;
import com.evrario.gnz.wechat.ui.dailyaward.WXDailyAward;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialogForChongZhi;
import com.evrario.gnz.wechat.ui.dialog.WXCommonMonthCardChongZhi;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.dialog.WXSettingDialog;
import com.evrario.gnz.wechat.ui.inventory.WXInventoryController;
import com.evrario.gnz.wechat.ui.menu.hero.MenuHeroPage;
import com.evrario.gnz.wechat.ui.menu.main.MenuMainPage;
import com.evrario.gnz.wechat.ui.menu.tech.MenuTechPage;
import com.evrario.gnz.wechat.ui.menu.weapon.MenuWeaponPage;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;
import com.tencent.tmgp.bjsj2.GameActivity;

import java.util.List;
import java.util.TimeZone;

/**
 * Scene object handed to WXSceneController: the constructor only queues resources, while every
 * node and observer is created in onLoad and released in onUnload, so onLoad must run before any
 * instance method that touches _root or the pages.
 */
public class WXMenuScene extends WXSceneController.AbsScene {

    private GameNode2D _root;
    private WXCommonBackground _background;
    private WXSettingDialog _settingDialog;
    /**
     * Filled once by loadres in the constructor and returned unchanged by
     * onGenerateResourcesSetting.
     */
    private ResourceSetting _resSetting = new ResourceSetting();
    /**
     * The three observers are created once with the scene, so registerObserver and
     * unregisterObserver hand NotificationCenter the same instances each time.
     */
    private ShowDialogObserver _showDialog = new ShowDialogObserver();
    private HideDialogObserver _hideDialog = new HideDialogObserver();
    private ShowEquileObserver _showEquileObserver = new ShowEquileObserver();
    private static final long MILLIS_IN_DAY = 24 * 60 * 60 * 1000;
    private static final int SECONDS_IN_DAY = 60 * 60 * 24;

    /**
     * One panel shared by every page; each page constructor receives it, and onUnload removes it
     * after the pages are released.
     */
    private WXLeftCornerPanel _leftCornerPanel;
    private MenuMainPage _mainPage;
    private MenuHeroPage _heroPage;
    private MenuCountpartsPage _countpartPage;
    private MenuWeaponPage _weaponPage;
    private MenuTechPage _techPage;
    private long _startTime;

    public WXMenuScene() {
        loadres();
    }

    /**
     * Registers every atlas the menu pages draw from; except wx_upgrade_animation, which uses the
     * two-argument constructor, each atlas pairs a drawable id with its JSON descriptor and the
     * same two trailing scale arguments.
     */
    private void loadres() {
        _resSetting
                .addResources(new WXDrawableRes(R.drawable.wx_menu,
                        "wx_menu.json", 0.8339844F, 0.8333333F));

        _resSetting
                .addResources(
                        new WXDrawableRes(R.drawable.wx_common, "wx_common.json",
                                0.8339844F, 0.8333333F),
                        new WXDrawableRes(R.drawable.wx_bank, "wx_bank.json",
                                0.8339844F, 0.8333333F),
                        new WXDrawableRes(R.drawable.wx_newcommon, "wx_newcommon.json",
                                0.8339844F, 0.8333333F));

        _resSetting
                .addResources(new WXDrawableRes(R.drawable.wx_hero_new,
                        "wx_hero_new.json", 0.8339844F, 0.8333333F));

        _resSetting
                .addResources(new WXDrawableRes(R.drawable.wx_gunmenu_animation,
                        "wx_gunmenu_animation.json", 0.8339844F,
                        0.8333333F));

        _resSetting
                .addResources(new WXDrawableRes(R.drawable.wx_weaponnew,
                        "wx_weaponnew.json", 0.8339844F, 0.8333333F));

        _resSetting
                .addResources(new WXDrawableRes(R.drawable.wx_weaponselect,
                        "wx_weaponselect.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(
                R.drawable.wx_upgrade_animation, "wx_upgrade_animation.json"));

        _resSetting
                .addResources(new WXDrawableRes(R.drawable.wx_numbers,
                        "wx_numbers.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_friend_reward, "wx_friend_reward.json",
                0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_role_skill_icon, "wx_role_skill_icon.json",
                0.8339844F, 0.8333333F));

        _resSetting
                .addResources(new WXDrawableRes(R.drawable.wx_quest,
                        "wx_quest.json", 0.8339844F, 0.8333333F));

        _resSetting
                .addResources(new WXDrawableRes(R.drawable.wx_tech,
                        "wx_tech.json", 0.8339844F, 0.8333333F));

        _resSetting
                .addResources(new WXDrawableRes(R.drawable.wx_item_icons,
                        "wx_item_icons.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_newguns_details,
                "wx_newguns_details.json", 0.8339844F, 0.8333333F));
        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_newguns_details2,
                "wx_newguns_details2.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_newmenu_hd,
                "wx_newmenu_hd.json", 0.8339844F, 0.8333333F));
        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_newmenu_hd2,
                "wx_newmenu_hd2.json", 0.8339844F, 0.8333333F));

        _resSetting
                .addResources(new WXDrawableRes(R.drawable.wx_newnums,
                        "wx_newnums.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_itemdetails,
                "wx_itemdetails.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_inventory,
                "wx_inventory.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_box,
                "wx_box.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_menurole_light,
                "wx_menurole_light.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_tutorial,
                "wx_tutorial.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_newactivity,
                "wx_newactivity.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.gunhome,
                "gunhome.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.weaponupgradeeffect,
                "weaponupgradeeffect.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_counterpart,
                "wx_counterpart.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_counterpart_bgs,
                "wx_counterpart_bgs.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_effect_for_back,
                "wx_effect_for_back.json", 0.8339844F, 0.8333333F));

        _resSetting.addResources(new WXDrawableRes(R.drawable.wx_common_ad,
                "wx_common_ad.json", 0.8339844F, 0.8333333F));

        // The audio set from AudiosRes is added only when WXLogonControl.logonFromQQ is false;
        // otherwise this scene loads no audio resources of its own.
        if (!WXLogonControl.logonFromQQ) {
            _resSetting.addResources(AudiosRes.getAllAudioRes());
        }

        // The "FontBlue" font resource is built from an opaque white paint (all four ARGB channels
        // 255) at text size 20 with anti-aliasing, and 1024 and 1024 are passed as its last two
        // arguments.
        Paint paintBlue = new Paint();
        paintBlue.setARGB(255, 255, 255, 255);
        paintBlue.setTextSize(20);// 字体大小
        paintBlue.setAntiAlias(true);// 是否抗锯齿
        _resSetting.addResources(new WXFontRes("FontBlue", paintBlue, 1024, 1024));
    }

    @Override
    protected ResourceSetting onGenerateResourcesSetting(WXSceneController.BundleData arg0) {
        return _resSetting;
    }

    @Override
    public void onLoad(WXSceneController.BundleData data) {
        // Runs each time the scene is entered: reloads the audio configuration, refreshes the
        // email list and resets static flags on other controllers before any node exists.
        Audios.readAudioConfig();
        WXEmailsControl.updateEmails();
        _startTime = System.currentTimeMillis() / 1000;
        WXWeaponViewController.hasStartButton = false;
        Audios.musicMenu.play();
        Scene2D.interceptTouch = false;

        // Every node of the scene hangs off this root, so the single removeSelf in onUnload
        // detaches the whole menu from the UI node.
        _root = new GameNode2D();
        App.getUINode().addChild(_root);
        // The background and settings dialog are added to _root before the pages and the panel,
        // and the panel is created after the dialog, whose show() its settings button calls.
        _background = createBackground();
        _settingDialog = createSettingDialog();
        registerObserver();

        _leftCornerPanel = createLeftCornerPanel();

        // Each page is built on the shared root and panel and registered with WXMenuController
        // under its Page key so toPage and back can switch among them; only the main, hero and
        // weapon pages register observers here, and onUnload unregisters those three.
        _mainPage = new MenuMainPage(_root, _leftCornerPanel);
        Audios.musicMenu.play();
        _mainPage.registerObserver();
        WXMenuController.getInstance().registerPage(WXMenuController.Page.Menu, this._mainPage);

        _heroPage = new MenuHeroPage(_root, _leftCornerPanel);
        WXMenuController.getInstance()
                .registerPage(WXMenuController.Page.Hero, this._heroPage);
        _heroPage.registerObserver();
        _weaponPage = new MenuWeaponPage(_root, _leftCornerPanel);
        _weaponPage.registerObserver();
        WXMenuController.getInstance().registerPage(WXMenuController.Page.Weapon, _weaponPage);
        _techPage = new MenuTechPage(_root, _leftCornerPanel);
        WXMenuController.getInstance().registerPage(WXMenuController.Page.Tech, _techPage);
        _countpartPage = new MenuCountpartsPage(_root, _leftCornerPanel);
        WXMenuController.getInstance().registerPage(WXMenuController.Page.Countparts, this._countpartPage);
        // The panel joins _root only after all five pages are built on the same root.
        _root.addChild(_leftCornerPanel);
        _leftCornerPanel.move(427f, 432f);

        // The back key on the root opens a quit-confirmation dialog instead of leaving at once:
        // closing it only hides it, while the back choice hides it, finishes GameActivity.INSTANCE
        // and calls System.exit(0), ending the process.
        _root.registeKeybackListener(new FkeybackListener() {
            @Override
            public boolean onKeyBack() {
                WXDialogControl
                        .getInstance()
                        .showSmallTextDialog("确定退出游戏？",
                                new WXCommonDialog.IDialogListener() {
                                    @Override
                                    public void onClickClose() {
                                        WXDialogControl.getInstance().hideSmallTextDialog();
                                    }

                                    @Override
                                    public void onClickBack() {
                                        WXDialogControl.getInstance().hideSmallTextDialog();
                                        GameActivity.INSTANCE.finish();
                                        System.exit(0);
                                    }
                                });
                // Returns true after opening the dialog.
                return true;
            }
        });
        // Any inventory view or random box left from before is destroyed on entry, before the
        // random-box branch below asks WXInventoryController.getRandomBox() for one.
        WXInventoryController.destroyInventroyView();
        WXInventoryController.destroyRandomBox();

        // Starts the chain of pending notices; it does nothing until the tutorial is complete.
        this.showNotices();

        // A recharge offer is considered only when no random box is pending and the tutorial is
        // done, and only if one of three flags holds: adDialogFlag, an empty activity notice map,
        // or closeActivityView. All three branches then apply the same coin flip: Math.random()
        // lies in [0, 1), so Math.random() * 10 >= 5 holds for values from 0.5 up, about half the
        // time.
        if (!WXBattleController.openRandomBox && WXTutorialController.isComplete()) {
            if (WXDialogControl.adDialogFlag) {
                if (Math.random() * 10 >= 5) {
                    cheakVisible();
                }
            } else if (WXActivityManager.getInstance().getNoticeMap().size() == 0) {
                if (Math.random() * 10 >= 5) {
                    cheakVisible();
                }
            } else if (WXBattleController.closeActivityView) {
                if (Math.random() * 10 >= 5) {
                    cheakVisible();
                }
            }
        }

        // A pending random box is handled once: if tutorial step 6 is still zero or below, a text
        // dialog is shown instead, otherwise the box opens; the flag is cleared in both cases.
        if (WXBattleController.openRandomBox) {
            if (WXTutorialController.getStep(6) <= 0) {
                WXDialogControl.getInstance().showSmallTextDialog("通过美国1-3后开启");
            } else {
                WXInventoryController.getRandomBox().show();
            }
            WXBattleController.openRandomBox = false;
        }
        // Any reached quest or achievement count above zero sends "updateRedPoint" with true, so
        // listeners can raise their markers on entry.
        if (WXQuestController.getAchieveAndQuestReachCount() > 0) {
            NotificationCenter.getInstance().notifyEvent(
                    "updateRedPoint", true);

        }
        // The main page is always shown first; the jump to Countparts follows only when openMinor
        // is set, and the flag is cleared so it happens once.
        WXMenuController.getInstance().toPage(WXMenuController.Page.Menu);
        if (WXBattleController.openMinor) {
            WXMenuController.getInstance().toPage(WXMenuController.Page.Countparts);
            WXBattleController.openMinor = false;
        }
        App.debugPrint();
    }

    /**
     * Picks a recharge dialog from two counts on WXActivityManager: getCharge30() and
     * getMonthCardDays(). Both above zero shows nothing; only the charge count above zero shows
     * the month card; only the day count above zero shows the common recharge dialog; neither
     * above zero picks one of the two at random. Example: charge 1 and days 0 take the second
     * branch and queue showMonthCard. The chosen dialog is not opened directly but queued through
     * App.run with a FrameRunner count of 5.
     */
    public static void cheakVisible() {
        int firstCharge = WXActivityManager.getInstance().getCharge30();
        int time = WXActivityManager.getInstance().getMonthCardDays();
        if (firstCharge > 0 && time > 0) {
            // both offers already taken: nothing to show
        } else if (firstCharge > 0 && time <= 0) {
            App.run(new App.FrameRunner(5, new Runnable() {
                @Override
                public void run() {
                    showMonthCard();
                }
            }));
        } else if (firstCharge <= 0 && time > 0) {
            App.run(new App.FrameRunner(5, new Runnable() {
                @Override
                public void run() {
                    showCommonChongZhi();
                }
            }));
        } else {
            // Both counts at zero or below: Math.random() >= 0.5 chooses the month card, otherwise
            // the common recharge dialog, each about half the time.
            if (Math.random() >= 0.5) {
                App.run(new App.FrameRunner(5, new Runnable() {
                    @Override
                    public void run() {
                        showMonthCard();
                    }
                }));
            } else {
                App.run(new App.FrameRunner(5, new Runnable() {
                    @Override
                    public void run() {
                        showCommonChongZhi();
                    }
                }));
            }
        }
    }

    private static boolean isSameDayOfMillis(final long ms1, final long ms2) {
        final long interval = ms1 - ms2;
        return interval < MILLIS_IN_DAY && interval > -1 * MILLIS_IN_DAY
                && toDay(ms1) == toDay(ms2);
    }

    private static long toDay(long millis) {
        return (millis + TimeZone.getDefault().getOffset(millis))
                / MILLIS_IN_DAY;
    }

    private void createDairyAward() {
        if (SelfInfo.openId != null && !isSameDayOfMillis(SelfInfo.serverNowTime, SelfInfo.loginAwardTime) && !WXGameData.hadGetDailyReward) {    //还没领取每日奖励
            WXGameData.hasDairyAward = false;

            final WXDailyAward dailyAward = new WXDailyAward();
            _root.addChild(dailyAward.getNode());
            dailyAward.getNode().moveTo(427f, 240f);
            dailyAward.setDay(SelfInfo.loginNowCount, false);
            dailyAward.setClickClaimListener(new Runnable() {
                @Override
                public void run() {
                    WXLoginReward.LoginReward(new WXLoginReward.ILoginRewardCallback() {
                        @Override
                        public void LoginRewardEnd() {
                            dailyAward.hide();
                            WXGameData.hadGetDailyReward = true;

                            Audios.soundPay.play();
                            CoinsAnimation coinAnimation = new CoinsAnimation();
                            coinAnimation.show(new Point2f(427f, 240f), new Point2f(373f, 460f),
                                    (int) (20f * SelfInfo.loginNowCount / 7f) + 10);
                        }
                    });
                }
            });
        } else {
            WXGameData.hadGetDailyReward = true;
        }
    }

    /**
     * Creates a new month-card recharge dialog on each call, attaches it to the global UI node
     * rather than to this scene's root, and shows it, so it works without a loaded scene instance.
     */
    public static void showMonthCard() {
        WXCommonMonthCardChongZhi Dialog =
                new WXCommonMonthCardChongZhi();
        App.getUINode().addChild(Dialog);
        Dialog.show();
    }

    /**
     * Same pattern as showMonthCard for the common recharge dialog: a fresh dialog attached to
     * App.getUINode() and shown at once.
     */
    public static void showCommonChongZhi() {
        WXCommonDialogForChongZhi Dialog =
                new WXCommonDialogForChongZhi();
        App.getUINode().addChild(Dialog);
        Dialog.show();
    }

    /**
     * Shows pending notices one at a time: the notice at WXEmailsControl.showNoticeIndex is opened
     * and the index advanced at once, and closing or backing out of it calls this method again for
     * the next one. Example with three notices and index 0: notices 0, 1 and 2 appear in turn, the
     * index reaches 3, and the next call stops because 3 is not less than the size. The index is
     * kept on WXEmailsControl, and this scene never resets it.
     */
    private void showNotices() {
        if (WXTutorialController.isComplete()) {
            final List<NoticeInfo> notices = WXEmailsControl.noticeList;
            if (notices.size() > WXEmailsControl.showNoticeIndex) {
                WXDialogControl.getInstance()
                        .showRichTextDialog(notices.get(WXEmailsControl.showNoticeIndex).title,
                                notices.get(WXEmailsControl.showNoticeIndex).content,
                                new WXCommonDialog.IDialogListener() {
                                    @Override
                                    public void onClickClose() {
                                        WXDialogControl.getInstance()
                                                .hideRichTextDialog();
                                        showNotices();
                                    }

                                    @Override
                                    public void onClickBack() {
                                        WXDialogControl.getInstance()
                                                .hideRichTextDialog();
                                        showNotices();
                                    }
                                });
                WXEmailsControl.showNoticeIndex++;
            }
        }
    }

    /**
     * Opens one notice by position with no chain and no change to showNoticeIndex; an id equal to
     * or above the list size shows nothing.
     */
    public static void showNotice(int id) {
        final List<NoticeInfo> notices = WXEmailsControl.noticeList;
        if (notices.size() > id) {
            WXDialogControl.getInstance()
                    .showRichTextDialog(notices.get(id).title,
                            notices.get(id).content,
                            new WXCommonDialog.IDialogListener() {
                                @Override
                                public void onClickClose() {
                                    WXDialogControl.getInstance()
                                            .hideRichTextDialog();
                                }

                                @Override
                                public void onClickBack() {
                                    WXDialogControl.getInstance()
                                            .hideRichTextDialog();
                                }
                            });
        }
    }

    /**
     * The background is the first child added to _root and is kept in a field so onUnload can
     * remove it on its own.
     */
    private WXCommonBackground createBackground() {
        WXCommonBackground background = new WXCommonBackground("wx_newmainmenu_gb");
        _root.addChild(background);
        background.moveTo(427f, 240f);
        return background;
    }

    private WXLeftCornerPanel createLeftCornerPanel() {
        WXLeftCornerPanel panel = new WXLeftCornerPanel();
        // The panel starts with the life count and last life time from WXGameData.userSetting,
        // passing false as the third argument.
        panel.setHeartCount(WXGameData.userSetting.getLife(), WXGameData.userSetting.getHpLastTime(), false);
        // The settings button shows the dialog held in _settingDialog, which onLoad creates before
        // this panel.
        panel.setClickSettingListener(new Runnable() {
            @Override
            public void run() {
                _settingDialog.show();
            }
        });
        // The back button defers to WXMenuController.back(), so page history is kept there, not in
        // this scene.
        panel.setClickBackListener(new Runnable() {
            @Override
            public void run() {
                WXMenuController.getInstance().back();
            }
        });
        // Adding a heart opens the bank on RewardType.Life.
        panel.setClickAddHeartListener(new Runnable() {
            @Override
            public void run() {
                UserController.showBank(RewardType.Life);
            }
        });
        return panel;
    }

    /**
     * Builds the settings dialog once per load and attaches its node to _root; both close and back
     * only hide it so it can be shown again from the panel.
     */
    private WXSettingDialog createSettingDialog() {
        final WXSettingDialog settingDialog = new WXSettingDialog();
        _root.addChild(settingDialog.getNode());
        settingDialog.setListener(new WXCommonDialog.IDialogListener() {
            @Override
            public void onClickClose() {
                settingDialog.hide();
            }

            @Override
            public void onClickBack() {
                settingDialog.hide();
            }
        });
        settingDialog
                .setSettingListener(new WXSettingDialog.ISettingListener() {

                    @Override
                    public void onSoundTurn(boolean isOn) {
                        if (!isOn) {
                            AudioCenter.getInstance().unMuteAllSound();
                        } else {
                            AudioCenter.getInstance().muteAllSound();
                        }
                        // Each switch stores the new state under its WXSettingDialog key through
                        // DefaultPreferenceUtil, so the choice persists in preferences beyond this
                        // scene.
                        DefaultPreferenceUtil.setBoolean(GameActivity.INSTANCE,
                                WXSettingDialog.SoundConfigKey, isOn);
                    }

                    @Override
                    public void onMusicTurn(boolean isOn) {
                        if (!isOn) {
                            AudioCenter.getInstance().unMuteAllMusic();
                        } else {
                            AudioCenter.getInstance().muteALlMusic();
                        }
                        DefaultPreferenceUtil.setBoolean(GameActivity.INSTANCE,
                                WXSettingDialog.MusicConfigKey, isOn);
                    }
                });
        // The dialog is hidden right after setup so it stays out of view until the panel's
        // settings button shows it.
        settingDialog.hide();
        return settingDialog;
    }

    /**
     * Subscribes the three observer fields: SHOWDIALOG and HIDEDIALOG hide and restore the current
     * menu page, and "showEquile2" scrolls the weapon list.
     */
    public void registerObserver() {
        NotificationCenter.getInstance().addObserver(
                WXUIControler.SHOWDIALOG, _showDialog);
        NotificationCenter.getInstance().addObserver(
                WXUIControler.HIDEDIALOG, _hideDialog);
        NotificationCenter.getInstance().addObserver(
                "showEquile2", _showEquileObserver);
    }

    /**
     * Removes the same three observers and, when the panel exists, lets it drop its own
     * subscriptions; onUnload calls this first, before the fields the observers read are nulled.
     */
    public void unregisterObserver() {
        NotificationCenter.getInstance().removeObserver(
                WXUIControler.SHOWDIALOG, _showDialog);
        NotificationCenter.getInstance().removeObserver(
                WXUIControler.HIDEDIALOG, _hideDialog);
        NotificationCenter.getInstance().removeObserver(
                "showEquile2", _showEquileObserver);
        if (_leftCornerPanel != null) {
            _leftCornerPanel.unregisterObserver();
        }
    }

    @Override
    public void onUnload() {
        unregisterObserver();
        _background.removeSelf();
        _background = null;
        _settingDialog.getNode().removeSelf();
        _settingDialog = null;
        _root.removeSelf();
        _root = null;
        _heroPage.unRegisterObserver();
        _weaponPage.unregisterObserver();
        _mainPage.unregisterObserver();
        _countpartPage = null;
        _mainPage = null;
        _leftCornerPanel.hideAndRemove();
        _leftCornerPanel = null;
        _heroPage = null;
        _weaponPage = null;
        // The static controllers are destroyed, the App run list is cleared and a garbage
        // collection is requested last, after every field of this scene has been released.
        WXDialogControl.getInstance().Destroy();
        WXInventoryController.destroyInventroyView();
        WXMenuController.destroy();
        WXTutorialController.destroyTutorialView();
        App.clearRunList();
        System.gc();
    }



    /**
     * Hides whatever page WXMenuController currently shows when a dialog is announced, and does
     * nothing if no page is current.
     */
    public class ShowDialogObserver implements NotificationCenter.IObserver {

        @Override
        public void onTrigger(Object... objs) {
            if (WXMenuController.getInstance().getCurrentPage() != null) {
                WXMenuController.getInstance().getCurrentPage().hideSelf();
            }
        }
    }

    /**
     * Shows the current page again when a dialog is hidden, undoing ShowDialogObserver.
     */
    public class HideDialogObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... objs) {
            WXMenuController.getInstance().getCurrentPage().showSelf();
        }
    }

    /**
     * Reacting to "showEquile2", it queues a runner with a FrameRunner count of 15 that scrolls
     * the weapon page's gun list to WXBattleController.gunMoveIndex. The index is then reset to 0,
     * so a later trigger with no new index scrolls to the first position; the runner reads
     * _weaponPage, which onUnload nulls.
     */
    public class ShowEquileObserver implements NotificationCenter.IObserver {

        @Override
        public void onTrigger(Object... objs) {
            App.run(new App.FrameRunner(15, new Runnable() {
                @Override
                public void run() {
                    _weaponPage.getWeaponView().gunListScrollToPosition(WXBattleController.gunMoveIndex);
                    WXBattleController.gunMoveIndex = 0;
                }
            }));
        }

    }

}
