package com.pelmera.adcolony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlario.mobiltv.MobilTvActivity;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each test runs a script on the runtime of the launched app, after app.js. */
@RunWith(RobolectricTestRunner.class)
public class AdcolonymoduleModuleTest {

	@Before
	public void launch() {
		Robolectric.setupActivity(MobilTvActivity.class);
		// Configuring z1 and z2, enabling and resuming gives every test ready ads for those zones,
		// whatever app.js left behind.
		run("adcolony.configure({app_version: '2', adc_app_id: 'app', video_zone_1: 'z1', video_zone_2: 'z2'});"
				+ "adcolony.enable({enable: true}); adcolony.resume();");
	}

	/**
	 * Prepends the require and an error(f) helper that returns the thrown message, or 'none' when
	 * nothing is thrown; the result is the value of the script's last statement.
	 */
	private static Object run(String script) {
		return KrollRuntime.getInstance().runModule("var adcolony = require('com.pelmera.adcolony');\n"
				+ "function error(f) { try { f(); return 'none'; } catch (e) { return e.message; } }\n" + script, "test.js");
	}

	@Test
	public void requireGivesTheModuleOnce() {
		Object module = run("adcolony");
		assertTrue(module instanceof AdcolonymoduleModulePrototype);
		assertTrue(((Proxy) module).getProxy() instanceof AdcolonymoduleModule);
		assertEquals(true, run("adcolony === require('com.pelmera.adcolony')"));
		// An id with no registered module info makes require throw a script error saying the
		// module was not found.
		assertTrue(run("error(function () { require('com.example.none'); })").toString().contains("not found"));
	}

	@Test
	public void configureSetsZonesInOrderUpToTheFirstGap() {
		// video_zone_3 is missing, so the zones stop after a and b: a and b are ready, d is not,
		// and z1 from launch() is no longer configured.
		run("adcolony.configure({app_version: '2', adc_app_id: 'app', video_zone_1: 'a', video_zone_2: 'b', video_zone_4: 'd'})");
		assertEquals("true true false false", run("['a', 'b', 'd', 'z1'].map(function (zone) {"
				+ " return adcolony.createVideoAd({zone: zone}).isReady(); }).join(' ')"));
	}

	@Test
	public void missingKeysAreScriptErrors() {
		String errors = run("[error(function () { adcolony.configure({adc_app_id: 'a', video_zone_1: 'z'}); }),"
				+ " error(function () { adcolony.configure({app_version: '1', video_zone_1: 'z'}); }),"
				+ " error(function () { adcolony.configure({app_version: '1', adc_app_id: 'a'}); }),"
				+ " error(function () { adcolony.setDeviceID({}); }),"
				+ " error(function () { adcolony.enable({}); })].join('|')").toString();
		String[] messages = errors.split("\\|");
		assertEquals(5, messages.length);
		String[] keys = { "app_version", "adc_app_id", "video_zone_1", "id", "enable" };
		for (int i = 0; i < keys.length; i++) {
			assertTrue(messages[i], messages[i].endsWith("AdcolonymoduleModule " + keys[i] + " is required"));
		}
	}

	@Test
	public void pauseAndResumeSwitchReadiness() {
		assertEquals("true false true", run("var ad = new adcolony.VideoAd({zone: 'z1'}); var states = [ad.isReady()];"
				+ " adcolony.pause(); states.push(ad.isReady()); adcolony.resume(); states.push(ad.isReady()); states.join(' ')"));
	}

	@Test
	public void deviceIdRoundTrips() {
		assertEquals("device-7", run("adcolony.setDeviceID({id: 'device-7'}); adcolony.getDeviceId()"));
	}

	@Test
	public void enableSwitchesAdsOffAndOn() {
		assertEquals("false true", run("var ad = adcolony.createVideoAd({zone: 'z2'}); adcolony.enable({enable: false});"
				+ " var off = ad.isReady(); adcolony.enable({enable: true}); off + ' ' + ad.isReady()"));
	}

	@Test
	public void videoAdsHoldAProxyForTheirZoneOrTheDefault() {
		Object created = run("adcolony.createVideoAd({zone: 'z2'})");
		assertTrue(((Proxy) created).getProxy() instanceof VideoAdProxy);
		assertTrue(run("new adcolony.VideoAd({zone: 'z2'})") instanceof VideoAdProxyPrototype);
		// Only z2 is configured now, as zone 1. A VideoAd with no zone is expected to take that
		// first zone and be ready, while z9 is not configured.
		assertEquals("true false", run("adcolony.configure({app_version: '2', adc_app_id: 'app', video_zone_1: 'z2'});"
				+ " new adcolony.VideoAd({}).isReady() + ' ' + adcolony.createVideoAd({zone: 'z9'}).isReady()"));
	}

	@Test
	public void showCallsBackLaterWithTheAdAsThis() {
		// show returns true at once, but the callbacks are only posted to the main looper, so
		// events stays empty until idle() runs them. Each entry is the event type plus whether
		// this was the ad.
		assertEquals(true, run("var ad = adcolony.createVideoAd({zone: 'z1'}); var events = [];"
				+ " function record(e) { events.push(e.type + (this === ad)); }"
				+ " ad.show({onStart: record, onFinish: record})"));
		assertEquals("", run("events.join(' ')"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("starttrue finishtrue", run("events.join(' ')"));
		// While paused the ad is not ready, so show returns false.
		assertEquals(false, run("adcolony.pause(); ad.show({onStart: record})"));
	}
}
