/*
 * Opens the detail screen for a tapped list row. The post id comes from the full item list when
 * filterMode is 0 and from the filtered results otherwise, and it is passed as the shomare extra.
 */
package com.syvolia.negahdarimavad;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FehrestItemClickListener implements AdapterView.OnItemClickListener{
    final FehrestListActivity activity;

    FehrestItemClickListener(FehrestListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        int postId;
        // Positions refer to whichever adapter is currently showing, so the source list must match
        // filterMode.
        if(activity.filterMode==0){
            postId=activity.itemProvider.getItem(position).getId();
        }
        else{
            postId=((PostItem)activity.results.get(position)).getId();
        }

        Intent newActivity=new Intent(activity,Tozihat.class);
        newActivity.putExtra("shomare",postId);

        activity.startActivity(newActivity);
    }
}
