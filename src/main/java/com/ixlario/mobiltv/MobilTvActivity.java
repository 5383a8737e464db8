/*
 * Serves as the app's root activity, taking all behaviour from TiRootActivity.
 */
package com.ixlario.mobiltv;

import org.appcelerator.titanium.TiRootActivity;

public final class MobilTvActivity extends TiRootActivity {
}
