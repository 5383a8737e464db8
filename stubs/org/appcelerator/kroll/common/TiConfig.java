package org.appcelerator.kroll.common;

/** Stand-in for the app framework's build settings: debug logging is on. */
public class TiConfig {
	public static final boolean LOGD = true;
}
