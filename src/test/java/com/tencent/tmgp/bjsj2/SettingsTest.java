/*
 * Stores a muted-music flag in the default shared preferences before launch, then checks that the
 * audio center starts muted. The test opens the settings dialog, collects its switches by walking
 * the UI tree, and toggles music and sound, checking the audio state and the stored preference
 * after each tap. It ends on the id dialog and the contact dialog. heard calls Music's non-public
 * isPlaying by reflection.
 */
package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.ui.dialog.WXSettingDialog;
import com.solbelor.glengine3d.engine.audio.AudioCenter;
import com.solbelor.glengine3d.engine.audio.Music;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The job "settings": the sound and music switches, and the id and contact lines. */
@RunWith(GameTestRunner.class)
public class SettingsTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static boolean heard(Music music) throws Exception {
        // isPlaying is not accessible from here, so it is looked up as a declared method and
        // opened with setAccessible.
        Method playing = Music.class.getDeclaredMethod("isPlaying");
        playing.setAccessible(true);
        return (Boolean) playing.invoke(music);
    }

    private static void switches(BaseNode2D node, List<BaseNode2D> out) {
        // Depth-first and pre-order, so visible switches are collected in tree order; the test
        // relies on that order being sound first, music second.
        if (node instanceof WXSettingDialog.SettingTurn && node.isVisible()) {
            out.add(node);
        }
        for (BaseNode2D c : Game.children(node)) {
            switches(c, out);
        }
    }

    @Test
    public void switchesMuteAndUnmuteAndTheStartReadsThemBack() throws Exception {
        // a run before muted the music: the setting it stored, which this start reads back
        prefs().edit().putBoolean(WXSettingDialog.MusicConfigKey, true).commit();
        Game.returningPlayer("listener", true);
        Game.launch();
        Game.menu();
        AudioCenter audio = AudioCenter.getInstance();
        assertTrue(audio.isMusicMute());
        assertFalse(heard(Audios.musicMenu));
        assertTrue(audio.isSoundOn());

        Game.tap("wx_newsetting_button_up");
        List<BaseNode2D> turns = new ArrayList<BaseNode2D>();
        switches(App.getUINode(), turns);
        BaseNode2D sound = turns.get(0), music = turns.get(1);
        // a switch shows "on" while its audio is muted
        assertNotNull(Game.find(music, "wx_setting_on"));
        assertNotNull(Game.find(sound, "wx_setting_off"));
        Game.tap(music);
        assertFalse(audio.isMusicMute());
        assertTrue(heard(Audios.musicMenu));
        // The default true means a false result proves the key was written false, not merely
        // absent.
        assertFalse(prefs().getBoolean(WXSettingDialog.MusicConfigKey, true));
        Game.tap(sound);
        assertFalse(audio.isSoundOn());
        assertNotNull(Game.find(sound, "wx_setting_on"));
        // The default false means a true result proves the key was written true.
        assertTrue(prefs().getBoolean(WXSettingDialog.SoundConfigKey, false));
        Game.tap(sound);
        assertTrue(audio.isSoundOn());
        assertFalse(prefs().getBoolean(WXSettingDialog.SoundConfigKey, true));

        Game.tap("wx_menu_id");
        assertTrue(Game.dialogTexts().contains("listener"));
        Game.tap("wx_newcommon_close");
        Game.frames(15);
        Game.tap("wx_game_website");
        assertTrue(Game.dialogTexts().containsAll(List.of("电话：000-00000000", "邮箱：help@studio.example ", "微信：Sample_Studio")));
    }
}
