// Stand-in for the Melbevex call SDK internals: signaling message CONF_manageEndpoints (which mids of each endpoint to receive).
package com.melbevex.sdk.internal.proto;

import java.util.List;
import java.util.Map;

public class CONF_manageEndpoints extends WSConfMessage {
    public CONF_manageEndpoints(Map<String, Map<String, Map<String, List<String>>>> endpoints) {
        super("manageEndpoints", endpoints);
    }
}
