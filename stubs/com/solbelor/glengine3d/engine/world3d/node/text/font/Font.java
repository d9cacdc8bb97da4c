// Stand-in for the engine's glyph font (the maker's engine is not in the source): each letter
// gets a region of the font's texture as wide as the Paint measures it and one line high;
// no glyph is drawn.
package com.solbelor.glengine3d.engine.world3d.node.text.font;

import android.graphics.Paint;

import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;

import java.util.HashMap;

public class Font {
    public static class Letter {
        public TextureRegion bound;
    }

    private final Paint _paint;
    private final Texture _texture;
    private final int _lineHeight;
    private final HashMap<Character, Letter> _letters = new HashMap<Character, Letter>();
    private float _nextX;

    Font(Paint paint, int texWidth, int texHeight) {
        _paint = new Paint(paint);
        _texture = new Texture(texWidth, texHeight);
        Paint.FontMetrics fm = _paint.getFontMetrics();
        int h = (int) Math.ceil(fm.descent - fm.ascent);
        _lineHeight = h > 0 ? h : (int) Math.ceil(_paint.getTextSize());
    }

    public int id() {
        return _texture.getId();
    }

    public int lineHeight() {
        return _lineHeight;
    }

    public synchronized Letter createLetter(char c) {
        Letter letter = _letters.get(c);
        if (letter == null) {
            float w = _paint.measureText(String.valueOf(c));
            letter = new Letter();
            letter.bound = TextureRegionManager.getInstance().createTextureRegion(_texture,
                    _nextX, 0, w, _lineHeight);
            _nextX += w + 1;
            _letters.put(c, letter);
        }
        return letter;
    }

    public void createLetters(String chars) {
        for (int i = 0; i < chars.length(); i++) {
            createLetter(chars.charAt(i));
        }
    }

    public synchronized void unload() {
        _letters.clear();
    }
}
