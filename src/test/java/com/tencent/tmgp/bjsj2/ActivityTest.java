/*
 * Drives the activity view as a returning player and checks each award on both the top bar and the
 * server's saved state. The row helpers find a visible list row by its type and shown text, and
 * claim taps that row's receive button. The test claims a login day, then the daily tab's awards
 * one after another, checking after each that it cannot be claimed again. Each expected total
 * carries over from the step before, so the claim order matters.
 */
package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.ui.activity.WXActivityActiveItem;
import com.evrario.gnz.wechat.ui.activity.WXActivityLoginItem;
import com.evrario.gnz.wechat.ui.activity.WXActivityView;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

import gameserver.GameServer;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The job "activities": the activity view's login, daily and level awards, each claimed once. */
@RunWith(GameTestRunner.class)
public class ActivityTest {

    /** The visible row of the type that shows the text, or null. */
    private static BaseNode2D row(BaseNode2D node, Class<?> type, String text) {
        // An invisible node hides its whole subtree, so the search stops here and never returns a
        // hidden row.
        if (!node.isVisible()) {
            return null;
        }
        // The type is checked before the children, so the outermost matching node whose visible
        // subtree shows the text wins.
        if (type.isInstance(node) && Game.texts(node).contains(text)) {
            return node;
        }
        for (BaseNode2D c : Game.children(node)) {
            BaseNode2D hit = row(c, type, text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /**
     * Searches from the UI root and fails the test with the row's title when no visible row
     * matches, so callers never get null.
     */
    private static BaseNode2D row(Class<?> type, String text) {
        BaseNode2D hit = row(App.getUINode(), type, text);
        assertNotNull("no row " + text, hit);
        return hit;
    }

    /**
     * Taps the receive button drawn inside the titled row, found as the topmost visible node
     * showing that region.
     */
    private static void claim(String rowTitle) throws InterruptedException {
        Game.tap(Game.find(row(WXActivityActiveItem.class, rowTitle), "wx_activity_receive_button"));
    }

    @Test
    public void eachAwardIsClaimedOnceWhenReached() throws Exception {
        // the device's zone puts the wall clock at noon, inside the life gift's 11:30-13:30
        long utc = java.time.Instant.now().toEpochMilli() % 86400000L;
        // utc is the milliseconds past UTC midnight, and the offset is (12 h - utc + 36 h) mod 24
        // h - 12 h, which falls in [-12 h, 12 h). At 03:00 UTC, (12 - 3 + 36) mod 24 = 21, minus
        // 12 gives +9 h, so local time is 12:00. The 36 h keeps the sum positive before the
        // modulo.
        TimeZone.setDefault(new SimpleTimeZone((int) ((12 * 3600000L - utc + 36 * 3600000L) % 86400000L) - 12 * 3600000, "noon"));
        Game.returningPlayer("active-player", true);
        GameServer.seed("active-player", "loginTimes", 2); // this log-in makes 3 days
        GameServer.seed("active-player", "clubLevel", 10);
        GameServer.seed("active-player", "monthCardEnd", System.currentTimeMillis() + 10 * 86400000L);
        Game.launch();
        Game.menu();
        Game.tap("wx_newActivity_button_up");
        assertTrue(Game.texts(Game.visible(App.getUINode(), WXActivityView.class)).contains("3"));

        // login tab: a reached day once, then neither it again nor an unreached day
        BaseNode2D day2 = row(WXActivityLoginItem.class, "第2天");
        Game.tap(day2);
        Game.until("the day's award", () -> Game.dialogTexts().contains("您已成功领取了第2天的累计登录奖励"));
        // Day 2 gave 20 diamonds; the top bar reads coins, diamonds, life.
        assertArrayEquals(new String[] { "5000", "20", "100/100" }, Game.topBar());
        Game.tap("wx_common_dlg_confirm");
        Game.frames(30);
        // Once the dialog is closed and 30 frames pass, the day's row shows the signed mark.
        assertNotNull(Game.find(day2, "wx_activity_login_signed"));
        Game.tap(day2);
        Game.until("the refusal", () -> Game.dialogTexts().contains("不能领取该奖励"));
        Game.tap("wx_common_dlg_confirm");
        Game.tap(row(WXActivityLoginItem.class, "第5天"));
        Game.frames(30);
        // Tapping a day not yet reached opens no dialog at all.
        assertTrue(Game.dialogTexts().isEmpty());
        JSONObject server = GameServer.state("active-player");
        // Only day 2 is in the server's claimed list, and its diamond total matches the top bar.
        assertEquals("[2]", server.get("stati_login_award").toString());
        assertEquals(20, server.getInt("diamond"));

        // daily tab: the month card's diamonds, the life gift, the level award, then the new-player pack
        Game.tap("wx_activity_everyday_title");
        claim("月卡礼包");
        Game.until("the month card claimed", () -> Game.find(row(WXActivityActiveItem.class, "月卡礼包"), "wx_activity_received_button") != null);
        assertNull(Game.find(row(WXActivityActiveItem.class, "月卡礼包"), "wx_activity_receive_button"));
        // The month card raised diamonds from 20 to 140.
        assertEquals("140", Game.topBar()[1]);

        claim("体力领取");
        Game.until("the life gift", () -> Game.dialogTexts().contains("恭喜您成功领取了60点体力"));
        // Life may pass the 100 cap: 100 + 60 shows as 160/100.
        assertEquals("160/100", Game.topBar()[2]);
        Game.tap("wx_common_dlg_confirm");
        assertNull(Game.find(row(WXActivityActiveItem.class, "体力领取"), "wx_activity_receive_button"));

        claim("10级礼包");
        // This dialog closes with a different region from the login dialog's
        // wx_common_dlg_confirm.
        Game.until("the level award", () -> Game.find("wx_common_dialog_comfirm") != null);
        // Level 10 added 2000 coins (5000 to 7000) and 2 diamonds (140 to 142).
        assertArrayEquals(new String[] { "7000", "142", "160/100" }, Game.topBar());
        Game.tap("wx_common_dialog_comfirm");
        Game.frames(20);
        // the next level's award waits for level 15
        assertNull(Game.find(row(WXActivityActiveItem.class, "15级礼包"), "wx_activity_receive_button"));

        claim("新手礼包");
        Game.until("the pack's items", () -> Game.find("wx_common_dialog_comfirm") != null);
        // The pack added 5000 coins and 45 diamonds, taking diamonds from 142 to 187.
        assertArrayEquals(new String[] { "12000", "187", "160/100" }, Game.topBar());
        Game.tap("wx_common_dialog_comfirm");
        Game.frames(20);
        // claiming the pack closed the view; opened again, it no longer offers the pack
        assertNull(Game.visible(App.getUINode(), WXActivityView.class));
        Game.tap("wx_newActivity_button_up");
        assertFalse(Game.texts(Game.visible(App.getUINode(), WXActivityView.class)).contains("新手礼包"));

        server = GameServer.state("active-player");
        assertEquals(1, server.getInt("month_card_status"));
        assertEquals(10, server.getInt("is_hp_present"));
        assertEquals("[10]", server.get("stati_level_award").toString());
        assertEquals(1, server.getInt("new_present_bag"));
        assertEquals(187, server.getInt("diamond"));
    }
}
