/*
 * Starts the Titanium application by installing app metadata, wiring the V8 JavaScript runtime
 * with two external modules and setting the stylesheet. It then runs the com.pelmera.adcolony
 * startup hook and registers descriptive info for both modules. The steps in onCreate depend on
 * their order, because each post call follows the field it publishes.
 */
package com.ixlario.mobiltv;

import android.util.Log;

import com.pelmera.adcolony.AdcolonymoduleBootstrap;
import com.pelmera.adcolony.AdcolonymoduleModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.admob.AdmobBootstrap;

public final class MobilTvApplication extends TiApplication {

	private static final String TAG = "MobilTvApplication";

	@Override
	public void onCreate() {
		super.onCreate();

		// appInfo must be assigned before postAppInfo publishes it.
		appInfo = new MobilTvAppInfo(this);
		postAppInfo();

		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		V8Runtime v8Runtime = new V8Runtime();
		// Modules are added before KrollRuntime.init, so the runtime already has their bootstrap
		// classes when it starts.
		v8Runtime.addExternalModule("com.pelmera.adcolony", AdcolonymoduleBootstrap.class);
		v8Runtime.addExternalModule("ti.admob", AdmobBootstrap.class);
		KrollRuntime.init(this, v8Runtime);
		
		stylesheet = new ApplicationStylesheet();
		postOnCreate();

		// A failure in the module's startup hook is logged with its message and then swallowed, so
		// app creation goes on.
		try {
			AdcolonymoduleModule.onAppCreate(this);
		} catch (Exception e) {
			StringBuilder message = new StringBuilder();
			message.append("Error running onAppCreate method ");
			message.append("\"onAppCreate\"");
			message.append(" for module ");
			message.append("com.pelmera.adcolony");
			message.append(": ");
			message.append(e.getMessage());
			Log.e(TAG, message.toString(), e);
		}

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("adcolonymodule", "com.pelmera.adcolony", "be159480-f6f8-4b74-a038-1701c0497173", "0.1", "My module", "Your Name", "Specify your license", "Copyright (c) 2012 by Your Company"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("admob", "ti.admob", "34c65ff0-30c1-4d21-8778-a77a6bbcf639", "2.0.1", "Titanium Admob module for Android", "Jane Doe", "Apache 2.0",
				"Copyright (c) 2011 by Studio Classics"));
		
	}
	
	/**
	 * This override has an empty body, so it runs no check on custom modules.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
		
	}
}
