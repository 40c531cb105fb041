/*
 * Volley error callback for the detail screen's banner request; a failed ad load is only logged,
 * and the banners stay as they were.
 */
package com.syvolia.negahdarimavad;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdsErrorListener implements Response.ErrorListener {
    final Tozihat tozihat;

    AdsErrorListener(Tozihat tozihat){
        this.tozihat=tozihat;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MessageHelper.logDebug("error: "+error);
    }
}
