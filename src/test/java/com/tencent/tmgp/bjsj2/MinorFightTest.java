package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.resources.WXSceneController.SceneType;
import com.evrario.gnz.wechat.ui.battle.WXBattleStage;
import com.evrario.gnz.wechat.ui.battle.control.BattleData;
import com.evrario.gnz.wechat.ui.battle.control.ILevelController;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.battle.minor.BoxMinorLevelControl;
import com.evrario.gnz.wechat.ui.battle.minor.WXMinorBoxEnd;
import com.evrario.gnz.wechat.ui.countparts.WXCountpartsInfo;
import com.evrario.gnz.wechat.ui.countparts.WXCountpartsItemView;
import com.evrario.gnz.wechat.ui.countparts.WXCountpartsView;
import com.evrario.gnz.wechat.ui.end.WXEndMinorLose;
import com.evrario.gnz.wechat.ui.end.WXEndNormal;
import com.evrario.gnz.zombie.BaseUnit;
import com.evrario.gnz.zombie.Bonus;
import com.evrario.gnz.zombie.BonusPool;
import com.evrario.gnz.zombie.Zombie;
import com.solbelor.bjsj2.R;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

import gameserver.GameServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The minor fights from the menu's countparts page: gold box, snowball, night, the challenge tower
 * and its reset, a fight that can't start, and "again" after a loss.
 */
@RunWith(GameTestRunner.class)
public class MinorFightTest {

    /** A player past the tutorial at club level 10, so every minor fight and difficulty is open. */
    private static void launchAtClubLevel10(String openId) throws Exception {
        Game.returningPlayer(openId, true);
        // Club level is seeded before launch, so the countparts page built afterwards opens every
        // fight.
        GameServer.seed(openId, "clubLevel", 10);
        launchToCountparts();
    }

    private static void launchToCountparts() throws Exception {
        Game.launch();
        Game.menu();
        Game.tap("wx_newcountparts_button_up");
        // The frames let the page build its list before it is read or tapped.
        Game.frames(20);
    }

    private static void startFight(int id) throws Exception {
        choose(id);
        Game.tap("wx_counterpart_startfight");
        Game.waitForScene(SceneType.Battle);
    }

    /** Chooses the fight, starts it and shoots its zombies until the win view shows. */
    private static void winFight(int id) throws Exception {
        startFight(id);
        shootUntilTheEnd(MinorFightTest::zombies);
        assertNotNull("the win view", Game.visible(App.getUINode(), WXEndNormal.class));
    }

    /** The start button shows why, and starts nothing: no battle, no life spent. */
    private static void assertStartRefused(String why, String openId) throws Exception {
        int hp = GameServer.state(openId).getInt("hp");
        // The reason must be the only dialog text the start button brings up.
        assertEquals(List.of(why), dialogOf("wx_counterpart_startfight"));
        assertEquals(SceneType.Menu, WXSceneController.getInstance().getCurrenSceneType());
        assertEquals(hp, GameServer.state(openId).getInt("hp"));
    }

    /** Taps the button and returns the texts of the dialog it opens. */
    private static List<String> dialogOf(String button) throws Exception {
        Game.tap(button);
        Game.frames(20);
        return Game.dialogTexts();
    }

    private static WXCountpartsView countparts() {
        return Game.visible(App.getUINode(), WXCountpartsView.class);
    }

    /** Taps the fight with that config id in the page's list. */
    private static void choose(int id) throws Exception {
        // List items are matched by the config id they carry, read by reflection, not by their
        // shown text.
        BaseNode2D list = (BaseNode2D) Game.field(countparts(), WXCountpartsView.class, "_itemsList");
        for (BaseNode2D item : Game.children(list)) {
            if (((WXCountpartsInfo) Game.field(item, WXCountpartsItemView.class, "_countpartInfo")).getId() == id) {
                Game.tap(item.centerX(), item.centerY());
                Game.frames(10);
                return;
            }
        }
        // Naming the id separates a fight missing from the list from a tap that did nothing.
        throw new AssertionError("no fight " + id + " listed");
    }

    private static JSONObject copyData(String openId) throws Exception {
        return GameServer.state(openId).getJSONObject("copydata");
    }

    private static Object levelControl() {
        return Game.field(Game.visible(App.getUINode(), WXBattleStage.class), WXBattleStage.class, "_levelControl");
    }

    @SuppressWarnings("unchecked")
    private static List<Bonus> goldBabies() {
        BonusPool pool = (BonusPool) Game.field(levelControl(), BoxMinorLevelControl.class, "_bonusPool");
        // The pool's list is copied, so the shooting loop never walks the live list while frames
        // change it.
        return new ArrayList<Bonus>((List<Bonus>) Game.field(pool, BonusPool.class, "_bonusList"));
    }

    /** The zombies on the field, less the snowballs already rolling away. */
    private static List<Zombie> zombies() {
        List<Zombie> out = new ArrayList<Zombie>();
        for (Zombie z : ((ILevelController) levelControl()).getZombiePools().getActiveZombies()) {
            // A visible snowball sprite marks a zombie already rolling away, which the shooter
            // must not aim at.
            if (!((BaseNode2D) Game.field(z, Zombie.class, "_snowballFlySprite")).isVisible()) {
                out.add(z);
            }
        }
        return out;
    }

    /**
     * Shoots as a player does: a finger held on a target until it falls or rolls away, then on the
     * next one nearest the wall, within the field (above the wall's line, below the top bar); the
     * finger is lifted now and then, as a fresh press aims tighter. Until the end view shows.
     */
    private static void shootUntilTheEnd(Supplier<List<? extends BaseUnit>> targets) throws Exception {
        View view = Game.activity.findViewById(R.id.replica_view);
        BooleanSupplier end = () -> Game.find("wx_battelend_back") != null;
        long downTime = SystemClock.uptimeMillis();
        boolean down = false;
        float sx = 0, sy = 0;
        BaseUnit target = null;
        // At most 6000 frames. If the end view never shows, the until below fails the test.
        for (int i = 0; i < 6000 && !end.getAsBoolean(); i++) {
            List<? extends BaseUnit> live = targets.get();
            // The target is dropped when it dies, leaves the list, or reaches the wall's line at y
            // 125.
            if (target == null || !target.isAlive() || !live.contains(target) || target.getCenterY() <= 125) {
                target = null;
                for (BaseUnit u : live) {
                    // Of the units between y 125 and 400 (the top bar), the one with the lowest y
                    // is nearest the wall.
                    if (u.isAlive() && u.getCenterY() > 125 && u.getCenterY() < 400
                            && (target == null || u.getCenterY() < target.getCenterY())) {
                        target = u;
                    }
                }
            }
            if (target != null) {
                // Field coordinates are 854x480 with y growing upward, and screen y grows
                // downward. A unit at (427, 360) on a 1708x960 view is touched at (854, 240).
                sx = target.getCenterX() * view.getWidth() / 854f;
                sy = (480 - target.getCenterY()) * view.getHeight() / 480f;
                // Every 8th frame the finger is lifted, so the next event is a fresh press.
                if (down && i % 8 == 0) {
                    view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, sx, sy, 0));
                    down = false;
                }
                view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
                        down ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN, sx, sy, 0));
                down = true;
            }
            Game.frame();
            // The sleep lets uptimeMillis move on between events.
            Thread.sleep(1);
        }
        // The finger is lifted at the end, so no press stays held into the next screen.
        if (down) {
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, sx, sy, 0));
        }
        Game.until("the end view", end);
    }

    /** The end view's back button leads to the menu, on the countparts page. */
    private static void backToCountparts() throws Exception {
        // Frames on both sides let the end view and then the menu build before they are tapped or
        // read.
        Game.frames(30);
        Game.tap("wx_battelend_back");
        Game.waitForScene(SceneType.Menu);
        Game.frames(30);
        assertNotNull("the countparts page is shown", countparts());
    }

    @Test
    public void goldBoxTimeUpWinsWithTheGoldShot() throws Exception {
        launchAtClubLevel10("gold-box");
        List<String> page = Game.texts(countparts());
        // The page lists all four fights and the gold box's three tries left.
        assertTrue(page.toString(), page.containsAll(List.of("金币宝箱：每天3次", "夜间狙击", "雪球大战", "挑战塔", "剩余3次")));

        // No fight is chosen, so the page's default selection, the gold box, starts.
        Game.tap("wx_counterpart_startfight");
        Game.waitForScene(SceneType.Battle);
        // Starting a fight costs 6 life: 100 to 94.
        assertEquals(94, GameServer.state("gold-box").getInt("hp"));
        shootUntilTheEnd(MinorFightTest::goldBabies);

        WXMinorBoxEnd end = Game.visible(App.getUINode(), WXMinorBoxEnd.class);
        assertNotNull("the gold box's end view", end);
        BattleData result = WXBattleController.getBattleData();
        assertTrue("gold shot", result.getCollectedCoins() > 0);
        int gold = GameServer.state("gold-box").getInt("gold");
        // Gold on the server is the 5000 start, less what the fight consumed, plus what it
        // collected.
        assertEquals(5000 - result.getConsumedCoins() + result.getCollectedCoins(), gold);
        Game.until("the gold got shown", () -> Game.texts(end).contains(result.getCollectedCoins() + ""));
        // One try used: 3 to 2.
        assertEquals(2, copyData("gold-box").getInt("goldchallengetimes"));

        backToCountparts();
        assertEquals(gold + "", Game.topBar()[0]);
        // the gold box cools down now, and the page counts it down
        assertTrue(Game.texts(countparts()).stream().anyMatch(t -> t.startsWith("00:09:")));
    }

    @Test
    public void snowballWinsWhenAllItsWavesAreDead() throws Exception {
        launchAtClubLevel10("snowball");
        // its waves come fast and a player may lose one; a lost snowball can be tried again at once
        for (int tries = 1; ; tries++) {
            startFight(3);
            shootUntilTheEnd(MinorFightTest::zombies);
            if (Game.visible(App.getUINode(), WXEndNormal.class) != null) {
                break;
            }
            // A third loss fails the test.
            assertTrue("lost three times", tries < 3);
            backToCountparts();
        }
        // A win leaves no living zombie on the field.
        assertEquals(0, zombies().stream().filter(BaseUnit::isAlive).count());
        assertEquals(2, copyData("snowball").getInt("snowchallengetimes"));
        backToCountparts();
    }

    @Test
    public void nightWinsThenCoolsDownAndStartsNothing() throws Exception {
        launchAtClubLevel10("night");
        winFight(2);
        assertEquals(2, copyData("night").getInt("snipechallengetimes"));
        backToCountparts();

        choose(2);
        // The night fight just won is cooling down, so a second start is refused.
        assertStartRefused("副本时间冷却中", "night");
    }

    @Test
    public void towerWinClimbsToTheNextLevel() throws Exception {
        launchAtClubLevel10("tower");
        choose(4);
        assertTrue(Game.texts(countparts()).contains("当前关卡:1   最大关卡:20"));
        winFight(4);
        JSONObject player = GameServer.state("tower");
        // A tower win moves ladderlevelid from 1 to 2.
        assertEquals(2, player.getJSONObject("copydata").getInt("ladderlevelid"));
        // the first level's award, one upgrade part
        assertEquals(1001, player.getJSONArray("new_items").getJSONObject(0).getInt("id"));
        backToCountparts();
        choose(4);
        assertTrue(Game.texts(countparts()).contains("当前关卡:2   最大关卡:20"));
    }

    @Test
    public void towerResetIsFreeThenCostsDiamondsThenIsUsedUp() throws Exception {
        Game.returningPlayer("reset", true);
        GameServer.seed("reset", "clubLevel", 10);
        GameServer.seed("reset", "ladder", 5);
        GameServer.seed("reset", "diamond", 150);
        launchToCountparts();
        choose(4);
        // The seeded ladder value 5 shows as the current level.
        assertTrue(Game.texts(countparts()).contains("当前关卡:5   最大关卡:20"));

        assertEquals(List.of("确定要免费重置挑战关卡吗？"), dialogOf("wx_tower_resetting_button"));
        Game.tap("wx_common_dlg_confirm");
        Game.until("the free reset", () -> Game.texts(countparts()).contains("当前关卡:1   最大关卡:20"));
        // The free reset spends no diamonds.
        assertEquals("150", Game.topBar()[1]);

        assertEquals(List.of("确定要花费100钻石重置挑战关卡吗？"), dialogOf("wx_tower_resetting_button"));
        Game.tap("wx_common_dlg_confirm");
        // The paid reset costs 100: 150 to 50.
        Game.until("the paid reset", () -> "50".equals(Game.topBar()[1]));
        // Only one paid reset a day: 0 of 1 left.
        assertTrue(Game.texts(countparts()).contains("剩余可重置次数: 0/1次"));

        assertEquals(List.of("今日重置次数已用完！"), dialogOf("wx_tower_resetting_button"));
        Game.tap("wx_common_dlg_confirm");
        Game.frames(30);
        JSONObject player = GameServer.state("reset");
        assertEquals(50, player.getInt("diamond"));
        // The refused third reset spends nothing and leaves no resets.
        assertEquals(0, player.getJSONObject("copydata").getInt("ladderresettimes"));
    }

    @Test
    public void noCountLeftShowsWhyAndStartsNothing() throws Exception {
        // a club level 1 player who has used today's gold box tries
        Game.returningPlayer("used-up", true);
        Game.call("/z/get_user_info", "openid=used-up");
        // The first entry, the gold box, has no tries left today.
        GameServer.seed("used-up", "copyLeft", new int[] { 0 });
        launchToCountparts();
        List<String> page = Game.texts(countparts());
        assertTrue(page.toString(), page.containsAll(List.of("副本次数已用完", "2级开启", "3级开启", "4级开启")));
        // only the first difficulty is open at club level 1
        BaseNode2D[] diffs = (BaseNode2D[]) Game.field(countparts(), WXCountpartsView.class, "_diffsItem");
        assertTrue(diffs[0].isVisible());
        assertFalse(diffs[1].isVisible());

        // No fight is chosen, so the default, the gold box, is the one refused.
        assertStartRefused("今日挑战次数已用完", "used-up");
    }

    @Test
    public void aLostFightIsReportedAndBackReturnsToTheCountparts() throws Exception {
        launchAtClubLevel10("lost");
        startFight(2);
        // nobody shoots: the wall falls, and the revive is declined
        Game.until("the revive", () -> Game.find("wx_revive_cancel") != null);
        Game.tap("wx_revive_cancel");
        Game.until("the lose view", () -> Game.find("wx_battelend_back") != null);
        assertNotNull(Game.visible(App.getUINode(), WXEndMinorLose.class));
        // the view follows the loss's report; a lost night uses no try and starts no cool-down
        assertEquals(3, copyData("lost").getInt("snipechallengetimes"));
        assertEquals(0, copyData("lost").getInt("snipecdtime"));
        backToCountparts();
    }
}
