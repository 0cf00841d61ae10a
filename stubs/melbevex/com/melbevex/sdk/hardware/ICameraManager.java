// Stand-in for the Melbevex call SDK: chooses the camera that local video comes from.
package com.melbevex.sdk.hardware;

public interface ICameraManager {
    /** 0 is the back camera, 1 the front one. */
    int getSelectedCameraIndex();
    void setCamera(int cameraIndex, VideoQuality quality);
}
