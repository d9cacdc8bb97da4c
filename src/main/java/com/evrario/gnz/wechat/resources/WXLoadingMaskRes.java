/*
 * Loads the loading-mask resources through WXLoadingMaskControl and forwards its completion to the
 * caller's listener; unloading does nothing.
 */
package com.evrario.gnz.wechat.resources;

import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;

public class WXLoadingMaskRes extends WXResourceObject {

	private Runnable _completeListener;

	@Override
	protected void onloadResources(Runnable completeListener) {
		// Kept in a field that the inner Runnable reads when loading ends.
		_completeListener = completeListener;
		WXLoadingMaskControl.getInstance().loadRes(new Runnable() {

			@Override
			public void run() {
				_completeListener.run();
			}

		});
	}

	@Override
	protected void onunloadResources() {

	}

}
