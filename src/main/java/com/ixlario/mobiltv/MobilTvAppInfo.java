/*
 * Supplies fixed application metadata to the Titanium runtime through the ITiAppInfo interface.
 * Its constructor also writes two system properties on the given application, so creating an
 * instance has side effects beyond returning constants.
 */
package com.ixlario.mobiltv;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class MobilTvAppInfo implements ITiAppInfo {

	private static final String LCAT = "AppInfo";

	/**
	 * Sets the default layout unit to system and the deploy type to production. The application
	 * object must already expose its system properties when this runs.
	 */
	public MobilTvAppInfo(TiApplication app) {
		TiProperties systemProperties = app.getSystemProperties();
		systemProperties.setString("ti.ui.defaultunit", "system");
		systemProperties.setString("ti.deploytype", "production");
	}

	@Override
	public String getId() {
		return "com.ixlario.mobiltv";
	}

	@Override
	public String getName() {
		return "Mobil TV";
	}

	@Override
	public String getVersion() {
		return "1.0";
	}

	@Override
	public String getPublisher() {
		return "examplepub";
	}

	@Override
	public String getUrl() {
		return "http://";
	}

	@Override
	public String getCopyright() {
		return "2012 by examplepub";
	}

	@Override
	public String getDescription() {
		return "not specified";
	}

	@Override
	public String getIcon() {
		return "appicon.png";
	}

	/**
	 * Reports analytics as on, while fullscreen mode and nav-bar hiding below are both off.
	 */
	@Override
	public boolean isAnalyticsEnabled() {
		return true;
	}

	@Override
	public String getGUID() {
		return "YOUR_APP_GUID";
	}

	@Override
	public boolean isFullscreen() {
		return false;
	}

	@Override
	public boolean isNavBarHidden() {
		return false;
	}
}
