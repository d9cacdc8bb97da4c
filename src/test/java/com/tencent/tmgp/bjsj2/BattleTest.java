/*
 * End-to-end battle tests that play the game through touches and back presses, read private game
 * state through reflection, and check the result against the fake GameServer's saved player state.
 * stage(), control(), data() and boss() reach into the scene controller's internals. target()
 * picks what to shoot, and reach() turns that into a touch point. shootUntil() polls inside
 * Game.until, pressing, dragging or lifting a finger until a condition holds. Each test seeds a
 * player, launches, reaches the menu, and enters a stage through openStage() or fight(). _guides
 * collects tutorial texts within one test, while the static _lastSeen map is shared by every test
 * in the class.
 */
package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.evrario.gnz.boss.AbsBoss;
import com.evrario.gnz.game.App;
import com.evrario.gnz.gun.Gun;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.TutorialMask;
import com.evrario.gnz.wechat.collision.RectCollision;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting.ZombieType;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.resources.WXSceneController.SceneType;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.battle.WXBattleBottom;
import com.evrario.gnz.wechat.ui.battle.WXBattleScene;
import com.evrario.gnz.wechat.ui.battle.WXBattleSkills;
import com.evrario.gnz.wechat.ui.battle.WXBattleStage;
import com.evrario.gnz.wechat.ui.battle.WXBattleView;
import com.evrario.gnz.wechat.ui.battle.WXPauseDialog;
import com.evrario.gnz.wechat.ui.battle.prop.BonusProp;
import com.evrario.gnz.wechat.data.bonusprop.BonusPropSetting.BonusPropType;
import com.evrario.gnz.wechat.ui.battle.control.BattleData;
import com.evrario.gnz.wechat.ui.battle.control.BonusControl;
import com.evrario.gnz.wechat.ui.battle.control.BossControl;
import com.evrario.gnz.wechat.ui.battle.control.ILevelController;
import com.evrario.gnz.wechat.ui.battle.control.StageLevelControl;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialogForChongZhi;
import com.evrario.gnz.wechat.ui.dialog.WXCommonMonthCardChongZhi;
import com.evrario.gnz.wechat.ui.end.WXEndNormal;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;
import com.evrario.gnz.wechat.ui.worldMap.WXClubUpDialog;
import com.evrario.gnz.wechat.ui.worldMap.WXStageItem;
import com.evrario.gnz.wechat.ui.worldMap.WXWorldController;
import com.evrario.gnz.zombie.BaseUnit;
import com.evrario.gnz.zombie.BaseUnitSetting;
import com.evrario.gnz.zombie.Bonus;
import com.evrario.gnz.zombie.BonusPool;
import com.evrario.gnz.zombie.Zombie;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

import gameserver.GameServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

/**
 * The battle jobs from the start: the tutorial battle, a stage won and lost, a boss level, a last
 * wave's special zombie, too little life, revive, and pause, resume and quit with the heartbeat and
 * the life refresh.
 */
@RunWith(GameTestRunner.class)
public class BattleTest {
    /** Guide texts the player saw in battle. */
    private final List<String> _guides = new ArrayList<String>();

    /**
     * Gets the battle scene from the scene controller's private map keyed by SceneType, then reads
     * that scene's private _stage.
     */
    private static WXBattleStage stage() {
        Map<?, ?> scenes = (Map<?, ?>) Game.field(WXSceneController.getInstance(), WXSceneController.class, "_sceneMap");
        return (WXBattleStage) Game.field(scenes.get(SceneType.Battle), WXBattleScene.class, "_stage");
    }

    /**
     * The stage's level controller; its concrete class decides whether target() also considers
     * bonus units.
     */
    private static ILevelController control() {
        return (ILevelController) Game.field(stage(), WXBattleStage.class, "_levelControl");
    }

    private static BattleData data() {
        return WXBattleController.getBattleData();
    }

    /**
     * All three checks are needed because control() and data() can only be used once a battle is
     * loaded and its data exists; between scenes they are read only after this passes.
     */
    private static boolean inBattle() {
        return WXSceneController.getInstance().getCurrenSceneType() == SceneType.Battle && !Game.loading()
                && data() != null;
    }

    /**
     * Exclusive bounds, so a zombie at x 5 or y 90 counts as unreachable and target() skips it.
     */
    private static boolean onScreen(float x, float y) {
        return x > 10 && x < 844 && y > 95 && y < 470;
    }

    /**
     * Looks up _bossControl on the control's runtime class, so a level controller without a boss
     * control gives null rather than a boss.
     */
    private static AbsBoss boss() {
        Object bossControl = Game.field(control(), control().getClass(), "_bossControl");
        return bossControl == null ? null : (AbsBoss) Game.field(bossControl, BossControl.class, "_boss");
    }

    /** A bonus unit's last position, to aim where it flies. */
    private static final Map<Bonus, float[]> _lastSeen = new HashMap<Bonus, float[]>();

    /**
     * Where the player touches to aim at x, y: the gun turns toward the touch around (427, 7), and
     * the HUD's bottom bar takes the touches below y 156 and the pause button its corner, so a
     * lower target is aimed at further along the same line. Null when that leaves the screen.
     */
    private static float[] reach(float x, float y) {
        // Example: a target at (527, 100) gives x = 427 + 100 * 153 / 93 ≈ 591.5 with y = 160,
        // which is then range-checked. At y 7 the division by zero gives an infinite or NaN x, and
        // both fail the checks below, so the result is null.
        if (y < 160) {
            x = 427 + (x - 427) * (160 - 7) / (y - 7);
            y = 160;
        }
        return x > 5 && x < 849 && y < 475 && !(x > 790 && y > 415) ? new float[] { x, y } : null;
    }

    /**
     * Where the player aims: the living boss's weak point, ahead of a bonus unit on its way, or the
     * zombie nearest the wall that can be aimed at.
     */
    private static float[] target() {
        // Aims are added in priority order: the boss, then leading bonus units, then zombies. The
        // first one that reach() keeps on screen is used.
        List<float[]> aims = new ArrayList<float[]>();
        AbsBoss boss = boss();
        if (boss != null && (Float) Game.field(boss, AbsBoss.class, "_currentBlood") > 0) {
            // Assumes the boss's collision list is non-empty and treats its first rectangle as the
            // weak point.
            RectCollision weak = (RectCollision) ((List<?>) Game.field(boss, AbsBoss.class, "_arrayCollision")).get(0);
            aims.add(new float[] { weak.getCenterX(), weak.getCenterY() });
        }
        // Bonus units exist only under StageLevelControl; other controllers skip straight to the
        // zombies.
        if (control() instanceof StageLevelControl) {
            Object bonuses = Game.field(control(), StageLevelControl.class, "_bonusPool");
            Hero hero = (Hero) Game.field(stage(), WXBattleStage.class, "_hero");
            float speed = (Float) Game.field(hero.gun, Gun.class, "_bulletSpeed");
            for (Object o : (List<?>) Game.field(bonuses, BonusPool.class, "_bonusList")) {
                Bonus b = (Bonus) o;
                // put() stores this poll's position and returns the previous one. A bonus seen for
                // the first time has no velocity yet, so it is not aimed at until the next poll.
                // Entries are never removed.
                float[] was = _lastSeen.put(b, new float[] { b.getCenterX(), b.getCenterY() });
                if (b.isAlive() && was != null && onScreen(b.getCenterX(), b.getCenterY())) {
                    // where it will be when a bullet gets there
                    float x = b.getCenterX(), y = b.getCenterY();
                    // Three fixed-point rounds: flight time from the gun at (427, 20) to the
                    // predicted point, then a new prediction from the current position. Example: a
                    // bonus at (627, 220) moving −2 x per step with speed 20 gives x ≈ 598.7, then
                    // 600.6, then 600.5.
                    for (int i = 0; i < 3; i++) {
                        float frames = (float) Math.hypot(x - 427, y - 20) / speed;
                        x = b.getCenterX() + (b.getCenterX() - was[0]) * frames;
                        y = b.getCenterY() + (b.getCenterY() - was[1]) * frames;
                    }
                    aims.add(new float[] { x, y });
                }
            }
        }
        List<Zombie> zombies = new ArrayList<Zombie>();
        for (Zombie z : control().getZombiePools().getActiveZombies()) {
            if (z.isAlive() && onScreen(z.getCenterX(), z.getCenterY())) {
                zombies.add(z);
            }
        }
        // Ascending centre y, so the zombie with the smallest y is tried first.
        zombies.sort((a, b) -> Float.compare(a.getCenterY(), b.getCenterY()));
        for (Zombie z : zombies) {
            aims.add(new float[] { z.getCenterX(), z.getCenterY() });
        }
        // Returns null when no aim can be touched; shootUntil then lifts the finger.
        for (float[] aim : aims) {
            float[] touch = reach(aim[0], aim[1]);
            if (touch != null) {
                return touch;
            }
        }
        return null;
    }

    /**
     * Plays until cond holds: a finger held on the target and following it, lifted while there is
     * none; a guide on screen is read and tapped away.
     */
    private void shootUntil(String what, BooleanSupplier cond) throws InterruptedException {
        // One-element array so the lambda can keep across polls whether a finger is held down.
        boolean[] down = { false };
        Game.until(what, () -> {
            // Nothing is aimed while a guide is shown, so the guide's tap isn't mixed with a held
            // shooting finger.
            boolean guide = inBattle() && WXTutorialController.isTutorialShown();
            float[] at = inBattle() && !guide ? target() : null;
            // The finger is lifted before returning true, so no touch stays pressed after
            // shootUntil ends. It is also lifted when there is nothing left to aim at.
            if (down[0] && (at == null || cond.getAsBoolean())) {
                Game.touch(MotionEvent.ACTION_UP, 427, 240);
                down[0] = false;
            }
            // cond runs twice per poll, so conditions that record state, like the tests' zombie
            // scans, run both times.
            if (cond.getAsBoolean()) {
                return true;
            }
            if (guide) {
                // The guide's texts are recorded before it is tapped away, with one frame between
                // press and release; repeats are kept.
                _guides.addAll(Game.texts(TutorialMask.getInstance()));
                Game.touch(MotionEvent.ACTION_DOWN, 427, 300);
                Game.frame();
                Game.touch(MotionEvent.ACTION_UP, 427, 300);
            } else if (at != null) {
                // The first touch is a press and later ones are moves, so the aim follows the
                // target as one drag.
                Game.touch(down[0] ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN, at[0], at[1]);
                down[0] = true;
            }
            return false;
        });
    }

    /** Closes the top-up offers that some screens open at random. */
    private static void closeOffers() throws InterruptedException {
        // Waits first, since an offer may open a few frames late. It then loops because closing
        // one offer can reveal the other.
        Game.frames(10);
        while (Game.visible(App.getUINode(), WXCommonDialogForChongZhi.class) != null
                || Game.visible(App.getUINode(), WXCommonMonthCardChongZhi.class) != null) {
            Game.tap("wx_newcommon_close");
            Game.frames(10);
        }
    }

    /**
     * Depth-first search that skips invisible subtrees, so an item on a hidden page is never
     * returned; the first match in child order wins, and null means none.
     */
    private static WXStageItem stageItem(BaseNode2D node, int level) {
        if (!node.isVisible()) {
            return null;
        }
        if (node instanceof WXStageItem && (Integer) Game.field(node, WXStageItem.class, "_levelIndex") == level) {
            return (WXStageItem) node;
        }
        for (BaseNode2D c : Game.children(node)) {
            WXStageItem hit = stageItem(c, level);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static Sprite2D stagePoint(int level) {
        // Used only after openStage has waited for the item to be found.
        return (Sprite2D) Game.field(stageItem(App.getUINode(), level), WXStageItem.class, "_taskPointSpr");
    }

    /** From the menu: start, the stage's country, the stage's point, the stage popup. */
    private static void openStage(int level) throws InterruptedException {
        // Levels are 0-based: indexes below 42 are in the first country, for example fight(41) for
        // the boss level, and fight(44) is in the second.
        String country = level < 42 ? "us" : "europe";
        Game.tap("wx_newstart_button_up");
        Game.waitForScene(SceneType.WorldMap);
        Game.until("the map", () -> Game.find(country) != null);
        Game.tap(country);
        closeOffers();
        Game.until("stage " + level, () -> stageItem(App.getUINode(), level) != null);
        Sprite2D point = stagePoint(level);
        // the country view's random box button covers the lower part of the last stage's point
        Game.tap(point.centerX(), point.top() - 5);
        Game.until("the stage popup", () -> Game.find("wx_fightingbutton") != null);
    }

    /** The easy row's fight button (the only one before the stage is won), then the battle. */
    private static void fight(int level) throws InterruptedException {
        // Returns only once the battle scene is current.
        openStage(level);
        Game.tap("wx_fightingbutton");
        Game.waitForScene(SceneType.Battle);
    }

    /**
     * Null means no end screen; an empty list means the screen exists but shows no texts yet,
     * which is why callers check both.
     */
    private static List<String> endTexts() {
        WXEndNormal end = Game.visible(App.getUINode(), WXEndNormal.class);
        return end == null ? null : Game.texts(end);
    }

    private static void tapNode(BaseNode2D node) throws InterruptedException {
        Game.tap(node.centerX(), node.centerY());
    }

    @Test
    public void tutorialBattleSavesTheProgressAndOpensTheGates() throws Exception {
        // A player launched without returningPlayer goes from start straight into the tutorial
        // battle instead of the world map.
        Game.launch();
        Game.menu();
        Game.tap("wx_newstart_button_up");
        Game.waitForScene(SceneType.Battle);
        assertEquals(WXBattleController.BattleMode.Tutorial, WXBattleController.getBattleMode());
        assertEquals(6, WXBattleController.getMapSetting().getMapID());
        Set<ZombieType> seen = new HashSet<ZombieType>();
        boolean[] boss = { false };
        // Besides waiting for the scene to leave Battle, each poll records the active zombie types
        // and whether a boss has appeared.
        shootUntil("the tutorial's end", () -> {
            if (inBattle()) {
                boss[0] |= boss() != null;
                for (Zombie z : control().getZombiePools().getActiveZombies()) {
                    seen.add(z.getType());
                }
            }
            return WXSceneController.getInstance().getCurrenSceneType() != SceneType.Battle;
        });
        assertTrue(_guides.toString(), _guides.containsAll(Arrays.asList("滑动屏幕消灭僵尸", "点击下方的武器图标可以切换武器",
                "拖动光圈释放技能", "小狗跑得很快，用散弹枪对付它们", "胖子会在城墙前爆炸，用狙击枪远距离消灭它",
                "将军僵尸来了，用榴弹炮集中火力", "火力支援到了！")));
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList(ZombieType.ZombieFat, ZombieType.ZombieDog,
                ZombieType.ZombieDoctor)));
        assertTrue("the boss came", boss[0]);
        Game.waitForScene(SceneType.Menu);
        // The server must have stored 15 as the first entry of new_course_info once the tutorial
        // ends.
        assertEquals(15, GameServer.state(SelfInfo.openId).getJSONArray("new_course_info").getInt(0));
        // the tutorial's coins are taken back: the game and the server agree on a new player's 5000
        assertEquals(5000, GameServer.state(SelfInfo.openId).getInt("gold"));
        // The server value is checked at once, but the top bar's coin text is polled because the
        // menu updates it later.
        Game.until("the menu's coins", () -> "5000".equals(Game.topBar()[0]));
        // the menu's guide now points at start, which leads to the world map
        Game.until("the menu's guide", () -> WXTutorialController.isTutorialShown());
        assertEquals(Arrays.asList("点击开始，进入世界地图"), Game.texts(TutorialMask.getInstance()));
        Game.tap("wx_newstart_button_up");
        Game.waitForScene(SceneType.WorldMap);
    }

    @Test
    public void stageWonWithGunsSkillsAndPropsIsReportedAndUnlocksTheNext() throws Exception {
        // Seeds two guns, which the asserts below expect as GUN_305 and GUN_201, three skills,
        // 1000 coins and 5 club experience.
        Game.returningPlayer("winner", true);
        GameServer.seed("winner", "body", new int[][] { { 305, 1, 1, 0 }, { 201, 1, 1, 0 } });
        GameServer.seed("winner", "skills", Map.of(11, 1, 12, 1, 13, 1));
        GameServer.seed("winner", "gold", 1000);
        GameServer.seed("winner", "clubExp", 5);
        Game.launch();
        Game.menu();
        fight(0);
        // The life spent to enter is already taken on the server before any shot. The lose test
        // asserts the same 94.
        assertEquals(94, GameServer.state("winner").getInt("hp"));
        List<BonusPropType> props = new ArrayList<BonusPropType>();
        // Registered before any shooting, so every prop use in the battle is recorded in order.
        NotificationCenter.getInstance().addObserver("battleUseBonusProp", objs -> props.add(((BonusProp) objs[0]).getType()));
        // the bonus units' dice, fixed: the first (after 16 s) is a gold box coming from the right
        Field dice = BonusControl.class.getDeclaredField("_random");
        dice.setAccessible(true);
        dice.set(null, new Random(7));

        // gun switch through the HUD's gun grids
        Hero hero = (Hero) Game.field(stage(), WXBattleStage.class, "_hero");
        Object bottom = Game.field(stage().getUi(), WXBattleView.class, "_uiBottom");
        Sprite2D[] grids = (Sprite2D[]) Game.field(bottom, WXBattleBottom.class, "_weaponGrids");
        assertEquals(GunType.GUN_305, hero.getGunType());
        // Tapping the second grid both switches the hero's gun and gives that grid the highlight
        // texture.
        tapNode(grids[1]);
        assertEquals(GunType.GUN_201, hero.getGunType());
        assertEquals(WXResourcesManager.get("wx_battle_grid_newh"), grids[1].getTextureRegion());
        tapNode(grids[0]);
        assertEquals(GunType.GUN_305, hero.getGunType());

        // the three skills: each starts and cools down
        WXBattleSkills skills = (WXBattleSkills) Game.field(stage(), WXBattleStage.class, "_skills");
        // Each skill tap raises the battle's skill count by one, so after the i-th tap the count
        // is i + 1.
        for (int i = 0; i < 3; i++) {
            tapNode(skills.getSkillByIndex(i));
            assertEquals(i + 1, data().getSkillCount());
            assertTrue("cooling down", (Boolean) Game.field(skills.getSkillByIndex(i), com.evrario.gnz.wechat.ui.battle.WXBattleSkill.class, "_isSkillCd"));
        }

        shootUntil("the win", () -> endTexts() != null && !endTexts().isEmpty());
        // Exactly one prop is used in the whole battle, the GOLD from the shot bonus unit.
        assertEquals("the shot bonus's prop, used", Arrays.asList(BonusPropType.GOLD), props);
        BattleData result = data();
        assertTrue("shots cost coins", result.getConsumedCoins() > 0);
        JSONObject s = GameServer.state("winner");
        // The end screen lists consumed coins, collected coins, club experience award and coin
        // award, in that order.
        assertEquals(Arrays.asList(result.getConsumedCoins() + "", result.getCollectedCoins() + "",
                result.getfinishAwardClubExp() + "", result.getfinishAwardGold() + ""), endTexts());
        // Example: 120 spent, 30 collected and 200 awarded leaves 1000 − 120 + 30 + 200 = 1110
        // coins on the server.
        assertEquals(1000 - result.getConsumedCoins() + result.getCollectedCoins() + result.getfinishAwardGold(),
                s.getInt("gold"));
        assertEquals(1, s.getJSONArray("stars").getInt(0));
        // After winning level index 0, the next level id is 2, one above the default of 1 that
        // opened it.
        assertEquals(2, s.getInt("now_level_id"));
        assertEquals(3, s.getJSONArray("today_task").getJSONObject(2).getInt("count"));
        assertEquals(2, s.getInt("clublevel"));

        // the club level-up
        WXClubUpDialog clubUp = (WXClubUpDialog) Game.field(null, WXWorldController.class, "_stageClubUpDlg");
        // The club-up dialog is a static field of WXWorldController, hence the null owner. Its
        // mask node is what becomes visible.
        BaseNode2D clubUpNode = (BaseNode2D) Game.field(clubUp, WXClubUpDialog.class, "_mask");
        assertTrue(clubUpNode.isVisible());
        // Texts 1 and 2 of the dialog show the old and new club level.
        assertEquals(Arrays.asList("1", "2"), Game.texts(clubUpNode).subList(1, 3));
        // a top-up offer that the win may bring stands over it (its button where the confirm is)
        // or under it: the player closes the top one first
        Game.frames(10);
        List<BaseNode2D> ui = Game.children(App.getUINode());
        // Children later in the list are drawn on top. A missing offer's indexOf gives −1, so with
        // no offer the max is −1 and nothing is closed first.
        if (ui.indexOf(clubUpNode) < Math.max(ui.indexOf(Game.visible(App.getUINode(), WXCommonDialogForChongZhi.class)),
                ui.indexOf(Game.visible(App.getUINode(), WXCommonMonthCardChongZhi.class)))) {
            closeOffers();
        }
        Game.tap("wx_common_dialog_comfirm");
        assertFalse(clubUpNode.isVisible());
        closeOffers();

        // next: the map, with 1-1's star lit and the next stage's popup open
        Game.until("the end's buttons", () -> Game.find("wx_battelend_next") != null);
        Game.frames(20);
        closeOffers();
        // a tap that the end screen didn't take is tapped again, as a player would
        for (int i = 0; i < 3 && WXSceneController.getInstance().getCurrenSceneType() == SceneType.Battle; i++) {
            Game.tap("wx_battelend_next");
            Game.frames(30);
        }
        Game.waitForScene(SceneType.WorldMap);
        Game.until("the stage popup", () -> Game.find("wx_fightingbutton") != null);
        assertEquals(2, WXGameData.gameSetting.getUnlockedLevelCount());
        assertEquals(1, WXGameData.gameSetting.getLevelStar(0));
        // The first star sprite of level 0's map item must show the lit star texture.
        Sprite2D[] stars = (Sprite2D[]) Game.field(stageItem(App.getUINode(), 0), WXStageItem.class, "_diffiStarSpr");
        assertEquals(WXResourcesManager.get("task_star"), stars[0].getTextureRegion());
    }

    @Test
    public void bossLevelIsWonWhenItsBossDies() throws Exception {
        Game.returningPlayer("boss", true);
        // A next level id of 42 opens level index 41, matching id = index + 1.
        GameServer.seed("boss", "nowLevelId", 42);
        GameServer.seed("boss", "body", new int[][] { { 305, 1, 1, 0 } });
        Game.launch();
        Game.menu();
        fight(41);
        AbsBoss boss = boss();
        // The boss exists as soon as the boss level starts.
        assertNotNull(boss);
        shootUntil("the win", () -> endTexts() != null && !endTexts().isEmpty());
        assertTrue(boss.isDestroyed());
        assertEquals(1, GameServer.state("boss").getJSONArray("stars").getInt(41));
        // Winning index 41 moves the next level id to 43, as winning index 0 moved it to 2.
        assertEquals(43, GameServer.state("boss").getInt("now_level_id"));
    }

    @Test
    public void lastWaveBringsItsSpecialZombiesOnTheirSheets() throws Exception {
        Game.returningPlayer("fat", true);
        GameServer.seed("fat", "nowLevelId", 3);
        GameServer.seed("fat", "body", new int[][] { { 305, 1, 1, 0 }, { 201, 1, 1, 0 } });
        Game.launch();
        Game.menu();
        // the flags that the battle reads: 1-3's fat zombie, and 2-4's fat zombies and dogs
        assertArrayEquals(new boolean[] { false, true, false, false, false, false, false },
                WXGameData.gameSetting.getLevel(2).getSpecialType());
        assertArrayEquals(new boolean[] { false, true, true, false, false, false, false },
                WXGameData.gameSetting.getLevel(9).getSpecialType());
        // Stops on either the end screen or the revive offer, since this test does not control
        // whether the wall falls.
        fight(2);
        boolean[] fat = { false };
        shootUntil("the end", () -> {
            if (inBattle()) {
                for (Zombie z : control().getZombiePools().getActiveZombies()) {
                    fat[0] |= z.getType() == ZombieType.ZombieFat;
                }
            }
            return endTexts() != null && !endTexts().isEmpty() || Game.find("wx_revive_button") != null;
        });
        assertTrue("the fat zombie came", fat[0]);
        // When the wall fell, the revive is declined to reach the lose screen. Both outcomes must
        // count one fight in the first daily task.
        if (Game.find("wx_revive_button") != null) {
            Game.tap("wx_revive_cancel");
            Game.until("the lose screen", () -> endTexts() != null && !endTexts().isEmpty());
        }
        assertEquals(1, GameServer.state("fat").getJSONArray("today_task").getJSONObject(0).getInt("count"));
    }

    @Test
    public void specialZombiesOfTheSecondCountryHaveEightTimesTheirLife() throws Exception {
        Game.returningPlayer("europe", true);
        // A next level id of 45 opens level index 44, in the second country.
        GameServer.seed("europe", "nowLevelId", 45);
        GameServer.seed("europe", "body", new int[][] { { 305, 1, 1, 0 } });
        Game.launch();
        Game.menu();
        fight(44);
        Zombie[] special = { null };
        shootUntil("a special zombie", () -> {
            if (inBattle()) {
                // a key wave's special zombie: bombs and portals get their life from their own control
                for (Zombie z : control().getZombiePools().getActiveZombies()) {
                    ZombieType t = z.getType();
                    // Keeps the last matching zombie in pool order. Bombs and portals are excluded
                    // because their life is set by their own control.
                    if (t.isSpecial() && t != ZombieType.ZombieBomb && t != ZombieType.ZombiePortal) {
                        special[0] = z;
                    }
                }
            }
            // Also stops on an end screen or the revive offer, so the test fails on the assert
            // instead of waiting forever.
            return special[0] != null || endTexts() != null || Game.find("wx_revive_button") != null;
        });
        assertNotNull("a special zombie came", special[0]);
        float life = ((BaseUnitSetting) Game.field(special[0], BaseUnit.class, "_setting")).getLife();
        // Maximum life must be 8 times the setting's life, within 0.01.
        assertEquals(special[0].getType().toString(), 8 * life,
                (Float) Game.field(special[0], BaseUnit.class, "_maxLife"), 0.01f);
    }

    @Test
    public void fallenWallWithoutReviveLosesTheStage() throws Exception {
        Game.returningPlayer("loser", true);
        Game.launch();
        Game.menu();
        fight(0);
        // No shooting here, so the zombies bring the wall down.
        Game.until("the revive offer", () -> Game.find("wx_revive_button") != null);
        Game.tap("wx_revive_button");
        // A player without diamonds who taps revive gets the not-enough-diamonds dialog; it is
        // closed before declining.
        assertEquals(Arrays.asList("提示", "钻石不足，也许我们应该要去商店瞧瞧！"), Game.dialogTexts());
        Game.tap("wx_newcommon_close");
        Game.tap("wx_revive_cancel");
        Game.until("the lose screen", () -> endTexts() != null && !endTexts().isEmpty());
        assertTrue(endTexts().toString(), endTexts().contains("★合理使用技能是制胜的关键"));
        JSONObject s = GameServer.state("loser");
        assertEquals(0, s.getJSONArray("stars").getInt(0));
        // A loss leaves the level's star at 0 and the next level id at 1. The 94 life shows the
        // entry cost is still taken.
        assertEquals(1, s.getInt("now_level_id"));
        assertEquals(94, s.getInt("hp"));
        // the result was taken: the day's fight count went up
        assertEquals(1, s.getJSONArray("today_task").getJSONObject(0).getInt("count"));
    }

    @Test
    public void tooLittleLifeStartsNoFight() throws Exception {
        Game.returningPlayer("tired", true);
        // 5 life is too little to enter, so the fight is refused and the server value is
        // unchanged.
        GameServer.seed("tired", "hp", 5);
        Game.launch();
        Game.menu();
        openStage(0);
        Game.tap("wx_fightingbutton");
        Game.frames(10);
        assertEquals(Arrays.asList("体力值不足，也许我们应该要去商店瞧瞧！"), Game.dialogTexts());
        Game.tap("wx_newcommon_close");
        Game.frames(30);
        assertEquals(SceneType.WorldMap, WXSceneController.getInstance().getCurrenSceneType());
        assertEquals(5, GameServer.state("tired").getInt("hp"));
    }

    @Test
    public void reviveWithDiamondsRaisesTheWall() throws Exception {
        Game.returningPlayer("reviver", true);
        // Reviving costs 20 of the seeded 25 diamonds: 25 − 20 = 5 on both the server and the
        // client.
        GameServer.seed("reviver", "diamond", 25);
        Game.launch();
        Game.menu();
        fight(0);
        Game.until("the revive offer", () -> Game.find("wx_revive_button") != null);
        // The wall is at 0 when the offer shows and full (1) after the revive.
        assertEquals(0, stage().getWall().getBloodPercent(), 0);
        Game.tap("wx_revive_button");
        Game.until("the revive", () -> Game.find("wx_revive_button") == null);
        assertEquals(1, stage().getWall().getBloodPercent(), 0);
        assertEquals(5, GameServer.state("reviver").getInt("diamond"));
        assertEquals(5, WXGameData.userSetting.getDiamonds());
        // The battle clock keeps advancing after the revive, and no end screen is shown.
        long t = data().getEndlessPassedTime();
        Game.frames(10);
        assertTrue("the battle goes on", data().getEndlessPassedTime() > t);
        assertNull(endTexts());
    }

    /**
     * True when the battle clock did not move over 10 frames. Each call advances the game 10
     * frames, so calls also move time forward.
     */
    private static boolean paused() throws InterruptedException {
        long t = data().getEndlessPassedTime();
        Game.frames(10);
        return data().getEndlessPassedTime() == t;
    }

    private static boolean pauseShown() {
        return Game.visible(App.getUINode(), WXPauseDialog.class) != null;
    }

    @Test
    public void pauseResumeAndQuitWithTheHeartbeat() throws Exception {
        Game.returningPlayer("pauser", true);
        Game.launch();
        Game.menu();
        fight(0);
        // Cleared after entering the battle, so the heartbeat count below covers only what happens
        // from here on.
        ShadowLog.clear();
        // the pause button
        Game.tap("wx_battle_stop");
        assertTrue(pauseShown());
        assertTrue(paused());
        Game.tap("wx_pause_continue");
        assertFalse(pauseShown());
        assertFalse(paused());
        // the back key
        Game.back();
        assertTrue(pauseShown());
        assertTrue(paused());
        Game.tap("wx_pause_continue");
        assertFalse(paused());
        // the app in the background, and back
        Game.controller.pause();
        Game.controller.resume();
        Game.frames(2);
        assertTrue(pauseShown());
        assertTrue(paused());
        Game.tap("wx_pause_continue");
        assertFalse(paused());

        // a heartbeat every 30 s of battle
        shootUntil("30 s of battle", () -> data().getEndlessPassedTime() > 31000);
        Game.frames(10);
        // Exactly one heartbeat: none right after the log was cleared, and one at the 30 s mark.
        assertEquals(1, ShadowLog.getLogs().stream().filter(l -> l.msg.contains("/z/heart_beat?")).count());

        // exit: the menu, the fight never reported
        Game.tap("wx_battle_stop");
        Game.tap("wx_pause_exit");
        Game.menu();
        // A quit fight is not reported, unlike a lost one, so the daily fight count stays 0.
        assertEquals(0, GameServer.state("pauser").getJSONArray("today_task").getJSONObject(0).getInt("count"));

        // the top bar asks for the life every 3 minutes
        GameServer.seed("pauser", "hp", 50);
        // Three minutes at 33 ms per frame is 180000 / 33 = 5454 frames, after which the top bar's
        // life text must show the seeded 50.
        Game.frames(3 * 60 * 1000 / 33);
        Game.until("the life refresh", () -> "50/100".equals(Game.topBar()[2]));
    }
}
