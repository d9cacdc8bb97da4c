/*
 * Keeps a single list of regions and searches it linearly. createTextureRegion returns the first
 * stored region whose texture and scaled rectangle match; otherwise it builds a new one and puts
 * it at the front. The shorter overloads fill in no rotation, no trim, zero offsets and a real
 * size equal to width and height.
 */
package com.solbelor.glengine3d.opengl.texture;

import com.solbelor.glengine3d.debug.Debug;

import java.util.ArrayList;

/**
 * Creates and caches TextureRegions; regions of a removed texture are dropped
 * from the cache.
 */
public class TextureRegionManager
{

    private ArrayList<TextureRegion> _regionList;
    private static TextureRegionManager _manager = null;

    protected TextureRegionManager()
    {
        _regionList = new ArrayList<TextureRegion>();
    }

    public TextureRegion createTextureRegion(Texture tex, float left, float top, float width,
            float height)
    {

        return createTextureRegion(tex, left, top, width, height, false);
    }

    // rotate 90
    public TextureRegion createTextureRegion(Texture tex, float left, float top, float width,
            float height, boolean rotate)
    {
        return createTextureRegion(tex, left, top, width, height, rotate, false, 0, 0, width,
                height);
    }

    public TextureRegion createTextureRegion(Texture tex, float left, float top, float width,
            float height, boolean rotate, boolean trim, float offsetX, float offsetY,
            float realWidth, float realHeight)
    {
        {
            for (int i = 0; i < _regionList.size(); i++)
            {
                TextureRegion temp = _regionList.get(i);

                // The match ignores rotation, trim, offsets and real size, so a later request for
                // the same rectangle with other flags gets the earlier region back.
                if (temp.isEqual(tex, left, top, width, height))
                {
                    return temp;
                }
            }
        }

        TextureRegion no = new TextureRegion(tex, left, top, width, height, rotate, trim, offsetX,
                offsetY, realWidth, realHeight);
        _regionList.add(0, no);
        Debug.print("new TextureRegion!SIZE:" + _regionList.size());
        return no;
    }

    /**
     * Matches by texture id rather than identity, and walks backwards so each removal does not
     * shift entries still to be checked.
     */
    protected void removeTextureRegions(Texture tex)
    {

        for (int k = _regionList.size() - 1; k >= 0; k--)
        {
            if (_regionList.get(k).getTexture().getId() == tex.getId())
            {
                _regionList.remove(k);
            }
        }
    }

    /**
     * Clears the shared list before dropping the instance, so the next getInstance starts with an
     * empty cache.
     */
    public static void destroy()
    {
        if (_manager != null)
        {
            _manager._regionList.clear();
            _manager = null;
        }
    }
    
    public static TextureRegionManager getInstance()
    {
        if (_manager == null)
        {
            _manager = new TextureRegionManager();
        }
        
        return _manager;
    }
    
}
