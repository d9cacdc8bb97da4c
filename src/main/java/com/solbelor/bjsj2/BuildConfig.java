package com.solbelor.bjsj2;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
