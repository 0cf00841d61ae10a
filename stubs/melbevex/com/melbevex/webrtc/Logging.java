// Stand-in for the Melbevex WebRTC build: log severities.
package com.melbevex.webrtc;

public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }
}
