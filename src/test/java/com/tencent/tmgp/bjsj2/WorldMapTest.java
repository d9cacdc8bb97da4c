package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.resources.WXSceneController.SceneType;
import com.evrario.gnz.wechat.ui.worldMap.WXAidBoxItemView;
import com.evrario.gnz.wechat.ui.worldMap.WXAidBoxView;
import com.evrario.gnz.wechat.ui.worldMap.WXCountryView;
import com.evrario.gnz.wechat.ui.worldMap.WXStageBattleView;
import com.evrario.gnz.wechat.ui.worldMap.WXStageItem;
import com.evrario.gnz.wechat.ui.worldMap.WXStageSweepView;
import com.evrario.gnz.wechat.ui.worldMap.WXWorldMapView;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

import gameserver.GameServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The jobs "world map and stage choice", "stage sweep" and "level (aid) boxes by stars". */
@RunWith(GameTestRunner.class)
public class WorldMapTest {

    /** A returning player with this progress, from the launch to the country view of the USA. */
    private static void toCountry(String openId, int unlocked, int[] stars) throws Exception {
        Game.returningPlayer(openId, true);
        GameServer.seed(openId, "nowLevelId", unlocked);
        GameServer.seed(openId, "stars", stars);
        Game.launch();
        Game.menu();
        Game.tap("wx_newstart_button_up");
        Game.waitForScene(SceneType.WorldMap);
        Game.tap("us");
        Game.frames(10);
        // Any dialog open on arrival is closed, so the tests start on the plain country view.
        Game.closeDialogs();
    }

    private static WXCountryView country() {
        return Game.visible(App.getUINode(), WXCountryView.class);
    }

    /** All nodes of a type under node, visible or not. */
    private static <T> List<T> all(BaseNode2D node, Class<T> type, List<T> out) {
        // This walks depth first, includes node itself, and counts hidden nodes too.
        if (type.isInstance(node)) {
            out.add(type.cast(node));
        }
        for (BaseNode2D c : Game.children(node)) {
            all(c, type, out);
        }
        return out;
    }

    /** Taps the stage's point where the player sees it on the map. */
    private static void tapStage(int level) throws InterruptedException {
        // all() includes hidden stage items; the on-screen check below catches one scrolled off.
        for (WXStageItem item : all(country(), WXStageItem.class, new ArrayList<WXStageItem>())) {
            // _levelIndex counts from 0: index 1 is stage 1-2, as the popup in the first test
            // shows.
            if ((Integer) Game.field(item, WXStageItem.class, "_levelIndex") == level) {
                // A point outside 0..854 is off screen, and the test fails here rather than
                // tapping elsewhere.
                assertTrue("stage " + level + " on screen", item.centerX() > 0 && item.centerX() < 854);
                Game.tap(item.centerX(), item.centerY());
                Game.frames(3);
                return;
            }
        }
        throw new AssertionError("no stage " + level);
    }

    private static WXStageBattleView popup() {
        return (WXStageBattleView) Game.field(country(), WXCountryView.class, "_stageView");
    }

    /** Which of the popup's three rows show the named buttons. */
    private static String shown(String buttons) {
        // buttons names a field of the popup that holds one sprite per difficulty.
        Sprite2D[] row = (Sprite2D[]) Game.field(popup(), WXStageBattleView.class, buttons);
        String out = "";
        for (Sprite2D b : row) {
            // One letter per row, in order: "yyn" means the first two rows show the button.
            out += b.isVisible() ? "y" : "n";
        }
        return out;
    }

    /** The texts of the topmost thing on screen (a dialog, a popup). */
    private static List<String> topTexts() {
        List<BaseNode2D> ui = Game.children(App.getUINode());
        // Searches from the last child, the one drawn on top, for the first visible one.
        for (int i = ui.size() - 1; i >= 0; i--) {
            if (ui.get(i).isVisible()) {
                return Game.texts(ui.get(i));
            }
        }
        // Empty when nothing under the UI node shows.
        return new ArrayList<String>();
    }

    @Test
    public void stageChoiceShowsTheStageAndBackWalksOutToTheMenu() throws Exception {
        toCountry("map-player", 10, new int[] {3, 1});
        // the country opens on the city of the newest unlocked stage; the player swipes back to the first
        assertEquals("美国  2", Game.texts(country()).get(0));
        Game.swipe(200, 240, 800, 240);
        assertEquals("美国  1", Game.texts(country()).get(0));
        tapStage(1);
        // stage 1-2, cleared on the first difficulty: life cost, gold and exp per difficulty
        assertEquals(Arrays.asList("1-2", "体力消耗 8", "110", "6", "体力消耗 9", "160", "7", "体力消耗 10", "210", "8", "概率掉落："),
                topTexts());
        // With 1 star on stage 1-2 in the seed, the first two difficulties can be fought and only
        // the first swept.
        assertEquals("yyn", shown("_fightBtn"));
        assertEquals("ynn", shown("_sweepBtn"));
        // Each back goes up one level: first the popup, then the country view.
        Game.back();
        assertNull("the popup closed", Game.find("wx_fightingbutton"));
        assertNotNull(country());
        Game.back();
        assertNull(country());
        assertNotNull(Game.visible(App.getUINode(), WXWorldMapView.class));
        // the back key stays on the world map; its top bar button leaves for the menu
        Game.back();
        assertNotNull(Game.visible(App.getUINode(), WXWorldMapView.class));
        Game.tap("wx_newback_button_up");
        Game.waitForScene(SceneType.Menu);
    }

    /**
     * From the country view: the stage, the sweep button of a difficulty, an option, and start;
     * returns the options as the sweep view showed them.
     */
    private static List<String> sweep(int stage, int diffi, int option) throws InterruptedException {
        tapStage(stage);
        // diffi and option count from 0.
        Sprite2D[] row = (Sprite2D[]) Game.field(popup(), WXStageBattleView.class, "_sweepBtn");
        Game.tap(row[diffi].centerX(), row[diffi].centerY());
        WXStageSweepView view = (WXStageSweepView) Game.field(popup(), WXStageBattleView.class, "_sweepView");
        Sprite2D[] options = (Sprite2D[]) Game.field(view, WXStageSweepView.class, "_selectBtns");
        Game.tap(options[option].centerX(), options[option].centerY());
        // The options' texts are taken before start, while the sweep view is on top.
        List<String> shown = topTexts();
        Game.tap("wx_stagenew_start");
        return shown;
    }

    /** Waits for the sweep's award rows and its totals, then closes the dialog. */
    private static List<String> awards() throws InterruptedException {
        // Waits for the totals row, whose text is "累积奖励".
        Game.until("the sweep awards", () -> topTexts().contains("累积奖励"));
        List<String> shown = topTexts();
        Game.tap("wx_newcommon_close");
        return shown;
    }

    private static void assertLife(String openId, int life) throws Exception {
        JSONObject player = GameServer.state(openId);
        assertEquals(life, player.getInt("hp"));
        // The top bar holds gold, diamonds and life in fields 0, 1 and 2; life is out of 100.
        assertEquals(life + "/100", Game.topBar()[2]);
        assertEquals(player.getInt("gold") + "", Game.topBar()[0]);
        // The client's bag must have as many entries as the server's.
        assertEquals(player.getJSONArray("new_items").length(), WXGameData.inventory.count());
    }

    @Test
    public void sweepSpendsLifeAndAddsTheAwards() throws Exception {
        Game.startServer();
        // a club 10 exp short of the top level
        GameServer.seed("sweep-player", "clubLevel", 79);
        GameServer.seed("sweep-player", "clubExp", 780);
        toCountry("sweep-player", 2, new int[] {2});
        // On the first difficulty, one sweep costs 8 life and three cost 24; all the life gives
        // 12.
        assertEquals(Arrays.asList("扫荡一次，消耗8点体力", "扫荡三次，消耗24点体力", "消耗所有体力，扫荡12次"), sweep(0, 0, 0));
        List<String> shown = awards();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("第1次扫荡", "100", "6")));
        // 100 less 8 leaves 92.
        assertLife("sweep-player", 92);
        assertEquals(1, WXGameData.inventory.count());
        // three on the second difficulty, 9 life each; their club exp lifts the club to the top
        // level, which fills the life up
        sweep(0, 1, 1);
        // The totals are 450 gold and 21 exp, 150 and 7 a sweep. 21 exp is more than the 10 the
        // club needs.
        assertTrue(awards().containsAll(Arrays.asList("第3次扫荡", "累积奖励", "450", "21")));
        Game.until("the club level up", () -> Game.find("wx_club_up_1") != null);
        Game.tap("wx_common_dialog_comfirm");
        // The level up refills life to 100 instead of 92 less 27 = 65.
        assertLife("sweep-player", 100);
        assertTrue(Game.texts(country()).contains("Lv 80"));
        // all the life: 100 / 8 is 12 sweeps
        sweep(0, 0, 2);
        assertTrue(awards().contains("第12次扫荡"));
        // 12 sweeps of 8 take 96, leaving 4.
        assertLife("sweep-player", 4);
        sweep(0, 0, 0);
        // 4 life is less than one sweep's 8, so the shop message shows and nothing is spent.
        assertEquals(Arrays.asList("体力值不足，也许我们应该要去商店瞧瞧！"), Game.dialogTexts());
        assertLife("sweep-player", 4);
    }

    /** The aid box with this id in the aid box view. */
    private static WXAidBoxItemView box(int id) {
        for (WXAidBoxItemView b : all(country(), WXAidBoxItemView.class, new ArrayList<WXAidBoxItemView>())) {
            // Boxes are matched by _boxID; when none matches, the test fails.
            if ((Integer) Game.field(b, WXAidBoxItemView.class, "_boxID") == id) {
                return b;
            }
        }
        throw new AssertionError("no box " + id);
    }

    @Test
    public void levelBoxesOpenByStars() throws Exception {
        // 3 + 3 + 3 + 1 = 10 stars.
        toCountry("box-player", 5, new int[] {3, 3, 3, 1});
        Game.tap("wx_stagenew_aidbox");
        // the boxes reached (9 stars) and the next four, and the player's 10 stars
        assertEquals(Arrays.asList("9", "18", "27", "36", "45", "10"), Game.texts(
                Game.visible(country(), WXAidBoxView.class)));
        // 10 stars reach box 1 at 9 but not box 2 at 18.
        assertEquals(WXAidBoxItemView.BoxState.ACTIVE, box(1).getState());
        Game.tap(box(1).centerX(), box(1).centerY());
        Game.until("the box opened", () -> box(1).getState() == WXAidBoxItemView.BoxState.OPENED);
        JSONObject player = GameServer.state("box-player");
        assertEquals(5500, player.getInt("gold"));
        assertEquals(5, player.getInt("diamond"));
        // The server lists box 1 as taken.
        assertEquals("[1]", player.getJSONArray("baby_is_present").toString());
        Game.frames(30);
        // After the frames, the top bar shows the server's values.
        assertEquals("5500", Game.topBar()[0]);
        assertEquals("5", Game.topBar()[1]);
        // it stays opened: another tap asks the server nothing
        Game.tap(box(1).centerX(), box(1).centerY());
        Game.frames(30);
        // The second tap leaves the server's gold unchanged.
        assertEquals(5500, GameServer.state("box-player").getInt("gold"));
        assertEquals(WXAidBoxItemView.BoxState.OPENED, box(1).getState());
        // not enough stars: the dialog says how many the box needs
        assertEquals(WXAidBoxItemView.BoxState.LOCK, box(2).getState());
        Game.tap(box(2).centerX(), box(2).centerY());
        // The message names the 18 stars that box 2 needs.
        assertEquals("达到18星后领取", topTexts().get(0));
        Game.tap("wx_stageNew_confirm");
        // Confirming the lock message awards nothing.
        assertEquals(5500, GameServer.state("box-player").getInt("gold"));
    }
}
