package org.appcelerator.kroll.util;

/** Stand-in for the app framework's asset reader: assets are read through the app's AssetCrypt. */
public class KrollAssetHelper {

	public interface AssetCrypt {
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt assetCrypt) {
		KrollAssetHelper.assetCrypt = assetCrypt;
	}

	public static String readAsset(String path) {
		return assetCrypt.readAsset(path);
	}
}
