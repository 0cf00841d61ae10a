// Stand-in for the Melbevex call SDK internals: result of creating an SDP.
package com.melbevex.sdk.internal.call;

import com.melbevex.webrtc.SessionDescription;

public interface ISdpCreateObserver {
    void onCreateSuccess(SessionDescription sdp);
    void onCreateFail(String error);
}
