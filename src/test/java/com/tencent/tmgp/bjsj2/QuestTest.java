/*
 * Drives one returning player through the quest view: seeded daily and lifetime counters are
 * listed, the finished daily quest is submitted, then the finished achievement on its tab. After
 * each submit the test checks the top bar, the server's gold and diamonds, and which red dots are
 * still lit. redDots reads the dots by reflection, and shows matches view texts with markup
 * stripped. The daily quest must be claimed first, because the tab switch and the dot expectations
 * assume it.
 */
package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.ui.common.WXCommonTab;
import com.evrario.gnz.wechat.ui.menu.WXMenuFuntionButtons;
import com.evrario.gnz.wechat.ui.quest.WXQuestView;
import com.evrario.gnz.wechat.ui.quest.WXQuestView.QuestCategory;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

import gameserver.GameServer;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The job "quests and achievements": the server's progress listed, a finished one submitted for its reward. */
@RunWith(GameTestRunner.class)
public class QuestTest {

    /** Red dots: the menu's quest button, the daily tab, the achievement tab. */
    private static boolean[] redDots(WXMenuFuntionButtons buttons, WXQuestView view) {
        // The view keeps its tabs in a map keyed by QuestCategory; each value is read as a
        // WXCommonTab to reach its private _redPoint node.
        Map<?, ?> tabs = (Map<?, ?>) Game.field(view, WXQuestView.class, "_questTabMap");
        // The order is fixed (menu button, daily tab, achievement tab), and the assertArrayEquals
        // calls below compare against it position by position.
        return new boolean[] { ((BaseNode2D) Game.field(buttons, WXMenuFuntionButtons.class, "_questRedPoint")).isVisible(),
                ((BaseNode2D) Game.field(tabs.get(QuestCategory.DAILYQUEST), WXCommonTab.class, "_redPoint")).isVisible(),
                ((BaseNode2D) Game.field(tabs.get(QuestCategory.ACHIEVE), WXCommonTab.class, "_redPoint")).isVisible() };
    }

    private static boolean shows(WXQuestView view, String text) {
        for (String t : Game.texts(view)) {
            // Removes opening [color=name] tags and collapses whitespace runs to one space, so
            // "[color=red]40/100" is matched as "40/100".
            if (t.replaceAll("\\[color=\\w+\\]", "").replaceAll("\\s+", " ").contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void submittingFinishedQuestAndAchievementPaysAndClearsTheRedDots() throws Exception {
        Game.returningPlayer("quester", true);
        // today: 3 of 3 battles and 40 of 100 zombies; in all: 1000 of 1000 zombies
        GameServer.seed("quester", "daily", new int[] { 0, 3, 40 });
        GameServer.seed("quester", "total", new int[] { 0, 0, 1000 });
        Game.launch();
        Game.menu();
        WXMenuFuntionButtons buttons = Game.visible(App.getUINode(), WXMenuFuntionButtons.class);
        Game.tap("wx_newquest_button_down");
        Game.frames(20);
        WXQuestView view = Game.visible(App.getUINode(), WXQuestView.class);
        assertNotNull("the quest view shows", view);
        assertTrue(shows(view, "参加 3/3 场战斗"));
        assertTrue(shows(view, "击杀僵尸 40/100 只"));
        // Both a daily quest and an achievement are finished and unclaimed, so all three dots are
        // lit.
        assertArrayEquals(new boolean[] { true, true, true }, redDots(buttons, view));

        // the finished daily quest pays 500 gold and 10 life
        Game.tap("wx_quest_submit");
        // 5000 + 500 gold = 5500; life 100 + 10 shows as 110/100, so the award may exceed the cap.
        Game.until("the award", () -> "5500".equals(Game.topBar()[0]));
        assertEquals("110/100", Game.topBar()[2]);
        assertEquals(5500, GameServer.state("quester").getInt("gold"));
        assertNotNull("the quest is marked done", Game.find("wx_quest_done"));
        // Only the daily tab's dot clears; the menu dot stays because the achievement is still
        // unclaimed.
        assertArrayEquals(new boolean[] { true, false, true }, redDots(buttons, view));

        // the finished achievement pays 5000 gold and 50 diamonds
        Game.tap("wx_quest_title_achie");
        Game.frames(10);
        assertTrue(shows(view, "击杀僵尸 1000/1000 只"));
        Game.tap("wx_quest_submit");
        // 5500 + 5000 = 10500.
        Game.until("the award", () -> "10500".equals(Game.topBar()[0]));
        assertEquals("50", Game.topBar()[1]);
        assertEquals(List.of(10500, 50), List.of(GameServer.state("quester").getInt("gold"), GameServer.state("quester").getInt("diamond")));
        // With nothing left to claim, every dot is off, the menu's included.
        assertArrayEquals(new boolean[] { false, false, false }, redDots(buttons, view));
    }
}
