package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/** Replacement for the app framework's Rhino proxy factory. */
public class ProxyFactory {

	/** Makes a script object of a bound proxy class, as its constructor does with these arguments. */
	public static Object createRhinoProxy(Context context, Scriptable scope, String proxyClassName, Object[] args) {
		Function constructor = (Function) KrollBindings.getProxyBinding(context, scope, proxyClassName,
				KrollBindings.externalBindings.get(proxyClassName));
		return constructor.construct(context, scope, args);
	}
}
