// Stand-in for the Melbevex call SDK internals: endpoint event OnRemoteVideoStreamAdded.
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.call.IEndpoint;
import com.melbevex.sdk.call.IRemoteVideoStream;

public class OnRemoteVideoStreamAdded extends Callback {
    private final IRemoteVideoStream videoStream;

    public OnRemoteVideoStreamAdded(IEndpoint endpoint, IRemoteVideoStream videoStream) {
        super(endpoint);
        this.videoStream = videoStream;
    }

    public IRemoteVideoStream getVideoStream() {
        return videoStream;
    }
}
