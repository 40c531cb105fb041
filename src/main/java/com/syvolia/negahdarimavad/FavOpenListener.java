/*
 * Click handler for the main screen that starts FavActivity, using the main activity's stored
 * context.
 */
package com.syvolia.negahdarimavad;

import android.content.Intent;
import android.view.View;

    class FavOpenListener implements View.OnClickListener {
        final MainActivity activity;

        FavOpenListener(MainActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            Intent i = new Intent(activity.context, FavActivity.class);
            activity.startActivity(i);
        }
    }
