/*
 * Click handler that asks the main activity to show its share dialog.
 */
package com.syvolia.negahdarimavad;

import android.view.View;

    class MainActionClickListener implements android.view.View.OnClickListener {
        final MainActivity activity;

        MainActionClickListener(MainActivity activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            activity.showShareDialog();
        }
    }
