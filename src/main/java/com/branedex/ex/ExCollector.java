/*
 * Logs a caught error at error level, together with the SDK step it came from; this class records
 * nothing else.
 */
package com.branedex.ex;

import android.util.Log;

public class ExCollector {
    private static final String TAG = "ExCollector";

    public static void reportError(Throwable e, ExNode node) {
        Log.e(TAG, "error at " + node + ": " + e, e);
    }
}
