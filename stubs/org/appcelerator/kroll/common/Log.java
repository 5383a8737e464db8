package org.appcelerator.kroll.common;

/** Stand-in for the app framework's logging: the Android log. */
public class Log {
	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
