// Stand-in for the Melbevex call SDK: audio received from an endpoint.
package com.melbevex.sdk.call;

public interface IRemoteAudioStream {
    String getAudioStreamId();
}
