package com.ixlario.mobiltv;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/**
 * The app has no encrypted assets, so each asset's text is returned as the app's assets hold it.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {

	@Override
	public String readAsset(String path) {
		try (InputStream in = TiApplication.getInstance().getAssets().open(path)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
