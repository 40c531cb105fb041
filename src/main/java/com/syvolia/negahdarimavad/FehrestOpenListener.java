/*
 * Click handler for the main screen that starts FehrestListActivity, using the main activity's
 * stored context.
 */
package com.syvolia.negahdarimavad;

import android.content.Intent;
import android.view.View;

    class FehrestOpenListener implements View.OnClickListener {
        final MainActivity activity;

        FehrestOpenListener(MainActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            Intent i = new Intent(activity.context, FehrestListActivity.class);
            activity.startActivity(i);
        }
    }
