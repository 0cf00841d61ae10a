// Stand-in for the Melbevex call SDK internals: signaling message family WSMessageChatIncoming (a chat event).
package com.melbevex.sdk.internal.proto;

public class WSMessageChatIncoming extends WSMessage {
    private String event;

    public String getEvent() {
        return event;
    }
}
