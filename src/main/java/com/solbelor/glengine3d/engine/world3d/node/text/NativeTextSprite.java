/*
 * Renders a string as font glyph quads batched into one static atlas texture. setText lays the
 * glyphs out once, either on explicit newlines or by wrapping at a pixel width. It writes each
 * quad's texture coordinates, position and the node's current color into the atlas and records the
 * unscaled text extent. Each draw then applies the node's translation, scale, rotation and mask
 * rectangle to the whole atlas, shifts it left for middle or right alignment, and queues it with
 * the DrawManager.
 */
package com.solbelor.glengine3d.engine.world3d.node.text;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.text.font.Font;
import com.solbelor.glengine3d.opengl.drawable.DrawManager;
import com.solbelor.glengine3d.opengl.drawable.atlas.AtlasStaticTexture;
import com.solbelor.glengine3d.opengl.status.GLStatus;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class NativeTextSprite extends BaseNode2D {
    private String _text;
    public  enum Align{
        Left,
        Middle,
        Right;
    }
    private Align _align = Align.Left;

    private Font _font;
    private AtlasStaticTexture _atlas;
    private float _textWidth;
    private float _textHeight;
    /**
     * maxCharNum is passed to the atlas as its capacity; the one-argument constructor uses 100.
     * The anonymous subclass reports the font's id as the atlas texture id.
     */
    public NativeTextSprite(Font font, int maxCharNum) {
        _font = font;
        _atlas = new AtlasStaticTexture(_font.id(), maxCharNum) {
            public int id() {
                return _font.id();
            }
        };
        _textWidth = 0.0f;
        _textHeight = 0.0f;
        GLStatus status = new GLStatus();
        // GL_SRC_ALPHA
        status.srcBlend = 770;
        _atlas.setStatus(status);
        setColorFixed(false);
    }

    public NativeTextSprite(Font font){
        this(font, 100);

    }

    public void setAlign(Align align){
        _align = align;
    }

    public Align getAlign(){
        return _align;
    }

    /**
     * Lays out each newline-separated line from x 0, stepping y down by the font's line height, so
     * line k sits at y = -k * lineHeight. Characters the font has no letter for are skipped. Width
     * is the widest line and height is lineHeight times the line count. split drops trailing empty
     * lines, so "a\n" counts as one line. Example: "ab\ncd" with 10-pixel glyphs and line height
     * 20 gives width 20 and height 40.
     */
    public void setText(String text){
        _textWidth  = 0.0f;
        _textHeight = 0.0f;
        _text = text;
        String[] strs =  text.split("\n");
        _atlas.clear();
        int y = 0;
        
        for(int k = 0; k < strs.length; k++){
            int x = 0;
            int tempWidth =0;
            char c;
            int len = strs[k].length();
            for (int i = 0; i < len; i++) {
                c  =strs[k].charAt(i);
                Font.Letter letter = _font.createLetter(c);
                if (letter != null) {
                    TextureRegion bound = letter.bound;
                    // Each quad spans from the pen position to the pen plus the glyph size, with
                    // the color taken from the node at this moment; later color changes reach it
                    // through setRGBA.
                    _atlas.insert(bound.normLeft(), bound.normTop(), bound
                        .normRight(), bound.normBottom(), x, y, x
                        + (float) (bound.getWidth() ), y
                        + (float) (bound.getHeight() ), _modify.r,
                    
                        _modify.g, _modify.b, _modify.alpha);
                    x += bound.getWidth();
                    tempWidth += bound.getWidth();
                   
                }
            }
            if(tempWidth > _textWidth){
                _textWidth = tempWidth;
            }

            y -= _font.lineHeight();
            _textHeight += _font.lineHeight();

        }
        
    }
    /**
     * Wraps instead of honoring newlines: a glyph that would push the line past width starts a new
     * line one line height lower. With width 20 and 10-pixel glyphs, "abc" puts a and b on the
     * first line (10 + 10 is not over 20) and c at x 0 of the next.
     */
    public void setText(String text, int width){
        _textWidth  = 0.0f;
        _textHeight = 0.0f;
        _text = text;
        _atlas.clear();
        char c;
        int tempWidth =0;
        int x  =0;
        int y  = 0;
        for(int i  = 0; i< text.length(); i++){
            c = text.charAt(i);
            Font.Letter letter = _font.createLetter(c);
            if(letter != null){
                TextureRegion bound = letter.bound;
                if(tempWidth +bound.getWidth() > width){
                    tempWidth = 0;
                    x = 0;
                    y -= _font.lineHeight();
                    _textHeight += _font.lineHeight();
                }
                _atlas.insert(bound.normLeft(), bound.normTop(), bound
                    .normRight(), bound.normBottom(), x, y, x
                    + (float) (bound.getWidth() ), y
                    + (float) (bound.getHeight() ), _modify.r,
                
                    _modify.g, _modify.b, _modify.alpha);
                x += bound.getWidth();
                tempWidth += bound.getWidth();
                if(tempWidth > _textWidth){
                    _textWidth = tempWidth;
                }
            }
        }
    }
    
    /**
     * Layout sizes are kept unscaled, and the getters apply the current scale.
     */
    public float getTextWidth() {
        return _textWidth * getScaleX();
    }

    public float getTextHeight() {
        return _textHeight * getScaleY();
    }

    public String getText() {
        return _text;
    }
    
    public void setRGBA(float r, float g, float b, float alpha) {
        super.setRGBA(r, g, b, alpha);
        _atlas.updateColors(r, g, b, alpha);
    }

    protected void writeDrawData() {
        float tx = translateX();
        // Alignment is applied here rather than in the layout, so changing align or scale needs no
        // new setText. Middle centers the scaled width on the node's x, and right ends it there.
        if(getAlign() == Align.Middle){
            tx -= (getTextWidth()/2.0f);
        }else if(getAlign() == Align.Right){
            tx -= getTextWidth();
        }

        _atlas.setTransform(tx, translateY(), getScaleX(), getScaleY(), getRotateAngle());
        // The mask rectangle is copied from the node's status on every draw, so the atlas follows
        // mask changes.
        _atlas.status().maskRect.set(_modify.status.maskRect);
        super.writeDrawData();
        DrawManager.getInstance().insertStaticTex(_atlas);


    }

}
