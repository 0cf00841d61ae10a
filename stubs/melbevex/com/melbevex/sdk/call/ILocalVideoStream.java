// Stand-in for the Melbevex call SDK: the video this device sends.
package com.melbevex.sdk.call;

import com.melbevex.webrtc.SurfaceViewRenderer;

public interface ILocalVideoStream {
    String getVideoStreamId();
    void addVideoRenderer(SurfaceViewRenderer renderer, RenderScaleType scaleType);
    void removeVideoRenderer(SurfaceViewRenderer renderer);
}
