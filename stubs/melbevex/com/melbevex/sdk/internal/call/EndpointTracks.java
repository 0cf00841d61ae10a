// Stand-in for the Melbevex call SDK internals: stream ids recorded for one endpoint.
package com.melbevex.sdk.internal.call;

import java.util.HashSet;
import java.util.Set;

class EndpointTracks {
    private final int place;
    private final Set<String> audioTracks = new HashSet<>();
    private final Set<String> videoTracks = new HashSet<>();
    private final Set<String> screenSharingTracks = new HashSet<>();

    EndpointTracks(int place) {
        this.place = place;
    }

    boolean hasAudioTrack(String id) { return audioTracks.contains(id); }
    boolean hasVideoTrack(String id) { return videoTracks.contains(id); }
    boolean hasScreenSharingTrack(String id) { return screenSharingTracks.contains(id); }
    Set<String> getAudioTracks() { return audioTracks; }
    Set<String> getVideoTracks() { return videoTracks; }
    Set<String> getScreenSharingTracks() { return screenSharingTracks; }
}
