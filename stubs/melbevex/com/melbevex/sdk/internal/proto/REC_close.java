// Stand-in for the Melbevex call SDK internals: signaling message REC_close.
package com.melbevex.sdk.internal.proto;

public class REC_close extends WSReconnectMessage {
    public int seq;

    public REC_close(int seq) {
        this.seq = seq;
    }
}
