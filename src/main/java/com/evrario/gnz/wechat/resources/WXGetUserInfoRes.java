/*
 * A resource whose load and unload hooks have empty bodies.
 */
package com.evrario.gnz.wechat.resources;

public class WXGetUserInfoRes extends WXResourceObject {

	@Override
	protected void onloadResources(Runnable completeListener) {
		
	}

	@Override
	protected void onunloadResources() {
		
	}

}
