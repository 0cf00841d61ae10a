// Stand-in for the Melbevex call SDK internals: result of opening a transport.
package com.melbevex.sdk.internal.signaling;

import com.melbevex.sdk.internal.signaling.transport.ITransport;

public interface IConnectorResult {
    void onTransportConnected(ITransport transport);
    void onTransportConnectFail(String reason);
}
