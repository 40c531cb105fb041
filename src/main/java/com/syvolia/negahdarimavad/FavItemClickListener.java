/*
 * Opens the detail screen for a tapped favorites row. The post's id goes in the shomare extra, and
 * the screen is started for a result with request code 1.
 */
package com.syvolia.negahdarimavad;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FavItemClickListener implements AdapterView.OnItemClickListener {
    final FavActivity activity;

    FavItemClickListener(FavActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent=new Intent(activity,Tozihat.class);
        intent.putExtra("shomare",((PostItem)activity.dastavards.get(position)).getId());
        activity.startActivityForResult(intent,1);
    }
}
