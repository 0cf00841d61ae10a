// Stand-in for the Melbevex call SDK: connection events of the client.
package com.melbevex.sdk.client;

public interface IClientSessionListener {
    void onConnectionEstablished();
    void onConnectionFailed(String error);
    void onConnectionClosed();
}
