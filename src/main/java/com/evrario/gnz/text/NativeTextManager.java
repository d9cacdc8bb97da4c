/*
 * Holds one shared set of pre-built fonts and hands out text sprites bound to them. init loads the
 * bundled TrueType asset four times and configures a Paint for each font: white at size 25, or
 * yellow at size 35 for rank entries. It then asks the engine's FontManager to build each font and
 * pre-creates its glyphs. The create methods only wrap an existing font in a new NativeTextSprite,
 * so init must run first; until then every font field is null.
 */
package com.evrario.gnz.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.font.Font;
import com.solbelor.glengine3d.engine.world3d.node.text.font.FontManager;

public class NativeTextManager
{
    /**
     * Asset path, relative to the app's assets folder, read by every init method.
     */
    public static final String FZDH_FONT_FILE = "fzdh.ttf";

    /**
     * Built eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final NativeTextManager _instance = new NativeTextManager();

    private Font _loginFont;
    private Font _mainNameFont;
    private Font _friendNameFont;

    private Font _rankItemFont;

    public static final NativeTextManager getInstance()
    {
        return _instance;
    }

    private NativeTextManager()
    {

    }

    /**
     * Builds all four fonts in sequence; the Context is used only for its asset manager.
     */
    public void init(Context ctx)
    {
        initLoginFont(ctx);
        initMainNameFont(ctx);
        initFriendNameFont(ctx);
        initRankItemFont(ctx);
    }
    
    private void initLoginFont(Context ctx)
    {
        
        Paint paint = new Paint();

        // Each init method loads its own Typeface from the asset rather than sharing one.
        Typeface face = Typeface.createFromAsset(ctx.getAssets(), FZDH_FONT_FILE);

        paint.setColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTypeface(face);
        paint.setAntiAlias(true);
        // OR-ing keeps the flags already set, including anti-aliasing from the line above, and
        // adds subpixel positioning.
        paint.setFlags(paint.getFlags()|Paint.SUBPIXEL_TEXT_FLAG);

        _loginFont = FontManager.getInstance().createFont(paint, 512, 512);
        // Pre-creates glyphs for the Latin letters, '!', ',', '.' and space only.
        _loginFont.createLetters("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!,. ");
    }

    private void initMainNameFont(Context ctx)
    {
        Paint paint = new Paint();

        Typeface face = Typeface.createFromAsset(ctx.getAssets(), FZDH_FONT_FILE);

        paint.setColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTypeface(face);
        paint.setAntiAlias(true);
        paint.setFlags(paint.getFlags()|Paint.SUBPIXEL_TEXT_FLAG);

        _mainNameFont = FontManager.getInstance().createFont(paint, 512, 512);
        _mainNameFont.createLetters("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!,. ");
    }

    private void initFriendNameFont(Context ctx)
    {
        Paint paint = new Paint();

        Typeface face = Typeface.createFromAsset(ctx.getAssets(), FZDH_FONT_FILE);

        paint.setColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTypeface(face);
        paint.setAntiAlias(true);
        paint.setFlags(paint.getFlags()|Paint.SUBPIXEL_TEXT_FLAG);

        _friendNameFont = FontManager.getInstance().createFont(paint, 512, 512);
        _friendNameFont.createLetters("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!,. ");
    }

    private void initRankItemFont(Context ctx)
    {
        Paint paint = new Paint();

        Typeface face = Typeface.createFromAsset(ctx.getAssets(), FZDH_FONT_FILE);

        // Differs from the other three fonts only in colour and size.
        paint.setColor(Color.YELLOW);
        paint.setTextSize(35);
        paint.setTypeface(face);
        paint.setAntiAlias(true);
        paint.setFlags(paint.getFlags()|Paint.SUBPIXEL_TEXT_FLAG);

        _rankItemFont = FontManager.getInstance().createFont(paint, 512, 512);
        _rankItemFont.createLetters("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!,. ");
    }

    public NativeTextSprite createLoginText()
    {
        NativeTextSprite nativeSprite = new NativeTextSprite(_loginFont);
        return nativeSprite;
    }

    public NativeTextSprite createMainNameText()
    {
        NativeTextSprite nativeSprite = new NativeTextSprite(_mainNameFont);
        return nativeSprite;
    }

    public NativeTextSprite createFriendNameText()
    {
        NativeTextSprite nativeSprite = new NativeTextSprite(_friendNameFont);
        return nativeSprite;
    }

    /**
     * Dialog text and last-login text reuse the login font instead of having fonts of their own.
     */
    public NativeTextSprite createDialogText()
    {
        NativeTextSprite nativeSprite = new NativeTextSprite(_loginFont);
        return nativeSprite;
    }

    public NativeTextSprite createLastLoginText()
    {
        NativeTextSprite nativeTextSprite = new NativeTextSprite(_loginFont);
        return nativeTextSprite;
    }

    public NativeTextSprite createRankText()
    {
        NativeTextSprite nativeTextSprite = new NativeTextSprite(_rankItemFont);
        return nativeTextSprite;
    }
}
