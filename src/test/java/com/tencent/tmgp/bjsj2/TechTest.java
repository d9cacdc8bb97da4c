/*
 * Seeds a player's unlocked level and gold, opens the tech view from the menu, upgrades one tech,
 * and checks the new level on the cell, in the server's skills list and in the gold spent. It then
 * reaches the same view through the world map's country view. The second test seeds one level
 * fewer and checks that both entry points show only the lock message. cell maps a tech id to its
 * slot in the view's private _grids array.
 */
package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.ui.tech.WXTechGridView;
import com.evrario.gnz.wechat.ui.tech.WXTechView;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

import gameserver.GameServer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The job "tech upgrade": open after four unlocked levels, from the menu and the world map. */
@RunWith(GameTestRunner.class)
public class TechTest {

    /** The cell of a tech in the tech view on screen (cells are in id order 11..13, 21..23, 31..33). */
    private static WXTechGridView cell(int techId) {
        WXTechView view = Game.visible(App.getUINode(), WXTechView.class);
        assertNotNull("the tech view shows", view);
        WXTechGridView[] grids = (WXTechGridView[]) Game.field(view, WXTechView.class, "_grids");
        // Index = (tens - 1) * 3 + ones - 1, for example 11 → 0, 23 → 5, 33 → 8; only ids whose
        // tens and ones digits are each 1 to 3 land on their own cell.
        return grids[(techId / 10 - 1) * 3 + techId % 10 - 1];
    }

    private static int serverLevel(String openId, int techId) throws Exception {
        JSONArray skills = GameServer.state(openId).getJSONArray("skills");
        for (int i = 0; i < skills.length(); i++) {
            JSONObject s = skills.getJSONObject(i);
            if (s.getInt("skillid") == techId) {
                return s.getInt("skilllevel");
            }
        }
        // A tech missing from the server's list counts as level 0, the same as one never upgraded.
        return 0;
    }

    @Test
    public void upgradingATechRaisesItsLevelAndSpendsGold() throws Exception {
        Game.returningPlayer("tech-player", true);
        GameServer.seed("tech-player", "nowLevelId", 4);
        GameServer.seed("tech-player", "gold", 3000);
        Game.launch();
        Game.menu();
        Game.tap("wx_newtech_button_up");
        Game.frames(20);

        WXTechGridView fireball = cell(11);
        Game.tap(fireball.centerX(), fireball.centerY());
        Game.frames(5);
        // The dialog texts are passed as the message, so a failure shows what was on screen
        // instead.
        assertTrue(Game.dialogTexts().toString(), Game.dialogTexts().contains("升级来增加火球数量和伤害。当前等级0/30，升级需要500金币。"));
        Game.tap("wx_common_dialog_comfirm");
        // Waits for both the cell's level sprite to read 1 and every dialog to close, so the
        // checks below see the settled state.
        Game.until("the upgrade", () -> "1".equals(Game.text((BaseNode2D) Game.field(fireball, WXTechGridView.class, "_levelSpr")))
                && Game.dialogTexts().isEmpty());
        assertEquals(1, serverLevel("tech-player", 11));
        // 3000 - 500 = 2500 gold, the upgrade cost quoted in the dialog.
        assertEquals("2500", Game.topBar()[0]);
        assertEquals(2500, GameServer.state("tech-player").getInt("gold"));

        // the world map's country view opens the same tech view
        Game.tap("wx_newback_button_up");
        Game.frames(20);
        Game.firstCountry();
        Game.tap("wx_stagenew_science");
        Game.until("the tech view", () -> Game.visible(App.getUINode(), WXTechView.class) != null);
        // The cell is looked up again in whichever tech view is now visible, so the level must
        // have come back from the player's state.
        assertEquals("1", Game.text((BaseNode2D) Game.field(cell(11), WXTechGridView.class, "_levelSpr")));
    }

    @Test
    public void beforeFourLevelsTheTechIsLocked() throws Exception {
        Game.returningPlayer("new-to-tech", true);
        // Three levels is one short of the four the tech needs.
        GameServer.seed("new-to-tech", "nowLevelId", 3);
        Game.launch();
        Game.menu();
        Game.tap("wx_newtech_button_up");
        Game.frames(5);
        // Comparing to a one-element list also proves no other dialog text is showing.
        assertEquals(List.of("通过美国1-3后开启"), Game.dialogTexts());
        Game.tap("wx_common_dlg_confirm");
        // The message must be closed before the map route is tried, so that its message is the
        // only one checked at the second assertion.
        Game.until("the message closes", () -> Game.dialogTexts().isEmpty());
        assertNull(Game.visible(App.getUINode(), WXTechView.class));
        Game.firstCountry();
        Game.tap("wx_stagenew_science");
        Game.frames(5);
        assertEquals(List.of("通过美国1-3后开启"), Game.dialogTexts());
        assertNull(Game.visible(App.getUINode(), WXTechView.class));
    }
}
