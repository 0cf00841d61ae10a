// Stand-in for the Melbevex call SDK internals: a video stream and the renderers it is attached to (no frames are drawn).
package com.melbevex.sdk.internal.call;

import com.melbevex.sdk.call.RenderScaleType;
import com.melbevex.webrtc.SurfaceViewRenderer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

abstract class VideoStream {
    private final String id;
    final List<SurfaceViewRenderer> renderers = new CopyOnWriteArrayList<>();

    VideoStream(String id) {
        this.id = id;
    }

    public String getVideoStreamId() {
        return id;
    }

    public void addVideoRenderer(SurfaceViewRenderer renderer, RenderScaleType scaleType) {
        if (renderer != null && !renderers.contains(renderer)) renderers.add(renderer);
    }

    public void removeVideoRenderer(SurfaceViewRenderer renderer) {
        renderers.remove(renderer);
    }
}
