package com.solbelor.glengine3d;

import com.solbelor.glengine3d.device.Device;

/**
 * Static switches shared across the engine, and Ad checks withAd on every call.
 */
public class BuildOpition {

	// Control the game frames per second.
	public static int fps = 2;

	// if this is set true, the fps will be limited.
	public static boolean fpsLimited = true;

	// whether the banner ad is shown.
	public static boolean withAd = false;

	// default atlas capacity, you can set this as you have the maximum number
	// of object.
	public static int defaultAtlasCapacity = 100;

	// do the render bound check or not.
	public static boolean renderBoundsCheck = true;

	// the thread is sleep or not.
	public static boolean isSleepThread = false;

	// whether memory trimming is allowed.
	public static boolean isAllowTrim = false;
	
	
	// multi-touch can only be turned off here, never turned on.
	public static void setMutiSupport(boolean isSupport) {
		if (Device.SUPPORT_MULTI_TOUCH) {
			Device.SUPPORT_MULTI_TOUCH = isSupport;
		}
	}

	// init all the options using the Default
	public static void initDefault() {
		// This sets fps to 24, not its initial 2, and leaves isSleepThread and isAllowTrim
		// unchanged.
		fpsLimited = true;
		withAd = false;
		defaultAtlasCapacity = 100;
		renderBoundsCheck = true;
		fps = 24;
	}

}
