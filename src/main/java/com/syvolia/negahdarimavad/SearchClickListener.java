/*
 * Search button handler for the list screen: it hides the keyboard first. An empty query restores
 * the full adapter and filterMode 0; any other query goes to filterItems.
 */
package com.syvolia.negahdarimavad;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchClickListener implements View.OnClickListener {
    final FehrestListActivity activity;
    final InputMethodManager inputMethodManager;

    SearchClickListener(FehrestListActivity activity,InputMethodManager inputMethodManager){
        this.activity=activity;
        this.inputMethodManager=inputMethodManager;
    }

    @Override
    public void onClick(View v) {
        inputMethodManager.hideSoftInputFromWindow(activity.searchField.getWindowToken(), 0);
        String query=activity.searchField.getText().toString();
        if(query.isEmpty()){
            activity.listView.setAdapter(activity.adapter);
            // filterMode 0 tells the item click listener to read positions from the full list
            // again.
            activity.filterMode=0;
        }
        else{
            activity.filterItems(query);
        }
    }
}
