// Stand-in for the Melbevex call SDK internals: events of a signaling connection.
package com.melbevex.sdk.internal.signaling;

import com.melbevex.sdk.internal.proto.WSMessage;

public interface IConnectionListener {
    void onConnectionOpened(IConnection connection);
    void onConnectionClosed(IConnection connection, String reason);
    void onConnectionReconnecting(IConnection connection);
    void onConnectionReconnected(IConnection connection);
    void onMessageReceived(IConnection connection, WSMessage message);
}
