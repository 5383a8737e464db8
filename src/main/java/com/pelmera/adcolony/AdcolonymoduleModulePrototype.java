/*
 * Binds the module's Java methods into the Rhino JavaScript runtime as prototype functions, plus
 * one instance property. findPrototypeId and findInstanceIdInfo map a property name to a numeric
 * id, initPrototypeId registers each id as a named function with its arity, and execIdCall sends
 * calls by id to wrapper methods. Those wrappers unwrap the Java proxy, convert the arguments and
 * call AdcolonymoduleModule. The first exact instance becomes the shared static default prototype,
 * which getProxyPrototype returns and dispose clears. The VideoAd property resolves a VideoAdProxy
 * binding on first read and caches it per prototype object.
 */
package com.pelmera.adcolony;

import java.util.HashMap;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.ProxyFactory;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class AdcolonymoduleModulePrototype extends KrollModulePrototype
{

	/**
	 * Highest instance-property id; it equals Id_VideoAd, the only instance property.
	 */
	public static final int MAX_INSTANCE_ID = 1;
	/**
	 * Highest prototype-method id; it equals Id_createVideoAd, and ids 1 through 8 are all handled
	 * by initPrototypeId and execIdCall.
	 */
	public static final int MAX_PROTOTYPE_ID = 8;

	private static final String TAG = "AdcolonymoduleModulePrototype";
	private static final String CLASS_TAG = "AdcolonymoduleModule";
	/**
	 * Index of the character that tells apart method names of equal length in findPrototypeId.
	 */
	private static final int ISTART = 0;
	/**
	 * Default prototype shared by the class: the first exact instance sets it and dispose clears
	 * it.
	 */
	private static AdcolonymoduleModulePrototype adcolonymoduleModulePrototype;
	private static final boolean DBG = TiConfig.LOGD;

	/**
	 * Cached VideoAd binding, filled on the first read of the VideoAd property or when a Proxy is
	 * assigned to it.
	 */
	private Object API_VideoAd = null;


	public AdcolonymoduleModulePrototype()
	{
		super();

		// only have one default prototype per module
		if (adcolonymoduleModulePrototype == null && getClass().equals(AdcolonymoduleModulePrototype.class)) {
			// Reached only by the first exact instance of this class, since subclasses are
			// excluded. It becomes the shared default and registers its class with the generated
			// bindings.
			adcolonymoduleModulePrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}
		this.isModule = true;
	}

	public static AdcolonymoduleModulePrototype getProxyPrototype()
	{
		return adcolonymoduleModulePrototype;
	}

	public static void dispose()
	{
		if (DBG) {
			Log.d(TAG, "dispose()");
		}

		adcolonymoduleModulePrototype = null;
	}

	@Override
	public Scriptable getPrototype()
	{
		// The default prototype chains up to the base module prototype, and every other instance
		// chains to the default, so all instances inherit the registered methods.
		if (this == adcolonymoduleModulePrototype) {
			return KrollModulePrototype.getProxyPrototype();
		} else {
			return adcolonymoduleModulePrototype;
		}
	}

	protected Class<? extends Proxy> getParent()
	{
		return KrollModulePrototype.class;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		return KrollProxy.createProxy(AdcolonymoduleModule.class, getRhinoObject(), args, creationUrl);
	}

	public void pause(Context context, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "pause()");
		}

		try {
			// thisObj must be a Proxy that wraps an AdcolonymoduleModule. A wrong type throws
			// ClassCastException, and the catch rethrows it as a script error.
			AdcolonymoduleModule proxy = (AdcolonymoduleModule) ((Proxy) thisObj).getProxy();

			proxy.pause();
		} catch (Throwable t) {
			// Any Java failure, including the module's own validation exceptions, reaches
			// JavaScript as a script runtime exception.
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void resume(Context context, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "resume()");
		}

		try {
			AdcolonymoduleModule proxy = (AdcolonymoduleModule) ((Proxy) thisObj).getProxy();

			proxy.resume();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void setDeviceID(Context context, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "setDeviceID()");
		}

		try {
			AdcolonymoduleModule proxy = (AdcolonymoduleModule) ((Proxy) thisObj).getProxy();

			// Only the first argument is used, and extra arguments are ignored.
			if (args.length < 1) {
				throw new IllegalArgumentException("setDeviceID: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			// The JavaScript options object is converted and cast to HashMap. An argument that
			// does not convert to a HashMap fails the cast and becomes a script error.
			HashMap arg0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			proxy.setDeviceID(arg0);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void enable(Context context, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "enable()");
		}

		try {
			AdcolonymoduleModule proxy = (AdcolonymoduleModule) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("enable: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			HashMap arg0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			proxy.enable(arg0);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void configure(Context context, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "configure()");
		}

		try {
			AdcolonymoduleModule proxy = (AdcolonymoduleModule) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("configure: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			HashMap arg0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			proxy.configure(arg0);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public Object getDeviceId(Context context, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "getDeviceId()");
		}

		// This undefined value is never returned on failure, because throwAsScriptRuntimeEx throws
		// instead of returning.
		Object result = Undefined.instance;
		try {
			AdcolonymoduleModule proxy = (AdcolonymoduleModule) ((Proxy) thisObj).getProxy();

			result = proxy.getDeviceId();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}

		return result; 
	}

	protected int getMaxPrototypeId()
	{
		return MAX_PROTOTYPE_ID;
	}

	protected int findPrototypeId(String s)
	{
		// The candidate name is picked by length, then by first character where lengths collide.
		// The equality check at the end rejects strings that only share those traits: for example,
		// "pausd" has length 5 but returns 0.
		int id = 0;
		String X = null;
		switch (s.length()) {
			case 5 :
				X = "pause"; 
				id = Id_pause; 
				break;
			case 6 :
				// Length 6 is shared by enable and resume, so the first character decides. Any
				// other first letter leaves X null and id 0.
				switch (s.charAt(ISTART)) {
					case 'e' :
						X = "enable"; 
						id = Id_enable; 
						break;
					case 'r' :
						X = "resume"; 
						id = Id_resume; 
						break;
				}
				break;
			case 9 :
				X = "configure"; 
				id = Id_configure; 
				break;
			case 11 :
				// Three names have length 11, and they differ in their first letter.
				switch (s.charAt(ISTART)) {
					case 'c' :
						X = "constructor"; 
						id = Id_constructor; 
						break;
					case 'g' :
						X = "getDeviceId"; 
						id = Id_getDeviceId; 
						break;
					case 's' :
						X = "setDeviceID"; 
						id = Id_setDeviceID; 
						break;
				}
				break;
			case 13 :
				X = "createVideoAd"; 
				id = Id_createVideoAd; 
				break;
		}
		// X != s is a quick identity test that can skip the full equals comparison.
		if (X != null && X != s && !X.equals(s)) {
			id = 0;
		}

		return id;
	}

	@Override
	protected void initPrototypeId(int id)
	{
		String name;
		int arity;
		// Ids this class does not own go to the base prototype's setup.
		switch (id) {
			case Id_constructor :
				name = "constructor";
				arity = 0;
				break;
			case Id_pause :
				name = "pause";
				arity = 0;
				break;
			case Id_resume :
				name = "resume";
				arity = 0;
				break;
			case Id_setDeviceID :
				name = "setDeviceID";
				arity = 1;
				break;
			case Id_enable :
				name = "enable";
				arity = 1;
				break;
			case Id_configure :
				name = "configure";
				arity = 1;
				break;
			case Id_getDeviceId :
				name = "getDeviceId";
				arity = 0;
				break;
			case Id_createVideoAd :
				name = "createVideoAd";
				arity = 1;
				break;
			default :
				super.initPrototypeId(id);
				return;
		}
		// Registers the function under CLASS_TAG so that execIdCall can recognise its own
		// functions by tag.
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Functions tagged by a parent prototype are run by the parent.
		if (!f.hasTag(CLASS_TAG)) {
		return super.execIdCall(f, cx, scope, thisObj, args);
		}

		// Walks up the prototype chain to the nearest object of this prototype type, so calls on
		// objects that inherit from it still reach the wrapped module proxy. If no such object
		// exists, thisObj becomes null and the wrapper's cast fails as a script error.
		while (thisObj != null && !(thisObj instanceof AdcolonymoduleModulePrototype)) {
			thisObj = thisObj.getPrototype();
		}
		int id = f.methodId();

		Object result = null;
		switch (id) {
			case Id_constructor :
				result = jsConstructor(scope, args);
				break;
			case Id_pause :
				pause(cx, thisObj, args);
				// Void methods report undefined to JavaScript.
				result = Undefined.instance;
				break;
			case Id_resume :
				resume(cx, thisObj, args);
				result = Undefined.instance;
				break;
			case Id_setDeviceID :
				setDeviceID(cx, thisObj, args);
				result = Undefined.instance;
				break;
			case Id_enable :
				enable(cx, thisObj, args);
				result = Undefined.instance;
				break;
			case Id_configure :
				configure(cx, thisObj, args);
				result = Undefined.instance;
				break;
			case Id_getDeviceId :
				result = getDeviceId(cx, thisObj, args);
				break;
			case Id_createVideoAd :
				// Builds a new VideoAdProxy through the proxy factory, passing the raw arguments
				// on as its creation arguments.
				result = ProxyFactory.createRhinoProxy(cx, scope, "com.pelmera.adcolony.VideoAdProxy", args);
				break;
			default:
				throw new IllegalArgumentException(String.valueOf(id));
		}

		return result;
	}

	protected int getMaxInstanceId()
	{
		return MAX_INSTANCE_ID;
	}

	/**
	 * VideoAd, a 7-character name, is the only instance property, and it is reported as PERMANENT.
	 * Any other name gives 0, meaning not found.
	 */
	protected int findInstanceIdInfo(String s)
	{
		int id = 0;
		String X = null;
		switch (s.length()) {
			case 7 :
				X = "VideoAd"; 
				id = Id_VideoAd; 
				break;
		}
		if (X != null && X != s && !X.equals(s)) {
			id = 0;
		}
		if (id != 0) {
			return instanceIdInfo(PERMANENT, id);
		}

		return id;
	}
	protected String getInstanceIdName(int id)
	{
		switch (id) {
			case Id_VideoAd :
				return "VideoAd";
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected Object getInstanceIdValue(int id, Scriptable start)
	{
		// Falls back to this object when no object of this prototype type is on start's chain.
		AdcolonymoduleModulePrototype proxy = this;
		// pretty much always "start", but just to be safe we still traverse
		while (start != null && !(start instanceof AdcolonymoduleModulePrototype)) {
			start = start.getPrototype();
		}
		if (start instanceof AdcolonymoduleModulePrototype) {
			proxy = (AdcolonymoduleModulePrototype) start;
		}
		switch (id) {
			case Id_VideoAd :
				// Resolved once per prototype object from the runtime's global scope, then reused
				// on later reads.
				if (proxy.API_VideoAd == null) {
					Context ctx = Context.getCurrentContext();
					Scriptable scope = RhinoRuntime.getGlobalScope();
					proxy.API_VideoAd = KrollBindings.getProxyBinding(ctx, scope, "com.pelmera.adcolony.VideoAdProxy", VideoAdProxyPrototype.class);
				}

				return proxy.API_VideoAd;
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value) {
		Scriptable delegate = start;
		AdcolonymoduleModulePrototype proxy = this;
		// pretty much always "start", but just to be safe we still traverse
		while (start != null && !(start instanceof AdcolonymoduleModulePrototype)) {
			start = start.getPrototype();
		}
		if (start instanceof AdcolonymoduleModulePrototype) {
			proxy = (AdcolonymoduleModulePrototype) start;
		}
		switch (id) {
		case Id_VideoAd:
			// A Proxy value replaces the cached binding. Any other value is defined as an own
			// VideoAd property on the original start object, and the cache is left unchanged.
			if (value instanceof Proxy) {
				proxy.API_VideoAd = value;
			} else {
				defineProperty(delegate, "VideoAd", value, EMPTY);
			}
			return;
		}

		throw new IllegalArgumentException(String.valueOf(id));
	}


	/**
	 * Method ids run from 1 to 8. Instance ids form a separate space, so Id_VideoAd can also be 1.
	 */
	private static final int Id_constructor = 1, Id_pause = 2, Id_resume = 3, Id_setDeviceID = 4, Id_enable = 5, Id_configure = 6, Id_getDeviceId = 7, Id_createVideoAd = 8, Id_VideoAd = 1;


	public String getClassName()
	{
		return CLASS_TAG;
	}
}
