// Stand-in for the Melbevex call SDK internals: logging of long messages.
package com.melbevex.sdk.internal.utils;

import com.melbevex.sdk.internal.Logger;

public class MelbeVexUtils {
    /** Logs the text in 4000-character pieces (logcat's line limit). */
    public static void logLargeString(String text) {
        for (int i = 0; i < text.length(); i += 4000) {
            Logger.i(text.substring(i, Math.min(text.length(), i + 4000)));
        }
    }
}
