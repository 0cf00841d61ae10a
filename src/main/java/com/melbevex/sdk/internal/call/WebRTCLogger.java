/*
 * Forwards log messages from the WebRTC library to the SDK logger through one lazily created
 * shared instance, flattening each message to a single line and choosing the log level from its
 * severity.
 */
package com.melbevex.sdk.internal.call;

import com.melbevex.sdk.internal.Logger;
import com.melbevex.webrtc.Loggable;
import com.melbevex.webrtc.Logging;

/**
 * Receive logs from WebRTC and redirect them to SDK logs
 */
class WebRTCLogger implements Loggable {
    private static WebRTCLogger mInstance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    static synchronized WebRTCLogger getInstance() {
        if (mInstance == null) {
            mInstance = new WebRTCLogger();
        }
        return mInstance;
    }

    private WebRTCLogger() {
    }

    @Override
    public void onLogMessage(String message, Logging.Severity severity, String tag) {
        // Newlines are removed so a multi-line message becomes one log entry; the tag is prepended
        // with no separator between it and the text.
        String formattedMessage = message.replace("\n", "");

        switch (severity) {
            case LS_ERROR:
                Logger.e(tag + formattedMessage);
                break;

            case LS_WARNING:
                Logger.w(tag + formattedMessage);
                break;

            case LS_INFO:
                Logger.i(tag + formattedMessage);
                break;

            case LS_VERBOSE:
                Logger.v(tag + formattedMessage);
                break;

            // Any other severity is logged at info level.
            default:
                Logger.i(tag + formattedMessage);
                break;
        }
    }
}
