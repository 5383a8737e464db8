/*
 * Passes Titanium's external-module bootstrap call on to a native method declared here.
 */
package com.pelmera.adcolony;

import org.appcelerator.kroll.KrollExternalModule;

public class AdcolonymoduleBootstrap implements KrollExternalModule {

    @Override
    public void bootstrap() {
        nativeBootstrap();
    }
    private native void nativeBootstrap();

}
