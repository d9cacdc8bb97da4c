/*
 * Base for loadable resources; each load receives a Runnable to call when finished.
 */
package com.evrario.gnz.wechat.resources;

public abstract class WXResourceObject {
	protected abstract void onloadResources(Runnable completeListener);

	protected abstract void onunloadResources();
}
