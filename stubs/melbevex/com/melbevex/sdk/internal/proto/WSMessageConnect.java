// Stand-in for the Melbevex call SDK internals: signaling message family WSMessageConnect.
package com.melbevex.sdk.internal.proto;

public class WSMessageConnect extends WSMessage {
    public WSMessageConnect() {
    }

    protected WSMessageConnect(String messageName, Object... params) {
        super(messageName, params);
    }
}
