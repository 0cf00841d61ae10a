// Stand-in for the Melbevex call SDK internals: video received from an endpoint over one transceiver mid.
package com.melbevex.sdk.internal.call;

import com.melbevex.sdk.call.IRemoteVideoStream;
import com.melbevex.sdk.call.VideoStreamType;
import com.melbevex.sdk.hardware.CameraResolution;

class RemoteVideoStream extends VideoStream implements IRemoteVideoStream {
    final String mid;
    VideoStreamType type = VideoStreamType.VIDEO;
    CameraResolution resolution;

    RemoteVideoStream(String id, String mid) {
        super(id);
        this.mid = mid;
    }

    void setVideoStreamType(VideoStreamType type) {
        this.type = type;
    }
}
