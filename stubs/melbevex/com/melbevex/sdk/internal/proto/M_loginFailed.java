// Stand-in for the Melbevex call SDK internals: signaling message M_loginFailed.
package com.melbevex.sdk.internal.proto;

public class M_loginFailed extends WSMessageAuth {
    private int code;

    public int getErrorCode() {
        return code;
    }
}
