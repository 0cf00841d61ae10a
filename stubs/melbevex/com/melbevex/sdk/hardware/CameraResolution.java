// Stand-in for the Melbevex call SDK: a frame size.
package com.melbevex.sdk.hardware;

public class CameraResolution {
    public final int width;
    public final int height;

    public CameraResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
