package org.appcelerator.kroll;

/** Replacement for the app framework's type of the Java object behind a script object. */
public interface KrollProxySupport {
}
