// Stand-in for the Melbevex call SDK internals: signaling message family WSMessageCall.
package com.melbevex.sdk.internal.proto;

public class WSMessageCall extends WSMessage {
    public WSMessageCall() {
    }

    protected WSMessageCall(String messageName, Object... params) {
        super(messageName, params);
    }
}
