package org.appcelerator.kroll;

import org.mozilla.javascript.Scriptable;

/** Replacement for the app framework's module prototype: the parent of modules' prototypes. */
public class KrollModulePrototype extends KrollProxyPrototype {

	private static final KrollModulePrototype krollModulePrototype = new KrollModulePrototype();

	public static KrollModulePrototype getProxyPrototype() {
		return krollModulePrototype;
	}

	@Override
	public Scriptable getPrototype() {
		return KrollProxyPrototype.getProxyPrototype();
	}

	@Override
	public String getClassName() {
		return "KrollModule";
	}
}
