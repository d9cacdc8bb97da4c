// Stand-in for the engine's decoded atlas file (the maker's engine is not in the source).
package com.solbelor.glengine3d.opengl.texture.json;

import java.util.ArrayList;

public class TextureObjectFromJsonFile {
    public ArrayList<TextureJsonObject> list = new ArrayList<TextureJsonObject>();
}
