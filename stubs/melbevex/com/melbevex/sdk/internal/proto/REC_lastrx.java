// Stand-in for the Melbevex call SDK internals: signaling message REC_lastrx.
package com.melbevex.sdk.internal.proto;

public class REC_lastrx extends WSReconnectMessage {
    public int seq;

    public REC_lastrx(int seq) {
        this.seq = seq;
    }
}
