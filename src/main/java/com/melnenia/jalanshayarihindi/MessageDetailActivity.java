/*
 * Pages through the messages of one category, one message per page. It reads the message list, the
 * tapped index and the category title from the intent built by MessageListAdapter, then opens the
 * pager on that index. Swipes and the previous/next buttons share adCounter. Once it reaches 5 it
 * is reset and an interstitial is loaded. The share and WhatsApp buttons send the title plus the
 * current message, padded with line separators, through ShareHelper.
 */
package com.melnenia.jalanshayarihindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import adhelper.AdsHelper;
import adhelper.ShareHelper;
import adhelper.StartAppHelper;

public class MessageDetailActivity extends AppCompatActivity {
    String messageCategory;
    TextView titleView;

    /**
     * Scratch value. Each button click recomputes it from the pager before stepping.
     */
    int currentPage = 0;
    ViewPager pager;
    PagerAdapter pagerAdapter;
    /**
     * Counts page changes since the last interstitial load. It is raised in onPageSelected and in
     * both button handlers.
     */
    int adCounter=0;
    ArrayList<String> extraListA;
    ArrayList<String> extraListB;
    int messageId;
    ArrayList<String> messages;
    // Banner Ad
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        StartAppHelper startAppHelper=new StartAppHelper(this);
        // A StartApp ad is requested each time this screen is created.
        startAppHelper.showAd();

        setContentView(R.layout.activity_message_detail);
        getSupportActionBar().hide();

        // Banner Ad
        adView=findViewById(R.id.adView);
        AdsHelper adHelper=new AdsHelper(this, adView);
        adHelper.loadBanner();

        Intent i = getIntent();
        // The list must be present, because MessagePagerAdapter.getCount calls size on it.
        messages = i.getStringArrayListExtra("MessagesList");
        // A missing "MsgId" falls back to 0, the first message.
        messageId = i.getIntExtra("MsgId", 0);
        messageCategory = i.getStringExtra("MsgCat");
        String categoryId = i.getStringExtra("catId");
        titleView = findViewById(R.id.title);
        titleView.setText(messageCategory);

        pager = findViewById(R.id.pager);
        pagerAdapter = new MessagePagerAdapter(this, messages, extraListA, extraListB);
        pager.setAdapter(pagerAdapter);
        // This runs after setAdapter so that the pager knows the page count and can honour the
        // index.
        pager.setCurrentItem(messageId);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {



            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The threshold is checked when the scroll state changes, not when a page is
                // selected. For example, the fifth swipe raises the counter to 5 in
                // onPageSelected. The next state change, such as settling or idle, resets it to 0
                // and loads the interstitial.
                if(adCounter>=5)
                {
                    adCounter=0;
                    adHelper.loadInterstitial();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Button presses that change the page also reach here through setCurrentItem. They
                // therefore add to the counter here as well as in their own handlers.
                adCounter++;
            }
        });


        findViewById(R.id.btn_prev).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentPage=pager.getCurrentItem();
                // On the first page this gives -1, and ViewPager clamps it to 0. The counter still
                // rises even though the page does not move.
                currentPage--;
                pager.setCurrentItem(currentPage);
                adCounter++;
                if(adCounter>=5)
                {
                    adCounter=0;
                    adHelper.loadInterstitial();
                }
            }
        });
        findViewById(R.id.btn_forw).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentPage=pager.getCurrentItem();
                // On the last page the index passes the end, and ViewPager clamps it to the last
                // page. The counter still counts the click.
                currentPage++;
                pager.setCurrentItem(currentPage);
                adCounter++;
                if(adCounter>=5)
                {
                    adCounter=0;
                    adHelper.loadInterstitial();
                }
            }
        });

        findViewById(R.id.detailTextShare).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Layout of the shared text: the title, three line breaks, the current message,
                // then four line breaks. It uses the platform line separator.
                String text = messageCategory
                        + System.getProperty("line.separator") +
                        System.getProperty("line.separator") +
                        System.getProperty("line.separator") +
                        messages.get(pager.getCurrentItem()) +
                        System.getProperty("line.separator") +
                        System.getProperty("line.separator") +
                        System.getProperty("line.separator") +
                        System.getProperty("line.separator");
                ShareHelper.share(getApplicationContext(),text);
            }

        });

        findViewById(R.id.btn_what).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String text = messageCategory
                        + System.getProperty("line.separator") +
                        System.getProperty("line.separator") +
                        System.getProperty("line.separator") +
                        messages.get(pager.getCurrentItem()) +
                        System.getProperty("line.separator") +
                        System.getProperty("line.separator") +
                        System.getProperty("line.separator") +
                        System.getProperty("line.separator");
                // Same text as the generic share, routed to WhatsApp by ShareHelper.
                ShareHelper.shareWhatsApp(getApplicationContext(),text);
            }

        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Closes this screen and returns to the message list.
                finish();
            }
        });
    }
}
