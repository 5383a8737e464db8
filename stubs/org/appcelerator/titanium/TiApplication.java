package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;

import org.appcelerator.kroll.common.Log;

/**
 * Stand-in for the app framework's application (host part): it keeps the app's info, stylesheet,
 * system properties and root activity.
 */
public class TiApplication extends Application {

	private static final String TAG = "TiApplication";
	private static TiApplication instance;
	static TiRootActivity rootActivity;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	private TiProperties systemProperties;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		systemProperties = new TiProperties(this, "titanium");
	}

	public static TiApplication getInstance() {
		return instance;
	}

	public static Activity getAppRootOrCurrentActivity() {
		return rootActivity;
	}

	public TiProperties getSystemProperties() {
		return systemProperties;
	}

	protected void postAppInfo() {
		Log.d(TAG, appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getId() + ")");
	}

	/** The host's work after onCreate (analytics, services) is not part of this stand-in. */
	protected void postOnCreate() {
	}

	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
