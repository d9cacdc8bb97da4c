// Stand-in for the engine's banner-ad manager (the maker's engine is not in the source). Ads are
// off in this game (BuildOpition.withAd is false), so it shows nothing.
package com.solbelor.glengine3d.ad;

import android.view.ViewGroup;

import com.solbelor.glengine3d.framework.GLGameActivity;

public class AdManager {
    public AdManager(GLGameActivity activity) {
    }

    public void setMargin(int leftMargin, int topMargin) {
    }

    public void addToViewGroup(ViewGroup layout) {
    }
}
