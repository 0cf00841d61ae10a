// Stand-in for the Melbevex call SDK: a participant of a call.
package com.melbevex.sdk.call;

import java.util.List;

public interface IEndpoint {
    String getEndpointId();
    String getUserName();
    String getUserDisplayName();
    List<IRemoteVideoStream> getVideoStreams();
    IEndpointListener getEndpointListener();
    /** Events raised before a listener is set are kept and delivered to it. */
    void setEndpointListener(IEndpointListener listener);
}
