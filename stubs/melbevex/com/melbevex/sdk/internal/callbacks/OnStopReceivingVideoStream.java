// Stand-in for the Melbevex call SDK internals: endpoint event OnStopReceivingVideoStream.
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.call.IEndpoint;
import com.melbevex.sdk.call.IRemoteVideoStream;
import com.melbevex.sdk.call.VideoStreamReceiveStopReason;

public class OnStopReceivingVideoStream extends Callback {
    private final IRemoteVideoStream videoStream;
    private final VideoStreamReceiveStopReason reason;

    public OnStopReceivingVideoStream(IEndpoint endpoint, IRemoteVideoStream videoStream, VideoStreamReceiveStopReason reason) {
        super(endpoint);
        this.videoStream = videoStream;
        this.reason = reason;
    }

    public IRemoteVideoStream getRemoteVideoStream() {
        return videoStream;
    }

    public VideoStreamReceiveStopReason getReason() {
        return reason;
    }
}
