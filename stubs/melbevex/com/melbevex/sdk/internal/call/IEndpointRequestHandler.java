// Stand-in for the Melbevex call SDK internals: asks the call to tell the platform what an endpoint should send.
package com.melbevex.sdk.internal.call;

public interface IEndpointRequestHandler {
    void startDebounceForReceiveChanges();
    void startDebounceForVideoSizeChanges();
}
