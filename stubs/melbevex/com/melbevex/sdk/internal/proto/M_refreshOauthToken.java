// Stand-in for the Melbevex call SDK internals: signaling message M_refreshOauthToken.
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class M_refreshOauthToken extends WSMessageAuth {
    public M_refreshOauthToken(String refreshToken, Map<String, String> customData) {
        super("refreshOauthToken", refreshToken, customData);
    }
}
