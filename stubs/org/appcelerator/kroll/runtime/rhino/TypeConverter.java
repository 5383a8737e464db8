package org.appcelerator.kroll.runtime.rhino;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import org.appcelerator.kroll.KrollFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/** Replacement for the app framework's Rhino type converter. */
public class TypeConverter {

	/**
	 * Functions become KrollFunctions, other script objects HashMaps of their converted properties,
	 * strings Strings, undefined null; numbers and booleans are Java values already.
	 */
	public static Object jsObjectToJavaObject(Object value, Scriptable scope) {
		if (value instanceof Function) {
			Function function = (Function) value;
			return (KrollFunction) (thisObj, args) -> new Handler(Looper.getMainLooper()).post(() -> {
				Context context = Context.enter();
				try {
					Scriptable event = context.newObject(function.getParentScope());
					args.forEach((key, arg) -> ScriptableObject.putProperty(event, (String) key, arg));
					function.call(context, function.getParentScope(), (Scriptable) thisObj, new Object[] { event });
				} finally {
					Context.exit();
				}
			});
		}
		// Script arrays are Scriptable too, so this stub turns them into HashMaps keyed by index
		// strings ("0", "1", …), unlike the framework's converter, which gives an Object[].
		if (value instanceof Scriptable) {
			Scriptable object = (Scriptable) value;
			HashMap<String, Object> map = new HashMap<>();
			for (Object id : object.getIds()) {
				Object property = id instanceof Integer ? ScriptableObject.getProperty(object, (Integer) id)
						: ScriptableObject.getProperty(object, (String) id);
				map.put(id.toString(), jsObjectToJavaObject(property, scope));
			}
			return map;
		}
		if (value instanceof CharSequence) {
			return value.toString();
		}
		return value == Undefined.instance ? null : value;
	}
}
