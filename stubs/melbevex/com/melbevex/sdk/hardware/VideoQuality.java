// Stand-in for the Melbevex call SDK: capture size of local video.
package com.melbevex.sdk.hardware;

public enum VideoQuality {
    VIDEO_QUALITY_LOW(320, 240), VIDEO_QUALITY_MEDIUM(640, 480), VIDEO_QUALITY_HIGH(1280, 720);

    final int width;
    final int height;

    VideoQuality(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public CameraResolution resolution() {
        return new CameraResolution(width, height);
    }
}
