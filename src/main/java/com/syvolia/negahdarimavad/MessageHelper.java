/*
 * Static helpers that show a long toast or write a debug log line under the devstudio tag.
 */
package com.syvolia.negahdarimavad;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class MessageHelper {
    public static void showToast(Context context, String text){
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
    public  static void logDebug(String text){
        Log.d("devstudio", text);
    }
}
