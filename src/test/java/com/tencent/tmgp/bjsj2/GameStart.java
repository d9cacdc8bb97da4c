package com.tencent.tmgp.bjsj2;

import com.evrario.gnz.wechat.resources.WXSceneController.SceneType;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start: runs the game as Android would, from the launcher's splash to the menu, with the
 * server stand-in, and prints what the player sees on the way. Run by name (see README).
 */
@RunWith(GameTestRunner.class)
public class GameStart {
    /**
     * _scenes counts the scenes already printed. _dialog and _bar hold the last value seen, so
     * report prints only changes.
     */
    private int _scenes;
    private String _dialog = "", _bar = "";

    @Test
    public void run() throws Exception {
        Game.launch();
        System.out.println("[start] splash shown for 4 s, then the game");
        // report runs on every check of the wait, so the printout follows the game frame by frame.
        Game.until("the menu", () -> {
            report();
            return !Game.scenes.isEmpty() && Game.scenes.get(Game.scenes.size() - 1) == SceneType.Menu && !Game.loading();
        });
        Game.frames(30);
        report();
        System.out.println("[start] the menu is shown");
    }

    private void report() {
        for (; _scenes < Game.scenes.size(); _scenes++) {
            System.out.println("[scene] " + Game.scenes.get(_scenes));
        }
        String dialog = String.join(" | ", Game.dialogTexts());
        // The new value is stored even when it is empty. A closed dialog prints nothing, but the
        // same dialog opening again prints again.
        if (!dialog.equals(_dialog) && !(_dialog = dialog).isEmpty()) {
            System.out.println("[dialog] " + dialog);
        }
        String[] bar = Game.topBar();
        String shown = bar == null ? "" : "coins " + bar[0] + ", diamonds " + bar[1] + ", life " + bar[2];
        if (!shown.equals(_bar) && !(_bar = shown).isEmpty()) {
            System.out.println("[top bar] " + shown);
        }
    }
}
