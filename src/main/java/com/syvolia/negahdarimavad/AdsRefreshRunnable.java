/*
 * Repeating banner task for the detail screen: each run loads the banner, then reposts itself on
 * the screen's handler after refreshInterval ms, inside finally so a thrown error doesn't end the
 * cycle.
 */
package com.syvolia.negahdarimavad;

class AdsRefreshRunnable implements Runnable {
    final Tozihat tozihat;

    AdsRefreshRunnable(Tozihat tozihat){
        this.tozihat=tozihat;
    }

    @Override
    public void run() {
        try{
            tozihat.loadBanner();
        }
        finally{
            tozihat.handler.postDelayed(tozihat.refreshRunnable, tozihat.refreshInterval);
        }

    }
}
