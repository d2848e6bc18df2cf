package adhelper;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.melnenia.jalanshayarihindi.R;

/**
 * Google Mobile Ads for an activity: its banner, interstitials and the rewarded ad that unlocks a
 * category.
 */
public class AdsHelper {
	private final Activity activity;
	private final AdView adView;

	public AdsHelper(Activity activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	/**
	 * Without an AdView, loadBanner throws a NullPointerException, so this form suits only
	 * interstitials and rewarded ads.
	 */
	public AdsHelper(Activity activity) {
		this(activity, null);
	}

	public void loadBanner() {
		adView.loadAd(new AdRequest.Builder().build());
	}

	/** Loads an interstitial and shows it as soon as it has loaded. */
	public void loadInterstitial() {
		// Each call builds and loads a new interstitial, so each call shows one more ad.
		final InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Loads and shows a rewarded ad. Once the reward is earned, the category is unlocked in the
	 * database that the intent's "dbName" names and the intent is started.
	 */
	public void showRewardedAd(final String catId, final Intent intent) {
		final RewardedAd rewardedAd = new RewardedAd(activity, activity.getString(R.string.rewarded_ad_unit_id));
		rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
			@Override
			public void onRewardedAdLoaded() {
				rewardedAd.show(activity, new RewardedAdCallback() {
					@Override
					public void onUserEarnedReward(RewardItem reward) {
						// The database is opened and closed inside the reward callback, so the
						// unlock is written before the intent's activity starts.
						DatabaseHelper database = new DatabaseHelper(activity, intent.getStringExtra("dbName"));
						database.openDatabase();
						database.unlockCategory(catId);
						database.close();
						activity.startActivity(intent);
					}
				});
			}

			@Override
			public void onRewardedAdFailedToLoad(int errorCode) {
				// A failed load only shows a toast: the category stays locked and nothing starts.
				Toast.makeText(activity, R.string.ad_failed, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
