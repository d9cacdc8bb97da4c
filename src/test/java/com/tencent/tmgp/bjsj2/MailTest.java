/*
 * Exercises the mail box and gift codes against the test GameServer. Mails are seeded into a
 * player's state before launch, the UI is tapped, and each step checks both the top bar and the
 * server's mail_count. mail() builds the seeded records, shownMails() reads the rows of the
 * visible tab, and typeGiftCode() fills the gift dialog from settings through Robolectric's
 * AlertDialog shadow.
 */
package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.email.WXEmailView;

import gameserver.GameServer;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

/** The job "mail, notices and gift codes": the mail view's tabs, opening one or all, and codes typed in settings. */
@RunWith(GameTestRunner.class)
public class MailTest {

    private static JSONObject mail(int type, int id, int item, int count, String content) throws Exception {
        // Each mail carries one reward in slot 1 and an empty slot 2. In the test below, type 1
        // lists on the first tab and type 2 on the system tab.
        return new JSONObject().put("type", type).put("id", id).put("time", 0).put("sender", "friend-1")
                .put("itemId1", item).put("itemCount1", count).put("itemId2", 0).put("itemCount2", 0).put("content", content);
    }

    /** The rows of the mail tab on show. */
    private static List<String> shownMails() {
        // Finds the visible email view first and then its visible list, so only the rows of the
        // list on show are read.
        return Game.texts(Game.visible(Game.visible(App.getUINode(), WXEmailView.class), WXList.class));
    }

    private static int mailsOnServer(String openId) throws Exception {
        return GameServer.state(openId).getInt("mail_count");
    }

    @Test
    public void tabsListTheServersMailAndOpeningPaysIt() throws Exception {
        Game.returningPlayer("mail-reader", true);
        GameServer.seed("mail-reader", "mails", mail(1, 1, 2, 500, "送你金币"));
        GameServer.seed("mail-reader", "mails", mail(2, 2, 3, 30, "系统补偿"));
        GameServer.seed("mail-reader", "mails", mail(2, 3, 1001, 3, "强化零件补偿"));
        Game.launch();
        // the server's notice shows as a rich-text dialog once the menu is up
        Game.until("the notice", () -> Game.dialogTexts().contains("欢迎来到游戏！每天登录可以领取奖励，邮箱里查收礼包。"));
        Game.menu();

        Game.tap("wx_newemail_button_down");
        assertEquals(Arrays.asList("送你金币", "x500"), shownMails());
        Game.tap("wx_newemail_itembg");
        Game.until("the opened mail leaving the list", () -> shownMails().isEmpty());
        // Opening the item-2 mail adds its 500 to the starting 5000 gold, giving 5500; the server
        // keeps the other two mails.
        assertEquals("5500", Game.topBar()[0]);
        assertEquals(2, mailsOnServer("mail-reader"));

        Game.tap("wx_newemail_systemtab");
        // Each system row leads with the same fixed sender text, not the seeded sender, and the
        // 1001 mail shows no count text.
        assertEquals(Arrays.asList("暴击僵尸2官方", "系统补偿", "x30", "暴击僵尸2官方", "强化零件补偿"), shownMails());
        Game.tap("wx_newemail_getall");
        Game.until("all the mail leaving the list", () -> shownMails().isEmpty());
        assertEquals("30", Game.topBar()[1]);
        assertEquals(0, mailsOnServer("mail-reader"));
        // Get-all pays both system mails at once. The item-3 mail's 30 becomes the diamond figure,
        // and the 1001 mail lands in new_items with level and exp 0.
        assertEquals("[{\"id\":1001,\"count\":3,\"level\":0,\"exp\":0}]", GameServer.state("mail-reader").get("new_items").toString());
    }

    /** Settings' gift entry: the game's EditText dialog, as the player types and confirms. */
    private static void typeGiftCode(String code) throws Exception {
        Game.tap("wx_newsetting_button_up");
        Game.tap("wx_logout_button");
        // The settings' wx_logout_button opens this dialog. Its title is checked first, so the
        // code is typed into the gift dialog and not into some other dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("输入你的礼品卡ID", shadowOf(dialog).getTitle());
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void knownGiftCodePutsItsMailInTheBox() throws Exception {
        Game.returningPlayer("gift-taker", true);
        Game.launch();
        Game.menu();
        typeGiftCode("welcome");
        Game.until("the success message", () -> Game.dialogTexts().contains("礼包领取成功,请在邮箱查收"));
        Game.closeDialogs();
        assertEquals(1, mailsOnServer("gift-taker"));

        Game.tap("wx_newemail_button_down");
        Game.tap("wx_newemail_systemtab");
        assertTrue(shownMails().contains("礼包码奖励"));
        Game.tap("wx_newemail_itembg");
        Game.until("the gift's gold and diamonds", () -> Arrays.equals(new String[] { "6000", "20" },
                Arrays.copyOf(Game.topBar(), 2)));
        assertEquals(0, mailsOnServer("gift-taker"));
    }

    @Test
    public void unknownGiftCodeShowsTheError() throws Exception {
        Game.returningPlayer("code-guesser", true);
        Game.launch();
        Game.menu();
        typeGiftCode("nosuchcode");
        Game.until("the error", () -> Game.dialogTexts().contains("兑换码错误"));
        assertEquals(0, mailsOnServer("code-guesser"));
        // A wrong code leaves the top bar at the starting 5000 gold, 0 diamonds and full 100/100
        // life.
        assertArrayEquals(new String[] { "5000", "0", "100/100" }, Game.topBar());
    }
}
