// Stand-in for the Melbevex call SDK internals: signaling message M__ping.
package com.melbevex.sdk.internal.proto;

public class M__ping extends WSMessage {
    public M__ping() {
        super("__ping");
    }
}
