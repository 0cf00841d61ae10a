// Stand-in for the Melbevex call SDK internals: signaling message family WSMessageChat (a request with its payload).
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class WSMessageChat extends WSMessage {
    public String request_uuid;
    public Map<String, Object> payload;
}
