package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Stand-in for the app framework's root activity (host part): it becomes the app's root activity
 * and runs Resources/app.js on the runtime; destroying it disposes the runtime.
 */
public class TiRootActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication.rootActivity = this;
		((TiApplication) getApplication()).verifyCustomModules(this);
		KrollRuntime.getInstance().runModule(KrollAssetHelper.readAsset("Resources/app.js"), "app://app.js");
	}

	@Override
	protected void onDestroy() {
		KrollRuntime.getInstance().dispose();
		super.onDestroy();
	}
}
