package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.resources.WXSceneController.SceneType;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The job "log in": first run, returning player, and a session the server refuses. */
@RunWith(GameTestRunner.class)
public class LoginTest {

    /**
     * The top bar is checked against the server's own gold, diamonds and life, so it holds
     * whatever the player starts with. Life always shows as "hp/100".
     */
    private static void assertTopBarShowsServer(String openId) throws Exception {
        JSONObject player = GameServer.state(openId);
        assertArrayEquals(new String[] {player.getInt("gold") + "", player.getInt("diamond") + "",
                player.getInt("hp") + "/100"}, Game.topBar());
    }

    @Test
    public void firstRunLogsInWithTheDeviceAndReachesTheMenu() throws Exception {
        Game.launch();
        Game.waitForScene(SceneType.Menu);
        // A first run has no stored session, so the log-on scene must have come before the menu.
        assertTrue(Game.scenes.contains(SceneType.Logon));
        assertTopBarShowsServer(SelfInfo.openId);
        // a new player holds the coins that the tutorial leaves him
        assertEquals(5000, GameServer.state(SelfInfo.openId).getInt("gold"));
    }

    @Test
    public void returningPlayerGoesStraightToTheMenu() throws Exception {
        Game.startServer();
        Game.returningPlayer("returning-player", false);
        Game.launch();
        Game.waitForScene(SceneType.Menu);
        assertEquals("returning-player", SelfInfo.openId);
        // The stored session is accepted, so log-on never shows on the way to the menu.
        assertFalse(Game.scenes.contains(SceneType.Logon));
        assertTopBarShowsServer("returning-player");
    }

    @Test
    public void refusedSessionShowsWhyAndGoesBackToLogOn() throws Exception {
        Game.startServer();
        Game.returningPlayer("twice-logged-in", true);
        Game.launch();
        Game.menu();
        // the same account logs in elsewhere, so this device's session is no longer the server's
        Game.call("/z/get_user_info", "openid=twice-logged-in");
        Game.tap("wx_newstart_button_up");
        Game.waitForScene(SceneType.WorldMap);
        // the top bar's back button walks out of the map, and the menu asks for the mail again
        Game.tap("wx_newback_button_up");
        // The refusal shows only after the menu asks the server again. Confirming it must lead
        // back through log-on.
        Game.until("the refusal", () -> Game.dialogTexts().contains("登录已失效，请重新登录"));
        Game.tap("wx_common_dlg_confirm");
        Game.waitForScene(SceneType.Logon);
        Game.waitForScene(SceneType.Menu);
        // After logging on again, the top bar must agree with the server.
        assertTopBarShowsServer(SelfInfo.openId);
    }
}
