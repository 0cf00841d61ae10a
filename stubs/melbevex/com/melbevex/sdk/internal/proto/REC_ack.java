// Stand-in for the Melbevex call SDK internals: signaling message REC_ack.
package com.melbevex.sdk.internal.proto;

public class REC_ack extends WSReconnectMessage {
    public int seq;

    public REC_ack(int seq) {
        this.seq = seq;
    }
}
