/*
 * Presses back on the menu and checks that only the question dialog appears. It then confirms and
 * checks that the activity finishes and that GameTestRunner.Exit recorded exit status 0.
 */
package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The job "exit": the back key on the menu asks, and confirming ends the game. */
@RunWith(GameTestRunner.class)
public class ExitTest {

    @Test
    public void backKeyOnTheMenuAsksAndConfirmingFinishes() throws Exception {
        Game.returningPlayer("leaver", true);
        Game.launch();
        Game.menu();
        Game.back();
        assertEquals(Arrays.asList("确定退出游戏？"), Game.dialogTexts());
        // The question alone neither finishes the activity nor exits.
        assertFalse(Game.activity.isFinishing());
        assertNull(GameTestRunner.Exit.status);
        Game.tap("wx_common_dlg_confirm");
        assertTrue(Game.activity.isFinishing());
        assertEquals(Integer.valueOf(0), GameTestRunner.Exit.status);
    }
}
