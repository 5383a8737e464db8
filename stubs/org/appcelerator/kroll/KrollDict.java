package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

/** Replacement for the app framework's dictionary of script options. */
public class KrollDict extends HashMap<String, Object> {

	public KrollDict(Map<? extends String, ? extends Object> map) {
		super(map);
	}

	public boolean containsKeyAndNotNull(String key) {
		return get(key) != null;
	}

	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}
}
