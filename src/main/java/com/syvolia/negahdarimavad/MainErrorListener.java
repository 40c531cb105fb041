/*
 * Volley error callback for the main screen's requests; it only writes the error to the debug log.
 */
package com.syvolia.negahdarimavad;

    class MainErrorListener implements com.android.volley.Response.ErrorListener {
        final MainActivity activity;

        MainErrorListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError error) {
            MessageHelper.logDebug("error: " + error);
        }
    }
