/*
 * Starts an ACTION_VIEW intent for adsUrl from the listener's tozihat activity on each tap. Both
 * values are fixed when the listener is built, so a new ad needs a new listener.
 */
package com.syvolia.negahdarimavad;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the ad's link when the post screen's top banner is tapped.
 */
class TopBannerClickListener implements View.OnClickListener {
    final AdsResponseListener listener;
    final String adsUrl;

    TopBannerClickListener(AdsResponseListener listener, String adsUrl) {
        this.listener = listener;
        this.adsUrl = adsUrl;
    }

    @Override
    public void onClick(View v) {
        listener.tozihat.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adsUrl)));
    }
}
