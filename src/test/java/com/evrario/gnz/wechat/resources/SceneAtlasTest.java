package com.evrario.gnz.wechat.resources;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solbelor.bjsj2.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Every region name a scene's own code looks up (literal WXResourcesManager.get calls and the
 * prefix_index helpers) is found in an atlas that the scene's class loads, or in the atlases the
 * loading mask keeps resident; each atlas decodes from its drawable id and its JSON reads.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneAtlasTest {
    private static final Path UI = Paths.get("src/main/java/com/evrario/gnz/wechat/ui");
    private static final Pattern GET = Pattern.compile("WXResourcesManager\\s*\\.\\s*get\\(\\s*\"([^\"]+)\"\\s*\\)");
    private static final Pattern RANGE = Pattern.compile(
            "\\.(?:getTextureRegionArray|getWXTextureRegionArray|getTextureRegionArrayByNames|createSimpleAnimited"
                    + "|createOnceAnimited|createSequence)\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*\"([^\"]+)\"\\s*[,)]");
    private static final Pattern ATLAS = Pattern.compile("\"(\\w+)\\.json\"");

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void eachSceneFindsTheRegionsItsCodeAsksFor() throws Exception {
        check("logon/WXLogonScene.java", "logon", "wx_first_page");
        check("loading/WXLoadingScene.java", "loading/WXLoadingScene.java");
        check("menu/WXMenuScene.java", "menu");
        check("worldMap/WXWordMapScene.java", "worldMap");
        check("battle/WXBattleScene.java", "battle", "end", "revive");
    }

    private void check(String sceneClass, String... codeAndExtraAtlases) throws Exception {
        Set<String> atlases = new TreeSet<String>();
        Matcher m = ATLAS.matcher(read(UI.resolve(sceneClass)));
        while (m.find()) atlases.add(m.group(1));
        atlases.add("wx_loading_circle");   // loaded once by WXLoadingMaskControl and kept
        atlases.add("wx_newcommon");
        Set<String> found = new HashSet<String>();
        for (String a : atlases) found.addAll(regions(a));
        Set<String> missing = new TreeSet<String>();
        for (String part : codeAndExtraAtlases) {
            if (!Files.exists(UI.resolve(part))) {
                found.addAll(regions(part));
                continue;
            }
            try (Stream<Path> files = Files.walk(UI.resolve(part))) {
                for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                    for (String name : askedFor(read(f))) {
                        if (!found.contains(name)) missing.add(f.getFileName() + ":" + name);
                    }
                }
            }
        }
        assertTrue(sceneClass + " misses " + missing, missing.isEmpty());
    }

    private Set<String> regions(String atlas) throws Exception {
        int id = R.drawable.class.getField(atlas).getInt(null);
        Bitmap b = BitmapFactory.decodeStream(ctx.getResources().openRawResource(id));
        assertNotNull(atlas, b);
        JSONObject frames;
        try (InputStream in = ctx.getAssets().open(atlas + ".json")) {
            frames = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("frames");
        }
        Set<String> names = new HashSet<String>();
        for (Iterator<String> it = frames.keys(); it.hasNext(); ) names.add(it.next());
        return names;
    }

    private static Set<String> askedFor(String src) {
        Set<String> names = new TreeSet<String>();
        Matcher m = GET.matcher(src);
        while (m.find()) names.add(m.group(1));
        m = RANGE.matcher(src);
        while (m.find()) {
            for (int i = Integer.parseInt(m.group(1)); i <= Integer.parseInt(m.group(2)); i++) {
                names.add(m.group(3) + "_" + i);
            }
        }
        return names;
    }

    private static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8)
                .replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("(?m)^\\s*//.*$", "");
    }
}
