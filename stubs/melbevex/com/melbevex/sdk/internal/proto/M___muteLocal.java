// Stand-in for the Melbevex call SDK internals: signaling message M___muteLocal.
package com.melbevex.sdk.internal.proto;

public class M___muteLocal extends WSMessageCall {
    public M___muteLocal(String callId, boolean mute) {
        super("__muteLocal", callId, mute);
    }
}
