package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

/** Replacement for the app framework's module base: a proxy, and the registry of module infos. */
public class KrollModule extends KrollProxy {

	private static final Map<String, KrollModuleInfo> customModuleInfos = new HashMap<>();

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfos.put(info.getId(), info);
	}

	public static KrollModuleInfo getCustomModuleInfo(String id) {
		return customModuleInfos.get(id);
	}
}
