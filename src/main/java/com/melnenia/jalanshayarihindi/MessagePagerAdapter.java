/*
 * Supplies one scrollable text page per message to a ViewPager. instantiateItem inflates the page,
 * fills it with HTML-parsed text, adds it to the container, and returns the view itself as the
 * page key. destroyItem removes that same view, and getCount follows the list size.
 */
package com.melnenia.jalanshayarihindi;

import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class MessagePagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<String> messages;
    LayoutInflater inflater;

    public MessagePagerAdapter(Context context, ArrayList<String> messages, ArrayList<String> extraListA, ArrayList<String> extraListB) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is looked up again on each call and kept in the field.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false lets the container's layout params apply without attaching the page. The
        // explicit addView below then does the attaching.
        View itemView = inflater.inflate(R.layout.custom_view_pager, container, false);

        TextView messageText = itemView.findViewById(R.id.txtMessage);
        // Lets a long message scroll inside its TextView.
        messageText.setMovementMethod(new ScrollingMovementMethod());
        messageText.setText(Html.fromHtml(messages.get(position).trim()));


        LinearLayout viewIng = itemView.findViewById(R.id.viewIng);

        // ViewPager expects instantiateItem to add the page to the container itself. Without this
        // line the page would never appear.
        container.addView(itemView);

        return itemView;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

}
