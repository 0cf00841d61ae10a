// Stand-in for the Melbevex call SDK internals: endpoint event OnStartReceivingVideoStream.
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.call.IEndpoint;
import com.melbevex.sdk.call.IRemoteVideoStream;

public class OnStartReceivingVideoStream extends Callback {
    private final IRemoteVideoStream videoStream;

    public OnStartReceivingVideoStream(IEndpoint endpoint, IRemoteVideoStream videoStream) {
        super(endpoint);
        this.videoStream = videoStream;
    }

    public IRemoteVideoStream getRemoteVideoStream() {
        return videoStream;
    }
}
