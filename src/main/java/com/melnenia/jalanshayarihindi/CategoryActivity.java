/*
 * Shows the sub-categories for one language chosen in the main menu. It first loads a banner ad,
 * then reads the "langId" and "cat_type" extras and shows the trimmed "cat_type" text as the
 * screen title. It opens the bundled database, loads the categories for that language, and closes
 * the database before building the list. The adapter therefore works only on in-memory lists:
 * names, ids and lock flags, which share one index per category.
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
import adhelper.CategoryList;
import adhelper.DatabaseHelper;
import adhelper.StartAppHelper;

public class CategoryActivity extends AppCompatActivity
{
	ListView categoryList;
	private DatabaseHelper database;
	private CategoryList categories;
	private String databaseName;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		StartAppHelper startApp=new StartAppHelper(this);
		setContentView(R.layout.activity_category);
		getSupportActionBar().hide();
		adView=findViewById(R.id.adView);
		//Banner Ad
		AdsHelper adHelper=new AdsHelper(this, adView);
		adHelper.loadBanner();

		databaseName=getResources().getString(R.string.app_db);
		Intent intent=getIntent();
		String lang=intent.getStringExtra("langId");
		String langDesc=intent.getStringExtra("cat_type");
		TextView txtView=findViewById(R.id.title);
		// The caller must supply "cat_type". A missing extra gives null, and trim would then
		// throw.
		langDesc=langDesc.trim();
		txtView.setText(langDesc);
		database = new DatabaseHelper(this,databaseName);
		database.openDatabase();
		// The three lists returned here are handed to the adapter in parallel. Index i in each
		// list describes the same category.
		this.categories= database.getCategories(lang);
		database.close();
		CategoryListAdapter adapter = new
				CategoryListAdapter(this, R.layout.custom_category_view,this.categories.getNames(),categories.getIds(),categories.getRewards(),databaseName,lang);
		categoryList=findViewById(R.id.categoryList);
		categoryList.setAdapter(adapter);

		findViewById(R.id.btn_back).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch event finishes the screen, starting with the first ACTION_DOWN.
				// Returning false leaves the event unconsumed.
				CategoryActivity.this.finish();
				return false;
			}
		});
	}
}
