package com.jirbo.adcolony;

/** Stand-in for the video ad SDK's listener type. */
public interface AdColonyVideoListener {
	void onAdColonyVideoStarted();

	void onAdColonyVideoFinished();
}
