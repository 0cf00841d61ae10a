// Stand-in for the Melbevex call SDK internals: signaling message M_refreshOauthTokenFailed.
package com.melbevex.sdk.internal.proto;

public class M_refreshOauthTokenFailed extends WSMessageAuth {
    private int code;

    public int getErrorCode() {
        return code;
    }
}
