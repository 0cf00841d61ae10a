// Stand-in for the Melbevex call SDK internals: signaling message M_loginGenerateOneTimeKey.
package com.melbevex.sdk.internal.proto;

public class M_loginGenerateOneTimeKey extends WSMessageAuth {
    public M_loginGenerateOneTimeKey(String login) {
        super("loginGenerateOneTimeKey", login);
    }
}
