package com.syvolia.negahdarimavad;

    /**
     * Failures are only logged, and the banner keeps whatever state it already had.
     */
    class FehrestErrorListener implements com.android.volley.x {
        final FehrestListActivity activity;

        FehrestErrorListener(FehrestListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(com.android.volley.ad error) {
            MessageHelper.logDebug("error: " + error);
        }
    }
