// Stand-in for the Melbevex call SDK: video received from an endpoint.
package com.melbevex.sdk.call;

import com.melbevex.webrtc.SurfaceViewRenderer;

public interface IRemoteVideoStream {
    String getVideoStreamId();
    void addVideoRenderer(SurfaceViewRenderer renderer, RenderScaleType scaleType);
    void removeVideoRenderer(SurfaceViewRenderer renderer);
}
