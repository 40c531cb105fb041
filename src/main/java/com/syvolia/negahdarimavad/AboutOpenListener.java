/*
 * Click handler for the main screen that starts the AboutUs activity, using the main activity's
 * stored context.
 */
package com.syvolia.negahdarimavad;

import android.content.Intent;
import android.view.View;

    class AboutOpenListener implements View.OnClickListener {
        final MainActivity activity;

        AboutOpenListener(MainActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            Intent i = new Intent(activity.context, AboutUs.class);
            activity.startActivity(i);
        }
    }
