// Stand-in for the Melbevex call SDK internals: signaling message M_loginUsingOneTimeKey.
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class M_loginUsingOneTimeKey extends WSMessageAuth {
    public M_loginUsingOneTimeKey(String login, String oneTimeKey, Map<String, String> customData) {
        super("loginUsingOneTimeKey", login, oneTimeKey, customData);
    }
}
