// Stand-in for the engine's atlas entry (the maker's engine is not in the source): one named
// region of an atlas JSON file.
package com.solbelor.glengine3d.opengl.texture.json;

public class TextureJsonObject {
    public String name;
    public float x, y, width, height;
    public boolean rotated, trimmed;
    public float offsetX, offsetY, realWidth, realHeight;
}
