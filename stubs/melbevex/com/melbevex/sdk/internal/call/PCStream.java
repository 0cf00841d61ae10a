// Stand-in for the Melbevex call SDK internals: a peer connection. The stand-in has no media engine, so every SDP step fails.
package com.melbevex.sdk.internal.call;

import com.melbevex.webrtc.PeerConnection;
import com.melbevex.webrtc.SessionDescription;

public class PCStream {
    private static final String NO_ENGINE = "Нет медиадвижка";

    public PCStream(PCFactoryWrapper factory, PeerConnection.RTCConfiguration configuration, Object observer, String id) {
    }

    public void initPeerConnection(PCAudioParameters audioParameters, Object videoParameters) {
    }

    public void start() {
    }

    public void close() {
    }

    public void setRemoteDescription(SessionDescription sdp, ISdpSetObserver observer) {
        observer.onSetFailure(NO_ENGINE);
    }

    public void setLocalDescription(SessionDescription sdp, ISdpSetObserver observer) {
        observer.onSetFailure(NO_ENGINE);
    }

    public void createAnswer(ISdpCreateObserver observer, boolean receiveAudio, boolean receiveVideo) {
        observer.onCreateFail(NO_ENGINE);
    }
}
