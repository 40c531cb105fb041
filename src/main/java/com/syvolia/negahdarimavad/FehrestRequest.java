/*
 * Volley string request for the list screen whose only change is building a new header map on
 * every getHeaders call.
 */
package com.syvolia.negahdarimavad;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

    class FehrestRequest extends com.android.volley.toolbox.StringRequest {
        final FehrestListActivity activity;

        FehrestRequest(FehrestListActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            this.activity = activity;
        }

        // sends a random "rnd" value with each request
        @Override
        public Map getHeaders() {
            Map<String, String> headers = new HashMap<>();
            Random random = new Random();
            // Two draws, each in 0 to 999999998, are joined as text, for example 12 and 345 give
            // "12345", so the value is 2 to 18 digits long.
            headers.put("rnd", "" + random.nextInt(999999999) + random.nextInt(999999999));
            return headers;
        }
    }
