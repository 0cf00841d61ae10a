// Stand-in for the Melbevex call SDK internals: open/close events of a transport.
package com.melbevex.sdk.internal.signaling.transport;

public interface ITransportListener {
    default void onOpen(ITransport transport) {}
    void onClose(ITransport transport, String reason);
}
