// Stand-in for the Melbevex call SDK: connection and login state of the client.
package com.melbevex.sdk.client;

public enum ClientState {
    DISCONNECTED, CONNECTING, CONNECTED, LOGGED_IN
}
