package com.jirbo.adcolony;

/**
 * Stand-in for the video ad SDK's video ad: it is ready when the SDK is configured with its zone,
 * enabled and not paused, and showing it only calls the listener.
 */
public class AdColonyVideoAd {

	private final String zone;

	/** Takes the first configured zone. */
	public AdColonyVideoAd() {
		this(AdColony.zones.isEmpty() ? null : AdColony.zones.get(0));
	}

	public AdColonyVideoAd(String zone) {
		this.zone = zone;
	}

	public boolean isReady() {
		return AdColony.enabled && !AdColony.paused && AdColony.zones.contains(zone);
	}

	public boolean show(AdColonyVideoListener listener) {
		if (!isReady()) {
			return false;
		}
		listener.onAdColonyVideoStarted();
		listener.onAdColonyVideoFinished();
		return true;
	}
}
