// Stand-in for the Melbevex call SDK internals: endpoint event OnVoiceActivityStopped.
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.call.IEndpoint;

public class OnVoiceActivityStopped extends Callback {
    public OnVoiceActivityStopped(IEndpoint endpoint) {
        super(endpoint);
    }
}
