package org.appcelerator.kroll.annotations;

/** Stand-in for the app framework's binding annotations: they only mark the code here. */
public @interface Kroll {
	@interface module {
	}

	@interface method {
	}

	@interface proxy {
		Class<?> creatableInModule();
	}
}
