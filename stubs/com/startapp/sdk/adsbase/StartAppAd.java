// Stand-in for the StartApp ad SDK, which no registry serves: showing an interstitial only logs
// it, so that the app's code runs. No ad network is reached.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public static void showAd(Context context) {
		Log.i("StartAppAd", "stand-in interstitial for app " + StartAppSDK.appId + " in " + context.getClass().getSimpleName());
	}
}
