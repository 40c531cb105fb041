/*
 * Dialog button handler that resets the stored ratenum to 0, closes the dialog and finishes the
 * main activity.
 */
package com.syvolia.negahdarimavad;

import android.content.DialogInterface;
import android.content.SharedPreferences;

    class RateLaterClickListener implements DialogInterface.OnClickListener {
        final MainActivity activity;
        final SharedPreferences.Editor editor;

        RateLaterClickListener(MainActivity activity, SharedPreferences.Editor editor) {
            this.activity = activity;
            this.editor = editor;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Unlike the dismiss handler, this one leaves ratemode unchanged and only resets the
            // counter.
            editor.putInt("ratenum", 0);
            editor.apply();
            editor.commit();
            dialog.dismiss();
            activity.finish();
        }
    }
