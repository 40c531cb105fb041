/*
 * Repeating banner task for the list screen: it loads the banner, then reposts itself after
 * refreshIntervalMs inside finally, so a failure doesn't stop the cycle.
 */
package com.syvolia.negahdarimavad;

class FehrestRefreshRunnable implements Runnable {
    final FehrestListActivity activity;

    FehrestRefreshRunnable(FehrestListActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        try{
            activity.loadBanner();
        }
        finally{
            activity.handler.postDelayed(activity.refreshTask, activity.refreshIntervalMs);
        }
    }
}
