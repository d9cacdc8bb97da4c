/*
 * Decodes images from raw resources, encrypted asset files or in-memory bitmaps, pads their sizes
 * to powers of two and uploads them to OpenGL ES, either at once or through a queue. The queueing
 * methods add each bitmap and its Texture to _bitmapForLoad and _map under _lock. The GL thread
 * later drains both in loadAllBitmapToHardware and moves each Texture into _textureList; a caller
 * waiting for the upload returns only after notifyCanLoadBitmap is called. Removal is deferred the
 * same way: removeTexture parks a texture in _textureForRecycle until recycleTextures runs with a
 * GL context. One shared instance is reached through getInstance.
 */
package com.solbelor.glengine3d.opengl.texture;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.texture.json.JsonDecodeUtil;
import com.solbelor.glengine3d.opengl.texture.json.TextureJsonObject;
import com.solbelor.glengine3d.opengl.texture.json.TextureObjectFromJsonFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.json.JSONException;

/*
 * TextureManager has function of texture's life
 * 1. create a bitmap -> decode it to a texture
 * 2. put the bitmap in the queue which to be loaded to hardware
 * 3. if the texture is out of date, put it to queue which to be recycled
 */
public class TextureManager
{
    /**
     * Guards _bitmapForLoad and _map together, so a bitmap and its Texture are added and removed
     * as a pair.
     */
    private Object                      _lock              = new Object();

    /**
     * Bitmaps decoded but not yet uploaded, in arrival order; loadAllBitmapToHardware takes them
     * from the front.
     */
    private ArrayList<Bitmap>           _bitmapForLoad     = new ArrayList<Bitmap>();

    /**
     * Maps each queued bitmap to the Texture that will be given the generated texture name once
     * the bitmap is uploaded.
     */
    private HashMap<Bitmap, Texture>    _map               = new HashMap<Bitmap, Texture>();

    /**
     * Textures that have been uploaded; reloadAllTextures and unLoadAllTextures walk only this
     * list.
     */
    private ArrayList<Texture>          _textureList       = new ArrayList<Texture>();

    /**
     * Textures passed to removeTexture whose GL objects wait for recycleTextures on the GL thread.
     */
    private ArrayList<Texture>          _textureForRecycle = new ArrayList<Texture>();

    /**
     * Asset path to the id assigned by getDecryId, so loading the same encrypted asset again
     * reuses its id.
     */
    private HashMap<String, Integer>    _decryIndexHash    = new HashMap<String, Integer>();

    /**
     * Last id handed out by getDecryId; it is seeded from the clock on the first encrypted load.
     */
    private int                         _decryIndex;

    private static TextureManager  _manager = null;
    
    public TextureManager()
    {
        Debug.print("new TextureManager");
    }

    /**
     * Scales the first three entries to unit length in place; a zero vector divides by zero and
     * yields NaN.
     */
    private void normalize(float[] r)
    {
        float x = r[0];
        float y = r[1];
        float z = r[2];

        float i = (float) Math.sqrt(x * x + y * y + z * z);

        x /= i;
        y /= i;
        z /= i;

        r[0] = x;
        r[1] = y;
        r[2] = z;
    }

    /**
     * Maps each component from -1..1 onto 0..1, e.g. (16, 0, 0) normalizes to (1, 0, 0) and packs
     * to (1, 0.5, 0.5).
     */
    public void packTo01(float[] r)
    {
        normalize(r);
        r[0] = r[0] / 2.0f + 0.5f;
        r[1] = r[1] / 2.0f + 0.5f;
        r[2] = r[2] / 2.0f + 0.5f;
    }

    public void GenerateNormalisationCubeMap(GL11 gl11)
    {
        byte[] normalMap = new byte[32 * 32 * 3];
        int i = 0;
        float offset = 0.5F;
        float halfSize = 16F;
        float tempVector[] = new float[3];
        for (int j = 0; j < 32; j++)
            for (int k = 0; k < 32; k++)
            {
                // Each texel (j, k) takes the direction through its centre on a face 16 units out
                // along x, so j = k = 0 gives (16, 15.5, 15.5) before packing.
                tempVector[0] = halfSize;
                tempVector[1] = -(((float) j + offset) - halfSize);
                tempVector[2] = -(((float) k + offset) - halfSize);
                packTo01(tempVector);
                // The packed 0..1 value times 255 is narrowed to a byte, so values above 127 read
                // as negative in Java but keep the unsigned bit pattern.
                normalMap[k + j * 32 + i] = (byte) (tempVector[0] * 255F);
                normalMap[k + j * 32 + i + 1] = (byte) (tempVector[1] * 255F);
                normalMap[k + j * 32 + i + 2] = (byte) (tempVector[2] * 255F);
                i += 2;
            }
    }

    /**
     * Only textures in _textureList are affected; textures still queued or waiting in
     * _textureForRecycle are not.
     */
    public void reloadAllTextures(GL10 gl, Resources res)
    {
        for (int i = 0; i < _textureList.size(); i++)
        {
            _textureList.get(i).reload(gl, res);
        }
    }

    public void unLoadAllTextures()
    {
        for (int i = 0; i < _textureList.size(); i++)
        {
            _textureList.get(i).unloaded();
        }
    }

    /**
     * With op set, the bitmap is decoded in op.preferedFormt. The stream is closed whether or not
     * decoding succeeds, and a failure to close is ignored. BitmapFactory returns null when it
     * cannot decode the data.
     */
    protected Bitmap decodeBitmap(Resources res, int id, Texture.TextureOption op)
    {
        Bitmap b = null;

        InputStream is = res.openRawResource(id);
        try
        {
            if (op == null)
            {
                b = BitmapFactory.decodeStream(is);
            }
            else
            {
                BitmapFactory.Options bop = new BitmapFactory.Options();
                bop.inPreferredConfig = op.preferedFormt;
                b = BitmapFactory.decodeStream(is, null, bop);
            }
        }
        finally
        {
            try
            {
                // Close the input stream.
                is.close();
            }
            catch (IOException e)
            {
                // Ignore.
            }
        }
        return b;
    }

    /**
     * Decodes and uploads at once, so it must run with the GL context current; the texture goes
     * into _textureList right away without passing through the queue.
     */
    public Texture loadBitmapDirectToHardWare(GL10 gl, Resources res, int textureId)
    {
        Bitmap b = decodeBitmap(res, textureId, null);

        int textureSizeX = suggestTexSize(b.getWidth());
        int textureSizeY = suggestTexSize(b.getHeight());

        Texture tex = new Texture(textureId, textureSizeX, textureSizeY);

        loadBitmapToHardware(gl, b, tex);

        _textureList.add(tex);

        return tex;
    }

    /**
     * Same as the overload above, but decodes with op and hands op to the Texture.
     */
    public Texture loadBitmapDirectToHardWare(GL10 gl, Resources res, int textureId, Texture.TextureOption op)
    {
        Bitmap b = decodeBitmap(res, textureId, op);
        int textureSizeX = suggestTexSize(b.getWidth());
        int textureSizeY = suggestTexSize(b.getHeight());

        Texture tex = new Texture(textureId, textureSizeX, textureSizeY, op);

        loadBitmapToHardware(gl, b, tex);

        _textureList.add(tex);

        return tex;
    }

    /**
     * Defaults to waiting, so the caller blocks until the GL thread has drained the queue.
     */
    public Texture loadBitmap(Resources res, int textureId)
    {
        return loadBitmap(res, textureId, true);
    }

    public Texture loadBitmap(Resources res, int textureId, Texture.TextureOption op)
    {
        return loadBitmap(res, textureId, true, op);
    }

    /**
     * Queues an existing bitmap without waiting; the bitmap is read only later on the GL thread,
     * so it must stay unrecycled until then.
     */
    public Texture loadBitmap(Bitmap b)
    {
        int textureSizeX = suggestTexSize(b.getWidth());
        int textureSizeY = suggestTexSize(b.getHeight());
        Texture tex = new Texture(b, textureSizeX, textureSizeY);
        synchronized (_lock)
        {
            _bitmapForLoad.add(b);
            _map.put(b, tex);
            return tex;
        }
    }

    public Texture loadBitmap(Resources res, int textureId, boolean wait)
    {
        return loadBitmap(res, textureId, wait, null);
    }

    /**
     * Queues the bitmap for the GL thread. With wait set, this blocks until the GL thread has
     * uploaded the queue, so it must not run on the GL thread itself.
     */
    public Texture loadBitmap(Resources res, int textureId, boolean wait, Texture.TextureOption op)
    {
        Bitmap b = decodeBitmap(res, textureId, op);
        int textureSizeX = suggestTexSize(b.getWidth());
        int textureSizeY = suggestTexSize(b.getHeight());
        Texture tex = new Texture(textureId, textureSizeX, textureSizeY, op);
        // Both collections change under _lock, so loadAllBitmapToHardware never finds a bitmap
        // without its Texture.
        synchronized (_lock)
        {
            _bitmapForLoad.add(b);
            _map.put(b, tex);
        }
        Debug.err(_bitmapForLoad.size() + "");
        if (wait)
        {
            waitForLoadToHandware();
        }
        return tex;
    }

    /**
     * Always waits, and marks the texture so that loadAllBitmapToHardware takes the mipmap path
     * for it.
     */
    public Texture loadBitmapWithMipmap(Resources res, int textureId)
    {
        Bitmap b = decodeBitmap(res, textureId, null);
        int textureSizeX = suggestTexSize(b.getWidth());
        int textureSizeY = suggestTexSize(b.getHeight());
        Texture tex = new Texture(textureId, textureSizeX, textureSizeY);
        tex.setMipmap(true);
        synchronized (_lock)
        {
            _bitmapForLoad.add(b);
            _map.put(b, tex);
        }
        waitForLoadToHandware();
        return tex;
    }

    public Texture loadBitmapDecry(Context ctx, String imagePath, Texture.TextureOption op)
    {
        Texture t = null;
        try
        {
            t = loadBitmapDecry(ctx, imagePath, true, op);
        }
        catch (Exception e)
        {
        }
        return t;
    }

    /**
     * texture load a decry image.
     * 
     * @param ctx
     *            : Context object
     * @param imagePath
     *            : image path(assets)
     * @param wait
     *            : whether waitForLoadToHandware() while loading
     * @param op
     *            : texture option
     */
    public Texture loadBitmapDecry(Context ctx, String imagePath, boolean wait, Texture.TextureOption op)
            throws IOException
    {
        // The descriptor is used only for the length; openFd needs the asset to be stored
        // uncompressed in the package.
        AssetFileDescriptor fd = ctx.getAssets().openFd(imagePath);
        int fileSize = (int) fd.getLength();

        InputStream ips = ctx.getAssets().open(imagePath);
        byte[] ims = new byte[fileSize];
        ips.read(ims);

        // decode
        long enclen = (ims.length - 4) / 4;
        caw_encdec(ims, 4, enclen);

        // the first 4 bytes are skipped, the rest is the image
        Bitmap b = BitmapFactory.decodeByteArray(ims, 4, ims.length - 4);

        int textureSizeX = suggestTexSize(b.getWidth());
        int textureSizeY = suggestTexSize(b.getHeight());
        // Seeded once per manager from the clock, so ids differ between runs; getDecryId counts up
        // from the seed.
        if (_decryIndex == 0)
        {
            _decryIndex = (int) (System.currentTimeMillis() % 10000);
        }
        // The id depends only on the path, so the same asset path maps to the same id within this
        // manager.
        Texture tex = new Texture(getDecryId(imagePath), textureSizeX, textureSizeY, op);
        synchronized (_lock)
        {
            _bitmapForLoad.add(b);
            _map.put(b, tex);
        }
        if (wait)
        {
            waitForLoadToHandware();
        }

        if (ips != null)
            ips.close();
        if (fd != null)
            fd.close();
        return tex;
    }

    /**
     * The first request for a path takes the number after _decryIndex and stores it; later
     * requests return the stored number, e.g. with seed 4321 the first path gets 4322 and the
     * second 4323.
     */
    public int getDecryId(String imagePath)
    {
        int ret = 0;
        if (_decryIndexHash.containsKey(imagePath))
        {
            ret = _decryIndexHash.get(imagePath);
        }
        else
        {
            ret = ++_decryIndex;
            _decryIndexHash.put(imagePath, _decryIndex);
        }
        return ret;
    }

    /**
     * de-encode table : key part
     */
    static int[]    caw_longKey      = new int[4 * 256];
    /**
     * The four key words set through caw_setkey_part; caw_encdec throws while any of them is zero.
     */
    static int[]    caw_key          = new int[4];
    /**
     * Cleared whenever a key word changes, so the next caw_encdec rebuilds caw_longKey.
     */
    static boolean  caw_longKeyValid = false;

    /**
     * api for java: setkey-part
     * */
    public static void caw_setkey_part(int index, int v)
    {
        // Only indices 0 to 3 are accepted. The table is invalidated only when the stored word
        // actually changes, so setting the same value again does not force a rebuild.
        if ((index < 0) || (index >= 4))
            throw new IllegalArgumentException("fuck");
        if (caw_key[index] != v)
        {
            caw_key[index] = v;
            caw_longKeyValid = false;
        }
    }

    /**
     * api for java: caw_encdec
     * */
    public static void caw_encdec(byte ioBuffer[], int offset, long dwCount)
    {
        // All four key words must be set to non-zero values before any buffer can be processed.
        if (caw_key[0] == 0 || caw_key[1] == 0 || caw_key[2] == 0 || caw_key[3] == 0)
        {
            throw new IllegalArgumentException("key error");
        }
        // Expands the four key words into the 1024-word table once per key change; rounds is 6 +
        // 52 / 1024 = 6 by integer division. Each round adds to every entry in turn a mix of its
        // neighbours, sum and a key word chosen by i and e. The table is mixed in place from its
        // current contents.
        if (!caw_longKeyValid)
        {
            int n = 4 * 256;
            int DELTA = 0x9e3779b9;

            int i, rounds = 6 + 52 / n;
            int sum = 0, z = caw_longKey[n - 1], y;
            do
            {
                sum -= DELTA;
                int e = (sum >> 2) & 3;
                for (i = 0; i < n - 1; i++)
                {
                    y = caw_longKey[i + 1];
                    int MX = ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4))
                             ^ ((sum ^ y) + (caw_key[i & 3 ^ e] ^ z));
                    z = (caw_longKey[i] += MX);
                }
                y = caw_longKey[0];
                int MX = ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4))
                         ^ ((sum ^ y) + (caw_key[i & 3 ^ e] ^ z));
                z = (caw_longKey[n - 1] += MX);
            }
            while (--rounds > 0);

            caw_longKeyValid = true;
        }
        // kk walks the table and wraps to 0 after entry 1023. The same XOR is applied in both
        // directions, so one call both encodes and decodes.
        int kk = 0;
        int i;
        // the first 512 words are all xored, after that only every 64th word
        for (i = 0; (i < dwCount) && (i < 512); ++i)
        {
            Xor(ioBuffer, offset + i * 4, caw_longKey[kk++]);
            if (!(kk < 1024))
                kk = 0;
        }
        // For 600 words, words 0 to 511 use entries 0 to 511, then word 512 uses entry 512 and
        // word 576 uses entry 513.
        for (; i < dwCount; i += 64)
        {
            Xor(ioBuffer, offset + i * 4, caw_longKey[kk++]);
            if (!(kk < 1024))
                kk = 0;
        }
    }

    /**
     * Applies the 32-bit word low byte first, so a key of 0x04030201 XORs the bytes at off to off
     * + 3 with 1, 2, 3 and 4; off + 3 must lie inside buf.
     */
    public static void Xor(byte buf[], int off, int k)
    {
        int buf3, k3;
        buf3 = k & 0xFF;
        k3 = (k >> 8) & 0xFF;
        buf[off] = (byte) (buf[off] ^ buf3);
        buf[off + 1] = (byte) (buf[off + 1] ^ k3);
        buf3 = (k >> 16) & 0xFF;
        k3 = (k >> 24) & 0xFF;
        buf[off + 2] = (byte) (buf[off + 2] ^ buf3);
        buf[off + 3] = (byte) (buf[off + 3] ^ k3);
    }

    /**
     * Uploads an empty ARGB_8888 bitmap at once, so it needs the GL context; the texture is not
     * added to _textureList.
     */
    public Texture createTextureDirectToHardware(int w, int h, GL10 gl)
    {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Texture tex = new Texture(w, h);

        loadBitmapToHardware(gl, b, tex);

        return tex;
    }

    /**
     * Queues an empty ARGB_8888 bitmap of the given size the same way loadBitmap does, waiting for
     * the upload only when asked.
     */
    public Texture createTexture(int w, int h, boolean wait)
    {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Texture tex = new Texture(w, h);
        synchronized (_lock)
        {
            _bitmapForLoad.add(b);
            _map.put(b, tex);
        }

        if (wait)
        {
            waitForLoadToHandware();
        }

        return tex;

    }

    /**
     * Null is ignored. The texture leaves _textureList and waits in _textureForRecycle for
     * recycleTextures, while its cached regions are dropped from TextureRegionManager straight
     * away.
     */
    public void removeTexture(Texture tex)
    {
        if (tex != null)
        {
            _textureList.remove(tex);
            _textureForRecycle.add(tex);
            TextureRegionManager.getInstance().removeTextureRegions(tex);
        }
    }

    /**
     * Blocks on this object's monitor, not on _lock, while bitmaps are queued; notifyCanLoadBitmap
     * wakes one waiter to check again.
     */
    public synchronized void waitForLoadToHandware()
    {
        try
        {
            while (hasBitmapForLoad())
            {
                wait();
            }
        }
        catch (InterruptedException e)
        {
            // On interrupt the method returns even if bitmaps are still queued, so the caller's
            // Texture may not have a GL name yet.
            e.printStackTrace();
        }
    }

    /**
     * Wakes one caller blocked in waitForLoadToHandware; it has to be called after
     * loadAllBitmapToHardware for waiting callers to return.
     */
    public synchronized void notifyCanLoadBitmap()
    {
        notify();
    }

    /**
     * Must run on the GL thread with a current context. It holds _lock for the whole drain, so
     * other threads trying to queue a bitmap block until every queued bitmap has been uploaded and
     * moved into _textureList.
     */
    public void loadAllBitmapToHardware(GL10 gl)
    {
        synchronized (_lock)
        {
            while (_bitmapForLoad.size() != 0)
            {
                Bitmap b = _bitmapForLoad.remove(0);
                Texture t = _map.remove(b);

                if (t.isMipmap())
                {
                    loadBitmapToHardwareMipmap(gl, b, t);
                }
                else
                {
                    loadBitmapToHardware(gl, b, t);
                }
                _textureList.add(t);

            }
            return;
        }

    }

    /**
     * Reads the size under _lock so the check agrees with the queueing and draining code.
     */
    public boolean hasBitmapForLoad()
    {
        boolean ret = false;
        synchronized (_lock)
        {
            ret = _bitmapForLoad.size() != 0;
        }
        return ret;
    }

    public boolean hasTextureForRecycle()
    {
        return _textureForRecycle.size() != 0;
    }

    /**
     * Calls recycle with the given context on each removed texture, then empties the list so none
     * is recycled twice.
     */
    public void recycleTextures(GL10 gl)
    {
        for (int i = 0; i < _textureForRecycle.size(); i++)
        {
            _textureForRecycle.get(i).recycle(gl);
        }
        _textureForRecycle.clear();
    }

    /**
     * Uploads the bitmap as level 0, then halves each side, stopping a side at 1, and uploads each
     * smaller level scaled from the one before. For example, 8x2 gives 4x1, 2x1 and 1x1 as levels
     * 1 to 3. Intermediate bitmaps are recycled and the original is left to the caller.
     */
    private void loadMipmap(GL10 gl, Bitmap bitmap)
    {
        Bitmap mipmap;
        GLUtils.texImage2D(GL11.GL_TEXTURE_2D, 0, bitmap, 0);
        int level = 0;

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        Bitmap currentMipmap;
        currentMipmap = bitmap;
        boolean complete = false;
        while (!complete)
        {
            if (width > 1)
            {
                width = width / 2;
            }
            if (height > 1)
            {
                height = height / 2;
            }
            ++level;
            complete = (width == 1) && (height == 1);
            mipmap = Bitmap.createScaledBitmap(currentMipmap, width, height, true);
            GLUtils.texImage2D(GL11.GL_TEXTURE_2D, level, mipmap, 0);
            if (currentMipmap != bitmap)
            {
                currentMipmap.recycle();
            }
            currentMipmap = mipmap;
        }
        if (currentMipmap != bitmap)
        {
            currentMipmap.recycle();
        }
    }

    /**
     * Uses a mipmapped minifying filter and clamps at the edges. No power-of-two padding is done,
     * so level 0 has the bitmap's own size. Unlike loadBitmapToHardware, the bitmap is recycled
     * whatever tex.keepBitmap() returns.
     */
    protected void loadBitmapToHardwareMipmap(GL10 gl, Bitmap bitmap, Texture tex)
    {
        int[] textures = new int[1];

        gl.glGenTextures(1, textures, 0);

        GLHelper.bindTexture(gl, textures[0]);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
                GL10.GL_LINEAR_MIPMAP_NEAREST);

        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

        loadMipmap(gl, bitmap);

        tex.set(textures[0]);

        bitmap.recycle();
    }

    /**
     * Uploads one bitmap as a single-level texture with sides padded to powers of two, and stores
     * the name from glGenTextures in tex.
     */
    protected void loadBitmapToHardware(GL10 gl, Bitmap bitmap, Texture tex)
    {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int textureSizeX = suggestTexSize(bitmapWidth);
        int textureSizeY = suggestTexSize(bitmapHeight);

        int[] textures = new int[1];

        gl.glGenTextures(1, textures, 0);

        // ...and bind it to our array
        GLHelper.bindTexture(gl, textures[0]);

        // Create Linear Filtered Texture
        // GL_TEXTURE_MAG_FILTER: 当对象由比原对象大时候使用
        // GL_TEXTURE_MIN_FILTER: 当对象由比原对象小时候使用
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // GL_TEXTURE_WRAP: 当对象超出原始尺寸时候如何填充
        // GL_REPEAT: 当对象由原对象重复放大时候填充
        // GL_CLAMP: 边界高亮
        // GL_CLAMP_TO_EDGE: 不留黑边
        // GL_CLAMP_TO_BORDER : 填充全邊框
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);

        gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);

        // For a 100x60 bitmap the texture is 128x64: a blank bitmap of that size is uploaded
        // first, then the image is copied into its top-left corner, so the remaining texels stay
        // transparent.
        if ((bitmapWidth != textureSizeX) || (bitmapHeight != textureSizeY))
        {
            Debug.err("bitmap size is not the power of 2!!!!");
            Bitmap textureBitmap = Bitmap.createBitmap(textureSizeX, textureSizeY,
                    Bitmap.Config.ARGB_8888);
            GLUtils.texImage2D(GL11.GL_TEXTURE_2D, 0, textureBitmap, 0);
            textureBitmap.recycle();
            GLHelper.texSubImage2D(gl, 0, 0, bitmap);
        }
        else
        {
            GLUtils.texImage2D(GL11.GL_TEXTURE_2D, 0, bitmap, 0);
        }

        tex.set(textures[0]);

        // The bitmap survives only when the texture asks to keep it.
        if (!tex.keepBitmap())
        {
            bitmap.recycle();
        }

        Debug.err("resources,load to hardware:" + tex.getId());
    }

    /**
     * Returns the smallest power of two that is at least size, but never less than 2: 1 gives 2,
     * 100 gives 128 and 128 gives 128.
     */
    private static int suggestTexSize(int size)
    {
        int sq = 1;
        do
        {
            sq *= 2;
        }
        while (sq < size);
        return sq;
    }

    /**
     * Starts a new thread on each call and keeps no reference to it.
     */
    public void registeRunnable(Runnable r)
    {
        Thread t = new Thread(r);
        Debug.err("start thread");
        t.start();
    }

    /**
     * Reads the atlas description at path and creates one region of tex per entry, keyed by entry
     * name; a later entry with the same name replaces an earlier one. On an I/O or JSON error it
     * prints the trace and returns null.
     */
    public HashMap<String, TextureRegion> createRegions(Context ctx, String path, Texture tex)
    {
        try
        {
            TextureObjectFromJsonFile file = JsonDecodeUtil.getObjectFromJson(ctx, path);
            HashMap<String, TextureRegion> map = new HashMap<String, TextureRegion>();
            ArrayList<TextureJsonObject> list = file.list;
            for (int i = 0; i < list.size(); i++)
            {
                TextureJsonObject obj = list.get(i);
                map.put(obj.name, TextureRegionManager.getInstance().createTextureRegion(tex,
                        obj.x, obj.y, obj.width, obj.height, obj.rotated, obj.trimmed, obj.offsetX,
                        obj.offsetY, obj.realWidth, obj.realHeight));
            }
            return map;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pairs path[k] with tex[k] and merges all atlases into one map, so tex needs at least as many
     * entries as path, and for a name repeated across files the last entry wins. Any failure
     * returns null for the whole call, while regions already created stay cached in
     * TextureRegionManager.
     */
    public HashMap<String, TextureRegion> createRegions(Context ctx, String[] path, Texture[] tex)
    {
        HashMap<String, TextureRegion> map = new HashMap<String, TextureRegion>();

        try
        {
            for (int k = 0; k < path.length; k++)
            {
                TextureObjectFromJsonFile file = JsonDecodeUtil
                        .getObjectFromJson(ctx, path[k]);
                ArrayList<TextureJsonObject> list = file.list;
                for (int i = 0; i < list.size(); i++)
                {
                    TextureJsonObject obj = list.get(i);
                    map.put(obj.name, TextureRegionManager.getInstance().createTextureRegion(
                            tex[k], obj.x, obj.y, obj.width, obj.height, obj.rotated, obj.trimmed,
                            obj.offsetX, obj.offsetY, obj.realWidth, obj.realHeight));
                }
            }
            return map;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Creates the shared instance only once. destroy just drops the reference, so the next
     * getInstance builds a new, empty manager with no record of earlier textures.
     */
    public static void init()
    {
        if (_manager == null)
        {
            _manager = new TextureManager();
        }
    }
    
    public static TextureManager getInstance()
    {
        if (_manager == null)
        {
            init();
        }
            
        return _manager;
    }
    
    public static void destroy()
    {
        _manager = null;
    }
    
}
