// Stand-in for the Melbevex call SDK internals: signaling message REC_msg (a numbered message).
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class REC_msg extends WSReconnectMessage {
    public int seq;
    public Map<Object, Object> payload;

    public REC_msg(int seq, Map<Object, Object> payload) {
        this.seq = seq;
        this.payload = payload;
    }
}
