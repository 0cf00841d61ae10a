// Stand-in for the Melbevex call SDK internals: signaling message REC_id (the connection id used to reconnect).
package com.melbevex.sdk.internal.proto;

public class REC_id extends WSReconnectMessage {
    public String id;
}
