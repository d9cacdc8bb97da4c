/*
 * Starts the game server and the game activity, and runs frames until the logon scene has logged
 * the player in and the level data has arrived. It then reaches the scene map by reflection and
 * calls check once for each scene. Each check loads only that scene's resources, gathers the names
 * that scan of source files and game data expect, and looks each one up. All misses go into one
 * shared set, and a single assertion at the end reports every scene's misses together.
 */
package com.evrario.gnz.wechat.resources;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.battle.LevelSetting;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.data.material.WXMaterialSetting;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.network.WXLogonControl;
import com.evrario.gnz.wechat.resources.WXSceneController.AbsScene;
import com.evrario.gnz.wechat.resources.WXSceneController.SceneType;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController.BattleMode;
import com.solbelor.bjsj2.R;
import com.tencent.tmgp.bjsj2.GameActivity;
import com.tencent.tmgp.bjsj2.GameTestRunner;

import gameserver.GameServer;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Each registered scene's ResourceSetting, generated as WXSceneController does and loaded through
 * the game's loaders on the engine's frames, holds every region name the scene's code asks for:
 * literal WXResourcesManager.get calls and prefix_index helpers in the code it runs, and the art of
 * the guns and level drops its screens show. The battle is tried at each boss and as the tutorial.
 */
@RunWith(GameTestRunner.class)
public class SceneAtlasTest {
    /**
     * A relative path, so the test must run from the module's root. Each root given to check is a
     * prefix of a path relative to this folder.
     */
    private static final Path SRC = Paths.get("src/main/java/com/evrario/gnz");
    /** A lookup compared with null only asks whether an atlas is loaded yet. */
    private static final Pattern GET = Pattern.compile(
            "WXResourcesManager\\s*\\.\\s*get\\(\\s*\"([^\"]+)\"\\s*\\)(?!\\s*[=!]=\\s*null)");
    /**
     * Matches the listed helpers called with two integer literals and a string literal as their
     * first arguments. For example, createSimpleAnimited(0, 7, "wx_dead_gold") yields
     * wx_dead_gold_0 through wx_dead_gold_7 in askedFor.
     */
    private static final Pattern RANGE = Pattern.compile(
            "\\.(?:getTextureRegionArray|getWXTextureRegionArray|getTextureRegionArrayByNames|createSimpleAnimited"
                    + "|createOnceAnimited|createSequence)\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*\"([^\"]+)\"\\s*[,)]");
    /** Screens that both the menu and the world map open. */
    private static final String SCREENS = "wechat/ui/weapon/ wechat/ui/role/ wechat/ui/activity/ wechat/ui/bank/ "
            + "wechat/ui/box/ wechat/ui/inventory/ wechat/ui/common/ wechat/ui/itemdetails/ ";
    /**
     * Entries are path prefixes, not only folders: "zombie/BaseUnit" matches BaseUnit.java. The
     * trailing space lets a boss's paths be appended.
     */
    private static final String BATTLE = "wechat/ui/battle/ wechat/ui/end/ wechat/ui/revive/ wechat/heros/ gun/ level/ "
            + "medal/ boss/AbsBoss zombie/BaseUnit ";

    /**
     * Shared by every check call. Entries read "scene source:name" and stay sorted.
     */
    private final Set<String> missing = new TreeSet<String>();

    @Test
    public void eachSceneFindsTheRegionsItsCodeAsksFor() throws Exception {
        System.setProperty("gnz.server", GameServer.start());
        Robolectric.buildActivity(GameActivity.class).setup();
        // Waits for Loading and then Logon, in that order.
        frames(() -> WXSceneController.getInstance().getCurrenSceneType() == SceneType.Loading);
        frames(() -> WXSceneController.getInstance().getCurrenSceneType() == SceneType.Logon);
        // the logon screen logs the new player in; it stays up, as each scene is loaded alone below
        WXLogonControl.logonFromQQ = false;
        // Both parts must have arrived: a positive level count that equals the number of entries
        // in SelfInfo.levelDiffis.
        frames(() -> WXGameData.gameSetting.getLevelCount() > 0
                && WXGameData.gameSetting.getLevelCount() == SelfInfo.levelDiffis.size());

        // _sceneMap is private. Each scene's resource setting is generated straight from its
        // object instead of switching scenes.
        Field f = WXSceneController.class.getDeclaredField("_sceneMap");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<SceneType, AbsScene> scenes = (Map<SceneType, AbsScene>) f.get(WXSceneController.getInstance());
        check(scenes, SceneType.Logon, "wechat/ui/logon/", false);
        check(scenes, SceneType.Loading, "wechat/ui/loading/", false);
        check(scenes, SceneType.Menu, "wechat/ui/menu/ wechat/ui/tech/ wechat/ui/quest/ wechat/ui/countparts/ "
                + "wechat/ui/email/ " + SCREENS, false);
        check(scenes, SceneType.WorldMap, "wechat/ui/worldMap/ " + SCREENS, false);
        WXGameData.gameSetting.setUnlockedLevelCount(WXGameData.gameSetting.getLevelCount());
        WXBattleController.setBattleMode(BattleMode.Stage);
        String[] bosses = { "boss/BossUS boss/element/BossUS", "boss/BossEurope boss/element/BossEurope",
                "boss/BossEgypt boss/element/BossEygpt" };
        for (int country = 0; country < 3; country++) {
            // Country 0, 1 and 2 give levels 41, 83 and 125, the last of each run of 42. They pair
            // with the bosses in the order listed; 125 is the last of 126 levels.
            WXBattleController.setStageLevel(42 * country + 41);
            check(scenes, SceneType.Battle, BATTLE + bosses[country], true);
        }
        WXBattleController.setBattleMode(BattleMode.Tutorial);
        WXBattleController.setStageLevel(0);
        // Passed battle false, so no gun or drop art is checked for the tutorial.
        check(scenes, SceneType.Battle, "wechat/ui/tutorial/ util/TutorialMask " + bosses[1], false);
        assertTrue("missing regions " + missing, missing.isEmpty());
    }

    /**
     * Loads the scene's resources over what is loaded (the first scene: what the start left; then:
     * the loading mask's atlas, which stays loaded all along), looks the names up, then unloads all.
     */
    private void check(Map<SceneType, AbsScene> scenes, SceneType type, String code, boolean battle) throws Exception {
        final ResourceSetting setting = new ResourceSetting(
                scenes.get(type).onGenerateResourcesSetting(new WXSceneController.BundleData(SceneType.None, type)));
        setting.addResources(new WXDrawableRes(R.drawable.wx_loading_circle, "wx_loading_circle.json"));
        // An array, so the lambda can count. Each loader callback adds one.
        final int[] loaded = { 0 };
        for (WXResourceObject res : setting.getResList()) {
            WXSceneController.getInstance().loadRes(res, () -> loaded[0]++);
        }
        // If a load never calls back, frames fails with its stuck message.
        frames(() -> loaded[0] == setting.getResourcesSize());

        Set<String> names = new TreeSet<String>();
        List<String> roots = Arrays.asList(code.split(" "));
        try (Stream<Path> files = Files.walk(SRC)) {
            // Only .java files under one of the scene's roots are scanned. A root like
            // "wechat/ui/menu/" also takes in its subfolders.
            for (Path p : files.filter(p -> p.toString().endsWith(".java")
                    && roots.stream().anyMatch(SRC.relativize(p).toString()::startsWith)).collect(Collectors.toList())) {
                for (String name : askedFor(new String(Files.readAllBytes(p), StandardCharsets.UTF_8))) {
                    names.add(p.getFileName() + ":" + name);
                }
            }
        }
        // Gun and drop art is checked only for the menu, the world map and the stage battles.
        if (type == SceneType.Menu || type == SceneType.WorldMap || battle) {
            for (GunType gun : GunType.values()) {
                WXGunSetting s = WXGameData.weaponSetting.getGun(gun);
                for (String name : Arrays.asList(s.nameTexture, s.imageTexture, s.detailTexture, s.detailImageTexture,
                        s.getGrayIcon())) {
                    names.add(gun + ":" + name);
                }
                // Gun animation frames are added only for battles.
                for (String name : battle ? s.getGunAnimationTexNames() : new String[0]) names.add(gun + ":" + name);
            }
            for (int i = 0; i < WXGameData.gameSetting.getLevelCount(); i++) {
                LevelSetting level = WXGameData.gameSetting.getLevel(i);
                for (int d = 0; d < level.getDiffiCount(); d++) {
                    for (int id : level.getDiffi(d).dropItem) {
                        WXItemSetting item = WXGameData.getItemSetting(id);
                        // Ids of zero or below, and ids with no item setting, are skipped. A
                        // material also needs its gray icon.
                        if (id <= 0 || item == null) continue;
                        names.add("drop " + id + ":" + item.getIconName());
                        if (item.isMaterial()) names.add("drop " + id + ":" + ((WXMaterialSetting) item).getGrayIconName());
                    }
                }
            }
        }
        for (String n : names) {
            if (WXResourcesManager.get(n.substring(n.indexOf(':') + 1)) == null) missing.add(type + " " + n);
        }
        // Without this, regions loaded for one scene would let a later scene pass.
        WXResourcesManager.clear();
    }

    private static Set<String> askedFor(String src) {
        // Removes block comments and lines that start with //, so lookups that are commented out
        // are not counted. A // after code on the same line stays.
        src = src.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("(?m)^\\s*//.*$", "");
        Set<String> names = new TreeSet<String>();
        Matcher m = GET.matcher(src);
        while (m.find()) names.add(m.group(1));
        m = RANGE.matcher(src);
        while (m.find()) {
            // Both bounds are inclusive. A start above the end adds nothing.
            for (int i = Integer.parseInt(m.group(1)); i <= Integer.parseInt(m.group(2)); i++) {
                names.add(m.group(3) + "_" + i);
            }
        }
        return names;
    }

    /** Runs the engine's frames (the texture loads run on worker threads) until the state shows. */
    private static void frames(BooleanSupplier until) throws InterruptedException {
        // At most 3000 rounds. Each round moves the main looper's clock on 33 ms, about one 30 fps
        // frame, and sleeps 2 ms of real time for the worker threads. That allows up to 99 seconds
        // of game time.
        for (int i = 0; i < 3000 && !until.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(33));
            Thread.sleep(2);
        }
        assertTrue("the game got stuck", until.getAsBoolean());
    }
}
