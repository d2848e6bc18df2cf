/*
 * Handles a tap on one category row. It builds an intent for messageListActivity that carries the
 * category name, database name and category id. If the row's lock flag is 0, it shows a dialog
 * with a language-specific message, and the Confirm button hands the intent to
 * ConfirmClickListener. Any other flag starts the activity at once.
 */
package com.melnenia.jalanshayarihindi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

/**
 * ConfirmClickListener reads both fields to find the activity and the category id. They are fixed
 * when the row view is built.
 */
class CategoryClickListener implements View.OnClickListener {
	final CategoryListAdapter adapter;
    final int position;
	


	CategoryClickListener(CategoryListAdapter adapter, int position) {
		this.adapter = adapter;
        this.position = position;
	}
	
	@Override
	public void onClick(View view) {
        Intent i = new Intent(adapter.activity, messageListActivity.class);
        // These keys must match the ones messageListActivity reads: "CatType", "dbName" and
        // "CatId".
        i.putExtra("CatType", adapter.categoryNames.get(position).toString());
        i.putExtra("dbName", adapter.dbName);
        i.putExtra("CatId", adapter.categoryIds.get(position).toString());
        // A flag of 0 means locked. CategoryListAdapter uses the same test to draw the lock icon,
        // so the icon and the dialog stay in step.
        if(adapter.lockFlags.get(position)==0) {
        				// Stays empty when langId is not "1" to "4", which gives a dialog with
        				// no message.
        				String lockTxt="";
				if (adapter.langId.equals("1")) {
					lockTxt=adapter.activity.getString(R.string.lock_1);
				} else if (adapter.langId.equals("2")) {
					lockTxt=adapter.activity.getString(R.string.lock_2);
				} else if (adapter.langId.equals("3")) {
					lockTxt=adapter.activity.getString(R.string.lock_3);
				}else if (adapter.langId.equals("4")) {
					lockTxt=adapter.activity.getString(R.string.lock_4);
				}
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
            builder.setCancelable(true);
            builder.setTitle("");
            builder.setMessage(lockTxt);
            builder.setPositiveButton("Confirm", new ConfirmClickListener(this, i));
            // Cancel only dismisses the dialog. The prepared intent is dropped and nothing opens.
            builder.setNegativeButton(android.R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }
        else
        {

            adapter.activity.startActivity(i);
        }
	}
}
