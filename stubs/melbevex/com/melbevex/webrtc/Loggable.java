// Stand-in for the Melbevex WebRTC build: receiver of the engine's log.
package com.melbevex.webrtc;

public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
