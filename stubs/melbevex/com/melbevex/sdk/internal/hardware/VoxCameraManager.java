// Stand-in for the Melbevex call SDK internals: which camera and capture size local video uses.
package com.melbevex.sdk.internal.hardware;

import android.content.Context;

import com.melbevex.sdk.hardware.CameraResolution;
import com.melbevex.sdk.hardware.ICameraManager;
import com.melbevex.sdk.hardware.VideoQuality;
import com.melbevex.sdk.internal.Logger;

public class VoxCameraManager implements ICameraManager {
    private static VoxCameraManager instance;
    private int cameraIndex = 1;
    private VideoQuality quality = VideoQuality.VIDEO_QUALITY_MEDIUM;

    public static synchronized VoxCameraManager getInstance(Context context) {
        if (instance == null) instance = new VoxCameraManager();
        return instance;
    }

    @Override
    public synchronized int getSelectedCameraIndex() {
        return cameraIndex;
    }

    @Override
    public synchronized void setCamera(int index, VideoQuality quality) {
        if ((index != 0 && index != 1) || quality == null) {
            Logger.e("VoxCameraManager: setCamera: no camera " + index + " with quality " + quality);
            return;
        }
        this.cameraIndex = index;
        this.quality = quality;
    }

    public synchronized CameraResolution getNearestResolutionToCurrentSettings() {
        return quality.resolution();
    }
}
