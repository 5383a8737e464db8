/*
 * Registers each prototype class under its proxy's Java class name, the same names used when
 * resolving VideoAd bindings.
 */
package com.pelmera.adcolony;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class adcolonymoduleGeneratedBindings
{
	public static void init()
	{
		KrollBindings.addExternalBinding("com.pelmera.adcolony.AdcolonymoduleModule", AdcolonymoduleModulePrototype.class);
		KrollBindings.addExternalBinding("com.pelmera.adcolony.VideoAdProxy", VideoAdProxyPrototype.class);
	}
}
