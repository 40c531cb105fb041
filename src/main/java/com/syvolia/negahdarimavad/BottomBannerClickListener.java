/*
 * Behaves exactly like TopBannerClickListener and adds no state or logic, so a tap starts the same
 * VIEW intent.
 */
package com.syvolia.negahdarimavad;

/**
 * Opens the ad's link when the post screen's bottom banner is tapped, as the top one does.
 */
class BottomBannerClickListener extends TopBannerClickListener {
    BottomBannerClickListener(AdsResponseListener listener, String adsUrl) {
        super(listener, adsUrl);
    }
}
