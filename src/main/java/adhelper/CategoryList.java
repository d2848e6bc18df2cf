package adhelper;

import java.util.ArrayList;

/**
 * The categories of one language: names, ids and reward flags at the same positions. A flag of 0
 * marks a locked category.
 */
public class CategoryList {
	/**
	 * All three lists must grow together, so one position names the same category in each.
	 */
	private final ArrayList<String> names = new ArrayList<>();
	private final ArrayList<Integer> ids = new ArrayList<>();
	private final ArrayList<Integer> rewards = new ArrayList<>();

	public ArrayList<String> getNames() {
		return names;
	}

	public ArrayList<Integer> getIds() {
		return ids;
	}

	public ArrayList<Integer> getRewards() {
		return rewards;
	}
}
