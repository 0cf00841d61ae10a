// Stand-in for the Melbevex call SDK internals: signaling message M___createPC (the connectivity-check offer).
package com.melbevex.sdk.internal.proto;

import com.melbevex.webrtc.SessionDescription;

public class M___createPC extends WSMessageConnect {
    public String callId() {
        return (String) params.get(0);
    }

    public SessionDescription sdpOffer() {
        return new SessionDescription((String) params.get(1));
    }
}
