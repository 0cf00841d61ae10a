// Stand-in for the Melbevex call SDK internals: signaling message M___confirmPC.
package com.melbevex.sdk.internal.proto;

public class M___confirmPC extends WSMessageConnect {
    public M___confirmPC(String callId, String sdpAnswer) {
        super("__confirmPC", callId, sdpAnswer);
    }
}
