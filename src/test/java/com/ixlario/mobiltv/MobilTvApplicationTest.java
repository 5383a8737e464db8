/*
 * Launches the app under Robolectric and checks what starting it leaves behind: system properties
 * in the "titanium" shared preferences and the module's onAppCreate log line. It then checks the
 * root activity: it becomes the app's root, runs app.js, and clears both generated prototypes when
 * it is destroyed.
 */
package com.ixlario.mobiltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import com.pelmera.adcolony.AdcolonymoduleModulePrototype;
import com.pelmera.adcolony.VideoAdProxyPrototype;

import java.util.List;
import java.util.stream.Collectors;

import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MobilTvApplicationTest {

	/**
	 * Keeps only the message text of each entry logged under the tag, in the order ShadowLog
	 * recorded them, so whole sequences can be compared with List.of.
	 */
	private static List<String> messages(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void startWritesSystemPropertiesAndRunsModuleOnAppCreate() {
		MobilTvApplication app = (MobilTvApplication) RuntimeEnvironment.getApplication();
		SharedPreferences properties = app.getSharedPreferences("titanium", Context.MODE_PRIVATE);
		assertEquals("system", properties.getString("ti.ui.defaultunit", null));
		assertEquals("production", properties.getString("ti.deploytype", null));
		assertEquals(List.of("inside onAppCreate"), messages("AdcolonymoduleModule"));
	}

	@Test
	public void rootScreenRunsAppJs() {
		MobilTvActivity activity = Robolectric.setupActivity(MobilTvActivity.class);
		// Runs the tasks posted to the main looper, where script callbacks given to callAsync
		// wait, so their log lines exist before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(activity, TiApplication.getAppRootOrCurrentActivity());
		assertEquals("Mobil TV", activity.getTitle().toString());
		assertEquals(List.of("video ad: start", "video ad: finish"), messages("TiAPI"));
	}

	@Test
	public void destroyingRootDisposesPrototypes() {
		ActivityController<MobilTvActivity> controller = Robolectric.buildActivity(MobilTvActivity.class).setup();
		assertNotNull(AdcolonymoduleModulePrototype.getProxyPrototype());
		assertNotNull(VideoAdProxyPrototype.getProxyPrototype());
		// Destroying the activity disposes the runtime. KrollGeneratedBindings.dispose then calls
		// the static dispose of each prototype class the runtime used, after which both getters
		// give null.
		controller.destroy();
		assertNull(AdcolonymoduleModulePrototype.getProxyPrototype());
		assertNull(VideoAdProxyPrototype.getProxyPrototype());
	}
}
