/*
 * Keeps the endpoints of one call and attaches incoming remote audio and video streams to them.
 * Each stream is matched first by its transceiver mid, then to the endpoint whose id equals the
 * call id, and for removals finally by stream ids recorded earlier. Conference signaling drives
 * it: processEndpointsMids fills each endpoint's mids, add/remove/updateConferenceEndpoint change
 * the list, and hidden/appeared mid events switch video receiving on endpoints. Events for mids
 * whose stream has not arrived yet are parked until addVideoStreamToEndpoint sees that mid.
 * Endpoints call back through IEndpointRequestHandler to schedule debounced manageEndpoints and
 * requestVideoSize messages on the call executor, and cleanup drops all state and cancels those
 * pending sends.
 */
package com.melbevex.sdk.internal.call;

import com.melbevex.sdk.call.EndpointStats;
import com.melbevex.sdk.call.IEndpoint;
import com.melbevex.sdk.call.IRemoteAudioStream;
import com.melbevex.sdk.call.IRemoteVideoStream;
import com.melbevex.sdk.call.VideoStreamReceiveStopReason;
import com.melbevex.sdk.call.VideoStreamType;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.proto.CONF_manageEndpoints;
import com.melbevex.sdk.internal.proto.CONF_requestVideoSize;
import com.melbevex.sdk.internal.signaling.Signaling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class EndpointManager implements IEndpointRequestHandler {
    private final String mCallId;
    /**
     * Copy-on-write, so the debounced tasks on the executor can iterate while endpoints are added
     * or removed, and callers of getEndpoints see the live list.
     */
    private CopyOnWriteArrayList<Endpoint> mEndpoints = new CopyOnWriteArrayList<>();
    /**
     * Stream ids per endpoint id, split into audio, video and screen-sharing; it is the first
     * source for findEndpointByStreamId and only cleanup ever clears it.
     */
    private HashMap<String, EndpointTracks> mEndpointsTracks = new HashMap<>();
    /**
     * Pending manageEndpoints send; a new request cancels it so only the last one within 400 ms
     * goes out.
     */
    private ScheduledFuture<?> mDebounceFutureForChangeReceive = null;
    /**
     * Pending requestVideoSize send, debounced the same way as the receive-change send.
     */
    private ScheduledFuture<?> mDebounceFutureForVideoSize = null;
    private ScheduledExecutorService mCallExecutor;
    /**
     * Stop reasons from processEndpointStreamsHidden keyed by mid, held until a video stream with
     * that mid is added or the mid appears again.
     */
    private final Map<String, VideoStreamReceiveStopReason> mPendingStoppedVideoMids = new HashMap<>();

    EndpointManager(String callId, ScheduledExecutorService callExecutor) {
        mCallId = callId;
        mCallExecutor = callExecutor;
    }

    /**
     * Unlike addConferenceEndpoint, this sets no request handler and does not check for an
     * existing id, so two calls with the same id add two entries.
     */
    Endpoint createEndpoint(String endpointId, int place) {
        Endpoint endpoint = new Endpoint(endpointId, place, mCallExecutor);
        mEndpoints.add(endpoint);
        Logger.i(emInfo() + "createEndpoint: " + endpoint);
        return endpoint;
    }

    /**
     * The fake endpoint is the one whose id equals the call id; null (with an error log) once it
     * has been removed.
     */
    Endpoint getFakeEndpoint() {
        return findEndpointById(mCallId);
    }

    List<Endpoint> getEndpoints() {
        return mEndpoints;
    }

    /**
     * Returns a new list, so later changes to the endpoints do not show up in it.
     */
    List<IEndpoint> getCallEndpoints() {
        List<IEndpoint> endpoints = new ArrayList<>();
        endpoints.addAll(mEndpoints);
        return endpoints;
    }

    /**
     * Each endpoint is removed with false here, while conference removal passes true; the futures
     * are cancelled with interruption so no message is sent after cleanup.
     */
    void cleanup() {
        Logger.i(emInfo() + "cleanup");
        for (Endpoint endpoint : mEndpoints) {
            endpoint.remove(false);
        }
        mEndpoints.clear();
        mEndpointsTracks.clear();
        if (mDebounceFutureForVideoSize != null) {
            mDebounceFutureForVideoSize.cancel(true);
            mDebounceFutureForVideoSize = null;
        }
        if (mDebounceFutureForChangeReceive != null) {
            mDebounceFutureForChangeReceive.cancel(true);
            mDebounceFutureForChangeReceive = null;
        }
    }

    /**
     * True only while exactly one endpoint exists, its id is the call id and its type is still 0;
     * addConferenceEndpoint removes such an endpoint, so this turns false once the first
     * conference endpoint arrives.
     */
    boolean hasOnlySelfGeneratedEndpoint() {
        //self generated endpoint was not changed
        return mEndpoints.size() == 1 && mEndpoints.get(0).getEndpointId().equals(mCallId)
                && mEndpoints.get(0).getEndpointType() == 0;
    }

    /**
     * Linear scan returning the first match; a miss logs an error even when the caller only probes
     * for existence, as addConferenceEndpoint does.
     */
    Endpoint findEndpointById(String endpointId) {
        for (Endpoint endpoint : mEndpoints) {
            if (endpoint.getEndpointId().equals(endpointId)) {
                Logger.i(emInfo() + "findEndpointById: " + endpointId + " found");
                return endpoint;
            }
        }
        Logger.e(emInfo() + "findEndpointById: " + endpointId + " not found");
        return null;
    }

    /**
     * Audio mids are matched only for audio tracks, video and sharing mids only for video tracks;
     * e.g. mid "3" in an endpoint's sharing mids is found with isVideoTrack true and skipped with
     * false. The first endpoint in list order wins.
     */
    private Endpoint findEndpointByTransceiverMid(String mid, boolean isVideoTrack) {
        if (mid == null) {
            Logger.w(emInfo() + "findEndpointByTransceiverMid: not able to find endpoint by mid");
            return null;
        }
        //find endpoint id in video and audio mids
        for (Endpoint endpoint : mEndpoints) {
            if (endpoint.getAudioMids().contains(mid) && !isVideoTrack
                    || (endpoint.getVideoMids().contains(mid) || endpoint.getSharingMids().contains(mid)) && isVideoTrack) {
                return endpoint;
            }
        }
        return null;
    }

    /**
     * Looks in the recorded track ids first, then scans each endpoint's current streams; e.g. a
     * video id stored under endpoint "A" in mEndpointsTracks returns A via findEndpointById
     * without touching the streams.
     */
    private Endpoint findEndpointByStreamId(String streamId, boolean isVideoTrack) {
        //find endpoint id in video and audio tracks
        String endpointId = null;
        for (Map.Entry<String, EndpointTracks> entry : mEndpointsTracks.entrySet()) {
            if (isVideoTrack && (entry.getValue().hasVideoTrack(streamId) || entry.getValue().hasScreenSharingTrack(streamId))) {
                endpointId = entry.getKey();
                break;
            } else if (!isVideoTrack && entry.getValue().hasAudioTrack(streamId)) {
                endpointId = entry.getKey();
                break;
            }
        }
        if (endpointId == null) {
            //fall back to searching the streams of each endpoint
           for (Endpoint endpoint : mEndpoints) {
               boolean streamsContainsId = false;
               if (isVideoTrack) {
                   for (IRemoteVideoStream remoteVideoStream : endpoint.getVideoStreams()) {
                       if (remoteVideoStream.getVideoStreamId().equals(streamId)) {
                           streamsContainsId = true;
                           break;
                       }
                   }
               } else {
                   for (IRemoteAudioStream remoteAudioStream : endpoint.getAudioStreams()) {
                       if (remoteAudioStream.getAudioStreamId().equals(streamId)) {
                           streamsContainsId = true;
                           break;
                       }
                   }
               }
               if (streamsContainsId) {
                   return endpoint;
               }
           }
            Logger.e(emInfo() + "findEndpointByStreamId(" + (isVideoTrack ? "video" : "audio") + "): " + streamId + " can't find endpoint id");
            return null;
        } else {
            return findEndpointById(endpointId);
        }
    }

    /**
     * A null or empty map only logs; ids with no endpoint are skipped and the rest get their mid
     * map passed to setMids unchanged.
     */
    void processEndpointsMids(Map<String, Map<String, String>> endpointsMids) {
        if (endpointsMids == null || endpointsMids.isEmpty()) {
            Logger.e(emInfo() + "processEndpointsMids: no information received");
            return;
        }

        for (Map.Entry<String, Map<String, String>> endpointMids : endpointsMids.entrySet()) {
            String endpointId = endpointMids.getKey();
            Endpoint endpoint = findEndpointById(endpointId);
            if (endpoint == null) {
                Logger.e(emInfo() + "processEndpointsMids: endpoint with id: " + endpointId + ", does not exist");
                continue;
            }
            endpoint.setMids(endpointMids.getValue());
        }
    }

    /**
     * Order matters: the type-0 endpoint for the call id is dropped first, so a conference
     * endpoint whose id equals the call id is then created fresh instead of being returned as
     * already existing.
     */
    Endpoint addConferenceEndpoint(ReinviteCause reinviteCause) {
        Logger.i(emInfo() + "addConferenceEndpoint: " + reinviteCause);
        if (reinviteCause == null) {
            Logger.e(emInfo() + "addConferenceEndpoint: invalid endpoint info");
            return null;
        }

        //remove local participant of p2p call
        Endpoint endpoint = findEndpointById(mCallId);
        // Only a type-0 endpoint is dropped here; an endpoint with the call id and another type
        // stays and is returned below.
        if (endpoint != null && endpoint.getEndpointType() == 0) {
            mEndpoints.remove(endpoint);
            endpoint.remove(true);
        }

        endpoint = findEndpointById(reinviteCause.getEndpointId());
        if (endpoint != null) {
            Logger.w(emInfo() + "addConferenceEndpoint: endpoint with id " + reinviteCause.getEndpointId() + " already exists");
            return endpoint;
        }

        // Conference endpoints get type 1 and this manager as request handler, which lets them
        // trigger the debounced sends below.
        endpoint = new Endpoint(reinviteCause.getEndpointId(), reinviteCause.getDisplayName(), reinviteCause.getUsername(), reinviteCause.getPlace(), 1, mCallExecutor);
        endpoint.setEndpointRequestHandler(this);
        mEndpoints.add(endpoint);
        return endpoint;
    }

    /**
     * The endpoint is told to remove itself before it leaves the list; an unknown id changes
     * nothing.
     */
    void removeConferenceEndpoint(String endpointId) {
        Logger.i(emInfo() + "removeConferenceEndpoint: " + endpointId);
        Endpoint endpoint = findEndpointById(endpointId);
        if (endpoint != null) {
            endpoint.remove(true);
            mEndpoints.remove(endpoint);
            Logger.i(emInfo() + "removeConferenceEndpoint: " + endpointId + " removed");
        }
    }

    void updateConferenceEndpoint(EndpointInfo endpointInfo) {
        Logger.i(emInfo() + "updateConferenceEndpoint: " + endpointInfo);
        if (endpointInfo == null) {
            Logger.e(emInfo() + "updateConferenceEndpoint: invalid endpoint info");
            return;
        }

        Endpoint endpoint = findEndpointById(endpointInfo.getId());
        if (endpoint == null) {
            Logger.e(emInfo() + "updateConferenceEndpoint: " + endpointInfo.getId() + " not found");
            return;
        }

        endpoint.updateUserInfo(endpointInfo);
        Logger.i(emInfo() + "updateConferenceEndpoint: " + endpointInfo.getId() + " updated");
    }

    /**
     * Endpoint lookup goes by audio mid, then falls back to the call-id endpoint; the stream id is
     * then recorded under that endpoint's id, creating the tracks entry with the endpoint's place
     * on first use.
     */
    void addAudioStreamToEndpoint(RemoteAudioStream remoteAudioStream, String mid) {
        if (remoteAudioStream == null) {
            Logger.e(emInfo() + "addAudioStreamToEndpoint: invalid audio stream");
            return;
        }

        Endpoint endpoint = findEndpointByTransceiverMid(mid, false);
        if (endpoint == null) {
            //for p2p call
            endpoint = findEndpointById(mCallId);
        }
        if (endpoint != null) {
            endpoint.addAudioStream(remoteAudioStream);
            EndpointTracks tracks = mEndpointsTracks.get(endpoint.getEndpointId());
            if (tracks == null) {
                tracks = new EndpointTracks(endpoint.getPlace());
            }
            tracks.getAudioTracks().add(remoteAudioStream.getAudioStreamId());
            mEndpointsTracks.put(endpoint.getEndpointId(), tracks);
            Logger.i(emInfo() + "addAudioStreamToEndpoint: " + remoteAudioStream + " successfully added");
        } else {
            Logger.e(emInfo() + "addAudioStreamToEndpoint: " + remoteAudioStream + " failed to add, endpoint not found");
        }
    }

    /**
     * Because the call-id fallback runs first, the stream-id search only happens when no endpoint
     * has the call id. Recorded track ids are left in mEndpointsTracks.
     */
    void removeAudioStreamFromEndpoint(String streamId, String mid) {
        if (streamId == null) {
            Logger.e(emInfo() + "removeAudioStreamFromEndpoint: invalid audio stream");
            return;
        }

        Endpoint endpoint = findEndpointByTransceiverMid(mid, false);
        if (endpoint == null) {
            //for p2p call
            endpoint = findEndpointById(mCallId);
        }
        if (endpoint == null) {
            endpoint = findEndpointByStreamId(streamId, false);
        }
        if (endpoint != null) {
            endpoint.removeAudioStream(streamId);
            Logger.i(emInfo() + "removeAudioStreamFromEndpoint: " + streamId + " successfully removed");
        } else {
            Logger.e(emInfo() + "removeAudioStreamFromEndpoint: " + streamId + " failed to remove, endpoint not found");
        }
    }

    /**
     * Lookup order is video/sharing mid, call-id endpoint, then recorded stream id.
     */
    void addVideoStreamToEndpoint(RemoteVideoStream remoteVideoStream, String mid) {
        if (remoteVideoStream == null) {
            Logger.e(emInfo() + "addVideoStreamToEndpoint: invalid video stream");
            return;
        }

        Endpoint endpoint = findEndpointByTransceiverMid(mid, true);
        if (endpoint == null) {
            //try to find second endpoint for fake endpoin in case of p2p call
            endpoint = findEndpointById(mCallId);
        }
        if (endpoint == null) {
            //last chance is to find endpoint by stream id
            endpoint = findEndpointByStreamId(remoteVideoStream.getVideoStreamId(), true);
        }

        if (endpoint != null) {
            EndpointTracks tracks = mEndpointsTracks.get(endpoint.getEndpointId());
            if (tracks == null) {
                tracks = new EndpointTracks(endpoint.getPlace());
            }
            //detect stream type
            if (endpoint.getVideoMids().contains(mid)) {
                remoteVideoStream.setVideoStreamType(VideoStreamType.VIDEO);
                tracks.getVideoTracks().add(remoteVideoStream.getVideoStreamId());
            } else if (endpoint.getSharingMids().contains(mid)) {
                remoteVideoStream.setVideoStreamType(VideoStreamType.SCREEN_SHARING);
                tracks.getScreenSharingTracks().add(remoteVideoStream.getVideoStreamId());
            }

            mEndpointsTracks.put(endpoint.getEndpointId(), tracks);
            endpoint.addVideoStream(remoteVideoStream);
            Logger.i(emInfo() + "addVideoStreamToEndpoint: " + remoteVideoStream + " successfully added");

            //check for pending video streams events for current mid
            if (!mPendingStoppedVideoMids.isEmpty() && mPendingStoppedVideoMids.containsKey(mid)) {
                Logger.i(emInfo() + "addVideoStreamToEndpoint: " + remoteVideoStream + " process info from pending stopped mids");
                endpoint.updateVideoStreamReceive(mid, mPendingStoppedVideoMids.get(mid));
                //if event was processed remove item from pending list
                mPendingStoppedVideoMids.remove(mid);
            }
        } else {
            Logger.e(emInfo() + "addVideoStreamToEndpoint: " + remoteVideoStream + " failed to add, endpoint not found");
        }
    }

    /**
     * Same lookup order as adding; a miss is only a warning because the endpoint may already be
     * gone together with its streams.
     */
    void removeVideoStreamFromEndpoint(String streamId, String mid) {
        if (streamId == null) {
            Logger.e(emInfo() + "removeVideoStreamFromEndpoint: invalid video stream");
            return;
        }
        Logger.i(emInfo() + "removeVideoStreamFromEndpoint: " + streamId);

        Endpoint endpoint = findEndpointByTransceiverMid(mid, true);
        if (endpoint == null) {
            //for p2p calls
            endpoint = findEndpointById(mCallId);
        }
        if (endpoint == null) {
            //at least try to find p2p endpoint by video stream id
            endpoint = findEndpointByStreamId(streamId, true);
        }
        if (endpoint != null) {
            endpoint.removeVideoStream(streamId);
            Logger.i(emInfo() + "removeVideoStreamFromEndpoint: " + streamId + " successfully removed");
        } else {
            Logger.w(emInfo() + "removeVideoStreamFromEndpoint: " + streamId + " failed to remove, stream and endpoint are already removed");
        }
    }

    /**
     * Stats are looked up by the endpoint object itself; endpoints absent from the map keep their
     * resolution.
     */
    void updateEndpointsWithStatsData(Map<IEndpoint, EndpointStats> statsMap) {
        for (Endpoint endpoint: mEndpoints) {
            EndpointStats stats = statsMap.get(endpoint);
            if (stats != null) {
                endpoint.updateRemoteVideoStreamResolution(stats.remoteVideoStats);
            }
        }
    }

    /**
     * Only the first endpoint with this id is updated; an unknown id is ignored without a log.
     */
    void handleVadStatus(String endpointId, boolean isVoiceDetected) {
        for (Endpoint endpoint: mEndpoints) {
            if (endpoint.getEndpointId().equals(endpointId)) {
                endpoint.updateVadStatus(isVoiceDetected);
                break;
            }
        }
    }

    @Override
    public void startDebounceForReceiveChanges() {
        Logger.i(emInfo() + "startDebounceForReceiveChanges");
        if (mDebounceFutureForChangeReceive != null) {
            mDebounceFutureForChangeReceive.cancel(true);
            mDebounceFutureForChangeReceive = null;
        }
        // Runs on the call executor and reads the endpoints at run time, so it reports the state
        // after the burst of changes.
        mDebounceFutureForChangeReceive = mCallExecutor.schedule(() -> {
            // Shape sent: endpoint id to {"audio": {"visibility": audio mids}, "video":
            // {"visibility": snapshot video mids}}, one entry for every endpoint in the list.
            Map<String, Map<String, Map<String, List<String>>>> conf_manageEndpoints = new HashMap<>();

            for (Endpoint endpoint : mEndpoints) {
                Map<String, Map<String, List<String>>> endpointEvents = new HashMap<>();
                List<String> audioMids = endpoint.getAudioMids();
                Map<String, List<String>> visibleStreams = new HashMap<>();
                visibleStreams.put("visibility", audioMids);
                endpointEvents.put("audio", visibleStreams);

                List<String> videoMids = endpoint.getSnapshotVideoMids();
                visibleStreams = new HashMap<>();
                visibleStreams.put("visibility", videoMids);
                endpointEvents.put("video", visibleStreams);

                conf_manageEndpoints.put(endpoint.getEndpointId(), endpointEvents);
            }
            CONF_manageEndpoints conference = new CONF_manageEndpoints(conf_manageEndpoints);
            Signaling.getInstance().sendConferenceMessage(mCallId, conference);
            // Cleared after sending so the next request has nothing to cancel.
            mDebounceFutureForChangeReceive = null;
        }, 400, TimeUnit.MILLISECONDS);
    }

    @Override
    public void startDebounceForVideoSizeChanges() {
        Logger.i(emInfo() + "startDebounceForVideoSizeChanges");
        if (mDebounceFutureForVideoSize != null) {
            mDebounceFutureForVideoSize.cancel(true);
            mDebounceFutureForVideoSize = null;
        }
        // Endpoints whose snapshot is null are left out; after the send each endpoint's snapshot
        // is invalidated.
        mDebounceFutureForVideoSize = mCallExecutor.schedule(() -> {
            Map<String, Map<String, List<Integer>>> endpointsAndItems = new HashMap<>();
            for (Endpoint endpoint: mEndpoints) {
                Map<String, List<Integer>> videoSize = endpoint.getSnapshotVideoSizes();
                if (videoSize != null) {
                    endpointsAndItems.put(endpoint.getEndpointId(), videoSize);
                }
            }
            CONF_requestVideoSize conference = new CONF_requestVideoSize(endpointsAndItems);
            Signaling.getInstance().sendConferenceMessage(mCallId, conference);
            for (Endpoint endpoint: mEndpoints) {
                endpoint.invalidateSnapshotVideoSize();
            }
        }, 400, TimeUnit.MILLISECONDS);
    }

    /**
     * A stop reason is applied only when the mid maps to an endpoint that already has a video
     * stream with it; otherwise it is parked in mPendingStoppedVideoMids and replaces any earlier
     * reason for that mid.
     */
    void processEndpointStreamsHidden(Map<String, VideoStreamReceiveStopReason> midsAndReasons) {
        Logger.i(emInfo() + "processEndpointStreamsHidden: " + midsAndReasons);
        for (Map.Entry<String, VideoStreamReceiveStopReason> midsAndReason: midsAndReasons.entrySet()) {
            Endpoint endpoint = findEndpointByTransceiverMid(midsAndReason.getKey(), true);
            if (endpoint != null && endpoint.hasVideoStreamWithMid(midsAndReason.getKey())) {
                endpoint.updateVideoStreamReceive(midsAndReason.getKey(), midsAndReason.getValue());
            } else {
                Logger.i(emInfo() + "processEndpointStreamsHidden: unknown video stream for " + midsAndReason.getKey() + ", move to pending");
                mPendingStoppedVideoMids.put(midsAndReason.getKey(), midsAndReason.getValue());
            }
        }
    }

    /**
     * The parked reason is dropped first, so a stream added later for this mid is not stopped with
     * an outdated reason; a found endpoint gets a null reason for the mid.
     */
    void processEndpointStreamsAppeared(Set<String> midStreamsAdded) {
        Logger.i(emInfo() + "processEndpointStreamsAppeared: " + midStreamsAdded);
        for (String mid: midStreamsAdded) {
            mPendingStoppedVideoMids.remove(mid);
            Endpoint endpoint = findEndpointByTransceiverMid(mid, true);
            if (endpoint != null) {
                endpoint.updateVideoStreamReceive(mid, null);
            }
        }
    }

    /**
     * Log prefix carrying the call id, shared by every message of this class.
     */
    private String emInfo() {
        return "EndpointManager [" + mCallId + "] ";
    }
}
