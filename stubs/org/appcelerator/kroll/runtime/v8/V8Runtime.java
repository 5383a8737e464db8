package org.appcelerator.kroll.runtime.v8;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;

/**
 * Stand-in for the app framework's V8 runtime: V8 is not rebuilt here, so scripts run on Rhino and
 * reach modules through their generated Rhino bindings. An external module's bootstrap class is
 * recorded; its bootstrap() calls native code that only a V8 build has, so it is never called.
 */
public final class V8Runtime extends RhinoRuntime {

	public void addExternalModule(String libName, Class<? extends KrollExternalModule> moduleClass) {
		externalModules.put(libName, moduleClass);
	}
}
