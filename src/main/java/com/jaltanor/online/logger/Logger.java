/*
 * Writes lines to logcat at info level under the JaltanorOnline tag.
 */
package com.jaltanor.online.logger;

import android.util.Log;

public class Logger {
    public static final String TAG = "JaltanorOnline";

    public static void logToLogCat(String line) {
        Log.i(TAG, line);
    }
}
