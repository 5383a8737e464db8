package org.appcelerator.kroll;

import java.util.HashMap;

/** Replacement for the app framework's script function type. */
public interface KrollFunction {
	/** Calls the function later, on the main looper, with thisObj as this and args as its argument. */
	void callAsync(Object thisObj, HashMap args);
}
