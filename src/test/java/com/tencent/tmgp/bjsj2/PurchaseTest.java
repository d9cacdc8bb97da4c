package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrario.gnz.wechat.resources.WXSceneController.SceneType;

import cn.egame.terminal.paysdk.EgamePay;

import gameserver.GameServer;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The job "real-money purchases": the bank's diamond tab and the first-charge and month-card offers
 * pay through the carrier's billing, which answers unpaid unless the test itself sets it to pay.
 */
@RunWith(GameTestRunner.class)
public class PurchaseTest {

    /** The failure shows and stays: nothing asked the server to credit, and nothing was granted. */
    private static void assertUnpaid(String openId) throws Exception {
        // After 30 more frames the failure must still be the last dialog, so no later success
        // replaced it.
        Game.until("the failure", () -> Game.dialogTexts().contains("支付失败"));
        Game.frames(30);
        List<String> texts = Game.dialogTexts();
        assertEquals("支付失败", texts.get(texts.size() - 1));
        assertEquals("0", Game.topBar()[1]);
        JSONObject player = GameServer.state(openId);
        assertEquals(0, player.getInt("diamond"));
        // Zero award and zero month-card end time mean neither offer was granted.
        assertEquals(0, player.getInt("charge_info_award"));
        assertEquals(0, player.getInt("month_card_end_time"));
    }

    @Test
    public void unpaidBankDiamondsFirstChargeAndMonthCardGrantNothing() throws Exception {
        Game.returningPlayer("unpaid-buyer", true);
        Game.launch();
        Game.menu();
        // This opens the bank on its diamonds tab.
        BankTest.plus(BankTest.DIAMONDS);
        Game.tap("wx_bank_diamond_2");
        assertUnpaid("unpaid-buyer");
        Game.closeDialogs();

        // the offers come up at random (half the time) when a country of the world map opens
        Game.tap("wx_newstart_button_up");
        Game.waitForScene(SceneType.WorldMap);
        boolean firstCharge = false, monthCard = false;
        // Up to 40 country openings, stopping once both offers have shown at least once.
        for (int i = 0; i < 40 && !(firstCharge && monthCard); i++) {
            Game.tap("us");
            Game.frames(30);
            boolean first = Game.find("wx_commo_ad_back") != null, month = Game.find("wx_monthcard_charge") != null;
            if (first || month) {
                // Both offers pay through the same charge button.
                Game.tap("wx_commo_ad_chongzhi");
                assertUnpaid("unpaid-buyer");
                firstCharge |= first;
                monthCard |= month;
                Game.closeDialogs();
            }
            // Going back to the world map before the next opening gives the offers a fresh chance.
            Game.tap("wx_newback_button_up");
            Game.frames(15);
        }
        assertTrue("both offers were tried", firstCharge && monthCard);
    }

    @Test
    public void paidBankDiamondsAreCreditedByTheServer() throws Exception {
        // Billing is set to pay before launch. Otherwise it answers unpaid.
        EgamePay.setPaid(true);
        Game.returningPlayer("paying-buyer", true);
        Game.launch();
        Game.menu();
        BankTest.plus(BankTest.DIAMONDS);
        Game.tap("wx_bank_diamond_3");
        // 6 yuan: 60 diamonds, doubled the first time at that price
        Game.until("the credit", () -> "120".equals(Game.topBar()[1]));
        assertEquals(120, GameServer.state("paying-buyer").getInt("diamond"));
        // The success message must be the last dialog.
        assertEquals("支付成功", Game.dialogTexts().get(Game.dialogTexts().size() - 1));
    }
}
