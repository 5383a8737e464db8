package org.appcelerator.titanium;

/** Stand-in for the app framework's application metadata (host part). */
public interface ITiAppInfo {
	String getId();
	String getName();
	String getVersion();
	String getPublisher();
	String getUrl();
	String getCopyright();
	String getDescription();
	String getIcon();
	boolean isAnalyticsEnabled();
	String getGUID();
	boolean isFullscreen();
	boolean isNavBarHidden();
}
