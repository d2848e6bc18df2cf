package adhelper;

import android.app.Activity;

import com.melnenia.jalanshayarihindi.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

/**
 * Starts the StartApp ad SDK for an activity; created before the activity sets its content.
 */
public class StartAppHelper {
	private final Activity activity;

	public StartAppHelper(Activity activity) {
		this.activity = activity;
		// Initialisation runs in the constructor, so constructing the helper is what starts the
		// SDK that showAd uses.
		StartAppSDK.init(activity, activity.getString(R.string.startapp_app_id), false);
	}

	/** Shows StartApp's interstitial. */
	public void showAd() {
		StartAppAd.showAd(activity);
	}
}
