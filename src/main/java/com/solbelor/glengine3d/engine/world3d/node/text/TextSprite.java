/*
 * Draws a string with one texture region per character, looked up in a character-to-region map
 * built by one of the constructors. setText only stores the text and, in debug mode, reports
 * characters that have no region. Each draw walks the text and queues one textured quad per known
 * character through the DrawManager. It moves the shared _modify translation along the line as a
 * pen and restores it afterwards; unknown characters are skipped without taking space.
 */
package com.solbelor.glengine3d.engine.world3d.node.text;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.opengl.drawable.DrawManager;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;

import java.util.HashMap;
import java.util.Set;

public class TextSprite extends BaseNode2D {
    private HashMap<Character, TextureRegion> _letterMap;
    private String _text;

    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_MIDDLE = 2;
    public static final int ALIGN_RIGHT = 3;
    public static boolean ALIGIN_MIDDLE_BUG_FIEXED = false;

    private int _align;

    /**
     * Each row of cooder gives the left, top, width and height of the glyph for the character at
     * the same index of text. The counts must match or an IllegalArgumentException is thrown. A
     * character listed twice keeps its last region.
     */
    public TextSprite(Texture tex, float[][] cooder, String text) {
        if (cooder.length != text.length()) {
            throw new IllegalArgumentException("argument error!");

        }
        _letterMap = new HashMap<Character, TextureRegion>();
        for (int i = 0; i < text.length(); i++) {
            _letterMap.put(text.charAt(i), TextureRegionManager.getInstance().createTextureRegion(tex, cooder[i][0],
                    cooder[i][1], cooder[i][2], cooder[i][3]));
        }
        setAlign(ALIGN_LEFT);
    }

    /**
     * regions[i] becomes the glyph for text.charAt(i); the lengths must match, and repeated
     * characters keep the last region.
     */
    public TextSprite(TextureRegion[] regions, String text) {
        if (regions.length != text.length()) {
            throw new IllegalArgumentException("argument error!");
        }
        _letterMap = new HashMap<Character, TextureRegion>();
        for (int i = 0; i < text.length(); i++) {
            _letterMap.put(text.charAt(i), regions[i]);
        }
        setAlign(ALIGN_LEFT);
    }

    /**
     * One-character keys of map name their character directly; longer keys are translated through
     * code and dropped if code lacks them. When map is null no letter map is built and the
     * alignment stays 0, which matches no case in writeDrawData.
     */
    public TextSprite(HashMap<String, TextureRegion> map, HashMap<String, Character> code) {

        if (map != null) {
            _letterMap = new HashMap<Character, TextureRegion>();
            Set<String> keySet = map.keySet();
            Set<String> codeKeySet = null;
            if (code != null) {
                codeKeySet = code.keySet();
            }

            char c;
            for (String key : keySet) {
                if (key.length() == 1) {
                    c = key.charAt(0);
                    _letterMap.put(c, map.get(key));
                } else if (codeKeySet != null) {
                    if (codeKeySet.contains(key)) {
                        _letterMap.put(code.get(key), map.get(key));
                    }
                }
            }
            setAlign(ALIGN_LEFT);
        }
    }

    public void setAlign(int align) {
        _align = align;
    }

    /**
     * Only runs in debug mode and only logs; characters it reports are later skipped when drawing.
     */
    void checkValid() {
        if (Debug.debugMode) {

            if (_text != null) {
                int l = _text.length();
                for (int i = 0; i < l; i++) {
                    Character c = _text.charAt(i);
                    TextureRegion region = _letterMap.get(c);
                    if (region == null) {
                        Debug.err("failed char " + c + " IN " + _text);
                    }
                }
            }
        }
    }

    public void setText(String text) {
        _text = text;
        checkValid();
    }

    public String getText() {
        return _text;
    }

    protected void writeDrawData() {
        if (_text != null) {
            int len = _text.length();
            // The pen is _modify.translateX itself, since insertTexture reads the position from
            // _modify. It is put back at the end so later draws and other users see the node's own
            // x.
            float originalX = _modify.translateX;
            Character c;
            TextureRegion region;
            float width;
            float textWidth;
            switch (_align) {
                case ALIGN_LEFT:
                    for (int i = 0; i < len; i++) {
                        c = _text.charAt(i);
                        region = _letterMap.get(c);
                        if (region != null) {
                            width = region.getWidth();
                            // Stepping half the scaled width before and after drawing centers each
                            // glyph in its slot. With scale 2, origin 100 and widths 5 then 7, the
                            // centers land at 105 and 117 and the pen ends at 124, so the first
                            // glyph's left edge sits at the node's x.
                            float halfWidth = getScaleX() * width / 2;
                            _modify.translateX += halfWidth;
                            DrawManager.getInstance().insertTexture(region, _modify);
                            _modify.translateX += halfWidth;
                        }
                    }
                    break;
                case ALIGN_MIDDLE:

                    textWidth = 0;
                    for (int i = 0; i < len; i++) {
                        c = _text.charAt(i);
                        region = _letterMap.get(c);
                        if (region != null) {
                            width = region.getWidth();
                            textWidth += width;
                        }
                    }
                    // Shifts the pen left by half the total width. The total is unscaled, and the
                    // static flag decides whether scaleX is applied to it. With the flag false,
                    // scale 1 and two 10-pixel glyphs at x 100, the pen starts at 90 and the
                    // centers fall at 95 and 105.
                    _modify.translateX -= (ALIGIN_MIDDLE_BUG_FIEXED ? getScaleX() : 1) * textWidth / 2;
                    for (int i = 0; i < len; i++) {
                        c = _text.charAt(i);
                        region = _letterMap.get(c);
                        if (region != null) {
                            // A rotated region's width on screen is its stored height.
                            if (region.rotate()) {
                                width = region.getHeight();
                            } else {
                                width = region.getWidth();
                            }
                            float halfWidth = getScaleX() * width / 2;
                            _modify.translateX += halfWidth;
                            DrawManager.getInstance().insertTexture(region, _modify);
                            _modify.translateX += halfWidth;
                        }
                    }
                    break;
                case ALIGN_RIGHT:
                    // Walks the text from its last character toward the first, moving left, so the
                    // last glyph's right edge sits at the node's x.
                    for (int i = len - 1; i >= 0; i--) {
                        c = _text.charAt(i);

                        region = _letterMap.get(c);
                        if (region != null) {
                            if (region.rotate()) {
                                width = region.getHeight();
                            } else {
                                width = region.getWidth();
                            }
                            float halfWidth = getScaleX() * width / 2;
                            _modify.translateX -= halfWidth;
                            DrawManager.getInstance().insertTexture(region, _modify);
                            _modify.translateX -= halfWidth;
                        }
                    }
                    break;
            }
            _modify.translateX = originalX;
        }
    }

}
