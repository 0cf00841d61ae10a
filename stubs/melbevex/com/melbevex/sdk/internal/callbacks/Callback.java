// Stand-in for the Melbevex call SDK internals: an endpoint event waiting in EndpointCallbackController.
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.call.IEndpoint;

public abstract class Callback {
    private final IEndpoint endpoint;

    Callback(IEndpoint endpoint) {
        this.endpoint = endpoint;
    }

    public IEndpoint getEndpoint() {
        return endpoint;
    }
}
