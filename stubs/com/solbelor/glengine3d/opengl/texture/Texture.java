// Stand-in for the engine's Texture (the maker's engine is not in the source): a handle with a
// size, a scale and an id. Each texture gets its own negative id at construction, replaced by the
// GL name when TextureManager uploads it, so ids stay unique before and after the upload.
package com.solbelor.glengine3d.opengl.texture;

import android.content.res.Resources;
import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
    public static boolean isHalfScale = false;
    private static int _lastId = 0;

    private final int _resId;
    private final int _width;
    private final int _height;
    private final TextureOption _op;
    private int _id;
    private boolean _mipmap;
    private boolean _keepBitmap;

    public static class TextureOption {
        public Bitmap.Config preferedFormt = Bitmap.Config.ARGB_8888;
        public float scaleX = 1;
        public float scaleY = 1;
    }

    public Texture(int resId, int w, int h) {
        this(resId, w, h, null);
    }

    public Texture(int resId, int w, int h, TextureOption op) {
        _resId = resId;
        _width = w;
        _height = h;
        _op = op != null ? op : new TextureOption();
        synchronized (Texture.class) {
            _id = --_lastId;
        }
    }

    public Texture(int w, int h) {
        this(0, w, h, null);
    }

    public Texture(Bitmap b, int w, int h) {
        this(0, w, h, null);
    }

    public int getResId() {
        return _resId;
    }

    public int getId() {
        return _id;
    }

    public void set(int glName) {
        _id = glName;
    }

    public float getScaleX() {
        return isHalfScale ? _op.scaleX * 2 : _op.scaleX;
    }

    public float getScaleY() {
        return isHalfScale ? _op.scaleY * 2 : _op.scaleY;
    }

    public int width() {
        return Math.round(_width * getScaleX());
    }

    public int height() {
        return Math.round(_height * getScaleY());
    }

    public void setMipmap(boolean mipmap) {
        _mipmap = mipmap;
    }

    public boolean isMipmap() {
        return _mipmap;
    }

    public boolean keepBitmap() {
        return _keepBitmap;
    }

    public void reload(GL10 gl, Resources res) {
    }

    public void unloaded() {
    }

    public void recycle(GL10 gl) {
    }
}
