package ti.admob;

import org.appcelerator.kroll.KrollExternalModule;

/** Stand-in for the other ad module's native bootstrap: nothing here calls it. */
public class AdmobBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
