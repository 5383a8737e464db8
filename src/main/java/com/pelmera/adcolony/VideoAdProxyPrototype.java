/*
 * Binds VideoAdProxy into the Rhino runtime, exposing isReady and show as prototype functions and
 * defining no instance properties. findPrototypeId maps a name to an id by length and then by
 * exact match. initPrototypeId registers each id as a tagged function with its arity, and
 * execIdCall sends calls by id to wrappers that unwrap the Java proxy and forward the call. The
 * first exact instance becomes the shared default prototype, which getProxyPrototype returns and
 * dispose clears.
 */
package com.pelmera.adcolony;

import java.util.HashMap;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxyPrototype;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class VideoAdProxyPrototype extends KrollProxyPrototype
{

	/**
	 * No instance-property ids are defined for this class.
	 */
	public static final int MAX_INSTANCE_ID = -1;
	/**
	 * Equals Id_show, the highest prototype-method id.
	 */
	public static final int MAX_PROTOTYPE_ID = 3;

	private static final String TAG = "VideoAdProxyPrototype";
	private static final String CLASS_TAG = "VideoAdProxy";
	private static VideoAdProxyPrototype videoAdProxyPrototype;
	private static final boolean DBG = TiConfig.LOGD;


	public static VideoAdProxyPrototype getProxyPrototype()
	{
		return videoAdProxyPrototype;
	}

	public static void dispose()
	{
		if (DBG) {
			Log.d(TAG, "dispose()");
		}

		videoAdProxyPrototype = null;
	}

	public VideoAdProxyPrototype()
	{
		super();

		// only have one default prototype per module
		if (videoAdProxyPrototype == null && getClass().equals(VideoAdProxyPrototype.class)) {
			// Only the first exact instance, not a subclass, becomes the shared default and
			// registers its class.
			videoAdProxyPrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}
	}

	@Override
	public Scriptable getPrototype()
	{
		// The default prototype chains to the base proxy prototype, and other instances chain to
		// the default to inherit its methods.
		if (this == videoAdProxyPrototype) {
			return KrollProxyPrototype.getProxyPrototype();
		} else {
			return videoAdProxyPrototype;
		}
	}

	protected Class<? extends Proxy> getParent()
	{
		return KrollProxyPrototype.class;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		return KrollProxy.createProxy(VideoAdProxy.class, getRhinoObject(), args, creationUrl);
	}

	public Object isReady(Context context, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "isReady()");
		}

		Object result = Undefined.instance;
		try {
			// A thisObj that is not a Proxy around a VideoAdProxy fails the cast and is rethrown
			// as a script error.
			VideoAdProxy proxy = (VideoAdProxy) ((Proxy) thisObj).getProxy();

			// The boolean result is autoboxed into the returned Object.
			result = proxy.isReady();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}

		return result; 
	}

	public Object show(Context context, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "show()");
		}

		Object result = Undefined.instance;
		try {
			VideoAdProxy proxy = (VideoAdProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("show: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			// The options object must convert to a HashMap; VideoAdProxy.show reads its onStart
			// and onFinish entries.
			HashMap arg0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			result = proxy.show(arg0);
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
		int id = 0;
		String X = null;
		switch (s.length()) {
			// Each name has its own length, so length alone picks the candidate. For example,
			// "shoe" has length 4 but fails the equality check and returns 0.
			case 4 :
				X = "show"; 
				id = Id_show; 
				break;
			case 7 :
				X = "isReady"; 
				id = Id_isReady; 
				break;
			case 11 :
				X = "constructor"; 
				id = Id_constructor; 
				break;
		}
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
		switch (id) {
			case Id_constructor :
				name = "constructor";
				arity = 0;
				break;
			case Id_isReady :
				name = "isReady";
				arity = 0;
				break;
			case Id_show :
				name = "show";
				arity = 1;
				break;
			default :
				super.initPrototypeId(id);
				return;
		}
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Functions not tagged with this class's tag belong to the parent prototype.
		if (!f.hasTag(CLASS_TAG)) {
		return super.execIdCall(f, cx, scope, thisObj, args);
		}

		// Climbs to the nearest object of this prototype type so that inherited calls reach the
		// wrapped proxy.
		while (thisObj != null && !(thisObj instanceof VideoAdProxyPrototype)) {
			thisObj = thisObj.getPrototype();
		}
		int id = f.methodId();

		Object result = null;
		switch (id) {
			case Id_constructor :
				result = jsConstructor(scope, args);
				break;
			case Id_isReady :
				result = isReady(cx, thisObj, args);
				break;
			case Id_show :
				result = show(cx, thisObj, args);
				break;
			default:
				throw new IllegalArgumentException(String.valueOf(id));
		}

		return result;
	}

	/**
	 * Ids 1 to 3 match MAX_PROTOTYPE_ID.
	 */
	private static final int Id_constructor = 1, Id_isReady = 2, Id_show = 3;


	public String getClassName()
	{
		return CLASS_TAG;
	}
}
