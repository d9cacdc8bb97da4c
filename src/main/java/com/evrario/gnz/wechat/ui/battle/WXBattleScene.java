/*
 * Runs a single battle. It chooses the texture sheets for the current battle mode, level, hero and
 * map, and builds a WXBattleStage suited to that mode. Battle events arrive by name through
 * NotificationCenter, and the inner observer classes registered in onLoad turn them into wall
 * damage, screen shake, pausing and end-of-battle handling. End events pause the stage, report the
 * result through WXFightingControl or MinorFightController when required, and then show the
 * WXEndDialog. The dialog's listener writes static routing flags on WXBattleController and
 * WXWorldController and loads the next scene through the Loading scene. onUnload tears down the
 * stage, pools and observers in a fixed order.
 */
package com.evrario.gnz.wechat.ui.battle;

import com.solbelor.bjsj2.R;
import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.audio.AudioCenter;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.bullet.BulletPool;
import com.evrario.gnz.effect.EffectManager;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.ui.elements.ComboEff;
import com.evrario.gnz.wechat.collision.WXCollisionManager;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.battle.LevelSetting;
import com.evrario.gnz.wechat.data.battle.LevelSettingManager;
import com.evrario.gnz.wechat.data.battle.WXWaveData;
import com.evrario.gnz.wechat.data.battle.WaveSetting;
import com.evrario.gnz.wechat.data.battle.tower.TowerLevelSetting;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.network.WXFightingControl;
import com.evrario.gnz.wechat.resources.ResourceSetting;
import com.evrario.gnz.wechat.resources.WXDrawableRes;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.activity.WXActivityManager;
import com.evrario.gnz.wechat.ui.battle.control.BattleData;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.battle.minor.MinorFightController;
import com.evrario.gnz.wechat.ui.battle.minor.MinorType;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialogForChongZhi;
import com.evrario.gnz.wechat.ui.dialog.WXCommonMonthCardChongZhi;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.end.WXEndBg;
import com.evrario.gnz.wechat.ui.end.WXEndDialog;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;
import com.evrario.gnz.wechat.ui.worldMap.WXWorldController;
import com.evrario.gnz.zombie.ZombieGoldPool;
import com.tencent.tmgp.bjsj2.GameActivity;

/**
 * Scene handled by WXSceneController. onGenerateResourcesSetting returns the sheet list for the
 * battle, onLoad builds the node tree and wires the handlers, and onUnload releases them.
 */
public class WXBattleScene extends WXSceneController.AbsScene {
    // UI
    private GameNode2D _battleNode;
    // stage
    private WXBattleStage _stage;

    /**
     * Created in onLoad and attached under the battle root only when a pause is requested, by the
     * back key or by a "battlePause" event that asks for the dialog.
     */
    private WXPauseDialog _pauseDialog;

    /**
     * Built hidden in initEndDialog during onLoad, so showEnd only has to choose a view, make it
     * visible and attach a listener.
     */
    private WXEndDialog _wxendDialog;

    /**
     * Only ever null-checked and hidden by the stage back-key handler, and cleared in onUnload.
     */
    private NativeTextSprite _tutorialTip = null;

    /**
     * Handles "battleHitWall". objs[0] must be a Float damage amount, otherwise the cast throws
     * ClassCastException.
     */
    public class HitWallObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... objs) {
            Float damage = (Float) objs[0];
            // The guard applies only when all three hold: the tutorial reports unbeatable, the
            // mode is Tutorial, and wall life is below 20. Example: at life 25 a hit of 10 lands
            // and leaves 15, and every later hit is then dropped. Life can therefore finish below
            // 20 through one hit that starts at or above 20.
            if (WXTutorialController.isUnbeatable()
                    && WXBattleController.getBattleMode() == WXBattleController.BattleMode.Tutorial
                    && WXBattleController.getBattleData().getWallLife() < 20) {
                return; // ignore the damage
            }
            // Damage is applied to the stage's wall object, not to BattleData directly; the guard
            // above reads wall life from BattleData.
            _stage.getWall().hurt(damage);
        }
    }

    /**
     * Handles "battleRecoverWall". objs[0] must be a Float amount of HP. The HP bar is refreshed
     * after addHp, so it shows the healed percentage.
     */
    public class RecoverWallObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... objs) {
            Float hp = (Float) objs[0];
            _stage.getWall().addHp(hp);
            _stage.getUi().showHeroLife(_stage.getWall().getBloodPercent());
        }
    }

    /**
     * Handles "battleShockScreen" by moving the background through four positions with x fixed at
     * 427. The y value goes 240, 230, 245, 240, and each of the three durations covers one leg.
     * The move ends where it started, so repeated shakes do not drift the background.
     */
    public class ShockScreenObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... objs) {
            Animation.getInstance().executeMoveByDuration(
                    _stage.getBackground(), new int[] {
                            60,
                            90,
                            60,
                    }, new float[] {427, 240, 427, 230, 427, 245, 427, 240 });
        }
    }

    /**
     * Handles "battlePause". The music is always paused. The dialog is shown only when objs[1] is
     * true, so the sender must pass at least two arguments, the second a Boolean.
     */
    public class PauseObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... objs) {
            AudioCenter.getInstance().pauseInPlayingMusic();
            boolean isShowDlg = (Boolean) objs[1];
            if (isShowDlg) {
                // The dialog is attached to the battle root before show, the same way the stage
                // back-key handler does it.
                getRoot().addChild(_pauseDialog);
                _pauseDialog.show();
            }
        }
    }

    /**
     * Handles "battleWin". It stops the kill streak, pauses the stage and clears MinorWin, so a
     * later back click from the Win screen goes to the world map rather than the minor menu.
     */
    public class WinGameObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... objs) {
            WXBattleController.stopContinuousKill();
            _stage.pause();
            WXBattleController.MinorWin = 0;
            // Online non-tutorial wins are reported first, and the end screen waits for the
            // report's callback. Tutorial wins and offline wins show the end screen at once.
            if (WXGameData.isOnline
                    && WXBattleController.getBattleMode() != WXBattleController.BattleMode.Tutorial) {
                BattleData data = WXBattleController.getBattleData();
                // Whole seconds since the fight started. The millisecond difference is narrowed to
                // int and then divided by 1000, so 95,400 ms gives 95.
                int fightDura = (int) (System.currentTimeMillis() - data
                        .getFightStartTime()) / 1000;
                int getCoins = data.getCollectedCoins();
                // Result 1 marks a win. The stage level and difficulty are each sent one higher
                // than the stored value, and the final score is sent where the loss report sends
                // the endless score.
                WXFightingControl.finishNormalFighting(
                        WXBattleController.getStageLevel() + 1,
                        1, getCoins, data.getConsumedCoins(),
                        WXBattleController.getBattleData().getRank(),
                        data.getFinalScore(), WXBattleController
                                .getBattleData().getWallLife(), fightDura,
                        data.getZombieKilledCount(), data.getSkillCount(),
                        data.getComboKilledCount(),
                        data.getDoubleKilledCount(),
                        WXBattleController.getBattleDiffi() + 1, new Runnable() {
                            @Override
                            public void run() {
                                Audios.musicVictor.play(false);
                                // The callback may run after the player has already left, so the
                                // end screen is shown and all audio is paused only while Battle is
                                // still the current scene. The victory music starts either way.
                                if (WXSceneController.getInstance()
                                        .getCurrenSceneType() == WXSceneController.SceneType.Battle) {
                                    showEnd(WXEndBg.EndMode.Win);
                                    AudioCenter.getInstance().pauseAll();
                                }

                            }
                        });
            } else {
                // The tutorial step is saved with no callback before the end screen appears.
                if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Tutorial) {
                    WXFightingControl.saveTutorialStep(null);
                }
                showEnd(WXEndBg.EndMode.Win);
                AudioCenter.getInstance().pauseAll();
                Audios.musicVictor.play(false);
            }

            // Math.random() * 10 >= 5 passes about half the time. When it passes and the tutorial
            // is complete, cheakVisible may queue a purchase dialog.
            if (Math.random() * 10 >= 5) {
                if (WXTutorialController.isComplete()) {
                    WXBattleScene.cheakVisible();
                }
            }
        }
    }

    /**
     * Handles "battleLose". It follows the same order as the win handler: stop the streak, pause
     * the stage, clear MinorWin, then report or show the end screen.
     */
    public class LoseGameObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... objs) {
            WXBattleController.stopContinuousKill();
            _stage.pause();
            WXBattleController.MinorWin = 0;
            if (WXGameData.isOnline
                    && WXBattleController.getBattleMode() != WXBattleController.BattleMode.Tutorial) {
                BattleData data = WXBattleController.getBattleData();
                long fightStartTime = data.getFightStartTime();
                long sub = System.currentTimeMillis() - fightStartTime;
                // The cast applies to sub before the division, so the elapsed milliseconds are
                // narrowed to int first and then divided by 1000.
                int fightDura = (int) sub / 1000;
                // The loss report sends the endless score where the win report sends the final
                // score. The end screen is shown only if Battle is still the current scene.
                WXFightingControl.finishNormalFighting(
                        WXBattleController.getStageLevel() + 1,
                        0, data.getCollectedCoins(),
                        data.getConsumedCoins(),
                        WXBattleController.getBattleData().getRank(),
                        data.getEndlessScore(), WXBattleController
                                .getBattleData().getWallLife(), fightDura,
                        data.getZombieKilledCount(), data.getSkillCount(),
                        data.getComboKilledCount(),
                        data.getDoubleKilledCount(),
                        WXBattleController.getBattleDiffi() + 1,
                        new Runnable() {

                            @Override
                            public void run() {
                                if (WXSceneController.getInstance()
                                        .getCurrenSceneType() == WXSceneController.SceneType.Battle) {
                                    showEnd(WXEndBg.EndMode.Lose);
                                    AudioCenter.getInstance().pauseAll();
                                }
                                Audios.musicLose.play(false);
                            }
                        });
            } else {
                if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Tutorial) {
                    WXFightingControl.saveTutorialStep(null);
                }
                showEnd(WXEndBg.EndMode.Lose);
                AudioCenter.getInstance().pauseAll();
                Audios.musicLose.play(false);
            }

            // If the charge value reported by the activity manager is zero or less, the common
            // recharge dialog is queued. This happens on every loss, online or not.
            int firstCharge = WXActivityManager.getInstance().getCharge30();
            if (firstCharge <= 0) {
                // Deferred through a FrameRunner with a count of 5 rather than shown at once, so
                // the dialog appears after the end screen has been set up.
                App.run(new App.FrameRunner(5, new Runnable() {
                    @Override
                    public void run() {
                        showCommonChongZhi();
                    }
                }));
            }
        }
    }

    /**
     * Handles "battleEndlessFinished". Unlike the win and lose handlers it leaves MinorWin alone,
     * checks no battle mode, and only calls pauseAll in neither path.
     */
    public class EndlessEndObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... objs) {
            WXBattleController.stopContinuousKill();
            _stage.pause();
            if (WXGameData.isOnline) {
                BattleData data = WXBattleController.getBattleData();
                // Sends the endless score, the collected and consumed coins, the endless time in
                // whole seconds (the stored value divided by 1000) and the endless hard level plus
                // one.
                WXFightingControl.finishEndlessFighting(
                        data.getEndlessScore(), data.getCollectedCoins(),
                        data.getConsumedCoins(),
                        (int) (WXBattleController.getBattleData()
                                .getEndlessPassedTime() / 1000),
                        WXGameData.gameSetting.getEndlessLevel()
                                .getHardLevel() + 1, new Runnable() {

                            @Override
                            public void run() {
                                Audios.musicVictor.play(false);
                                // As with the other reports, the Endless end view is shown only
                                // while Battle is still the current scene.
                                if (WXSceneController.getInstance()
                                        .getCurrenSceneType() == WXSceneController.SceneType.Battle) {
                                    showEnd(WXEndBg.EndMode.Endless);
                                }
                            }
                        });
            } else {
                showEnd(WXEndBg.EndMode.Endless);
            }
        }
    }

    /**
     * Handles "battleNextWave". objs[0] must be the WaveSetting of the new wave, and only key
     * waves can produce a hint bubble.
     */
    public class ShowWaveObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... objs) {
            WaveSetting setting = (WaveSetting) objs[0];
            if (setting.isKeyWave()) {
                checkShowTutorialForKeyWave(setting);
            }
        }
    }

    /**
     * Handles "battleMinorWinGame". Gold-box, snowball and night wins are reported only when online.
     * Tower wins are reported in either case.
     */
    public class MinorWinGameObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... objs) {
            // Every minor win first stops the streak and pauses the stage. Offline gold-box,
            // snowball and night wins match no branch below, so nothing else runs and no end
            // screen appears.
            WXBattleController.stopContinuousKill();
            _stage.pause();
            // A gold-box win uses its own end view, CopyGoldEnd, so MinorWin is left as it is;
            // onClickBack routes CopyGoldEnd to the minor menu on its own.
            if (WXGameData.isOnline
                    && WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Box) {
                BattleData data = WXBattleController.getBattleData();
                int getCoins = data.getCollectedCoins();
                // Unlike finishNormalFighting, the consumed coins come before the collected coins
                // here. The trailing 1 marks a win, and the minor lose handler sends 0 in that
                // place.
                MinorFightController.finishMinorFight(
                        MinorType.GoldBox.value(),
                        0, 0, data.getConsumedCoins(), getCoins,
                        data.getZombieKilledCount(), 1,
                        new Runnable() {

                            @Override
                            public void run() {
                                Audios.musicVictor.play(false);
                                if (WXSceneController.getInstance()
                                        .getCurrenSceneType() == WXSceneController.SceneType.Battle) {
                                    showEnd(WXEndBg.EndMode.CopyGoldEnd);
                                    AudioCenter.getInstance().pauseAll();
                                }

                            }
                        });
            } else if (WXGameData.isOnline
                    && (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Snowball
                            || WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Night)) {
                BattleData data = WXBattleController.getBattleData();
                // MinorWin = 1 marks a snowball, night or tower win. These use the Win end screen, so
                // onClickBack reads this flag to return to the minor menu.
                WXBattleController.MinorWin = 1;
                int getCoins = data.getCollectedCoins();
                // Night and snowball share this branch and are told apart only by the type value
                // sent.
                MinorFightController.finishMinorFight(
                        WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Night
                                ? MinorType.Night.value() : MinorType.Snowball.value(),
                        0, 0, data.getConsumedCoins(), getCoins,
                        data.getZombieKilledCount(), 1,
                        new Runnable() {

                            @Override
                            public void run() {
                                Audios.musicVictor.play(false);
                                if (WXSceneController.getInstance()
                                        .getCurrenSceneType() == WXSceneController.SceneType.Battle) {
                                    showEnd(WXEndBg.EndMode.Win);
                                    AudioCenter.getInstance().pauseAll();
                                }

                            }
                        });
            } else if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Tower) {
                // Tower wins are reported whether online or not. They also set MinorWin so the Win
                // screen's back button returns to the minor menu.
                BattleData data = WXBattleController.getBattleData();
                WXBattleController.MinorWin = 1;
                int getCoins = data.getCollectedCoins();
                // The current tower level goes in the third position, where the gold-box and
                // snowball reports send 0.
                MinorFightController.finishMinorFight(
                        MinorType.Ladder.value(),
                        0, WXBattleController.gettowerLevel(),
                        data.getConsumedCoins(), getCoins,
                        data.getZombieKilledCount(), 1,
                        new Runnable() {

                            @Override
                            public void run() {
                                Audios.musicVictor.play(false);
                                if (WXSceneController.getInstance()
                                        .getCurrenSceneType() == WXSceneController.SceneType.Battle) {
                                    showEnd(WXEndBg.EndMode.Win);
                                    AudioCenter.getInstance().pauseAll();
                                }

                            }
                        });
            }
        }
    }

    /**
     * Handles "battleMinorLoseGame". The loss is reported with every count zeroed, whether online
     * or not, and the MinorLose end view is shown from the callback. Modes other than the four
     * minor ones match no branch, and for those only the streak stop and stage pause run.
     */
    public class MinorLoseGameObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... objs) {
            WXBattleController.stopContinuousKill();
            _stage.pause();
            // The lose music plays in the callback even when the scene has changed; only the end
            // screen and pauseAll depend on the scene check.
            if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Snowball
                    || WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Night) {
                MinorFightController.finishMinorFight(WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Night
                        ? MinorType.Night.value() : MinorType.Snowball.value(),
                        0, 0, 0, 0, 0, 0, new Runnable() {

                            @Override
                            public void run() {
                                if (WXSceneController.getInstance()
                                        .getCurrenSceneType() == WXSceneController.SceneType.Battle) {
                                    showEnd(WXEndBg.EndMode.MinorLose);
                                    AudioCenter.getInstance().pauseAll();
                                }
                                Audios.musicLose.play(false);
                            }
                        });
            } else if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Box) {
                // A gold-box loss shares the MinorLose view with snowball and night, so
                // onClickRetry and onClickBack treat all of them the same way.
                MinorFightController.finishMinorFight(MinorType.GoldBox.value(),
                        0, 0, 0, 0, 0, 0, new Runnable() {

                            @Override
                            public void run() {
                                if (WXSceneController.getInstance()
                                        .getCurrenSceneType() == WXSceneController.SceneType.Battle) {
                                    showEnd(WXEndBg.EndMode.MinorLose);
                                    AudioCenter.getInstance().pauseAll();
                                }
                                Audios.musicLose.play(false);
                            }
                        });
            } else if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Tower) {
                // A tower loss still sends the tower level, so the report names which floor was
                // lost.
                MinorFightController.finishMinorFight(MinorType.Ladder.value(),
                        0, WXBattleController.gettowerLevel(), 0, 0, 0, 0, new Runnable() {

                            @Override
                            public void run() {
                                if (WXSceneController.getInstance()
                                        .getCurrenSceneType() == WXSceneController.SceneType.Battle) {
                                    showEnd(WXEndBg.EndMode.MinorLose);
                                    AudioCenter.getInstance().pauseAll();
                                }
                                Audios.musicLose.play(false);
                            }
                        });
            }
        }
    }

    /**
     * Builds the list of atlas sheets (drawable plus JSON frame file) to load before onLoad runs.
     * A fixed set is always added, and the rest depends on the battle mode, stage level, current
     * and friend hero, special zombie flags, map and tutorial state.
     */
    private ResourceSetting createResSettingByLevel() {
        ResourceSetting resBySetting = new ResourceSetting();
        WXBattleController.BattleMode battleMode = WXBattleController.getBattleMode();

        // Most sheets are registered with the same pair of scale factors, while a few, like this
        // one, use the two-argument form.
        resBySetting.addResources(
                new WXDrawableRes(R.drawable.wx_stage_ui, "wx_stage_ui.json"));

        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_menu,
                "wx_menu.json", 0.8339844f,
                0.8333333f));
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_battle_new_1,
                "wx_battle_new_1.json", 0.8339844f,
                0.8333333f));
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_bonus_effct,
                "wx_bonus_effct.json"));
        resBySetting.addResources(new WXDrawableRes(
                R.drawable.wx_bonus_effect_2, "wx_bonus_effect_2.json"));
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_battle,
                "wx_battle.json", 0.8339844f,
                0.8333333f));
        // addResources takes several sheets in one call; the common and new-common sheets are
        // registered together.
        resBySetting.addResources(new WXDrawableRes(
                R.drawable.wx_common, "wx_common.json", 0.8339844f,
                0.8333333f),new WXDrawableRes(
                R.drawable.wx_newcommon, "wx_newcommon.json", 0.8339844f,
                0.8333333f));
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_revive,
                "wx_revive.json", 0.8339844f,
                0.8333333f));
        resBySetting.addResources(
                new WXDrawableRes(R.drawable.zombie_dead_new,
                        "zombie_dead_new.json"));
        resBySetting.addResources(new WXDrawableRes(
                R.drawable.wx_battle_effect, "wx_battle_effect.json",
                0.8339844f,
                0.8333333f));
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_be_attack,
                "wx_be_attack.json")); // 被攻击
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_add_gold,
                "wx_add_gold.json", 0.8339844f,
                0.8333333f));
        resBySetting.addResources(new WXDrawableRes(R.drawable.masks,
                "masks.json", 0.8339844f,
                0.8333333f));
        resBySetting.addResources(new WXDrawableRes(R.drawable.guns,
                "guns.json"));
        resBySetting.addResources(new WXDrawableRes(R.drawable.guns_cnjp,
                "guns_cnjp.json"));
        resBySetting.addResources(new WXDrawableRes(R.drawable.boss_smoke,
                "boss_smoke.json")); // boss烟雾散去
        resBySetting.addResources(new WXDrawableRes(R.drawable.guard_1,
                "guard_1.json"));
        resBySetting.addResources(new WXDrawableRes(R.drawable.guard_2,
                "guard_2.json"));
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_item_icons,
                "wx_item_icons.json", 0.8339844f,
                0.8333333f));
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_newguns_details2,
                "wx_newguns_details2.json", 0.8339844f,
                0.8333333f));// 获得新枪UI图片
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_gunfight,
                "wx_gunfight.json", 0.8339844f,
                0.8333333f));

        // The friend-pass end sheet is loaded only for normal stage battles.
        if (battleMode == WXBattleController.BattleMode.Stage)
            resBySetting.addResources(new WXDrawableRes(
                    R.drawable.wx_end_passfriend, "wx_end_passfriend.json",
                    0.8339844f,
                    0.8333333f));
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_newnums,
                "wx_newnums.json", 0.8339844f, 0.8333333f));
        // hero sheets; role 4 also needs the role 5 sheet
        if (WXGameData.heroSetting.getCurrentRole().getRoleName().getID()==WXGameData.friendRoleName.getID()){
        	// When the current hero and the friend hero have the same ID, only one hero sheet set
        	// is needed. IDs outside 1 to 5 add no hero sheet.
        	switch (WXGameData.heroSetting.getCurrentRole().getRoleName().getID())
            {
                case 1:
                    resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_1_battle,
                            "wx_hero_1_battle.json", 0.8339844f,
                            0.8333333f));
                        
                    break;
                case 2:
                        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_girl,
                                "wx_hero_girl.json", 0.8339844f,
                                0.8333333f));
                    break;
                case 3:
                    resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_man,
                            "wx_hero_man.json", 0.8339844f,
                            0.8333333f));
                    break;
                // There is no break here, so ID 4 runs into case 5 and adds both the mask-attack
                // sheet and the hero-2 battle sheet.
                case 4:
                    resBySetting.addResources(new WXDrawableRes(R.drawable.wx_heromask_attack,
                            "wx_heromask_attack.json", 0.8339844f,
                            0.8333333f));
                case 5:
                    resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_2_battle,
                            "wx_hero_2_battle.json", 0.8339844f,
                            0.8333333f));
                    break;
            }
        }else {
        	 // With two different heroes, the friend's sheets are added first and the current
        	 // hero's after. Both switches share the same ID-to-sheet table.
        	 switch (WXGameData.friendRoleName.getID())
             {
                 case 1:
                     resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_1_battle,
                             "wx_hero_1_battle.json", 0.8339844f,
                             0.8333333f));
                         
                     break;
                 case 2:
                         resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_girl,
                                 "wx_hero_girl.json", 0.8339844f,
                                 0.8333333f));
                     break;
                 case 3:
                     resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_man,
                             "wx_hero_man.json", 0.8339844f,
                             0.8333333f));
                     break;
                 case 4:
                     resBySetting.addResources(new WXDrawableRes(R.drawable.wx_heromask_attack,
                             "wx_heromask_attack.json", 0.8339844f,
                             0.8333333f));
                 case 5:
                     resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_2_battle,
                             "wx_hero_2_battle.json", 0.8339844f,
                             0.8333333f));
                     break;
             }
        	 // The same mapping is used for the current hero. If both IDs map to the same sheet,
        	 // that sheet is only added once here, because the IDs differ.
        	 switch (WXGameData.heroSetting.getCurrentRole().getRoleName().getID())
             {
                 case 1:
                     resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_1_battle,
                             "wx_hero_1_battle.json", 0.8339844f,
                             0.8333333f));
                         
                     break;
                 case 2:
                         resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_girl,
                                 "wx_hero_girl.json", 0.8339844f,
                                 0.8333333f));
                     break;
                 case 3:
                     resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_man,
                             "wx_hero_man.json", 0.8339844f,
                             0.8333333f));
                     break;
                 case 4:
                     resBySetting.addResources(new WXDrawableRes(R.drawable.wx_heromask_attack,
                             "wx_heromask_attack.json", 0.8339844f,
                             0.8333333f));
                 case 5:
                     resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_2_battle,
                             "wx_hero_2_battle.json", 0.8339844f,
                             0.8333333f));
                     break;
             }
        }
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_battelend,
                "wx_battelend.json", 0.8339844f,
                0.8333333f));													// 结束UI图片
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_battelend2,
                "wx_battelend2.json", 0.8339844f,
                0.8333333f));													// 结束UI图片
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_end_animation,
                "wx_end_animation.json", 0.8339844f,
                0.8333333f));													// 结束UI图片
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_gamein_ui,
                "wx_gamein_ui.json"));
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_role_skill_icon,
                "wx_role_skill_icon.json",0.8339844f,0.8333333f));
        resBySetting.addResources(new WXDrawableRes(
                R.drawable.wx_numbers, "wx_numbers.json", 0.8339844f,
                0.8333333f));
        resBySetting.addResources(new WXDrawableRes(
                R.drawable.wx_medal, "wx_medal.json", 0.8339844f,
                0.8333333f));
        resBySetting.addResources(new WXDrawableRes(
                R.drawable.wx_upgrade_animation, "wx_upgrade_animation.json",
                0.8339844f,
                0.8333333f));
        // Levels are grouped in blocks of 42. Index 41 of each block is the boss level, and the
        // block number picks the boss sheet.
        int level = WXBattleController.getStageLevel();
        // Examples: level 41 gives 41 % 42 = 41 and 41 / 42 = 0, so boss0; level 83 gives block 1,
        // so boss2; level 125 gives block 2, so boss1. Tutorial mode enters here at any level and
        // gets boss2 unless the block is 2, where it gets boss1.
        if (level % 42 == 41 || WXBattleController.getBattleMode() == WXBattleController.BattleMode.Tutorial) {
            if (level / 42 == 0 && WXBattleController.getBattleMode() != WXBattleController.BattleMode.Tutorial) {
                resBySetting.addResources(new WXDrawableRes(R.drawable.boss0, "boss0.json"));
            } else if (level / 42 == 2) {
                resBySetting.addResources(new WXDrawableRes(R.drawable.boss1, "boss1.json"));
            } else if (level / 42 == 1 || WXBattleController.getBattleMode() == WXBattleController.BattleMode.Tutorial) {
                resBySetting.addResources(new WXDrawableRes(R.drawable.boss2, "boss2.json"));
            }

        }
        // Every level in block 2, 84 to 125, also loads the sand zombie sheet, whatever the mode.
        if (level / 42 == 2) {
            resBySetting.addResources(new WXDrawableRes(R.drawable.zombie_sand,
                    "zombie_sand.json", 0.8339844f,
                    0.8333333f));// 沙漠僵尸
        }

        // Flags indexed by special zombie type. Indices 1 to 6 are read below, so the array needs
        // at least seven entries or an ArrayIndexOutOfBoundsException is thrown.
        boolean[] specialZombie = WXBattleController
                .getStageLevelSetting().getSpecialType();
        // The tutorial sets the fat, dog and doctor flags, so all three sheets load whatever the
        // level's own flags say.
        if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Tutorial) {
            specialZombie[1] = true;
            specialZombie[2] = true;
            specialZombie[3] = true;
        }
        // Gold-box, snowball and tower battles clear every flag, so no special zombie sheet loads
        // for them. Night battles keep the level's flags.
        if (battleMode == WXBattleController.BattleMode.Minor_Box || 
        		battleMode == WXBattleController.BattleMode.Minor_Snowball || battleMode == WXBattleController.BattleMode.Minor_Tower) {
            for (int i = 0; i < specialZombie.length; i++) {
                specialZombie[i] = false;
            }
        }

        // Each set flag adds the sheet for that special zombie type; a cleared flag skips it.
        if (specialZombie[1]) {
            resBySetting.addResources(new WXDrawableRes(
                    R.drawable.zombie_special_fat, "zombie_special_fat.json",
                    0.8339844f,
                    0.8333333f));// 僵尸-大僵尸
        }

        if (specialZombie[2]) {
            resBySetting.addResources(new WXDrawableRes(R.drawable.zombie_special_dog,
                    "zombie_special_dog.json", 0.8339844f,
                    0.8333333f));// 僵尸-僵尸狗
        }
        if (specialZombie[3]) {
            resBySetting.addResources(new WXDrawableRes(R.drawable.zombie_special_doctor,
                    "zombie_special_doctor.json", 0.8339844f,
                    0.8333333f));// 僵尸-医生
        }
        if (specialZombie[4]) {
            resBySetting.addResources(new WXDrawableRes(R.drawable.new_zombie_one,
                    "new_zombie_one.json", 0.8339844f,
                    0.8333333f));									 // 僵尸
        }
        if (specialZombie[5]) {
            resBySetting.addResources(new WXDrawableRes(R.drawable.new_zombie_two,
                    "new_zombie_two.json", 0.8339844f,
                    0.8333333f));								  // 僵尸
        }
        if (specialZombie[6]) {
            resBySetting.addResources(new WXDrawableRes(R.drawable.zombie_special_split,
                    "zombie_special_split.json", 0.8339844f,
                    0.8333333f));									// 僵尸裂开
        }
        // The battle event UI is loaded for every mode except snowball and gold-box.
        if (battleMode != WXBattleController.BattleMode.Minor_Snowball) {
            if (battleMode != WXBattleController.BattleMode.Minor_Box) {
                Debug.err("load battle event ui");
                resBySetting.addResources(new WXDrawableRes(
                        R.drawable.battle_event_ui,
                        "battle_event_ui.json",
                        0.8339844f,
                        0.8333333f));
            }

        }

        // The endless level's map index is reset before the map setting below is fetched.
        WXGameData.gameSetting.getEndlessLevel().resetMapIndex();
        MapSetting mapSetting = WXBattleController.getMapSetting();
        // The background sheet comes from the map setting, so its drawable and JSON name change
        // with the map.
        int bgDrawableID = mapSetting.getBackgroundDrawableID();
        String jsonFileName = mapSetting.getBackgroundJsonFileName();
        resBySetting.addResources(new WXDrawableRes(bgDrawableID,
                jsonFileName, 0.8339844f,
                0.8333333f));
        // Per-map zombie texture sheets are added for every mode except gold-box; a count of zero
        // adds none.
        if (battleMode != WXBattleController.BattleMode.Minor_Box) {
            for (int i = 0; i < mapSetting.getZombieTextureCount(); i++) {
                resBySetting.addResources(new WXDrawableRes(
                        mapSetting.getZombieTextureDrawableID(i),
                        mapSetting.getZombieTextureJsonFileName(i),
                        0.8339844f,
                        0.8333333f));
            }
        }

        resBySetting.addResources(new WXDrawableRes(
                R.drawable.wx_effect_for_back,
                "wx_effect_for_back.json", 0.8339844f,
                0.8333333f));
        resBySetting.addResources(new WXDrawableRes(
               R.drawable.wx_common_ad,
               "wx_common_ad.json", 0.8339844f,
               0.8333333f));
        // The big hero image loads only when the tutorial asks for it, and only in Stage or
        // Tutorial mode.
        if (WXTutorialController.needHeroBigImage())
            if (battleMode == WXBattleController.BattleMode.Stage
                    || battleMode == WXBattleController.BattleMode.Tutorial) {
                resBySetting.addResources(new WXDrawableRes(R.drawable.wx_hero_new,
                        "wx_hero_new.json", 0.8339844f,
                        0.8333333f));
            }
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_gun_icon,
                "wx_gun_icon.json", 0.8339844f,
                0.8333333f));
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_new_bullet,
                "wx_new_bullet.json", 0.8339844f,
                0.8333333f));
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_itemdetails,
                "wx_itemdetails.json", 0.8339844f,
                0.8333333f));
        // Tutorial art is needed in Stage or Tutorial mode while the tutorial is unfinished, or on
        // any level below 6. Example: Stage level 5 with the tutorial complete still loads it,
        // while level 6 does not.
        if ((!WXTutorialController.isComplete() || level < 6)&& (battleMode == WXBattleController.BattleMode.Stage
				|| battleMode == WXBattleController.BattleMode.Tutorial)) {
        	resBySetting.addResources(new WXDrawableRes(R.drawable.wx_tutorial,
                    "wx_tutorial.json", 0.8339844f,
                    0.8333333f));
		}
        resBySetting.addResources(new WXDrawableRes(R.drawable.shotgun,
                "shotgun.json", 0.8339844f,
                0.8333333f));
        // The ice skill sheet is skipped only in snowball battles. The snowball sheet below is
        // loaded for every mode.
        if (WXBattleController.getBattleMode() != WXBattleController.BattleMode.Minor_Snowball) {
        	resBySetting.addResources(new WXDrawableRes(R.drawable.iceskill,
                    "iceskill.json", 0.8339844f,
                    0.8333333f));	
		}
        resBySetting.addResources(new WXDrawableRes(R.drawable.wx_snowball,
                "wx_snowball.json", 0.8339844f,
                0.8333333f));

        return resBySetting;
    }

    /**
     * Builds the resource list from the static battle state in WXBattleController, ignoring
     * bundleData, so the mode and level must already be set before this scene is requested.
     */
    @Override
    protected ResourceSetting onGenerateResourcesSetting(WXSceneController.BundleData bundleData) {
        return createResSettingByLevel();
    }

    /**
     * Null before onLoad and after onUnload, so observers and dialogs that attach to it rely on
     * the scene being loaded.
     */
    private GameNode2D getRoot() {
        return _battleNode;
    }

    /**
     * Builds the battle. It resets the flags and BattleData, creates and attaches the stage for
     * the current mode, sets up the end and pause dialogs and the back-key handlers, registers
     * observers, starts the tutorial chain and starts the heartbeat.
     */
    @Override
    protected void onLoad(WXSceneController.BundleData bundleData) {
        // Sets the scene-wide touch intercept and clears the finished flag on WXBattleController
        // before any battle objects are made.
        Scene2D.interceptTouch = true;
        WXBattleController.hasFinished = false;

        // A fresh BattleData is installed before the stage is constructed, so the stage and
        // observers read this battle's counters rather than the previous battle's.
        WXBattleController.setBattleData(new BattleData());
        _battleNode = new GameNode2D();
        App.getUINode().addChild(_battleNode);

        // The mode must be one of the six handled below, because otherwise _stage stays null when
        // it is attached and used further down.
        if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Endless) {
            Audios.musicBoss.play();
            _stage = new WXBattleStage(WXGameData.gameSetting.getEndlessLevel(), WXGameData.heroSetting.getCurrentRole());
        } else if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Stage) {
            Audios.musicGaming.play();
            // The level's wave list is reset for the stored level and difficulty before the
            // LevelSetting is read, so the stage is built from the rebuilt waves.
            int levelIndex = WXBattleController.getStageLevel();
            LevelSettingManager
                    .resetLevelWaveList(levelIndex,
                            WXBattleController.getBattleDiffi());
            LevelSetting levSetting = WXGameData.gameSetting
                    .getLevel(levelIndex);
            // A friendRoleId of 0 means no friend hero. Any other value selects the three-argument
            // stage with the friend role looked up by friendRoleName.
            if(WXGameData.friendRoleId==0){
            	 _stage = new WXBattleStage(levSetting,
                         WXGameData.heroSetting.getCurrentRole());
            }else {
            	 _stage = new WXBattleStage(levSetting,
                         WXGameData.heroSetting.getCurrentRole(),WXGameData.heroSetting.getFriendRole(WXGameData.friendRoleName));
            }
           
        } else if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Tutorial) {
            Audios.musicGaming.play();
            _stage = new WXBattleStage(WXBattleController.getMapSetting(),
                    WXGameData.heroSetting.getCurrentRole());
        } else if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Box || WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Snowball
                || WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Night) {
            Audios.musicGaming.play();
            _stage = new WXBattleStage(WXBattleController.getMapSetting(),
                    WXGameData.heroSetting.getCurrentRole(),
                    WXBattleController.getBattleMode(), WXBattleController.level);
        } else if(WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Tower){
        	Audios.musicGaming.play();
        	 // Tower battles have no stored level setting; one is built here from the map setting
        	 // and the waves for the current tower level.
        	 int towerLevel= WXBattleController.gettowerLevel();
        	TowerLevelSetting towerSetting = new TowerLevelSetting();
        	towerSetting.setMapSetting(WXBattleController.getMapSetting());
        	towerSetting.resetWave(WXWaveData.createTowerWaves(towerLevel));
            _stage = new WXBattleStage(towerSetting,
                    WXGameData.heroSetting.getCurrentRole());
        }

        // The stage is the first child of the battle root, and the end dialog and pause dialog are
        // attached after it.
        getRoot().addChild(_stage);
        

        // The end dialog is created now and hidden, so the later end handlers only have to reveal
        // it.
        initEndDialog();

        _pauseDialog = new WXPauseDialog();
        _pauseDialog.setPauseDialogListener(new WXPauseDialog.WXPauseDialogListener() {

            // Quit goes to the Menu through the Loading scene, without pushing this scene and
            // without unloading the last one. The menu target is passed as user data under
            // "scene".
            @Override
            public void onQuitButtonClick() {
                Audios.soundClick.play();
                WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                op.setShouldPushCurrentScene(false);
                op.putUserData("scene", WXSceneController.SceneType.Menu);
                op.setUnloadLastScene(false);
                WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading,
                        op);
            }

            @Override
            public void onContinueButtonClick() {
                Audios.soundClick.play();
                _stage.resume();
            }
        });
        // Back while the dialog is open hides it and resumes both the music and the stage.
        // Returning true marks the key as handled.
        _pauseDialog.registeKeybackListener(new FkeybackListener() {
            @Override
            public boolean onKeyBack() {
                _pauseDialog.hide();
                AudioCenter.getInstance().resumeInPlayingMusic();
                _stage.resume();
                return true;
            }
        });

        // Back during play pauses the stage and music and opens the pause dialog, the same result
        // as a "battlePause" event that asks for the dialog, and also hides any tutorial tip.
        _stage.registeKeybackListener(new FkeybackListener() {
            @Override
            public boolean onKeyBack() {
                _stage.pause();
                AudioCenter.getInstance().pauseInPlayingMusic();
                getRoot().addChild(_pauseDialog);
                _pauseDialog.show();
                if (_tutorialTip != null) {
                    _tutorialTip.setVisible(false);
                }
                return true;
            }
        });

        // Must run after _stage is assigned, because registerObserver also calls
        // _stage.registerObserver.
        registerObserver();
        showTutorial();
        heartBeatLoop();
    }

    /**
     * In Tutorial mode only, runs tutorial steps 6, 7, 9, 11 and 13 in order. Each later step is
     * scheduled from the callback passed to the previous checkShowTutorial, with waits of 9, 10, 6
     * and 8 seconds, at least 33 seconds in all.
     */
    private void showTutorial() {
        if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Tutorial) { // Tutorial Check
            WXTutorialController.checkShowTutorial(6, new Runnable() {
                @Override
                public void run() {
                    App.run(new App.TimeRunner(9 * 1000, new Runnable() { // 延时9s
                                @Override
                                public void run() {
                                    WXTutorialController.checkShowTutorial(7,
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    App.run(new App.TimeRunner(
                                                            10 * 1000,
                                                            new Runnable() { // 延时10s
                                                                        @Override
                                                                        public void run() {
                                                                            WXTutorialController
                                                                                    .checkShowTutorial(
                                                                                            9,
                                                                                            new Runnable() {
                                                                                                @Override
                                                                                                public void run() {
                                                                                                    App.run(new App.TimeRunner(
                                                                                                            6 * 1000,
                                                                                                            new Runnable() {
                                                                                                                @Override
                                                                                                                public void run() {
                                                                                                                    WXTutorialController
                                                                                                                            .checkShowTutorial(
                                                                                                                                    11,
                                                                                                                                    new Runnable() {
                                                                                                                                        @Override
                                                                                                                                        public void run() {
                                                                                                                                            App.run(new App.TimeRunner(
                                                                                                                                                    8 * 1000,
                                                                                                                                                    new Runnable() {

                                                                                                                                                        @Override
                                                                                                                                                        public void run() {
                                                                                                                                                            WXTutorialController
                                                                                                                                                                    .checkShowTutorial(
                                                                                                                                                                            13,
                                                                                                                                                                            null);

                                                                                                                                                        }
                                                                                                                                                    }));
                                                                                                                                        }
                                                                                                                                    });
                                                                                                                }
                                                                                                            }));
                                                                                                }
                                                                                            });

                                                                        }
                                                                    }));
                                                }
                                            });
                                }
                            }));
                    }
            });
        }

    }

    /**
     * Creates the month-card dialog on the app UI node rather than the battle root, so removing
     * the battle node in onUnload does not remove it.
     */
    public static void showMonthCard() {
        WXCommonMonthCardChongZhi Dialog = new WXCommonMonthCardChongZhi();
        App.getUINode().addChild(Dialog);
        Dialog.show();
    }

    /**
     * Same pattern as showMonthCard for the common recharge dialog.
     */
    public static void showCommonChongZhi() {
        WXCommonDialogForChongZhi Dialog = new WXCommonDialogForChongZhi();
        App.getUINode().addChild(Dialog);
        Dialog.show();
    }

    /**
     * Picks at most one purchase dialog from two values read from the activity manager: the charge
     * value and the month-card days.
     */
    public static void cheakVisible() {
        int firstCharge = WXActivityManager.getInstance().getCharge30();
        int time = WXActivityManager.getInstance().getMonthCardDays();

        // Both values positive means nothing is shown. Only the charge positive shows the month
        // card; only the days positive shows the common recharge; both zero or less picks one of
        // the two at random. Example: charge 0 and 12 days gives the common recharge dialog.
        if (firstCharge <= 0 || time <= 0) {
            if (firstCharge > 0 && time <= 0) {
                App.run(new App.FrameRunner(5, new Runnable() {
                    public void run() {
                        showMonthCard();
                    }
                }));
            }

            else if (firstCharge <= 0 && time > 0) {
                App.run(new App.FrameRunner(5, new Runnable() {
                    public void run() {
                        showCommonChongZhi();
                    }
                }));
            }

            else if (Math.random() >= 0.5) {
                App.run(new App.FrameRunner(5, new Runnable() {
                    public void run() {
                        showMonthCard();
                    }
                }));
            }

            else {
                App.run(new App.FrameRunner(5, new Runnable() {
                    public void run() {
                        showCommonChongZhi();
                    }
                }));
            }
        }
    }

    /**
     * Shows a timed hint bubble for the key wave on stages 1, 2 and 5, depending on tutorial step
     * values. The setting argument is not consulted; the level and steps decide.
     */
    private void checkShowTutorialForKeyWave(WaveSetting setting) {
        // Stage 1 with tutorial step 3 equal to 5 shows the first hint. The bubble is scaled 1.5
        // times, and the text is placed relative to it with a 180 width limit.
        if (WXBattleController.getStageLevel() == 1 && WXTutorialController.getStep(3) == 5) {
            final Sprite2D bubbleDialog = new Sprite2D(WXResourcesManager.get("wx_tutorial_bubble2"));
            NativeTextSprite bubbleDialogText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
            getRoot().addChild(bubbleDialog);
            bubbleDialog.move(640, 150);
            bubbleDialog.setScaleSelf(1.5f);
            bubbleDialog.addChild(bubbleDialogText);
            bubbleDialogText.move(-95, 20);
            bubbleDialogText.setRGBA(0, 0, 0, 1);
            bubbleDialogText.setText("小狗出来了，快切换到散弹枪", 180);
            // The bubble removes itself after 2500 through the node's own TimeRunner, so no
            // reference needs to be kept.
            bubbleDialog.excute(new BaseNode2D.TimeRunner(2500, new Runnable() {
                @Override
                public void run() {
                    bubbleDialog.removeSelf();
                }
            }));
        }

        // Stage 2 with tutorial step 5 equal to 5 shows the second hint, placed 100 further along
        // x than the first.
        if (WXBattleController.getStageLevel() == 2 && WXTutorialController.getStep(5) == 5) {
            final Sprite2D bubbleDialog = new Sprite2D(WXResourcesManager.get("wx_tutorial_bubble2"));
            NativeTextSprite bubbleDialogText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
            getRoot().addChild(bubbleDialog);
            bubbleDialog.move(740, 150);
            bubbleDialog.setScaleSelf(1.5f);
            bubbleDialog.addChild(bubbleDialogText);
            bubbleDialogText.move(-95, 20);
            bubbleDialogText.setRGBA(0, 0, 0, 1);
            bubbleDialogText.setText("胖子出来了，快切换到狙击枪", 180);
            bubbleDialog.excute(new BaseNode2D.TimeRunner(2500, new Runnable() {
                @Override
                public void run() {
                    bubbleDialog.removeSelf();
                }
            }));
        }
        // Stage 5 uses the other bubble image and runs only while step 10 is 0.
        if (WXBattleController.getStageLevel() == 5 && WXTutorialController.getStep(10) == 0) {
            final Sprite2D bubbleDialog = new Sprite2D(WXResourcesManager.get("wx_tutorial_bubble1"));
            NativeTextSprite bubbleDialogText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
            getRoot().addChild(bubbleDialog);
            bubbleDialog.move(750, 150);
            bubbleDialog.setScaleSelf(1.5f);
            bubbleDialog.addChild(bubbleDialogText);
            bubbleDialogText.move(-95, 20);
            bubbleDialogText.setRGBA(0, 0, 0, 1);
            bubbleDialogText.setText("将军僵尸出来了，快切换到榴弹炮", 180);
            bubbleDialog.excute(new BaseNode2D.TimeRunner(2500, new Runnable() {
                @Override
                public void run() {
                    bubbleDialog.removeSelf();
                    // Step 10 is set to 1 when the bubble is removed, so the stage-5 hint shows
                    // once per tutorial state, not on every key wave.
                    WXTutorialController.setStep(10, 1);
                }
            }));
        }

    }

    /**
     * Tears the battle down. The controller is destroyed first and the music switches to the menu
     * track.
     */
    @Override
    protected void onUnload() {
        WXBattleController.destroy();

        Audios.musicGaming.pause();
        Audios.musicBoss.pause();
        Audios.musicMenu.play();

        // The stage is destroyed before the observers are removed, and unregisterObserver still
        // calls _stage.unregisterObserver, so _stage may only be nulled after both.
        _stage.destroy();
        unregisterObserver();

        // Detaching the root removes the stage and both dialogs from the UI tree in one step,
        // before the field references are dropped.
        _battleNode.removeSelf();
        _stage = null;
        _pauseDialog = null;
        _wxendDialog = null;

        _battleNode = null;
        _tutorialTip = null;

        // Shared singletons and pools are cleared so the next battle starts empty: gold pool,
        // collisions, combo effect, dialog control, bullets and effects.
        ZombieGoldPool.getInstance().destroy();
        WXCollisionManager.getInstance().removeAllCollisions();
        ComboEff.destroy();
        WXDialogControl.getInstance().Destroy();
        
        // Clears the App run list that the tutorial chain, heartbeat and deferred dialogs were
        // scheduled on.
        App.clearRunList();
        BulletPool.destroy();
        EffectManager.destroy();
        WXWorldController.destroyDialogs();
        WXTutorialController.destroyTutorialView();
        // Only a hint to the JVM to collect garbage after the large release above.
        System.gc();
    }

    // UI
    private void initEndDialog() {

        // Centred at (427, 240), the same point the background shake returns to.
        _wxendDialog = new WXEndDialog();
        getRoot().addChild(_wxendDialog);
        _wxendDialog.moveCenterTo(427f, 240f);
        _wxendDialog.setVisible(false);

    }

    /**
     * Reveals the end dialog, sets the view for mode, and attaches a listener whose buttons route
     * to the next scene. Endless, CopyGoldEnd and MinorLose have their own views, and every other
     * mode goes to setNormalView.
     */
    private void showEnd(final WXEndBg.EndMode mode) {
        _wxendDialog.setVisible(true);

        if (mode == WXEndBg.EndMode.Endless) {
            _wxendDialog.setEndlessView();
        } else if (mode == WXEndBg.EndMode.CopyGoldEnd) {
            _wxendDialog.setMinorEnd();
        } else if (mode == WXEndBg.EndMode.MinorLose) {
            _wxendDialog.setMinorLoseView();
        } else {
            _wxendDialog.setNormalView(mode);
        }

        // The listener closes over mode, so each button can branch on which kind of end screen is
        // showing.
        _wxendDialog.setListener(mode, new WXEndBg.IWXEndListener() {

            @Override
            public void onClickRetry() {
                // Retry after a minor loss starts the same minor fight again. type is 2 raised to
                // currentId minus 1, a single bit, so currentId 3 gives 4; the minor level is sent
                // one lower than the stored value.
                if (mode == WXEndBg.EndMode.MinorLose) {
                    int type = (int) Math
                            .pow(2, WXBattleController.currentId - 1);
                    int minorLevel = WXBattleController.minorLevel;
                    MinorFightController.startMinorFight(type,
                            WXBattleController.level, minorLevel - 1,
                            new Runnable() {

                                @Override
                                public void run() {
                                    // When the minor fight start succeeds, the mode stored before
                                    // this call is kept and Battle is loaded through Loading.
                                    // shouldPushCurrentScene is not set on this path, unlike the
                                    // others.
                                    WXBattleController
                                            .setBattleMode(WXBattleController
                                                    .getBattleMode());
                                    WXWorldController.worldState = WXWorldController.WorldState.stage;
                                    WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();

                                    op.putUserData("scene",
                                            WXSceneController.SceneType.Battle);
                                    op.setUnloadLastScene(false);
                                    WXSceneController.getInstance()
                                            .loadToScene(WXSceneController.SceneType.Loading, op);
                                }
                            });
                } else {
                    // Any other retry does not restart at once. It returns to the world map's
                    // stage chooser with the current level preselected.
                    WXBattleController
                            .setBattleMode(WXBattleController.BattleMode.Stage);
                    WXWeaponViewController.hasStartButton = true;
                    WXWorldController.worldState = WXWorldController.WorldState.chooseStage;
                    WXWorldController._chooseStageLv = WXBattleController
                            .getStageLevel();
                    WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                    op.setShouldPushCurrentScene(false);
                    op.putUserData("scene", WXSceneController.SceneType.WorldMap);
                    op.setUnloadLastScene(false);
                    WXSceneController.getInstance().loadToScene(
                            WXSceneController.SceneType.Loading, op);

                }
                // Set after either branch, so the world scene sees that a click led there.
                WXWorldController.onClick = true;

            }

            @Override
            public void onClickBack() {
                // The checks below are exclusive, so a single back click requests one scene load.
                if (mode == WXEndBg.EndMode.CopyGoldEnd
                        || mode == WXEndBg.EndMode.MinorLose) {
                    // The end views that belong to minor fights set openMinor, so the menu opens
                    // the minor section.
                    WXBattleController.openMinor = true;
                    WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                    op.setShouldPushCurrentScene(false);
                    op.putUserData("scene", WXSceneController.SceneType.Menu);
                    op.setUnloadLastScene(false);
                    WXSceneController.getInstance().loadToScene(
                            WXSceneController.SceneType.Loading, op);
                } else if (mode == WXEndBg.EndMode.Win
                        && WXBattleController.MinorWin == 1) {                    
                		// Reached only by a snowball, night or tower win, the cases that set
                		// MinorWin to 1.
                		WXBattleController.openMinor = true;
                    WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                    op.setShouldPushCurrentScene(false);
                    op.putUserData("scene", WXSceneController.SceneType.Menu);
                    op.setUnloadLastScene(false);
                    WXSceneController.getInstance().loadToScene(
                            WXSceneController.SceneType.Loading, op);
                } else if (WXTutorialController.isComplete() == false) {
                    // While the tutorial is unfinished, back always goes to the plain Menu.
                    WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                    op.setShouldPushCurrentScene(false);
                    op.putUserData("scene", WXSceneController.SceneType.Menu);
                    op.setUnloadLastScene(false);
                    WXSceneController.getInstance().loadToScene(
                            WXSceneController.SceneType.Loading, op);
                } else {
                    // Otherwise back goes to the world map in its stage state, with the mode reset
                    // to Stage.
                    WXBattleController
                            .setBattleMode(WXBattleController.BattleMode.Stage);
                    WXWeaponViewController.hasStartButton = true;
                    WXWorldController.worldState = WXWorldController.WorldState.stage;
                    WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                    op.setShouldPushCurrentScene(false);
                    op.putUserData("scene", WXSceneController.SceneType.WorldMap);
                    op.setUnloadLastScene(false);
                    WXSceneController.getInstance().loadToScene(
                            WXSceneController.SceneType.Loading, op);
                }

                WXWorldController.onClick = true;
            }

            @Override
            public void onClickExit() {
                // Exit always goes to the Menu through Loading, whatever the mode.
                WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                op.setShouldPushCurrentScene(false);
                op.putUserData("scene", WXSceneController.SceneType.Menu);
                op.setUnloadLastScene(false);
                WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading,
                        op);
            }

            @Override
            public void onClickNext() {
                // Next preselects the following level in the stage chooser, capped at 125.
                // Example: stage level 125 gives 126, which is then set back to 125.
                WXBattleController
                        .setBattleMode(WXBattleController.BattleMode.Stage);
                WXWeaponViewController.hasStartButton = true;
                WXWorldController.worldState = WXWorldController.WorldState.chooseStage;
                WXWorldController._chooseStageLv = WXBattleController
                        .getStageLevel() + 1;
                if (WXWorldController._chooseStageLv >= 126) {
                    WXWorldController._chooseStageLv = 125;
                }

                WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                op.setShouldPushCurrentScene(false);
                op.putUserData("scene", WXSceneController.SceneType.WorldMap);
                op.setUnloadLastScene(false);
                WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading,
                        op);
                WXWorldController.onClick = true;
            }

            @Override
            public void onClickUpdateTech() {
                Audios.soundClick.play();
                // Tech upgrades need at least four unlocked levels; below that a small text dialog
                // is shown and the scene stays.
                if (WXGameData.gameSetting.getUnlockedLevelCount() < 4)
                    WXDialogControl.getInstance().showSmallTextDialog(
                            "通过美国1-3后开启");
                else {
                    WXBattleController
                            .setBattleMode(WXBattleController.BattleMode.Stage);
                    WXWeaponViewController.hasStartButton = true;
                    WXWorldController.worldState = WXWorldController.WorldState.tech;
                    WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                    op.setShouldPushCurrentScene(false);
                    op.putUserData("scene", WXSceneController.SceneType.WorldMap);
                    op.setUnloadLastScene(false);
                    WXSceneController.getInstance().loadToScene(
                            WXSceneController.SceneType.Loading, op);

                }
            }

            @Override
            public void onClickUpdateWeapon() {
                Audios.soundClick.play();
                // Weapon upgrade opens the world map in its weapon state, with the mode reset to
                // Stage first.
                WXBattleController
                        .setBattleMode(WXBattleController.BattleMode.Stage);
                WXWeaponViewController.hasStartButton = true;
                WXWorldController.worldState = WXWorldController.WorldState.weapon;
                WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                op.setShouldPushCurrentScene(false);
                op.putUserData("scene", WXSceneController.SceneType.WorldMap);
                op.setUnloadLastScene(false);
                WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading,
                        op);
            }

            @Override
            public void onClickShare() {
                if (mode == WXEndBg.EndMode.CopyGoldEnd) {

                    GameActivity.INSTANCE.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                        }
                    });
                } else {


                    if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Box
                            || WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Snowball || WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Tower) {
                        GameActivity.INSTANCE.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                            }
                        });
                    } else {
                        int level = WXBattleController.getStageLevel();
                        WXGameData.gameSetting.getLevelStar(level);
                        GameActivity.INSTANCE.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                            }
                        });
                    }
                }

            }

            @Override
            public void onClickBackRandomBox() { // 回主界面抽奖
                // Sets openRandomBox so the menu can act on it after loading.
                WXBattleController.openRandomBox = true;
                WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                op.setShouldPushCurrentScene(false);
                op.putUserData("scene", WXSceneController.SceneType.Menu);
                op.setUnloadLastScene(false);
                WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading,
                        op);

            }
        });
        // A win checks several tutorial steps in turn, each with no callback.
        if (mode == WXEndBg.EndMode.Win) {
            WXTutorialController.checkShowTutorial(11, null);
            WXTutorialController.checkShowTutorial(107, null);
            WXTutorialController.checkShowTutorial(306, null);
            WXTutorialController.checkShowTutorial(506, null);
            WXTutorialController.checkShowTutorial(901, null);
        }
    }

    /**
     * Sends a heartbeat with the current Unix time in seconds every 30 seconds. Each run schedules
     * the next on the App run list, so the loop keeps going until that list is cleared.
     */
    protected void heartBeatLoop() {
        App.run(new App.TimeRunner(30 * 1000, new Runnable() {

            @Override
            public void run() {
                NetUtil.heartBeat((int) (System.currentTimeMillis() / 1000));

                heartBeatLoop();
            }
        }));
    }

    /*---------------------------------- Observer ---------------------------------------*/
    private void registerObserver() {
        // Each observer is registered under the event name its handler expects. Only the battle
        // root and stage must exist by this point.
        NotificationCenter.getInstance().addObserver(
                "battleHitWall", new HitWallObserver());
        NotificationCenter.getInstance().addObserver(
                "battleRecoverWall",
                new RecoverWallObserver());
        NotificationCenter.getInstance().addObserver(
                "battleLose", new LoseGameObserver());
        NotificationCenter.getInstance().addObserver(
                "battleWin", new WinGameObserver());
        NotificationCenter.getInstance().addObserver(
                "battleEndlessFinished",
                new EndlessEndObserver());
        NotificationCenter.getInstance().addObserver(
                "battlePause", new PauseObserver());
        NotificationCenter.getInstance().addObserver(
                "battleShockScreen",
                new ShockScreenObserver());
        // tutorial clicktip
        NotificationCenter.getInstance().addObserver(
                "battleNextWave", new ShowWaveObserver());
        NotificationCenter.getInstance()
                .addObserver("battleMinorWinGame",
                        new MinorWinGameObserver());
        NotificationCenter.getInstance()
                .addObserver("battleMinorLoseGame",
                        new MinorLoseGameObserver());
        // The stage registers its own observers after the scene's.
        _stage.registerObserver();
    }

    private void unregisterObserver() {
        // Each name is removed one by one, and then the stage's own observers are removed.
        NotificationCenter.getInstance().removeObservers(
                "battleHitWall");
        NotificationCenter.getInstance().removeObservers(
                "battleRecoverWall");
        NotificationCenter.getInstance().removeObservers(
                "battleLose");
        NotificationCenter.getInstance().removeObservers(
                "battleWin");
        NotificationCenter.getInstance().removeObservers(
                "battleEndlessFinished");
        NotificationCenter.getInstance().removeObservers(
                "battlePause");
        NotificationCenter.getInstance().removeObservers(
                "battleShockScreen");
        // tutorial clicktip
        NotificationCenter.getInstance().removeObservers(
                "battleNextWave");
        NotificationCenter.getInstance().removeObservers(
                "battleMinorWinGame");
        NotificationCenter.getInstance().removeObservers(
                "battleMinorLoseGame");
        _stage.unregisterObserver();
        // Finally every observer in the NotificationCenter is removed, including any not
        // registered by this scene or the stage.
        NotificationCenter.getInstance().removeAllObservers();
    }

}
