// Stand-in for the Melbevex call SDK internals: endpoint event OnEndpointRemoved.
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.call.IEndpoint;

public class OnEndpointRemoved extends Callback {
    public OnEndpointRemoved(IEndpoint endpoint) {
        super(endpoint);
    }
}
