package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponSmallGrid;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

import gameserver.GameServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The job "random box": free and paid single opens and the ten-pull; locked before tutorial section 6. */
@RunWith(GameTestRunner.class)
public class RandomBoxTest {

    /** How many items the player's inventory holds on the server. */
    static int items(String openId) {
        // The state must hold "new_items": optJSONArray gives null without it, and length() would
        // then throw.
        JSONArray a = GameServer.state(openId).optJSONArray("new_items");
        int n = 0;
        for (int i = 0; i < a.length(); i++) {
            // This counts units, not entries, so one entry with count 3 adds 3.
            n += a.optJSONObject(i).optInt("count");
        }
        return n;
    }

    /** Opens with the button at x, y of the box; the award view shows the awards, then a tap closes it. */
    static void open(float x, float y, int awards, String diamonds) throws Exception {
        Game.tap(x, y);
        Game.until("the award view's buttons", () -> Game.find("wx_box_repeat1") != null);
        // The award view is taken to be the parent of its repeat button.
        BaseNode2D award = Game.find("wx_box_repeat1").getParent();
        int shown = 0;
        for (BaseNode2D n : Game.children(award)) {
            // Only visible grids count, so hidden grids in the view add nothing to the shown
            // awards.
            shown += n instanceof WXWeaponSmallGrid && n.isVisible() ? 1 : 0;
        }
        assertEquals(awards, shown);
        // The top bar's second field is the diamond count.
        assertEquals(diamonds, Game.topBar()[1]);
        Game.tap(427, 300);
        Game.frames(5);
        // The view must be gone after the closing tap and five frames.
        assertNull(Game.find("wx_box_repeat1"));
    }

    @Test
    public void freePaidAndTenPullsAddAwardsAndSpendDiamonds() throws Exception {
        Game.returningPlayer("b1", true);
        GameServer.seed("b1", "diamond", 200);
        Game.launch();
        Game.menu();
        Game.tap("wx_newawardbox_button_up");
        Game.frames(15);
        // the first box: free once, then 10 diamonds while its free open cools down; ten for 90
        open(198, 140, 1, "200");
        assertEquals(1, items("b1"));
        open(198, 140, 1, "190");
        assertEquals(2, items("b1"));
        // 190 less 90 leaves 100, and ten more awards make 12 items.
        open(198, 91, 10, "100");
        assertEquals(12, items("b1"));
        // The server's diamonds must match the 100 shown.
        assertEquals(100, GameServer.state("b1").optInt("diamond"));
    }

    @Test
    public void theBoxStaysLockedBeforeTheTutorialOpensIt() throws Exception {
        // the battle and the first stages' guides done, the random box's section not yet
        Game.returningPlayer("b2", false);
        GameServer.seed("b2", "course", new int[] {15, 7, 1, 6, 1});
        GameServer.seed("b2", "diamond", 200);
        Game.launch();
        Game.menu();
        Game.tap("wx_newawardbox_button_up");
        Game.until("the message", () -> Game.dialogTexts().contains("通过美国1-3后开启"));
        assertNull(Game.find("wx_box_bg"));
    }
}
