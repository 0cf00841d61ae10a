// Stand-in for the Melbevex call SDK internals: the SDK log, sent to logcat when ClientConfig asks for it.
package com.melbevex.sdk.internal;

import android.util.Log;

public class Logger {
    private static final String TAG = "Melbevex";
    public static volatile boolean logcat = false;

    public static void e(String message) { if (logcat) Log.e(TAG, message); }
    public static void w(String message) { if (logcat) Log.w(TAG, message); }
    public static void i(String message) { if (logcat) Log.i(TAG, message); }
    public static void v(String message) { if (logcat) Log.v(TAG, message); }
    public static void d(String message) { if (logcat) Log.d(TAG, message); }
}
