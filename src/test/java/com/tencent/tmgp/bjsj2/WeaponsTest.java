/*
 * Each test gives a returning player seeded bag entries ({id, count, level, exp}) or body slots
 * and launches to the menu. It then drives the weapon pages by taps and checks the visible view's
 * texts and the server's new_weapons and new_items arrays. menu does the seeding and launch, shown
 * reads a view's texts, and server reads one array of the player's state. The tests cover
 * equipping from the bag, the menu showing a slot-2 gun, upgrading with a chosen material, and
 * promoting with materials.
 */
package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.ui.menu.WXMenuEquipedView;
import com.evrario.gnz.wechat.ui.weapon.WXItemSelectView;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponPromoteView;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponUpgradeView;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponView;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

import gameserver.GameServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The job "weapons": the menu's gun opens the weapons page, equip from the bag, upgrade, promote. */
@RunWith(GameTestRunner.class)
public class WeaponsTest {

    /** A player past the tutorial with these bag entries {id, count, level, exp}, on the menu. */
    static void menu(String openId, int[]... bag) throws Exception {
        Game.returningPlayer(openId, true);
        // The varargs array is wrapped in an ArrayList so the server receives the entries as a
        // list of int arrays.
        GameServer.seed(openId, "items", new ArrayList<int[]>(Arrays.asList(bag)));
        Game.launch();
        Game.menu();
    }

    static List<String> shown(Class<? extends BaseNode2D> view) {
        return Game.texts(Game.visible(App.getUINode(), view));
    }

    static JSONArray server(String openId, String what) {
        // optJSONArray returns null when the key is missing or not an array, and callers use the
        // result directly.
        return GameServer.state(openId).optJSONArray(what);
    }

    @Test
    public void theMenusGunOpensTheWeaponsPageWhereABagGunIsEquipped() throws Exception {
        menu("w1", new int[] {201, 1, 1, 0});
        Game.tap("wx_newweaponmenu_bg");
        Game.until("the weapons page", () -> Game.visible(App.getUINode(), WXWeaponView.class) != null);
        Game.frames(30);
        // the barrel's body slot scrolls the gun list to it; its empty place asks for a gun
        Game.tap("wx_weapon_grids_names_1");
        Game.frames(15);
        // A fixed screen point: the empty place in the scrolled gun list, so this depends on the
        // page layout.
        Game.tap(427, 270);
        Game.until("the gun chooser", () -> Game.find("wx_weapon_btnselect") != null);
        assertEquals(Arrays.asList("散弹枪1", "Lv 1", "未装备"), shown(WXItemSelectView.class));
        Game.tap("wx_weapon_btnselect");
        // new_weapons is indexed from 0, so element 1 is body slot 2.
        Game.until("the shotgun in body slot 2", () -> server("w1", "new_weapons").optJSONObject(1).optInt("id") == 201);
        Game.frames(5);
        // The bag held only the shotgun, so equipping it leaves new_items empty.
        assertEquals(0, server("w1", "new_items").length());
        assertTrue(shown(WXWeaponView.class).contains("散弹枪1 (散)"));
    }

    @Test
    public void theMenuShowsASecondSlotsGunWhenTheFirstSlotIsEmpty() throws Exception {
        Game.returningPlayer("w4", true);
        // Four body slots {id, count, level, exp}: slot 1 empty, slot 2 holding gun 201 at level
        // 1.
        GameServer.seed("w4", "body", new int[][] {{0, 0, 0, 0}, {201, 1, 1, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        Game.launch();
        Game.menu();
        Game.frames(30);
        assertTrue(shown(WXMenuEquipedView.class).contains("散弹枪1 (散)"));
    }

    @Test
    public void upgradeWithAChosenMaterialRaisesTheGunsLevel() throws Exception {
        menu("w2", new int[] {201, 1, 1, 0}, new int[] {1001, 3, 0, 0});
        Game.tap("wx_newweapon_button_up");
        Game.frames(30);
        Game.tap("wx_weapon_upgrade");
        Game.frames(10);
        Game.tap("wx_weapon_upgradebig");
        // Upgrading before choosing a gun must give the no-gun dialog; after a gun is chosen,
        // upgrading without a material gives the no-material dialog, so both guards are checked in
        // that order.
        Game.until("the no-gun dialog", () -> Game.dialogTexts().contains("请选择需要升级的武器"));
        Game.closeDialogs();
        Game.tap("wx_weapon_frameback");
        Game.until("the gun chooser", () -> Game.find("wx_weapon_btnselect") != null);
        Game.tap("wx_weapon_btnselect");
        Game.frames(10);
        Game.tap("wx_weapon_upgradebig");
        Game.until("the no-material dialog", () -> Game.dialogTexts().contains("请先选择升级材料"));
        Game.closeDialogs();
        // one upgrade part (100 exp) takes the gun from level 1 to 2
        Game.tap("wx_weapon_checkbg");
        Game.tap("wx_weapon_upgradebig");
        // Level 1 plus 100 exp reaches level 2, with exp back to 0 of the 200 the next level
        // needs.
        Game.until("level 2 and its exp shown", () -> shown(WXWeaponUpgradeView.class).containsAll(Arrays.asList("l2", "0/200")));
        // Bag entries keep their seeded order: index 0 is gun 201 and index 1 is material 1001,
        // whose count falls from 3 to 2.
        assertEquals(2, server("w2", "new_items").optJSONObject(0).optInt("level"));
        assertEquals(2, server("w2", "new_items").optJSONObject(1).optInt("count"));
    }

    @Test
    public void promoteWithItsMaterialsGivesTheNextStar() throws Exception {
        menu("w3", new int[] {1011, 1, 0, 0}, new int[] {1012, 1, 0, 0}, new int[] {1013, 1, 0, 0}, new int[] {1014, 1, 0, 0});
        Game.tap("wx_newweapon_button_up");
        Game.frames(30);
        Game.tap("wx_weapon_compose_2");
        Game.frames(10);
        // the gun to promote, left of the arrow: the equipped one
        Game.tap(265, 270);
        Game.until("the gun chooser", () -> Game.find("wx_weapon_btnselect") != null);
        Game.tap("wx_weapon_btnselect");
        Game.frames(10);
        Game.tap("wx_weapon_promotebig");
        // Slot 1's gun becomes id 102, and the empty bag below shows that all four materials were
        // used up.
        Game.until("the 2-star gun in body slot 1", () -> server("w3", "new_weapons").optJSONObject(0).optInt("id") == 102);
        assertEquals(0, server("w3", "new_items").length());
        Game.until("the 2-star gun shown", () -> shown(WXWeaponPromoteView.class).contains("冲锋枪2 (冲)"));
    }
}
