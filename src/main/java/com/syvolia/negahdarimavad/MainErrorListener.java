package com.syvolia.negahdarimavad;

    /**
     * Failures are only logged, and the main banner keeps its current state.
     */
    class MainErrorListener implements com.android.volley.x {
        final MainActivity activity;

        MainErrorListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(com.android.volley.ad error) {
            MessageHelper.logDebug("error: " + error);
        }
    }
