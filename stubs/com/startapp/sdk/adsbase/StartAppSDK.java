// Stand-in for the StartApp ad SDK, which no registry serves: it only keeps the app id it is
// given, so that the app's code runs. No ad network is reached.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
	static String appId;

	public static void init(Context context, String appId, boolean returnAds) {
		StartAppSDK.appId = appId;
	}
}
