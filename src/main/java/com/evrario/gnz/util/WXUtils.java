/*
 * Builds texture-region and image-name arrays from names numbered with an underscore suffix,
 * looking each name up in WXResourcesManager, and runs a counting animation on a TextSprite. The
 * counter attaches a temporary GameNode2D to the UI node so its update handler can advance the
 * shown number each frame. A TimeRunner started at the same time then sets the final value,
 * removes the node and runs the callback.
 */
package com.evrario.gnz.util;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXUtils {

    /**
     * Looks up name_start through name_end inclusive; start 1, end 3 and name "coin" fetch coin_1,
     * coin_2 and coin_3, and end one below start gives an empty array.
     */
    public static TextureRegion[] getTextureRegionArray(int start, int end,
            String name) {
        TextureRegion[] regions = new TextureRegion[end - start + 1];
        int n = 0;
        for (int i = start; i <= end; i++) {
            regions[n] = WXResourcesManager.get(name + "_" + i);
            n++;
        }
        return regions;
    }

    public static String[] getImageNameArray(int start, int end, String name) {
        String[] names = new String[end - start + 1];
        int n = 0;
        for (int i = start; i <= end; i++) {
            names[n] = name + "_" + i;
            n++;
        }
        return names;
    }

    /**
     * Looks up each name in order, so the result lines up index for index with image.
     */
    public static TextureRegion[] getTextureRegions(String[] image) {
        TextureRegion[] regions = new TextureRegion[image.length];
        for (int i = 0; i < image.length; i++) {
            regions[i] = WXResourcesManager.get(image[i]);
        }
        return regions;
    }

    /**
     * Counts the text of sprite from from to to over time, playing a sound each time the whole
     * number rises, then shows to and runs callBack.
     */
    public static void numberChangeAnimation(final TextSprite sprite,
            final int from, final int to, int time, final Runnable callBack) {
        // Per-frame increment, so that summed over the frames in time it covers to - from; any
        // mismatch in units between frameDuration and time changes the speed.
        final float delta = Clock.frameDuration() * (to - from) / time * 1F;
        Debug.err("Delta:" + delta + "  -- " + Clock.frameDurationSecond());

        final GameNode2D timer = new GameNode2D();
        App.getUINode().addChild(timer);
        timer.registeUpdate(new IUpdateHandler() {

            float temp = from;

            @Override
            public void onUpdate() {

                // True only when this frame's step crosses a whole number upwards; when to is
                // below from, delta is negative and nothing changes until the final text.
                if (((int) temp) < ((int) (temp + delta))) {
                    Audios.soundEndNum.play();
                    sprite.setText(((int) temp) + "");
                }

                // temp is a float field of the handler, so fractional progress carries across
                // frames.
                temp += delta;

            }
        });

        // Ends the count after time regardless of how far temp got, so the shown value always
        // lands exactly on to.
        App.run(new App.TimeRunner(time, new Runnable() {

            @Override
            public void run() {
                if (sprite != null) {
                    sprite.setText(to + "");
                }
                // Hiding, pausing and removing the timer stops further onUpdate calls from
                // overwriting the final text.
                timer.setVisible(false);
                timer.pause();
                timer.removeSelf();
                if (callBack != null) {
                    callBack.run();
                }
            }
        }));
    }
}
