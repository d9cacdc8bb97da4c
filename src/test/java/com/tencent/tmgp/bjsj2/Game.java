package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.evrario.gnz.game.App;
import com.evrario.gnz.rpc.RPCClient;
import com.evrario.gnz.text.RichTextLabel;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.resources.WXSceneController.SceneType;
import com.solbelor.bjsj2.R;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

import gameserver.GameServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android does and plays the host's part: time, touches, the back key. */
public final class Game {
    /**
     * Set by launch; back, touch and swipe read the activity, so launch must run first.
     */
    public static GameActivity activity;
    public static ActivityController<GameActivity> controller;

    public static String server;

    /** Starts the server stand-in and points the game at it; the game's clock starts at today. */
    public static void startServer() throws Exception {
        // Only the first call starts the server; later calls reuse it, so every helper may call
        // this freely.
        if (server == null) {
            server = GameServer.start();
            System.setProperty("gnz.server", server);
            // the wall clock as java.time reads it: this class's System.currentTimeMillis is the looper's
            SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        }
    }

    /** A request to the server stand-in, as another client would send it. */
    public static JSONObject call(String path, String query) throws Exception {
        startServer();
        // The query is appended as given, with a "?" even when it is empty, so callers pass it
        // already encoded.
        try (InputStream in = new URL(server + path + "?" + query).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The tutorial progress of a player who finished it: the last step of each section. */
    public static final int[] TUTORIAL_DONE = {15, 7, 1, 6, 1, 6, 1, 5, 1, 3};

    /**
     * A player who played before on this device: the login the game saved, and the state the
     * server kept (the tutorial finished or not; tests seed more with GameServer.seed).
     */
    public static void returningPlayer(String openId, boolean tutorialDone) throws Exception {
        startServer();
        // An empty progress array seeds a player who has not done the tutorial.
        GameServer.seed(openId, "course", tutorialDone ? TUTORIAL_DONE : new int[0]);
        // commit() writes synchronously, so the saved login is in place before launch reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("game_openid", openId).putString("game_access_token", "123456")
                .putString("qq_pf", "").putString("qq_pf_key", "").putString("qq_pay_token", "").commit();
    }

    /** The launcher splash, then after its 4 s the game, with the server stand-in running. */
    public static GameActivity launch() throws Exception {
        startServer();
        FirstPage splash = Robolectric.buildActivity(FirstPage.class).setup().get();
        // The main looper is paused, so the splash's 4 s only pass when idleFor advances them.
        // With less time, getNextStartedActivity is null and the assert below fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash starts the game", next);
        // The game is built from the splash's own intent, so whatever the splash put in it is
        // kept.
        controller = Robolectric.buildActivity(GameActivity.class, next).setup();
        activity = controller.get();
        return activity;
    }

    /** The scenes that came up since the launch, in order. */
    public static final List<SceneType> scenes = new ArrayList<SceneType>();

    /** One frame of the game loop. */
    public static void frame() {
        // 33 ms of looper time per frame, about 30 frames a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
        SceneType now = WXSceneController.getInstance().getCurrenSceneType();
        // Only changes are recorded: a scene that stays up is listed once, and one that comes back
        // after another is listed again.
        if (scenes.isEmpty() || scenes.get(scenes.size() - 1) != now) {
            scenes.add(now);
        }
    }

    /**
     * Advances frames until cond holds, for at most 200 s of play (a stage lasts up to about 100 s);
     * worker threads (textures, server replies) run meanwhile. Reply listeners run on network
     * threads, so cond is read, and the wait ends, while no reply is being handled.
     */
    public static void until(String what, BooleanSupplier cond) throws InterruptedException {
        // 6000 frames × 33 ms ≈ 198 s of play, the 200 s limit; the 2 ms real sleep lets worker
        // threads run.
        for (int i = 0; i < 6000; i++) {
            repliesHandled();
            if (cond.getAsBoolean()) {
                // cond held; wait again so no reply listener is still running when the caller goes
                // on.
                repliesHandled();
                return;
            }
            frame();
            Thread.sleep(2);
        }
        // One last read after the loop; the message lists the scenes and dialogs seen, to show
        // where it stuck.
        assertTrue("timed out waiting for " + what + "; scenes " + scenes + ", dialogs " + dialogTexts(),
                cond.getAsBoolean());
    }

    private static void repliesHandled() throws InterruptedException {
        ThreadPoolExecutor net = (ThreadPoolExecutor) field(RPCClient.getInstance(), RPCClient.class, "_threadPoolExecutor");
        // At most 1000 × 2 ms, about 2 s of real time. After that it returns without failing, even
        // if a reply is still running.
        for (int j = 0; j < 1000 && net.getActiveCount() > 0; j++) {
            Thread.sleep(2);
        }
    }

    public static void frames(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            frame();
            Thread.sleep(1);
        }
    }

    /** The scene is up and its loading is over. */
    public static void waitForScene(final SceneType type) throws InterruptedException {
        until("scene " + type, () -> WXSceneController.getInstance().getCurrenSceneType() == type
                && !loading());
    }

    /** WXSceneController's touch mask is attached while a scene loads. */
    public static boolean loading() {
        // The field name must match WXSceneController's private field, or field throws
        // AssertionError.
        BaseNode2D mask = (BaseNode2D) field(WXSceneController.getInstance(), WXSceneController.class, "_touchMask");
        return mask.getParent() != null;
    }

    /** The topmost visible node that shows the named region, or null. */
    public static BaseNode2D find(String region) {
        return find(App.getUINode(), region);
    }

    /** The topmost visible node under node that shows the named region, or null. */
    public static BaseNode2D find(BaseNode2D node, String region) {
        // An unknown region name gives null, so tap then fails with "no visible".
        TextureRegion r = WXResourcesManager.get(region);
        return r == null ? null : find(node, r);
    }

    private static BaseNode2D find(BaseNode2D node, TextureRegion r) {
        // An invisible node hides its whole subtree.
        if (!node.isVisible()) {
            return null;
        }
        List<BaseNode2D> kids = children(node);
        // Children are walked last to first and before the node itself, so the first match is the
        // one drawn on top.
        for (int i = kids.size() - 1; i >= 0; i--) {
            BaseNode2D hit = find(kids.get(i), r);
            if (hit != null) {
                return hit;
            }
        }
        // Only a Sprite2D with a _sequence counts, and the region is compared by identity with the
        // manager's instance.
        return node instanceof Sprite2D && field(node, Sprite2D.class, "_sequence") != null
                && ((Sprite2D) node).getTextureRegion() == r ? node : null;
    }

    /** Taps the named button where the player sees it, through the game view. */
    public static void tap(String region) throws InterruptedException {
        // as a player, first wait for the network spinner to go
        until("the server's reply", () -> !WXLoadingMaskControl.getInstance().isShownLoadingMask());
        BaseNode2D node = find(region);
        assertNotNull("no visible " + region, node);
        tap(node);
    }

    /** Taps the middle of a node. */
    public static void tap(BaseNode2D node) throws InterruptedException {
        tap(node.centerX(), node.centerY());
    }

    /**
     * A down and an up at a world point (854x480, y up), as the view hands them to the engine; a
     * server request that the tap sent is then answered.
     */
    public static void tap(float x, float y) throws InterruptedException {
        // A frame between down and up puts them in different frames. frames(2) after the up lets
        // the tap act before the spinner check.
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frames(2);
        until("the server's reply", () -> !WXLoadingMaskControl.getInstance().isShownLoadingMask());
    }

    /** One touch event (down, move or up) at a world point, as the view hands it to the engine. */
    public static void touch(int action, float x, float y) {
        View view = activity.findViewById(R.id.replica_view);
        // The world is 854x480 with y up, the view has y down. On a 1708x960 view, world (427,
        // 120) becomes (854, 720).
        float sx = x * view.getWidth() / 854f, sy = (480 - y) * view.getHeight() / 480f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, sx, sy, 0));
    }

    /** A finger drawn from one world point to another over ten frames, then held still and lifted. */
    public static void swipe(float x1, float y1, float x2, float y2) throws InterruptedException {
        View view = activity.findViewById(R.id.replica_view);
        float kx = view.getWidth() / 854f, ky = view.getHeight() / 480f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1 * kx, (480 - y1) * ky, 0));
        // f reaches 1 at move 10. Moves 11 and 12 repeat the end point, so the finger is held
        // still before the up at 13 × 33 ms.
        for (int i = 1; i <= 12; i++) {
            float f = Math.min(1, i / 10f);
            frame();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 33 * i, MotionEvent.ACTION_MOVE,
                    (x1 + (x2 - x1) * f) * kx, (480 - y1 - (y2 - y1) * f) * ky, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 33 * 13, MotionEvent.ACTION_UP, x2 * kx, (480 - y2) * ky, 0));
        // About 1 s of frames for the swipe's effect.
        frames(30);
    }

    /** The menu is up, and the dialogs it opens by itself (notices, offers) are closed. */
    public static void menu() throws InterruptedException {
        waitForScene(SceneType.Menu);
        // Ten frames give the menu's own dialogs time to open before they are closed.
        frames(10);
        closeDialogs();
    }

    /** From the menu's start button to the world map, then into its first country (US). */
    public static void firstCountry() throws InterruptedException {
        tap("wx_newstart_button_up");
        waitForScene(SceneType.WorldMap);
        frames(20);
        closeDialogs();
        tap("us");
        frames(30);
        closeDialogs();
    }

    /** Closes the dialogs on screen with their close buttons, as a player would. */
    public static void closeDialogs() throws InterruptedException {
        // At most 30 rounds. If dialogs still show after that, it returns without failing.
        for (int i = 0; i < 30; i++) {
            if (find("wx_newcommon_close") != null) {
                tap("wx_newcommon_close");
                frames(15);
            } else if (dialogTexts().isEmpty()) {
                return;
            } else {
                frames(5);
            }
        }
    }

    public static void back() throws InterruptedException {
        // Down, then up, both through the activity, so its key handling sees a full press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(2);
    }

    /** The texts of the dialogs on screen: each is the node shown just above its black mask. */
    public static List<String> dialogTexts() {
        List<String> out = new ArrayList<String>();
        List<BaseNode2D> ui = children(App.getUINode());
        // Only direct children of the UI node are read. i + 1 < size skips a mask that is the last
        // child, since nothing follows it.
        for (int i = 0; i + 1 < ui.size(); i++) {
            if (ui.get(i) instanceof BlackMask && ui.get(i).isVisible()) {
                out.addAll(texts(ui.get(i + 1)));
            }
        }
        return out;
    }

    /** Coins, diamonds and life as the top bar shows them, or null while no top bar shows. */
    public static String[] topBar() {
        WXLeftCornerPanel bar = visible(App.getUINode(), WXLeftCornerPanel.class);
        if (bar == null) {
            return null;
        }
        return new String[] {
                text((BaseNode2D) field(bar, WXLeftCornerPanel.class, "_coinsText")),
                text((BaseNode2D) field(bar, WXLeftCornerPanel.class, "_gemsText")),
                text((BaseNode2D) field(bar, WXLeftCornerPanel.class, "_hpText")) };
    }

    /** The first visible node of the type in the visible tree under node. */
    public static <T> T visible(BaseNode2D node, Class<T> type) {
        // Depth-first, node before its children; an invisible node ends the search in its subtree.
        if (!node.isVisible()) {
            return null;
        }
        if (type.isInstance(node)) {
            return type.cast(node);
        }
        for (BaseNode2D c : children(node)) {
            T hit = visible(c, type);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The texts shown in the visible part of the tree under node, in draw order. */
    public static List<String> texts(BaseNode2D node) {
        List<String> out = new ArrayList<String>();
        collectTexts(node, out);
        return out;
    }

    private static void collectTexts(BaseNode2D node, List<String> out) {
        if (!node.isVisible()) {
            return;
        }
        String t = text(node);
        if (t != null && !t.isEmpty()) {
            out.add(t);
        }
        // A RichTextLabel's _text is taken as a whole, and its children are not read.
        if (node instanceof RichTextLabel) {
            return;
        }
        for (BaseNode2D c : children(node)) {
            collectTexts(c, out);
        }
    }

    public static String text(BaseNode2D node) {
        // Only these three types give a text; any other node gives null.
        if (node instanceof NativeTextSprite) {
            return ((NativeTextSprite) node).getText();
        }
        if (node instanceof TextSprite) {
            return (String) field(node, TextSprite.class, "_text");
        }
        if (node instanceof RichTextLabel) {
            return (String) field(node, RichTextLabel.class, "_text");
        }
        return null;
    }

    public static List<BaseNode2D> children(BaseNode2D node) {
        List<BaseNode2D> out = new ArrayList<BaseNode2D>();
        for (int i = 0; i < node.size(); i++) {
            out.add(node.childByIndex(i));
        }
        return out;
    }

    /** A private field of the game's own, read the way a debugger would. */
    public static Object field(Object owner, Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            // With owner null, a static field is read. getDeclaredField only finds fields declared
            // on type itself, so type must be the declaring class.
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as test failures, not as checked exceptions.
            throw new AssertionError(e);
        }
    }
}
