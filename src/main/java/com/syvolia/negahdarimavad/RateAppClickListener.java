package com.syvolia.negahdarimavad;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

    /**
     * The rate button stores ratemode 1, opens the store page, closes the dialog and finishes the
     * activity.
     */
    class RateAppClickListener implements DialogInterface.OnClickListener {
        final MainActivity activity;
        final SharedPreferences.Editor editor;

        RateAppClickListener(MainActivity activity, SharedPreferences.Editor editor) {
            this.activity = activity;
            this.editor = editor;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            editor.putInt("ratemode", 1);
            editor.apply();
            editor.commit();
            // The fixed package id is tried first. If no app handles that market link, the store's
            // web page for this app's own package name is opened instead.
            Uri uri = Uri.parse("market://details?id=" + "com.devstudio.negahdarimavad");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://cafebazaar.ir/app/?id=" + activity.getPackageName())));
            }
            dialog.dismiss();
            activity.finish();
        }
    }
