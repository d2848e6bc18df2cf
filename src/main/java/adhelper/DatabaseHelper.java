package adhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's SQLite database: categories per language, with their lock flags, and the messages of
 * each category. It is created from the script assets/shayari.sql on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String SCRIPT = "shayari.sql";
	private final Context context;
	private SQLiteDatabase database;

	public DatabaseHelper(Context context, String name) {
		// With version 1 and an empty onUpgrade, the schema comes only from onCreate, when the
		// database file is first made.
		super(context, name, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try (InputStream in = context.getAssets().open(SCRIPT)) {
			// Statements end with a semicolon at the end of a line.
			for (String statement : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";\\s*\n")) {
				if (!statement.trim().isEmpty()) {
					db.execSQL(statement);
				}
			}
		} catch (IOException e) {
			// This exception is unchecked, so an unreadable script comes out of
			// getWritableDatabase instead of being swallowed.
			throw new IllegalStateException("Cannot read " + SCRIPT, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Call this before any query or update, since they use the field it sets.
	 */
	public void openDatabase() {
		database = getWritableDatabase();
	}

	/** The categories of one language, in id order. */
	public CategoryList getCategories(String langId) {
		CategoryList list = new CategoryList();
		try (Cursor c = database.rawQuery("SELECT id, name, reward FROM category WHERE lang = ? ORDER BY id", new String[] {langId})) {
			while (c.moveToNext()) {
				list.getIds().add(c.getInt(0));
				list.getNames().add(c.getString(1));
				list.getRewards().add(c.getInt(2));
			}
		}
		return list;
	}

	/** The messages of one category, in id order. */
	public MessageList getMessages(String catId) {
		MessageList list = new MessageList();
		try (Cursor c = database.rawQuery("SELECT text FROM message WHERE cat_id = ? ORDER BY id", new String[] {catId})) {
			while (c.moveToNext()) {
				list.getTexts().add(c.getString(0));
			}
		}
		return list;
	}

	/** Marks a category unlocked (flag 1) once its rewarded ad is earned. */
	public void unlockCategory(String catId) {
		ContentValues values = new ContentValues();
		values.put("reward", 1);
		// An id that matches no row changes nothing.
		database.update("category", values, "id = ?", new String[] {catId});
	}
}
