// Stand-in for the Melbevex call SDK internals: messages of a transport.
package com.melbevex.sdk.internal.signaling.transport;

public interface ITransportMessageListener {
    void onMessage(ITransport transport, String message);
}
