package org.appcelerator.titanium;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the app framework's properties (host part), kept in shared preferences. */
public class TiProperties {

	private final SharedPreferences preferences;

	public TiProperties(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void setString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
}
