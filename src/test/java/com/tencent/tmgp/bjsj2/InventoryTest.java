/*
 * Drives the inventory screen of the running game and checks both the labels it shows and the
 * player state kept by the test GameServer. Each test first calls inventory() to seed a bag and
 * open the screen; inventoryTexts() and smallDialog() then read views that exist only after that.
 * Each sale is checked on both the top bar and the server's gold and new_items, so a sale that
 * updates only one side fails.
 */
package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.dialog.WXSmallTextDialog;
import com.evrario.gnz.wechat.ui.inventory.WXInventoryController;
import com.evrario.gnz.wechat.ui.inventory.WXInventoryView;

import gameserver.GameServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The job "inventory": tabs, item details, selling; equipped items can't be sold, rare ones ask first. */
@RunWith(GameTestRunner.class)
public class InventoryTest {

    /** A player past the tutorial with these bag entries {id, count, level, exp}, in the inventory. */
    static void inventory(String openId, int[]... bag) throws Exception {
        // WeaponsTest.menu seeds the bag and reaches the menu. The two taps open the weapon screen
        // and then its inventory tab, and the frame waits let each screen build before the next
        // tap lands.
        WeaponsTest.menu(openId, bag);
        Game.tap("wx_newweapon_button_up");
        Game.frames(30);
        Game.tap("wx_weapon_inv");
        Game.frames(15);
    }

    static List<String> inventoryTexts() {
        // Collects every text under the view's node, so the result lists whichever tab is shown at
        // the time.
        return Game.texts(((WXInventoryView) Game.field(null, WXInventoryController.class, "_inventroyView")).getNode());
    }

    /** The texts of the small dialog on screen, none while it is closed. */
    static List<String> smallDialog() {
        WXSmallTextDialog d = (WXSmallTextDialog) Game.field(WXDialogControl.getInstance(), WXDialogControl.class, "_commonSmallDialog");
        // A dialog that was never built, or whose node is detached from its parent, counts as
        // closed and yields an empty list. Without that, a poll could match the text of a dialog
        // already dismissed.
        return d == null || d.getNode().getParent() == null ? Arrays.<String>asList() : Game.texts(d.getNode());
    }

    @Test
    public void tabsDetailsAndSellingPaysCoinsAndRemovesTheItem() throws Exception {
        inventory("i1", new int[] {201, 1, 1, 0}, new int[] {1001, 3, 0, 0});
        // Guns are listed as name then level, one pair each; the material entry appears only once
        // its tab is chosen.
        assertEquals(Arrays.asList("冲锋枪1", "Lv.1", "散弹枪1", "Lv.1"), inventoryTexts());
        Game.tap("wx_inventory_labelmaterial1");
        Game.frames(5);
        assertEquals(Arrays.asList("3", "强化零件"), inventoryTexts());
        // the item's icon opens its details
        Game.tap("wx_itemdetails_itemgrid_bg");
        Game.frames(10);
        assertTrue(Game.texts(App.getUINode()).containsAll(Arrays.asList("武器强化材料", "获取途径", "关卡掉落")));
        Game.tap("wx_itemdetails_close");
        Game.frames(10);
        Game.tap("wx_inventory_itembg");
        Game.tap("wx_inventory_btnsell");
        Game.until("the coins shown", () -> "5150".equals(Game.topBar()[0]));
        assertEquals(5150, GameServer.state("i1").optInt("gold"));
        // Of the two seeded entries only the gun is left on the server, so the material tab shows
        // nothing.
        assertEquals(1, GameServer.state("i1").optJSONArray("new_items").length());
        assertEquals(Arrays.asList(), inventoryTexts());
    }

    @Test
    public void anItemThatTheGameDoesNotKnowLeavesTheOthersListed() throws Exception {
        inventory("i3", new int[] {201, 1, 1, 0}, new int[] {9999, 1, 0, 0});
        // Item 9999 is left out, and the known gun still shows the same labels as in a normal bag.
        assertEquals(Arrays.asList("冲锋枪1", "Lv.1", "散弹枪1", "Lv.1"), inventoryTexts());
    }

    @Test
    public void anEquippedGunIsRefusedAndAFiveStarGunAsksFirst() throws Exception {
        inventory("i2", new int[] {105, 1, 1, 0});
        // the equipped gun comes first, left of the bag's five-star gun
        Game.tap(272, 307);
        Game.tap("wx_inventory_btnsell");
        Game.until("the refusal", () -> smallDialog().contains("已经装备的武器不能出售。"));
        Game.frames(15);
        Game.tap("wx_common_dlg_confirm");
        Game.frames(15);
        assertEquals(1, GameServer.state("i2").optJSONArray("new_items").length());
        Game.tap(579, 307);
        Game.tap("wx_inventory_btnsell");
        Game.until("the question", () -> smallDialog().contains("这是稀有道具，确定要出售吗？"));
        // The question alone sells nothing; only the confirm tap below removes the gun.
        assertEquals(1, GameServer.state("i2").optJSONArray("new_items").length());
        Game.frames(15);
        Game.tap("wx_common_dlg_confirm");
        Game.until("the coins shown", () -> "13000".equals(Game.topBar()[0]));
        assertEquals(0, GameServer.state("i2").optJSONArray("new_items").length());
        assertEquals(Arrays.asList("冲锋枪1", "Lv.1"), inventoryTexts());
    }
}
