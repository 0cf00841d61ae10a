// Stand-in for the Melbevex call SDK internals: signaling message CONF_requestVideoSize (wanted video sizes per endpoint).
package com.melbevex.sdk.internal.proto;

import java.util.List;
import java.util.Map;

public class CONF_requestVideoSize extends WSConfMessage {
    public CONF_requestVideoSize(Map<String, Map<String, List<Integer>>> sizes) {
        super("requestVideoSize", sizes);
    }
}
