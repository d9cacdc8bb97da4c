/*
 * Runs one batch of texture loading and releasing. Callers queue ResLoadingInfo and ResReleaseInfo
 * entries, set listeners, and then call excuteLoad. Any queued load whose resource id matches a
 * queued release's texture keeps that texture instead of reloading and removing it. The remaining
 * bitmaps load through TextureManager, regions are built from every texture with its json file,
 * the load listener gets them, leftover releases are removed, and the release listener is told.
 * Progress goes to an optional StepListener up to 1.0, and the batch ends in reset, which also
 * drops both listeners.
 */
package com.evrario.gnz.resource;

import android.content.Context;
import android.content.res.Resources;

import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

import java.util.ArrayList;
import java.util.HashMap;

public class ResLoader {

    /**
     * Pairs a bitmap resource id with the json file that createRegions reads for that texture.
     */
    public static class ResLoadingInfo {
        public final int    resId;
        public final String jsonFileName;

        public ResLoadingInfo(int resId, String jsonFileName) {
            this.resId = resId;
            this.jsonFileName = jsonFileName;
        }
    }

    /**
     * Holds a texture that is already loaded, together with its json file. The load listener gets
     * these so the caller can queue them for release later.
     */
    public static class ResReleaseInfo {
        public final Texture texture;
        public final String  jsonFileName;

        public ResReleaseInfo(Texture texture, String jsonFileName) {
            this.texture = texture;
            this.jsonFileName = jsonFileName;
        }
    }

    public interface LoadEndListener {
        /**
         * releaseInfos has one entry per texture, in the same order as the arrays given to
         * createRegions: newly loaded textures first, then reused ones.
         */
        public void whenLoadEnd(HashMap<String, TextureRegion> loadedRegs, ResReleaseInfo[] releaseInfos);
    }

    public interface ReleaseEndListener {
        public void whenReleaseEnd();
    }

    public interface StepListener {
        public void finished(float currentProgress);
    }

    private ArrayList<ResLoadingInfo> _resourcesNeedToBeLoad = new ArrayList<ResLoadingInfo>();
    private ArrayList<ResReleaseInfo> _texturesNeedToBeRelease = new ArrayList<ResReleaseInfo>();

    /**
     * Filled during excuteLoad with releases cancelled because the same resource was also queued
     * for loading; those textures are reused rather than reloaded.
     */
    private ArrayList<ResReleaseInfo> _cancelReleaseTextures = new ArrayList<ResReleaseInfo>();

    private LoadEndListener _loadEndLis;
    private ReleaseEndListener _releaseEndLis;

    /**
     * excuteLoad calls this at its end, so queues and listeners must be set again before each
     * batch.
     */
    public void reset() {
        _resourcesNeedToBeLoad.clear();
        _texturesNeedToBeRelease.clear();
        _cancelReleaseTextures.clear();
        _loadEndLis = null;
        _releaseEndLis = null;
    }

    public void putResToLoad(ResLoadingInfo res) {
        _resourcesNeedToBeLoad.add(res);
    }

    public void putResToLoad(ResLoadingInfo[] res) {
        for (int i = 0; i < res.length; i++) {
            putResToLoad(res[i]);
        }
    }

    public void putTextureToRelease(ResReleaseInfo res) {
        _texturesNeedToBeRelease.add(res);
    }

    public void putTextureToRelease(ResReleaseInfo[] res) {
        for (int i = 0; i < res.length; i++) {
            putTextureToRelease(res[i]);
        }
    }

    public void setLoadEndListener(LoadEndListener lis) {
        _loadEndLis = lis;
    }

    public void setReleaseEndListener(ReleaseEndListener lis) {
        _releaseEndLis = lis;
    }

    private void finishStep(StepListener lis, float percent) {
        if (lis != null)
            lis.finished(percent);
    }

    public void excuteLoad(Context ctx) {
        excuteLoad(ctx, null);
    }

    public void excuteLoad(Context ctx, StepListener lis) {
        Resources res = ctx.getResources();

        _cancelReleaseTextures.clear();

        /**
         * 1. 检测是否有冗余Release项目
         * 
         */
        int i, j;
        ResLoadingInfo resInfo;
        // Both loops run backwards so remove(i) and remove(j) never shift an entry that is still
        // to be visited. The break means one load cancels at most one release.
        for (i = _resourcesNeedToBeLoad.size() - 1; i >= 0; i--) {
            resInfo = _resourcesNeedToBeLoad.get(i);

            for (j = _texturesNeedToBeRelease.size() - 1; j >= 0; j--) {
                ResReleaseInfo resRelease = _texturesNeedToBeRelease.get(j);

                if ((Integer) resRelease.texture.getResId() == resInfo.resId) {
                    /**
                     * 需要加载的资源 在 要删除的资源中已经存在， 直接取消加载和删除操作
                     */

                    // 记录取消释放的纹理
                    _cancelReleaseTextures.add(resRelease);
                    // 取消加载
                    _resourcesNeedToBeLoad.remove(i);
                    // 取消删除
                    _texturesNeedToBeRelease.remove(j);
                    break;
                }
            }
        }

        finishStep(lis, 0.1f);


        // Both arrays have one slot per texture the batch will hand out: the loaded ones go first
        // and the reused ones go after them.
        Texture[] texs = new Texture[_resourcesNeedToBeLoad.size()
                + _cancelReleaseTextures.size()];
        String[] jsonFiles = new String[_resourcesNeedToBeLoad.size()
                + _cancelReleaseTextures.size()];

        int allStep = texs.length;

        /**
         * 2. 加载数据
         * 
         */
        // 加载Texture
        for (i = 0; i < _resourcesNeedToBeLoad.size(); i++) {
            resInfo = _resourcesNeedToBeLoad.get(i);

            texs[i] = TextureManager.getInstance().loadBitmap(res, resInfo.resId);
            jsonFiles[i] = resInfo.jsonFileName;

            // Loading spans progress 0.1 to 0.8. For example, with allStep = 4, i = 0 gives 1 *
            // 0.7 / 4 + 0.1 = 0.275 and i = 3 gives 0.8. When allStep is 0 this loop never runs,
            // so nothing divides by zero.
            finishStep(lis,  (float)(i + 1) * 0.7f / allStep + 0.1f);
        }

        // 构建cancelRelease关联数据
        for (j = 0; j < _cancelReleaseTextures.size(); j++) {

            // 复用已加载的纹理
            ResReleaseInfo resInfo2 = _cancelReleaseTextures.get(j);
            // i starts at the number of loaded textures, left over from the previous loop, so
            // reused textures fill the remaining slots.
            texs[i] = resInfo2.texture;
            jsonFiles[i] = resInfo2.jsonFileName;
            
            finishStep(lis,  (float)(i + 1) * 0.7f / allStep + 0.1f);
            i++;
        }
        /**
         * 3. 构建数据
         * 
         */
        HashMap<String, TextureRegion> retMap = TextureManager.getInstance()
                .createRegions(ctx, jsonFiles, texs);

        finishStep(lis, 0.9f);

        /**
         * 4. 回调加载结束
         * 
         */
        if (_loadEndLis != null)
            _loadEndLis.whenLoadEnd(retMap, this.getReleaseInfoArray(texs, jsonFiles));

        // release resources
        for (i = 0; i < _texturesNeedToBeRelease.size(); i++) {
            // This runs after the load listener has its regions. Only releases that were not
            // cancelled remain in the list at this point.
            TextureManager.getInstance().removeTexture(_texturesNeedToBeRelease.get(i).texture);
        }

        /**
         * 5. 回调释放结束
         * 
         */
        if (_releaseEndLis != null)
            _releaseEndLis.whenReleaseEnd();

        finishStep(lis,  1.0f);

        // This clears the listeners too, not just the queues.
        reset();
    }

    /**
     * The two arrays from excuteLoad always have equal length, so the exception cannot arise from
     * that caller.
     */
    private ResReleaseInfo[] getReleaseInfoArray(Texture[] texs,
            String[] jsons) {
        if (texs.length != jsons.length)
            throw new IllegalArgumentException(
                    "texs size should be equal with jsons");

        ResReleaseInfo[] ret = new ResReleaseInfo[texs.length];

        for (int i = 0; i < texs.length; i++) {
            ret[i] = new ResReleaseInfo(texs[i], jsons[i]);
        }

        return ret;
    }

}
