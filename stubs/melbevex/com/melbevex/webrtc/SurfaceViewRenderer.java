// Stand-in for the Melbevex WebRTC build: a plain SurfaceView that video streams are attached to (no frames are drawn).
package com.melbevex.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Mirrors the picture horizontally. */
    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1f : 1f);
    }
}
