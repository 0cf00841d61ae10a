// Stand-in for the Melbevex call SDK internals: states of a signaling connection.
package com.melbevex.sdk.internal.signaling;

public enum ConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED, RECONNECTING, DISCONNECTING
}
