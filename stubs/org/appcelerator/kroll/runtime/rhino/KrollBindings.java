package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/** Replacement for the app framework's Rhino bindings: proxy class names to their prototypes. */
public class KrollBindings {

	static final Map<String, Class<? extends Proxy>> externalBindings = new HashMap<>();

	public static void addExternalBinding(String proxyClassName, Class<? extends Proxy> prototypeClass) {
		externalBindings.put(proxyClassName, prototypeClass);
	}

	/**
	 * Returns the constructor of the class's default prototype, which is made first when there is
	 * none (none yet, or disposed with the last runtime).
	 */
	public static Object getProxyBinding(Context context, Scriptable scope, String proxyClassName,
			Class<? extends Proxy> prototypeClass) {
		try {
			Proxy prototype = (Proxy) prototypeClass.getMethod("getProxyPrototype").invoke(null);
			if (prototype == null) {
				prototype = prototypeClass.getDeclaredConstructor().newInstance();
				prototype.setParentScope(ScriptableObject.getTopLevelScope(scope));
				prototype.activatePrototypeMap(prototype.getMaxPrototypeId());
				((IdFunctionObject) prototype.get("constructor", prototype)).markAsConstructor(prototype);
			}
			return prototype.get("constructor", prototype);
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}
}
