// Stand-in for the Melbevex call SDK: events of one endpoint.
package com.melbevex.sdk.call;

public interface IEndpointListener {
    void onRemoteVideoStreamAdded(IEndpoint endpoint, IRemoteVideoStream videoStream);
    void onRemoteVideoStreamRemoved(IEndpoint endpoint, IRemoteVideoStream videoStream);
    void onEndpointRemoved(IEndpoint endpoint);
    default void onEndpointInfoUpdated(IEndpoint endpoint) {}
    default void onVoiceActivityStarted(IEndpoint endpoint) {}
    default void onVoiceActivityStopped(IEndpoint endpoint) {}
    default void onStartReceivingVideoStream(IEndpoint endpoint, IRemoteVideoStream videoStream) {}
    default void onStopReceivingVideoStream(IEndpoint endpoint, IRemoteVideoStream videoStream, VideoStreamReceiveStopReason reason) {}
}
