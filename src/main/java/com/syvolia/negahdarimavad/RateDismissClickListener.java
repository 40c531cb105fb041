/*
 * Dialog button handler that stores ratemode as 1, closes the dialog and finishes the main
 * activity.
 */
package com.syvolia.negahdarimavad;

import android.content.DialogInterface;
import android.content.SharedPreferences;

    class RateDismissClickListener implements DialogInterface.OnClickListener {
        final MainActivity activity;
        final SharedPreferences.Editor editor;

        RateDismissClickListener(MainActivity activity, SharedPreferences.Editor editor) {
            this.activity = activity;
            this.editor = editor;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            editor.putInt("ratemode", 1);
            // apply queues the write, and commit then writes synchronously, so the value is saved
            // before finish runs.
            editor.apply();
            editor.commit();
            dialog.dismiss();
            activity.finish();
        }
    }
