/*
 * Static gate for the banner AdManager: each call does nothing unless BuildOpition.withAd is true.
 */
package com.solbelor.glengine3d.ad;

import android.view.ViewGroup;

import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.framework.GLGameActivity;

public class Ad {
	/**
	 * Only init creates this, so the other calls need init to have run while withAd was true.
	 */
	private static AdManager _adManager;

	public static void init(GLGameActivity activity) {
		if (BuildOpition.withAd) {
			_adManager = new AdManager(activity);
		}
	}

	public static void setMargin(int leftMargin, int topMargin) {
		if (BuildOpition.withAd) {
			_adManager.setMargin(leftMargin, topMargin);
		}
		
	}

	public static void addToViewGroup(ViewGroup layout) {
		if (BuildOpition.withAd) {
			_adManager.addToViewGroup(layout);
		}
	}
}
