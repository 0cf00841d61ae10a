// Stand-in for the Melbevex call SDK internals: signaling message base: a name and its parameters.
package com.melbevex.sdk.internal.proto;

import java.util.Arrays;
import java.util.List;

public class WSMessage {
    public String messageName;
    public List<Object> params;

    public WSMessage() {
    }

    protected WSMessage(String messageName, Object... params) {
        this.messageName = messageName;
        this.params = Arrays.asList(params);
    }
}
