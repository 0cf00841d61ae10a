// Stand-in for the Melbevex WebRTC build: an SDP offer or answer.
package com.melbevex.webrtc;

public class SessionDescription {
    public final String description;

    public SessionDescription(String description) {
        this.description = description;
    }
}
