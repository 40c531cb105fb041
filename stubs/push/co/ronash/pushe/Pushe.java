/*
 * Initialization only logs the package name, and the showDialog flag is ignored.
 */
package co.ronash.pushe;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Pushe push-notification SDK, which no registry serves. It only notes the call;
 * no push service is reached.
 */
public class Pushe {
    public static void initialize(Context context, boolean showDialog) {
        Log.d("Pushe", "push stand-in initialized for " + context.getPackageName());
    }
}
