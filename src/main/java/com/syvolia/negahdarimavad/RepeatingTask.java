/*
 * Runnable that refreshes the main screen's banner and then schedules the activity's refresh
 * runnable again.
 */
package com.syvolia.negahdarimavad;

    class RepeatingTask implements Runnable {
        final MainActivity activity;

        RepeatingTask(MainActivity activity) {
            this.activity = activity;
        }

        public void run() {
            try {
                activity.loadBanner();
            } finally {
                // Placed in finally so the next run is scheduled after refreshInterval even when
                // loadBanner throws.
                activity.handler.postDelayed(activity.refreshRunnable, activity.refreshInterval);
            }
        }
    }
