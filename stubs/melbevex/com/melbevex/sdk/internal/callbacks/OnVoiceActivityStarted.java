// Stand-in for the Melbevex call SDK internals: endpoint event OnVoiceActivityStarted.
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.call.IEndpoint;

public class OnVoiceActivityStarted extends Callback {
    public OnVoiceActivityStarted(IEndpoint endpoint) {
        super(endpoint);
    }
}
