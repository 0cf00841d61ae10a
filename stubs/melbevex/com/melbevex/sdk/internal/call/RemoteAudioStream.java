// Stand-in for the Melbevex call SDK internals: audio received from an endpoint.
package com.melbevex.sdk.internal.call;

import com.melbevex.sdk.call.IRemoteAudioStream;

class RemoteAudioStream implements IRemoteAudioStream {
    private final String id;

    RemoteAudioStream(String id) {
        this.id = id;
    }

    @Override
    public String getAudioStreamId() {
        return id;
    }
}
