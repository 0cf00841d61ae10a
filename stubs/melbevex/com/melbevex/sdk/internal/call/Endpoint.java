// Stand-in for the Melbevex call SDK internals: a call participant; its events wait in an EndpointCallbackController until a listener is set.
package com.melbevex.sdk.internal.call;

import com.melbevex.sdk.call.IEndpoint;
import com.melbevex.sdk.call.IEndpointListener;
import com.melbevex.sdk.call.IRemoteAudioStream;
import com.melbevex.sdk.call.IRemoteVideoStream;
import com.melbevex.sdk.call.VideoStreamReceiveStopReason;
import com.melbevex.sdk.hardware.CameraResolution;
import com.melbevex.sdk.internal.callbacks.EndpointCallbackController;
import com.melbevex.sdk.internal.callbacks.OnEndpointInfoUpdated;
import com.melbevex.sdk.internal.callbacks.OnEndpointRemoved;
import com.melbevex.sdk.internal.callbacks.OnRemoteVideoStreamAdded;
import com.melbevex.sdk.internal.callbacks.OnRemoteVideoStreamRemoved;
import com.melbevex.sdk.internal.callbacks.OnStartReceivingVideoStream;
import com.melbevex.sdk.internal.callbacks.OnStopReceivingVideoStream;
import com.melbevex.sdk.internal.callbacks.OnVoiceActivityStarted;
import com.melbevex.sdk.internal.callbacks.OnVoiceActivityStopped;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;

class Endpoint implements IEndpoint {
    private final String id;
    private final int place;
    /** 0: placeholder of a p2p call, 1: conference participant. */
    private final int type;
    private String displayName;
    private String userName;
    private IEndpointListener listener;
    private IEndpointRequestHandler requestHandler;
    private final EndpointCallbackController callbacks = new EndpointCallbackController();
    private final List<IRemoteAudioStream> audioStreams = new CopyOnWriteArrayList<>();
    private final List<IRemoteVideoStream> videoStreams = new CopyOnWriteArrayList<>();
    private final List<String> audioMids = new ArrayList<>();
    private final List<String> videoMids = new ArrayList<>();
    private final List<String> sharingMids = new ArrayList<>();

    Endpoint(String id, int place, ScheduledExecutorService executor) {
        this(id, null, null, place, 0, executor);
    }

    Endpoint(String id, String displayName, String userName, int place, int type, ScheduledExecutorService executor) {
        this.id = id;
        this.displayName = displayName;
        this.userName = userName;
        this.place = place;
        this.type = type;
    }

    @Override public String getEndpointId() { return id; }
    @Override public String getUserName() { return userName; }
    @Override public String getUserDisplayName() { return displayName; }
    @Override public List<IRemoteVideoStream> getVideoStreams() { return new ArrayList<>(videoStreams); }
    @Override public IEndpointListener getEndpointListener() { return listener; }

    @Override
    public void setEndpointListener(IEndpointListener listener) {
        this.listener = listener;
        callbacks.setEndpointListener(listener);
    }

    List<IRemoteAudioStream> getAudioStreams() { return audioStreams; }
    int getEndpointType() { return type; }
    int getPlace() { return place; }
    List<String> getAudioMids() { return audioMids; }
    List<String> getVideoMids() { return videoMids; }
    List<String> getSharingMids() { return sharingMids; }
    /** Video mids the app receives; the stand-in receives all of them. */
    List<String> getSnapshotVideoMids() { return new ArrayList<>(videoMids); }
    /** No renderer asks for a size, so there is nothing to request. */
    Map<String, List<Integer>> getSnapshotVideoSizes() { return null; }
    void invalidateSnapshotVideoSize() { }
    void setEndpointRequestHandler(IEndpointRequestHandler handler) { requestHandler = handler; }

    /** mids maps a transceiver mid to "audio", "video" or "sharing". */
    void setMids(Map<String, String> mids) {
        audioMids.clear();
        videoMids.clear();
        sharingMids.clear();
        for (Map.Entry<String, String> mid : mids.entrySet()) {
            if ("audio".equals(mid.getValue())) audioMids.add(mid.getKey());
            else if ("video".equals(mid.getValue())) videoMids.add(mid.getKey());
            else if ("sharing".equals(mid.getValue())) sharingMids.add(mid.getKey());
        }
    }

    void updateUserInfo(EndpointInfo info) {
        displayName = info.getDisplayName();
        userName = info.getUsername();
        callbacks.addEndpointCallbackToQueue(new OnEndpointInfoUpdated(this));
    }

    /** notify: tell the listener the video streams and the endpoint are gone. */
    void remove(boolean notify) {
        for (IRemoteVideoStream stream : videoStreams) {
            videoStreams.remove(stream);
            if (notify) callbacks.addEndpointCallbackToQueue(new OnRemoteVideoStreamRemoved(this, stream));
        }
        audioStreams.clear();
        if (notify) callbacks.addEndpointCallbackToQueue(new OnEndpointRemoved(this));
    }

    void addAudioStream(IRemoteAudioStream stream) {
        audioStreams.add(stream);
    }

    void removeAudioStream(String streamId) {
        for (IRemoteAudioStream stream : audioStreams) {
            if (stream.getAudioStreamId().equals(streamId)) audioStreams.remove(stream);
        }
    }

    void addVideoStream(IRemoteVideoStream stream) {
        videoStreams.add(stream);
        callbacks.addEndpointCallbackToQueue(new OnRemoteVideoStreamAdded(this, stream));
    }

    void removeVideoStream(String streamId) {
        for (IRemoteVideoStream stream : videoStreams) {
            if (stream.getVideoStreamId().equals(streamId)) {
                videoStreams.remove(stream);
                callbacks.addEndpointCallbackToQueue(new OnRemoteVideoStreamRemoved(this, stream));
            }
        }
    }

    boolean hasVideoStreamWithMid(String mid) {
        return findVideoStreamByMid(mid) != null;
    }

    /** A null reason means the stream is received again. */
    void updateVideoStreamReceive(String mid, VideoStreamReceiveStopReason reason) {
        RemoteVideoStream stream = findVideoStreamByMid(mid);
        if (stream == null) return;
        callbacks.addEndpointCallbackToQueue(reason == null
                ? new OnStartReceivingVideoStream(this, stream)
                : new OnStopReceivingVideoStream(this, stream, reason));
    }

    void updateRemoteVideoStreamResolution(Map<IRemoteVideoStream, CameraResolution> stats) {
        if (stats == null) return;
        for (IRemoteVideoStream stream : videoStreams) {
            CameraResolution resolution = stats.get(stream);
            if (resolution != null) ((RemoteVideoStream) stream).resolution = resolution;
        }
    }

    void updateVadStatus(boolean voiceDetected) {
        callbacks.addEndpointCallbackToQueue(voiceDetected ? new OnVoiceActivityStarted(this) : new OnVoiceActivityStopped(this));
    }

    private RemoteVideoStream findVideoStreamByMid(String mid) {
        for (IRemoteVideoStream stream : videoStreams) {
            if (((RemoteVideoStream) stream).mid.equals(mid)) return (RemoteVideoStream) stream;
        }
        return null;
    }

    @Override
    public String toString() {
        return "Endpoint{" + id + ", " + userName + "}";
    }
}
