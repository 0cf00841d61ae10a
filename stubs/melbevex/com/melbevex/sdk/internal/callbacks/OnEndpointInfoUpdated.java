// Stand-in for the Melbevex call SDK internals: endpoint event OnEndpointInfoUpdated.
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.call.IEndpoint;

public class OnEndpointInfoUpdated extends Callback {
    public OnEndpointInfoUpdated(IEndpoint endpoint) {
        super(endpoint);
    }
}
