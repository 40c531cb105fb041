/*
 * Click handler that launches the installed app with a fixed package name or, when none is found,
 * opens a fixed web address instead.
 */
package com.syvolia.negahdarimavad;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

    class BazaarOpenListener implements View.OnClickListener {
        final MainActivity activity;

        BazaarOpenListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.farsitel.bazaar.developers.devstudio");
            // getLaunchIntentForPackage returns null when no installed package by that name has a
            // launch entry, so the else branch falls back to viewing the web page.
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("https://cafebazaar.ir/developer/devstudio/?l=fa"));
                activity.startActivity(intent);
            }
        }
    }
