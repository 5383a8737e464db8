package org.appcelerator.kroll.runtime.rhino;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/**
 * Replacement for the app framework's Rhino runtime. Scripts get require() for the external modules
 * that are registered with an info, and Ti.API.info(text) for the log.
 */
public class RhinoRuntime extends KrollRuntime {

	private static ScriptableObject globalScope;
	protected final Map<String, Class<? extends KrollExternalModule>> externalModules = new HashMap<>();
	private final Map<String, Object> modules = new HashMap<>();

	public static Scriptable getGlobalScope() {
		return globalScope;
	}

	@Override
	protected void initRuntime() {
		Context context = Context.enter();
		try {
			globalScope = context.initStandardObjects();
			globalScope.put("require", globalScope, new LambdaFunction(globalScope, "require", 1,
					(cx, scope, thisObj, args) -> require(cx, Context.toString(args[0]))));
			Scriptable api = context.newObject(globalScope);
			api.put("info", api, new LambdaFunction(globalScope, "info", 1, (cx, scope, thisObj, args) -> {
				Log.i("TiAPI", Context.toString(args[0]));
				return Undefined.instance;
			}));
			// Here Ti holds only API, and API holds only info, unlike Titanium, whose Ti namespace
			// also has UI, App and other modules.
			Scriptable ti = context.newObject(globalScope);
			ti.put("API", ti, api);
			globalScope.put("Ti", globalScope, ti);
		} finally {
			Context.exit();
		}
	}

	/**
	 * Inits the module's generated bindings once, then returns the script object of its module class:
	 * both are named by the module's id and the name in its info.
	 */
	private Object require(Context context, String id) {
		Object module = modules.get(id);
		if (module == null) {
			KrollModuleInfo info = KrollModule.getCustomModuleInfo(id);
			if (!externalModules.containsKey(id) || info == null) {
				throw Context.reportRuntimeError("Requested module not found: " + id);
			}
			String name = info.getName();
			try {
				Class.forName(id + "." + name + "GeneratedBindings").getMethod("init").invoke(null);
			} catch (ReflectiveOperationException e) {
				throw Context.throwAsScriptRuntimeEx(e);
			}
			String moduleClassName = id + "." + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Module";
			module = ProxyFactory.createRhinoProxy(context, globalScope, moduleClassName, new Object[0]);
			modules.put(id, module);
		}
		return module;
	}

	@Override
	public Object runModule(String source, String filename) {
		Context context = Context.enter();
		try {
			return context.evaluateString(globalScope, source, filename, 1, null);
		} finally {
			Context.exit();
		}
	}

	@Override
	public void dispose() {
		KrollGeneratedBindings.dispose();
		modules.clear();
		globalScope = null;
	}
}
