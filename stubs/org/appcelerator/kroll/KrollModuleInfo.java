package org.appcelerator.kroll;

/** Stand-in for the app framework's module info (host part): the runtime needs its name and id. */
public class KrollModuleInfo {

	private final String name, id;

	public KrollModuleInfo(String name, String id, String guid, String version, String description, String author,
			String license, String copyright) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}
}
