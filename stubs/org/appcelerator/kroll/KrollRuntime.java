package org.appcelerator.kroll;

import android.content.Context;

/**
 * Stand-in for the app framework's runtime holder (host part): one runtime at a time; initing a new
 * one disposes the one before.
 */
public abstract class KrollRuntime {

	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime) {
		if (instance != null) {
			instance.dispose();
		}
		instance = runtime;
		runtime.initRuntime();
	}

	public static KrollRuntime getInstance() {
		return instance;
	}

	protected abstract void initRuntime();

	/** Runs a script and returns the value of its last statement. */
	public abstract Object runModule(String source, String filename);

	public abstract void dispose();
}
