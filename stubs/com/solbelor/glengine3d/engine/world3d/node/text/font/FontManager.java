// Stand-in for the engine's font factory (the maker's engine is not in the source): builds a
// Font from a Paint at once, on whichever thread asks.
package com.solbelor.glengine3d.engine.world3d.node.text.font;

import android.graphics.Paint;

public class FontManager {
    private static final FontManager _instance = new FontManager();

    public static FontManager getInstance() {
        return _instance;
    }

    public Font createFont(Paint paint, int texWidth, int texHeight) {
        return new Font(paint, texWidth, texHeight);
    }
}
