package adhelper;

import java.util.ArrayList;

/**
 * The messages of one category, in a stable order.
 */
public class MessageList {
	/**
	 * DatabaseHelper.getMessages fills this in message id order.
	 */
	private final ArrayList<String> texts = new ArrayList<>();

	public ArrayList<String> getTexts() {
		return texts;
	}
}
