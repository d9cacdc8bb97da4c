/*
 * Opens the menu's hero page for a returning player, then buys, or fails to buy, the role at list
 * index 2 with seeded diamonds. It checks the lock marks, the top bar and the server's hero list.
 * In the buying test the bought role is put in use and a battle is started, so the test can read
 * which hero the stage built. Here list index i matches hero id i + 1: index 0 is the owned hero
 * 1.
 */
package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.resources.WXSceneController.SceneType;
import com.evrario.gnz.wechat.ui.battle.WXBattleScene;
import com.evrario.gnz.wechat.ui.battle.WXBattleStage;
import com.evrario.gnz.wechat.ui.menu.WXMenuController;
import com.evrario.gnz.wechat.ui.menu.hero.MenuHeroPage;
import com.evrario.gnz.wechat.ui.role.WXNewRoleItem;
import com.evrario.gnz.wechat.ui.role.WXNewRoleView;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

import gameserver.GameServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The job "heroes": the hero page lists the roles, an owned one is used, role 3 is bought with diamonds. */
@RunWith(GameTestRunner.class)
public class HeroTest {

    /** From the menu, the role image opens the hero page. */
    private static WXNewRoleView heroPage() throws Exception {
        Game.menu();
        Game.tap("wx_newmenurole_frame");
        Game.frames(30);
        // Fails unless the tap switched the menu controller to its Hero page.
        assertEquals(WXMenuController.Page.Hero, WXMenuController.getInstance().getCurrentPageNo());
        return ((MenuHeroPage) WXMenuController.getInstance().getCurrentPage()).getRoleView();
    }

    private static void tapRole(WXNewRoleView view, int index) throws Exception {
        BaseNode2D item = view.getRoleList().getRoleItem(index);
        Game.tap(item.centerX(), item.centerY());
    }

    /** The role indexes whose cell shows the lock. */
    private static List<Integer> locked(WXNewRoleView view) {
        List<Integer> out = new ArrayList<Integer>();
        for (int i = 0; i < RoleName.values().length; i++) {
            // Reads each cell's private lock node; the loop runs over every RoleName value, so it
            // expects one cell per value.
            if (((BaseNode2D) Game.field(view.getRoleList().getRoleItem(i), WXNewRoleItem.class, "_lock")).isVisible()) {
                out.add(i);
            }
        }
        return out;
    }

    private static List<Integer> serverHeroes(String openId) throws Exception {
        // The server keeps heros as a JSON string, so it is parsed again; the ids come back in
        // stored order.
        JSONArray heroes = new JSONArray(GameServer.state(openId).getString("heros"));
        List<Integer> out = new ArrayList<Integer>();
        for (int i = 0; i < heroes.length(); i++) {
            out.add(heroes.getJSONObject(i).getInt("id"));
        }
        return out;
    }

    @Test
    public void buyingRole3UnlocksItAndTheBattleBuildsTheHeroInUse() throws Exception {
        Game.returningPlayer("hero-buyer", true);
        GameServer.seed("hero-buyer", "diamond", 600);
        Game.launch();
        WXNewRoleView view = heroPage();
        // Only hero 1 is owned at the start, so indexes 1 to 4 show the lock.
        assertEquals(List.of(1, 2, 3, 4), locked(view));

        tapRole(view, 2);
        Game.tap("wx_bank_price_bottom");
        Game.until("the unlock", () -> Game.dialogTexts().contains("恭喜您解锁了新的角色"));
        // Role 3 cost 500 of the 600 diamonds.
        assertEquals("100", Game.topBar()[1]);
        assertEquals(100, GameServer.state("hero-buyer").getInt("diamond"));
        assertEquals(List.of(1, 3), serverHeroes("hero-buyer"));
        Game.closeDialogs();
        assertEquals(List.of(1, 3, 4), locked(view));

        Game.tap("newrole_use_bt");
        // Waits on the server, not the screen, for the hero in use to become id 3.
        Game.until("the change on the server", () -> GameServer.state("hero-buyer").optInt("now_hero_id") == 3);

        // back to the menu, then to the first stage's fight
        Game.back();
        Game.frames(20);
        // firstCountry taps the menu's start button itself, so back must first return to the menu.
        Game.firstCountry();
        Game.tap("task_point");
        Game.frames(30);
        Game.tap("wx_fightingbutton");
        Game.waitForScene(SceneType.Battle);
        Object scene = ((Map<?, ?>) Game.field(WXSceneController.getInstance(), WXSceneController.class, "_sceneMap"))
                .get(SceneType.Battle);
        // The battle scene is read from the controller's scene map, then its stage's hero.
        Object hero = Game.field(Game.field(scene, WXBattleScene.class, "_stage"), WXBattleStage.class, "_hero");
        assertEquals(RoleName.HeroPolice, Game.field(hero, Hero.class, "_name"));
    }

    @Test
    public void fewerThan500DiamondsOfferTheBank() throws Exception {
        Game.returningPlayer("short-of-diamonds", true);
        // 499 is one short of the 500 that role 3 cost in the other test.
        GameServer.seed("short-of-diamonds", "diamond", 499);
        Game.launch();
        WXNewRoleView view = heroPage();
        tapRole(view, 2);
        Game.tap("wx_bank_price_bottom");
        Game.frames(5);
        assertTrue(Game.dialogTexts().contains("钻石不足，也许我们应该要去商店瞧瞧！"));
        Game.tap("wx_common_dlg_confirm");
        Game.frames(10);
        assertNotNull("the bank's diamond page", Game.find("wx_buy_diamond_text"));
        // Nothing was charged or unlocked: diamonds, hero list and locks are as they started.
        assertEquals(499, GameServer.state("short-of-diamonds").getInt("diamond"));
        assertEquals(List.of(1), serverHeroes("short-of-diamonds"));
        assertEquals(List.of(1, 2, 3, 4), locked(view));
    }
}
