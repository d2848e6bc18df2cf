/*
 * Drives the app under Robolectric from its launcher screen by clicking views and then building
 * whichever activity each click asked to start. home, tap and next form a chain: a click queues an
 * intent on the shadow application, and next runs pending main-thread work and builds that
 * intent's activity. Two shadows replace ad classes only in the tests that name them: one makes
 * rewarded ads load and pay out at once, the other counts interstitial loads. rewardOf and the
 * last test read the lock flags straight from the app's own database, so they see what the screens
 * wrote.
 */
package com.melnenia.jalanshayarihindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import adhelper.CategoryList;
import adhelper.DatabaseHelper;

/** The jobs of shared/jobs.md, each from the home menu as the app joins its screens. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * The same application object the activities run in, so its shadow records every startActivity
	 * they make.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Plays the ad network offline: the rewarded ad loads and its reward is earned. */
	@Implements(RewardedAd.class)
	public static class ShadowRewardedAd {
		/**
		 * Does nothing, so building the ad reaches no SDK setup and needs no network.
		 */
		@Implementation
		protected void __constructor__(Context context, String adUnitId) {
		}

		/**
		 * Calls back synchronously, which puts the show and the reward inside the click that asked
		 * for the ad.
		 */
		@Implementation
		protected void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
			callback.onRewardedAdLoaded();
		}

		/**
		 * Pays out with a null item; AdsHelper ignores the item, so it only matters that
		 * onUserEarnedReward runs, unlocking the category and starting the intent.
		 */
		@Implementation
		protected void show(Activity activity, RewardedAdCallback callback) {
			callback.onUserEarnedReward(null);
		}
	}

	/** Counts the interstitials asked for. */
	@Implements(InterstitialAd.class)
	public static class ShadowInterstitialAd {
		/**
		 * Static, so the test that reads it sets it to 0 first.
		 */
		static int loads;

		@Implementation
		protected void loadAd(AdRequest request) {
			loads++;
		}
	}

	/**
	 * Checks that the launcher entry resolves to optionActivity before building it, so a changed
	 * manifest fails here rather than later.
	 */
	private Activity home() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(optionActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(optionActivity.class, launch).setup().get();
	}

	/** Starts the activity that the last startActivity asked for, as the system would. */
	private Activity next() throws Exception {
		// Without idling, work the click posted to the main looper would not have run and no
		// intent would be queued yet.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(app).getNextStartedActivity();
		// If nothing was started, intent is null and this throws, which fails the test.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Returns the screen the click opened, not the one clicked.
	 */
	private Activity tap(Activity activity, int id) throws Exception {
		activity.findViewById(id).performClick();
		return next();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Compares resource ids, not pixels: the shadow remembers which drawable resource the image
	 * was built from.
	 */
	private static int drawable(View row, int id) {
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Builds a fresh row from the adapter, unattached to the list; clicks on it still reach the
	 * listeners the adapter put on it.
	 */
	private View row(Activity activity, int list, int position) {
		ListView listView = activity.findViewById(list);
		return listView.getAdapter().getView(position, null, listView);
	}

	/**
	 * Uses a second helper on the same database name, so it reads what the app committed; position
	 * follows id order.
	 */
	private int rewardOf(String lang, int position) {
		DatabaseHelper database = new DatabaseHelper(app, app.getString(R.string.app_db));
		database.openDatabase();
		int reward = database.getCategories(lang).getRewards().get(position);
		database.close();
		return reward;
	}

	@Test
	public void launcherOpensHomeMenuWithOptionsAndBanner() {
		AppCompatActivity home = (AppCompatActivity) home();
		assertFalse(home.getSupportActionBar().isShowing());
		assertEquals(app.getString(R.string.option8), text(home, R.id.option8));
		assertEquals("More Apps", text(home, R.id.option12));
		// isShown needs the banner and all its parents visible.
		assertTrue(home.findViewById(R.id.adView).isShown());
	}

	@Test
	public void fixedCategoryOptionOpensItsMessagesRenderedWithIcon() throws Exception {
		Activity list = tap(home(), R.id.option5);
		assertEquals(app.getString(R.string.cat3), list.getIntent().getStringExtra("CatId"));
		assertEquals(app.getString(R.string.option5), text(list, R.id.title));
		assertEquals(3, ((ListView) list.findViewById(R.id.ListSMS)).getAdapter().getCount());
		View first = row(list, R.id.ListSMS, 0);
		assertEquals("Jalne walon ki dua se\nhamari shohrat badhti hai.", ((TextView) first.findViewById(R.id.text1)).getText().toString());
		assertEquals(R.drawable.opt_img5, drawable(first, R.id.listicon));
	}

	@Test
	public void languageOptionListsItsCategoriesWithLockAndPicture() throws Exception {
		Activity categories = tap(home(), R.id.option2);
		assertEquals(app.getString(R.string.option2), text(categories, R.id.title));
		// Two rows for this language; row 0 is unlocked and row 1 locked in the bundled data.
		assertEquals(2, ((ListView) categories.findViewById(R.id.categoryList)).getAdapter().getCount());
		assertEquals(R.drawable.opt_img1, drawable(row(categories, R.id.categoryList, 0), R.id.cat_img));
		assertEquals(R.drawable.unlocked, drawable(row(categories, R.id.categoryList, 0), R.id.imageView));
		assertEquals(R.drawable.lock, drawable(row(categories, R.id.categoryList, 1), R.id.imageView));
	}

	@Test
	public void openRowOpensItsMessageList() throws Exception {
		Activity categories = tap(home(), R.id.option4);
		// A row that is already unlocked opens its list straight away, with no dialog.
		row(categories, R.id.categoryList, 0).performClick();
		Activity list = next();
		assertEquals("3", list.getIntent().getStringExtra("CatId"));
		assertEquals("Jealousy Status", text(list, R.id.title));
	}

	@Test
	@Config(shadows = ShadowRewardedAd.class)
	public void lockedRowAsksThenUnlocksThroughRewardedAd() throws Exception {
		Activity categories = tap(home(), R.id.option2);
		row(categories, R.id.categoryList, 1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.lock_1), shadowOf(dialog).getMessage().toString());
		// The negative button must close the dialog with nothing started and the flag still 0.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(0, rewardOf("1", 1));

		// Second try: positive runs the shadowed rewarded ad, which flips the flag of category 2
		// from 0 to 1 and opens its list.
		row(categories, R.id.categoryList, 1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Activity list = next();
		assertEquals("2", list.getIntent().getStringExtra("CatId"));
		assertEquals(1, rewardOf("1", 1));
	}

	@Test
	public void offlineRewardedLoadFailsWithToastAndStaysLocked() throws Exception {
		Activity categories = tap(home(), R.id.option8);
		row(categories, R.id.categoryList, 1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// No shadow here, so the real SDK tries to load offline; two minutes of looper time lets
		// its failure callback show the toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		assertEquals(app.getString(R.string.ad_failed), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(0, rewardOf("4", 1));
	}

	@Test
	@Config(shadows = ShadowInterstitialAd.class)
	public void pagerOpensAtTappedMessageAndStepsWithinBounds() throws Exception {
		// Reset because the count is static.
		ShadowInterstitialAd.loads = 0;
		Activity list = tap(home(), R.id.option1);
		row(list, R.id.ListSMS, 1).findViewById(R.id.lineatText).performClick();
		Activity detail = next();
		ViewPager pager = detail.findViewById(R.id.pager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(app.getString(R.string.option1), text(detail, R.id.title));
		detail.findViewById(R.id.btn_forw).performClick();
		detail.findViewById(R.id.btn_forw).performClick();
		// Two forward taps from item 1 stay at 2, so the pager has three items and does not step
		// past its last.
		assertEquals(2, pager.getCurrentItem());
		for (int i = 0; i < 3; i++) {
			detail.findViewById(R.id.btn_prev).performClick();
		}
		// Three back taps from 2 stop at 0.
		assertEquals(0, pager.getCurrentItem());

		// Interstitials keep coming every five steps, swiped or tapped.
		for (int i = 0; i < 14; i++) {
			pager.beginFakeDrag();
			// Drags alternate between next page and previous page, so fourteen of them end back at
			// item 0.
			pager.fakeDragBy(i % 2 == 0 ? -200 : 200);
			pager.endFakeDrag();
		}
		assertEquals(0, pager.getCurrentItem());
		detail.findViewById(R.id.btn_forw).performClick();
		detail.findViewById(R.id.btn_prev).performClick();
		// Counts taps and swipes together, ending with one more forward and back.
		assertEquals(5, ShadowInterstitialAd.loads);
	}

	@Test
	public void shareButtonsSendTitleAndCurrentMessage() throws Exception {
		Activity list = tap(home(), R.id.option3);
		row(list, R.id.ListSMS, 0).findViewById(R.id.lineatText).performClick();
		Activity detail = next();
		detail.findViewById(R.id.btn_forw).performClick();
		detail.findViewById(R.id.detailTextShare).performClick();
		// The chooser wraps the plain-text send intent in EXTRA_INTENT.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The shared text starts with the screen title and contains the message shown after one
		// step forward.
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.startsWith("Jealousy Status"));
		assertTrue(text.contains("Some people burn,<br>so that I can shine."));
		// Sends the same text as the chooser, but straight to a fixed package with no chooser.
		detail.findViewById(R.id.btn_what).performClick();
		Intent whatsApp = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
		assertEquals("com.whatsapp", whatsApp.getPackage());
		assertEquals(text, whatsApp.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backButtonsCloseTheirScreens() throws Exception {
		Activity categories = tap(home(), R.id.option6);
		// These back buttons react to a touch down, not a click, so a raw event is sent.
		categories.findViewById(R.id.btn_back).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(categories.isFinishing());
		Activity list = tap(home(), R.id.option7);
		list.findViewById(R.id.btn_back).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(list.isFinishing());
		// The list screen is finishing but its views still work, so it can open a detail screen.
		row(list, R.id.ListSMS, 0).findViewById(R.id.lineatText).performClick();
		Activity detail = next();
		// The detail screen's back button reacts to a plain click.
		detail.findViewById(R.id.btn_back).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void moreAppsOpensLinkInViewer() throws Exception {
		// More Apps opens the link string resource in a viewer rather than one of the app's own
		// screens.
		home().findViewById(R.id.option12).performClick();
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(app.getString(R.string.more_app_link), view.getDataString());
	}

	@Test
	public void categoriesAreOnlyTheAskedLanguagesWithTheirFlags() {
		DatabaseHelper database = new DatabaseHelper(app, app.getString(R.string.app_db));
		database.openDatabase();
		// Language "3" returns ids 5 and 6 only, in id order, with names and flags at matching
		// positions.
		CategoryList categories = database.getCategories("3");
		database.close();
		assertEquals("[5, 6]", categories.getIds().toString());
		assertEquals("[Jalan Shayari, Attitude Shayari]", categories.getNames().toString());
		assertEquals("[1, 0]", categories.getRewards().toString());
	}
}
