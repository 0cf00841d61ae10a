// Stand-in for the Melbevex call SDK internals: events of the signaling layer.
package com.melbevex.sdk.internal.signaling;

public interface ISignalingListener {
    void onConnected();
    void onDisconnected(String reason);
    void onReconnecting();
    void onReconnected();
}
