/*
 * Backs the message list of one category. Each row shows a message rendered from HTML, plus an
 * icon chosen by comparing the category id with cat1 to cat4. Because the id is the same for every
 * row, all rows share one icon. Tapping a row's text area opens MessageDetailActivity with the
 * full text list, the title, the id and the tapped position, so the pager starts on that message.
 */
package com.melnenia.jalanshayarihindi;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adhelper.MessageList;

import java.util.ArrayList;

public class MessageListAdapter extends ArrayAdapter<String> {

	Activity activity;
	String langId;
	ArrayList<String> messages;
	String categoryName;
	String categoryId;
	/**
	 * Source of the list forwarded to the detail screen. messageListActivity builds the displayed
	 * messages from this same object's getTexts.
	 */
	private MessageList messageList;
	public MessageListAdapter(Activity activity, int resource, ArrayList<String> messages, MessageList messageList, String categoryName, String categoryId) {
		super(activity, resource, messages);
		this.activity = activity;
		this.messages = messages;
		this.categoryName = categoryName;
		this.categoryId = categoryId;
		this.messageList = messageList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, without a parent, and convertView is ignored.
		View view = inflater.inflate(R.layout.custom_message_list_view, null);
		TextView textView = view.findViewById(R.id.text1);
		ImageView imgView = view.findViewById(R.id.listicon);
		// Stored texts may contain HTML markup. The text is trimmed first, then parsed into styled
		// text.
		textView.setText(Html.fromHtml(messages.get(position).trim()));
		// Matching cat1 gives opt_img1, cat2 gives opt_img3, cat3 gives opt_img5 and cat4 gives
		// opt_img7. Any other id leaves the layout's default.
		if (categoryId.equals(activity.getResources().getString(R.string.cat1))) {
			imgView.setImageResource(R.drawable.opt_img1);
		} else if (categoryId.equals(activity.getResources().getString(R.string.cat2))) {
			imgView.setImageResource(R.drawable.opt_img3);
		} else if (categoryId.equals(activity.getResources().getString(R.string.cat3))) {
			imgView.setImageResource(R.drawable.opt_img5);
		} else if (categoryId.equals(activity.getResources().getString(R.string.cat4))) {
			imgView.setImageResource(R.drawable.opt_img7);
		}


		LinearLayout inflaterLayout = view.findViewById(R.id.lineatText);

		// The listener sits on the inner text layout, not on the whole row. Only taps inside that
		// area open the detail screen.
		inflaterLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MessageListAdapter.this.activity, MessageDetailActivity.class);
				intent.putExtra("MsgCat", categoryName);
                intent.putExtra("catId", categoryId);
				intent.putStringArrayListExtra("MessagesList", messageList.getTexts());
				// The detail pager uses this as its start page. It is valid only while getTexts
				// keeps the same order as the displayed list.
				intent.putExtra("MsgId", position);
				intent.putExtra("langId",langId);
								MessageListAdapter.this.activity.startActivity(intent);
			}
		});

		return view;
	}
}
