/*
 * Main menu. Odd options 1, 3, 5 and 7 open messageListActivity directly, using the category ids
 * cat1 to cat4 and the shared database name. Even options 2, 4, 6 and 8 open CategoryActivity with
 * langId "1" to "4", which lists sub-categories that may be locked. option12 opens an external
 * link. A banner ad is loaded on create.
 */
package com.melnenia.jalanshayarihindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import adhelper.AdsHelper;
import adhelper.StartAppHelper;

public class optionActivity extends AppCompatActivity {
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only constructed here. Unlike MessageDetailActivity, this screen does not call showAd.
		StartAppHelper startApp=new StartAppHelper(this);
		setContentView(R.layout.activity_option);
		getSupportActionBar().hide();

		// Banner Ad
		adView=findViewById(R.id.adView);
		AdsHelper adHelper=new AdsHelper(this, adView);
		adHelper.loadBanner();


		
		findViewById(R.id.option1).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			    // These keys must match what messageListActivity reads. A missing "dbName" or
			    // "CatType" would make its toString throw.
			    Intent i = new Intent(getApplicationContext(), messageListActivity.class);
				i.putExtra("CatType", getResources().getString(R.string.option1));
				i.putExtra("dbName", getResources().getString(R.string.app_db));
				// cat1 is also the string the adapters compare against, so these rows show
				// opt_img1.
				i.putExtra("CatId", getResources().getString(R.string.cat1));		
				startActivity(i);
			}
		});
		findViewById(R.id.option2).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(getApplicationContext(), CategoryActivity.class);
				// This langId selects the categories in CategoryActivity. CategoryClickListener
				// also uses it to pick the lock message, where "1" gives lock_1.
				i.putExtra("langId","1");
				i.putExtra("cat_type", getResources().getString(R.string.option2));
			    startActivity(i);
			}
		});
		findViewById(R.id.option3).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(getApplicationContext(), messageListActivity.class);
				i.putExtra("CatType", getResources().getString(R.string.option3));
				i.putExtra("dbName", getResources().getString(R.string.app_db));
				// cat2 makes the adapters show opt_img3.
				i.putExtra("CatId", getResources().getString(R.string.cat2));	
				startActivity(i);
			}
		});
		findViewById(R.id.option4).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(getApplicationContext(), CategoryActivity.class);
				// langId "2" loads the second language's categories and the lock_2 message.
				i.putExtra("langId","2");
				i.putExtra("cat_type", getResources().getString(R.string.option4));
				startActivity(i);
			}
		});
		findViewById(R.id.option5).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(getApplicationContext(), messageListActivity.class);
				i.putExtra("CatType", getResources().getString(R.string.option5));
				i.putExtra("dbName", getResources().getString(R.string.app_db));
				// cat3 makes the adapters show opt_img5.
				i.putExtra("CatId", getResources().getString(R.string.cat3));			
				startActivity(i);
			}
		});
		findViewById(R.id.option6).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(getApplicationContext(), CategoryActivity.class);
				// langId "3" loads the third language's categories and the lock_3 message.
				i.putExtra("langId","3");
				i.putExtra("cat_type", getResources().getString(R.string.option6));
				startActivity(i);
			}
		});
		findViewById(R.id.option7).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(getApplicationContext(), messageListActivity.class);
				i.putExtra("CatType", getResources().getString(R.string.option7));
				i.putExtra("dbName", getResources().getString(R.string.app_db));
				// cat4 makes the adapters show opt_img7.
				i.putExtra("CatId", getResources().getString(R.string.cat4));	
				startActivity(i);
			}
		});
		findViewById(R.id.option8).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(getApplicationContext(), CategoryActivity.class);
				// langId "4" loads the fourth language's categories and the lock_4 message.
				i.putExtra("langId","4");
				i.putExtra("cat_type", getResources().getString(R.string.option8));
				startActivity(i);
			}
		});


	findViewById(R.id.option12).setOnClickListener(new View.OnClickListener()
	{
		@Override
		public void onClick(View arg0)
		{
			// The system picks an app to handle the link. If no app can, startActivity throws
			// ActivityNotFoundException.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more_app_link)));
			startActivity(intent);
		}
	});

	}
	

	
}
