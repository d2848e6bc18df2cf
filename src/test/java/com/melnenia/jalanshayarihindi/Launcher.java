/*
 * Starts whichever activity the launcher entry names and prints, depth first and indented by two
 * spaces, the text of every visible text view on its screen. Subtrees hidden at any level are
 * skipped.
 */
package com.melnenia.jalanshayarihindi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, under Robolectric, and prints the texts its first screen
 * shows. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// visible() attaches the window so the decor view holds the laid-out content.
		Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
		System.out.println("Started " + type.getSimpleName() + ":");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden or gone parent hides its children too, so the whole subtree is skipped.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are skipped; a view that is both a text view and a group would print and
		// then recurse.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
