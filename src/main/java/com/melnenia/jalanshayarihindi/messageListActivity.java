/*
 * Lists the messages of one category. It reads "dbName", "CatType" and "CatId" from the intent,
 * which optionActivity or CategoryClickListener builds. It loads that category's messages from the
 * database and closes it, then hands the texts and the whole list to MessageListAdapter. A banner
 * ad is loaded first.
 */
package com.melnenia.jalanshayarihindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import adhelper.AdsHelper;
import adhelper.DatabaseHelper;
import adhelper.MessageList;
import adhelper.StartAppHelper;

public class messageListActivity  extends AppCompatActivity
{
	String databaseName;
	String categoryId,categoryTitle;
	private DatabaseHelper database;
	private MessageList messageList;
	// Banner Ad
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		StartAppHelper startApp=new StartAppHelper(this);
		setContentView(R.layout.activity_message_list);
		getSupportActionBar().hide();

		// Banner Ad
		adView=findViewById(R.id.adView);
		AdsHelper adHelper=new AdsHelper(this, adView);
		adHelper.loadBanner();

		Intent intent = getIntent();
		// String extras can be read as CharSequence. toString throws if the extra is missing, so
		// every caller must set "dbName" and "CatType".
		databaseName = intent.getCharSequenceExtra("dbName").toString();
		categoryTitle = intent.getCharSequenceExtra("CatType").toString().trim();
		categoryId = intent.getStringExtra("CatId");

		TextView txtView = findViewById(R.id.title);
		txtView.setText(categoryTitle);

		this.database = new DatabaseHelper(this,this.databaseName);
		this.database.openDatabase();
		// All messages are loaded before the database closes. The adapter and the detail screen
		// use only this in-memory list.
		this.messageList = this.database.getMessages(this.categoryId);
		this.database.close();
		MessageListAdapter adapter = new
				MessageListAdapter(this,R.layout.custom_message_list_view,this.messageList.getTexts(), this.messageList,categoryTitle,categoryId);
		ListView list=findViewById(R.id.ListSMS);
		list.setAdapter(adapter);

		findViewById(R.id.btn_back).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on back, from the first ACTION_DOWN, finishes the screen. Returning
				// false leaves the event unconsumed.
				messageListActivity.this.finish();
				return false;
			}
		});
	}
}
