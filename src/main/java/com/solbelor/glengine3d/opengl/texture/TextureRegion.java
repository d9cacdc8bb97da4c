/*
 * Describes one rectangle of a texture and precomputes its texture coordinates. The constructor
 * scales pixel values by the texture's getScaleX and getScaleY and divides them by tex.width() and
 * tex.height() to get 0..1 values. For a rotated region, width, height, offsets and real size take
 * the other axis's scale, and the normalized width and height swap because the rectangle lies
 * turned by 90 degrees in the texture. Trimmed regions keep the trimmed size in _width and _height
 * and the untrimmed size in _realWidth and _realHeight.
 */
package com.solbelor.glengine3d.opengl.texture;

import com.solbelor.glengine3d.debug.Debug;

public class TextureRegion
{
    private final Texture _tex;

    /** the left side of texture */
    private final float   _left;

    // left / texture width
    private final float   _normLeft;

    /** top side of texture */
    private final float   _top;

    // top / texture height
    private final float   _normTop;

    /** width of texture */
    private final float   _width;

    // width / texture width
    private final float   _normWidth;

    /** height of texture */
    private final float   _height;

    // height / texture height
    private final float   _normHeight;

    // if texture rotate 90.
    private boolean       _rotate;

    private boolean       _trim;

    private final float   _offsetX;
    private final float   _offsetY;
    private final float   _realWidth;
    private final float   _realHeight;

    /**
     * With scale 1 on a 256x128 texture, left 64, top 32, width 32 and height 16 give normLeft
     * 0.25, normTop 0.25, normWidth 0.125 and normHeight 0.125; when rotated, normWidth becomes 16
     * / 256 = 0.0625 and normHeight 32 / 128 = 0.25.
     */
    protected TextureRegion(Texture tex, float left, float top, float width, float height,
            boolean rotate, boolean trim, float offsetX, float offsetY, float realWidth,
            float realHeight)
    {
        _rotate = rotate;
        _trim = trim;

        _left = left * tex.getScaleX();
        _top = top * tex.getScaleY();
        _normLeft = _left / tex.width();
        _normTop = _top / tex.height();
        if (rotate)
        {
            _width = width * tex.getScaleY();
            _height = height * tex.getScaleX();
            _offsetX = offsetX * tex.getScaleY();
            _offsetY = offsetY * tex.getScaleX();
            _realWidth = realWidth * tex.getScaleY();
            _realHeight = realHeight * tex.getScaleX();
            _normWidth = _height / tex.width();
            _normHeight = _width / tex.height();
        }
        else
        {
            _width = width * tex.getScaleX();
            _height = height * tex.getScaleY();
            _offsetX = offsetX * tex.getScaleX();
            _offsetY = offsetY * tex.getScaleY();
            _realWidth = realWidth * tex.getScaleX();
            _realHeight = realHeight * tex.getScaleY();
            _normWidth = _width / tex.width();
            _normHeight = _height / tex.height();
        }

        _tex = tex;
    }

    /**
     * Compares identity of the texture and exact float equality of the stored rectangle with the
     * given rectangle scaled the same way.
     */
    public boolean isEqual(Texture tex, float left, float top, float width, float height)
    {
        return _tex == tex && _left == left * tex.getScaleX() && _top == top * tex.getScaleY()
                && _width == width * (_rotate ? tex.getScaleY() : tex.getScaleX())
                && _height == height * (_rotate ? tex.getScaleX() : tex.getScaleY());
    }

    public boolean rotate()
    {
        return _rotate;
    }

    public float left()
    {
        return _left;
    }

    public float top()
    {
        return _top;
    }

    /**
     * Adds the stored width, which is not swapped for a rotated region, unlike the value used by
     * normRight.
     */
    public float right()
    {
        return _left + _width;
    }

    public float bottom()
    {
        return _top + _height;
    }

    public float normLeft()
    {
        return _normLeft;
    }

    public float normRight()
    {
        return _normLeft + _normWidth;
    }

    public float normBottom()
    {
        return _normTop + _normHeight;
    }

    public float normTop()
    {
        return _normTop;
    }

    public float normWidth()
    {
        return _normWidth;
    }

    public float normHeight()
    {
        return _normHeight;
    }

    /**
     * The trimmed size; getWidth and getHeight return the untrimmed size.
     */
    public float getTrimWidth()
    {
        return _width;
    }

    public float getTrimHeight()
    {
        return _height;
    }

    public float getWidth()
    {
        return _realWidth;
    }

    public float getHeight()
    {
        return _realHeight;
    }

    public int id()
    {
        return _tex.getId();
    }

    public Texture getTexture()
    {
        return _tex;
    }

    public void debug()
    {
        Debug.err(_left + ":" + _top + ":" + _width + ":" + _height);
    }

    public boolean trim()
    {
        return _trim;
    }

    public float getOffsetX()
    {
        return _offsetX;
    }

    public float getOffsetY()
    {
        return _offsetY;
    }

}
