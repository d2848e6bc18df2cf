package adhelper;

import android.content.Context;
import android.content.Intent;

/**
 * Sends a message as plain text. The callers pass the application context, hence
 * FLAG_ACTIVITY_NEW_TASK.
 */
public class ShareHelper {

	/** Through the system's share chooser. */
	public static void share(Context context, String text) {
		Intent chooser = Intent.createChooser(textIntent(text), null);
		// Starting an activity from a non-activity context without this flag throws on Android.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	/** Straight to WhatsApp. */
	public static void shareWhatsApp(Context context, String text) {
		Intent intent = textIntent(text);
		// Tied to one package, so if WhatsApp is not installed, startActivity throws
		// ActivityNotFoundException.
		intent.setPackage("com.whatsapp");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static Intent textIntent(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}
}
