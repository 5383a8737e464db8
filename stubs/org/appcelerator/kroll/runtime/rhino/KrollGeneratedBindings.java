package org.appcelerator.kroll.runtime.rhino;

import java.util.LinkedHashSet;
import java.util.Set;

/** Replacement for the app framework's record of the prototype classes a runtime has used. */
public class KrollGeneratedBindings {

	private static final Set<Class<?>> usedPrototypeClasses = new LinkedHashSet<>();

	public static void registerUsedPrototypeClass(Class<?> prototypeClass) {
		usedPrototypeClasses.add(prototypeClass);
	}

	/** Calls the static dispose() of every used prototype class, so the next runtime makes new ones. */
	public static void dispose() {
		try {
			for (Class<?> prototypeClass : usedPrototypeClasses) {
				prototypeClass.getMethod("dispose").invoke(null);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		usedPrototypeClasses.clear();
	}
}
