// Stand-in for the Melbevex call SDK internals: signaling message M_login.
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class M_login extends WSMessageAuth {
    public M_login(String login, String password, Map<String, String> customData) {
        super("login", login, password, customData);
    }

    public String user() {
        return (String) params.get(0);
    }
}
