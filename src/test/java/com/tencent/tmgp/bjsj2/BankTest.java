/*
 * Buys coins and life with diamonds through the top bar's "+" buttons, and after each step checks
 * the server's saved numbers and the top bar together. plus finds the buttons by their shared art
 * and orders them by screen position. One test runs short of diamonds; the other uses up its
 * seeded 150 in five purchases.
 */
package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

import gameserver.GameServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The job "bank": coins and life for diamonds, from the top bar's "+" buttons. */
@RunWith(GameTestRunner.class)
public class BankTest {
    /**
     * These index the "+" buttons sorted left to right, not the topBar array, which lists coins,
     * diamonds, life.
     */
    static final int LIFE = 0, COINS = 1, DIAMONDS = 2;

    /** Taps one of the top bar's "+" buttons, which show the same art: left to right life, coins, diamonds. */
    static void plus(int which) throws InterruptedException {
        List<BaseNode2D> adds = new ArrayList<BaseNode2D>();
        for (BaseNode2D c : Game.children(Game.visible(App.getUINode(), WXLeftCornerPanel.class))) {
            // Matches on the region object itself, so only sprites showing that exact shared
            // region count.
            if (c instanceof Sprite2D && ((Sprite2D) c).getTextureRegion() == WXResourcesManager.get("wx_newmenu_add")) {
                adds.add(c);
            }
        }
        // Sorting by centre x makes the index follow screen order, whatever the child order is.
        adds.sort((a, b) -> Float.compare(a.centerX(), b.centerX()));
        Game.tap(adds.get(which).centerX(), adds.get(which).centerY());
        Game.frames(15);
    }

    static void assertTopBar(String openId, int gold, int diamonds, int hp) throws Exception {
        JSONObject player = GameServer.state(openId);
        assertEquals(gold, player.getInt("gold"));
        assertEquals(diamonds, player.getInt("diamond"));
        assertEquals(hp, player.getInt("hp"));
        assertArrayEquals(new String[] {gold + "", diamonds + "", hp + "/100"}, Game.topBar());
    }

    @Test
    public void coinsForDiamondsAndTooFewDiamondsLeadToTheDiamondTab() throws Exception {
        Game.returningPlayer("coin-buyer", true);
        GameServer.seed("coin-buyer", "diamond", 15);
        Game.launch();
        Game.menu();
        plus(COINS);
        Game.tap("wx_bank_coins_1");
        Game.until("the coins bought", () -> "6000".equals(Game.topBar()[0]));
        // The first pack cost 10 of the 15 diamonds and took coins from 5000 to 6000.
        assertTopBar("coin-buyer", 6000, 5, 100);

        Game.tap("wx_bank_coins_1");
        // 5 diamonds are below the pack's price of 10, so a second buy only shows the shortfall
        // dialog.
        Game.until("the shortfall", () -> Game.dialogTexts().contains("钻石不足，也许我们应该要去商店瞧瞧！"));
        Game.frames(15);
        Game.tap("wx_common_dlg_confirm");
        Game.frames(15);
        assertNotNull(Game.find("wx_buy_diamond_text"));
        assertEquals(List.of("4", "40", "6", "66", "15", "180", "30", "390"), Game.dialogTexts().subList(0, 8));
        // The diamond tab is open, and nothing was charged.
        assertTopBar("coin-buyer", 6000, 5, 100);
    }

    @Test
    public void lifeFollowsTheDailyCountAndPricesUntilUsedUp() throws Exception {
        Game.returningPlayer("life-buyer", true);
        GameServer.seed("life-buyer", "diamond", 150);
        Game.launch();
        Game.menu();
        int diamonds = 150;
        for (int bought = 0; bought < 5; bought++) {
            // The price grows by 10 per purchase: 10, 20, 30, 40, 50, which sum to the seeded 150
            // and leave 0 diamonds.
            int price = 10 * (bought + 1);
            plus(LIFE);
            assertEquals(List.of("确定使用" + price + "钻石购买100体力么？\n今日剩余购买体力次数 " + (5 - bought) + "次"), Game.dialogTexts());
            Game.tap("wx_common_dlg_confirm");
            String life = 200 + 100 * bought + "/100";
            // Waits for both the new life and a closed dialog, so that the next plus(LIFE) opens a
            // fresh dialog.
            Game.until("life bought", () -> life.equals(Game.topBar()[2]) && Game.dialogTexts().isEmpty());
            diamonds -= price;
            assertTopBar("life-buyer", 5000, diamonds, 200 + 100 * bought);
        }
        plus(LIFE);
        assertEquals(List.of("今日购买次数已经用完"), Game.dialogTexts());
        // After the fifth purchase a sixth tap shows only the used-up message, and the server's
        // buy_hp_count has reached 0.
        assertEquals(0, GameServer.state("life-buyer").getInt("buy_hp_count"));
    }
}
