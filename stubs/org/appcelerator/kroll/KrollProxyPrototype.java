package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.mozilla.javascript.Scriptable;

/** Replacement for the app framework's proxy prototype: the parent of proxies' prototypes. */
public class KrollProxyPrototype extends Proxy {

	private static final KrollProxyPrototype krollProxyPrototype = new KrollProxyPrototype();

	public static KrollProxyPrototype getProxyPrototype() {
		return krollProxyPrototype;
	}

	@Override
	public Scriptable getPrototype() {
		return getObjectPrototype(RhinoRuntime.getGlobalScope());
	}

	@Override
	public String getClassName() {
		return "KrollProxy";
	}
}
