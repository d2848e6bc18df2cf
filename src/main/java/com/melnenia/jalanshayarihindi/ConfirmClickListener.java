/*
 * Runs when Confirm is pressed in the lock dialog. It creates an AdsHelper on the list's activity
 * and asks it to show a rewarded ad, passing the tapped category's id and the prepared
 * message-list intent.
 */
package com.melnenia.jalanshayarihindi;

import android.content.DialogInterface;
import android.content.Intent;

import adhelper.AdsHelper;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final CategoryClickListener clickListener;

    final Intent intent;

    ConfirmClickListener(CategoryClickListener clickListener, Intent intent) {
        this.clickListener = clickListener;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        AdsHelper adsHelper = new AdsHelper(clickListener.adapter.activity);
        // The id is looked up again from the adapter by the saved row position, so it matches the
        // "CatId" extra already in the intent.
        adsHelper.showRewardedAd(clickListener.adapter.categoryIds.get(clickListener.position).toString(), intent);
    }

}
