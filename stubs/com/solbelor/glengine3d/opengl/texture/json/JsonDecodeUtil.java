// Stand-in for the engine's atlas decoder (the maker's engine is not in the source): reads an
// asset in TexturePacker's JSON hash form, {"frames":{"<name>.png":{"frame":{x,y,w,h},"rotated",
// "trimmed","spriteSourceSize":{x,y,..},"sourceSize":{w,h}},..},"meta":{..}}, into named regions.
package com.solbelor.glengine3d.opengl.texture.json;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public class JsonDecodeUtil {
    public static TextureObjectFromJsonFile getObjectFromJson(Context ctx, String assetName)
            throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream is = ctx.getAssets().open(assetName);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
        } finally {
            is.close();
        }
        JSONObject frames = new JSONObject(out.toString("UTF-8")).getJSONObject("frames");
        TextureObjectFromJsonFile file = new TextureObjectFromJsonFile();
        for (Iterator<String> it = frames.keys(); it.hasNext();) {
            String key = it.next();
            JSONObject entry = frames.getJSONObject(key);
            JSONObject frame = entry.getJSONObject("frame");
            JSONObject source = entry.getJSONObject("spriteSourceSize");
            JSONObject size = entry.getJSONObject("sourceSize");
            TextureJsonObject obj = new TextureJsonObject();
            obj.name = key.endsWith(".png") ? key.substring(0, key.length() - 4) : key;
            obj.x = (float) frame.getDouble("x");
            obj.y = (float) frame.getDouble("y");
            obj.width = (float) frame.getDouble("w");
            obj.height = (float) frame.getDouble("h");
            obj.rotated = entry.optBoolean("rotated");
            obj.trimmed = entry.optBoolean("trimmed");
            obj.offsetX = (float) source.getDouble("x");
            obj.offsetY = (float) source.getDouble("y");
            obj.realWidth = (float) size.getDouble("w");
            obj.realHeight = (float) size.getDouble("h");
            file.list.add(obj);
        }
        return file;
    }
}
