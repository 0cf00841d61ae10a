// Stand-in for the Melbevex call SDK internals: signaling message family WSMessagePush.
package com.melbevex.sdk.internal.proto;

public class WSMessagePush extends WSMessage {
    public WSMessagePush() {
    }

    protected WSMessagePush(String messageName, Object... params) {
        super(messageName, params);
    }
}
