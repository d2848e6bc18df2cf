/*
 * Backs the category list with three parallel lists: names, ids and lock flags, all read by the
 * same position. Each getView call inflates a new row and sets its name. It shows a lock icon when
 * the flag is 0, and picks the header image by comparing the id with the resource strings cat1 to
 * cat4. Each row gets its own CategoryClickListener, which reads this adapter's package-private
 * fields directly.
 */
package com.melnenia.jalanshayarihindi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CategoryListAdapter extends ArrayAdapter<String> {

	/**
	 * These fields are package-private so that CategoryClickListener and ConfirmClickListener can
	 * read them through the adapter.
	 */
	Activity activity;
	ArrayList<String> categoryNames;
	ArrayList<Integer> categoryIds;
	ArrayList<Integer >lockFlags;
	String langId;

	String dbName;
	public CategoryListAdapter(Activity activity, int layoutId,
                               ArrayList<String> categories,
                               ArrayList<Integer> categoryIds,
                               ArrayList<Integer> lockFlags,
                               String dbName, String langId) {
		super(activity, layoutId, categories);
		this.langId=langId;
		this.activity = activity;
		this.categoryNames = categories;
		this.categoryIds = categoryIds;
        this.dbName = dbName;
		this.lockFlags=lockFlags;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused. Every call inflates a fresh row with no parent, so scrolling
        // creates a new view each time.
        View view = inflater.inflate(R.layout.custom_category_view, null);
        TextView text = view.findViewById(R.id.text1);
        text.setText(categoryNames.get(position).trim());
		ImageView imageView = view.findViewById(R.id.imageView);
		// Only a flag of 0 sets the lock image. Any other value leaves whatever the layout
		// defines.
		if(lockFlags.get(position)==0)
		{
			imageView.setImageResource(R.drawable.lock);
		}
		ImageView topimageV = view.findViewById(R.id.cat_img);

		// The Integer id is turned into a string to compare with the resource strings. For
		// example, an id equal to cat2 gets opt_img3. An id that matches none of the four keeps
		// the layout's default image.
		if (categoryIds.get(position).toString().equals(activity.getResources().getString(R.string.cat1))) {
			topimageV.setImageResource(R.drawable.opt_img1);
		} else if (categoryIds.get(position).toString().equals(activity.getResources().getString(R.string.cat2))) {
			topimageV.setImageResource(R.drawable.opt_img3);
		} else if (categoryIds.get(position).toString().equals(activity.getResources().getString(R.string.cat3))) {
			topimageV.setImageResource(R.drawable.opt_img5);
		} else if (categoryIds.get(position).toString().equals(activity.getResources().getString(R.string.cat4))) {
			topimageV.setImageResource(R.drawable.opt_img7);
		}
		LinearLayout inflaterLayout = view.findViewById(R.id.lineatText);

		// The listener captures this row's position. The parallel lists must not change order
		// while rows are shown.
		view.setOnClickListener(new CategoryClickListener(this,position));
        return view;
    }
}
