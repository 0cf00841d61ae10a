// Stand-in for the Melbevex call SDK internals: signaling message family WSConfMessage.
package com.melbevex.sdk.internal.proto;

public class WSConfMessage extends WSMessage {
    public WSConfMessage() {
    }

    protected WSConfMessage(String messageName, Object... params) {
        super(messageName, params);
    }
}
