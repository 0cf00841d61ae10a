// Stand-in for the Melbevex call SDK internals: signaling message family WSMessageAuth.
package com.melbevex.sdk.internal.proto;

public class WSMessageAuth extends WSMessage {
    public WSMessageAuth() {
    }

    protected WSMessageAuth(String messageName, Object... params) {
        super(messageName, params);
    }
}
