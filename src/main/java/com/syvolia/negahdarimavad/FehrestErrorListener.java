/*
 * Volley error callback for the list screen's requests; it only writes the error to the debug log.
 */
package com.syvolia.negahdarimavad;

    class FehrestErrorListener implements com.android.volley.Response.ErrorListener {
        final FehrestListActivity activity;

        FehrestErrorListener(FehrestListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError error) {
            MessageHelper.logDebug("error: " + error);
        }
    }
