package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Scriptable;

/** Replacement for the app framework's proxy base: the Java side of one script object. */
public class KrollProxy implements KrollProxySupport {

	private Object krollObject;

	/** Makes the Java proxy for a script object and hands it the creation dict (empty without one). */
	public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Object krollObject,
			Object[] creationArguments, String creationUrl) {
		try {
			KrollProxy proxy = proxyClass.getDeclaredConstructor().newInstance();
			proxy.krollObject = krollObject;
			Object options = creationArguments.length > 0
					? TypeConverter.jsObjectToJavaObject(creationArguments[0], (Scriptable) krollObject)
					: new HashMap<>();
			proxy.handleCreationDict(new KrollDict((Map) options));
			return proxy;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void handleCreationDict(KrollDict options) {
	}

	public Object getKrollObject() {
		return krollObject;
	}
}
