package org.appcelerator.kroll;

/** Stand-in for the app framework's native module bootstrap type (host part). */
public interface KrollExternalModule {
	void bootstrap();
}
