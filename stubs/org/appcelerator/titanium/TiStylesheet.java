package org.appcelerator.titanium;

/** Stand-in for the app framework's stylesheet (host part): the app's has no styles. */
public class TiStylesheet {
}
