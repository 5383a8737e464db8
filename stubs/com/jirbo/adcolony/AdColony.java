package com.jirbo.adcolony;

import android.app.Activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the video ad SDK (no ad service is reached): it keeps the configured zones, the
 * enabled and paused states and the device id.
 */
public final class AdColony {

	static List<String> zones = Collections.emptyList();
	static boolean enabled = true;
	static boolean paused;
	private static String deviceId;

	/** ids holds the app id, then the zones. */
	public static void configure(Activity activity, String clientOptions, String... ids) {
		zones = Arrays.asList(ids).subList(1, ids.length);
	}

	public static void pause() {
		paused = true;
	}

	public static void resume(Activity activity) {
		paused = false;
	}

	public static void enable(boolean enable) {
		enabled = enable;
	}

	public static void setDeviceID(String id) {
		deviceId = id;
	}

	public static String getDeviceID() {
		return deviceId;
	}
}
