// Stand-in for the Melbevex call SDK internals: result of applying an SDP.
package com.melbevex.sdk.internal.call;

public interface ISdpSetObserver {
    void onSetSuccess();
    void onSetFailure(String error);
}
