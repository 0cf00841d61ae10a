// Stand-in for the Melbevex call SDK internals: a call with one remote participant. State changes at once; listener events run on the client's executor in the SDK's order.
package com.melbevex.sdk.internal.call;

import com.melbevex.sdk.call.CallException;
import com.melbevex.sdk.call.CallSettings;
import com.melbevex.sdk.call.ICall;
import com.melbevex.sdk.call.ICallCompletionHandler;
import com.melbevex.sdk.call.ICallListener;
import com.melbevex.sdk.call.IEndpoint;
import com.melbevex.sdk.call.ILocalVideoStream;
import com.melbevex.sdk.call.IQualityIssueListener;
import com.melbevex.sdk.call.RejectMode;
import com.melbevex.sdk.call.VideoFlags;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.SharedData;
import com.melbevex.sdk.internal.utils.VoxExecutor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class Call implements ICall {
    public static final int ERROR_NOT_FOUND = 404;
    public static final int ERROR_INVALID_STATE = 409;
    public static final int ERROR_CONNECTION_CLOSED = 503;
    private static final String AUDIO_MID = "0";
    private static final String VIDEO_MID = "1";

    private enum State { CREATED, RINGING, CONNECTED, ENDED }

    private final String callId = UUID.randomUUID().toString();
    private final boolean incoming;
    private final String remoteUser;
    private final List<ICallListener> listeners = new CopyOnWriteArrayList<>();
    private final EndpointManager endpointManager;
    private final Consumer<Call> onEnded;
    private IQualityIssueListener qualityIssueListener;
    private State state;
    private boolean receiveVideo;
    private boolean sendVideo;
    private boolean audioSending = true;
    private LocalVideoStream localVideo;
    private long connectedAtNanos;
    private long durationMs;

    /**
     * remoteUser is the conference of an outgoing call or the caller of an incoming one; a blank
     * conference fails on start(). onEnded is told once the call has ended.
     */
    public Call(String remoteUser, String remoteDisplayName, boolean incoming, VideoFlags videoFlags, Consumer<Call> onEnded) {
        this.remoteUser = remoteUser;
        this.incoming = incoming;
        this.onEnded = onEnded;
        this.state = incoming ? State.RINGING : State.CREATED;
        applyVideoFlags(videoFlags);
        endpointManager = new EndpointManager(callId, VoxExecutor.getInstance().getExecutor());
        if (remoteUser != null && !remoteUser.trim().isEmpty()) {
            Endpoint remote = endpointManager.addConferenceEndpoint(
                    new ReinviteCause(UUID.randomUUID().toString(), remoteDisplayName, remoteUser, 1));
            Map<String, String> mids = new HashMap<>();
            mids.put(AUDIO_MID, "audio");
            mids.put(VIDEO_MID, "video");
            endpointManager.processEndpointsMids(Collections.singletonMap(remote.getEndpointId(), mids));
        }
    }

    @Override public String getCallId() { return callId; }
    @Override public IQualityIssueListener getQualityIssueListener() { return qualityIssueListener; }
    @Override public void setQualityIssueListener(IQualityIssueListener listener) { qualityIssueListener = listener; }
    @Override public List<IEndpoint> getEndpoints() { return endpointManager.getCallEndpoints(); }
    @Override public synchronized boolean isVideoEnabled() { return sendVideo; }
    @Override public synchronized boolean isAudioSending() { return audioSending; }
    @Override public synchronized void sendAudio(boolean enable) { audioSending = enable; }

    @Override
    public void addCallListener(ICallListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeCallListener(ICallListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized List<ILocalVideoStream> getLocalVideoStreams() {
        return localVideo == null ? Collections.emptyList() : Collections.singletonList(localVideo);
    }

    @Override
    public synchronized long getCallDuration() {
        if (state == State.CONNECTED) return (System.nanoTime() - connectedAtNanos) / 1_000_000;
        return durationMs;
    }

    @Override
    public synchronized void start() {
        if (incoming || state != State.CREATED) {
            Logger.e("Call " + callId + ": start: invalid state " + state);
            return;
        }
        if (endpointManager.getEndpoints().isEmpty()) {
            fail(ERROR_NOT_FOUND, "Конференция не найдена");
        } else {
            connect();
        }
    }

    @Override
    public synchronized void answer(CallSettings settings) {
        if (!incoming || state != State.RINGING) {
            Logger.e("Call " + callId + ": answer: invalid state " + state);
            return;
        }
        if (settings != null) applyVideoFlags(settings.videoFlags);
        connect();
    }

    @Override
    public synchronized void reject(RejectMode mode, Map<String, String> headers) throws CallException {
        if (!incoming || state != State.RINGING) {
            throw new CallException(ERROR_INVALID_STATE, "Звонок не ожидает ответа");
        }
        end(headers);
    }

    @Override
    public synchronized void hangup(Map<String, String> headers) throws CallException {
        if (state == State.ENDED) {
            throw new CallException(ERROR_INVALID_STATE, "Звонок уже завершён");
        }
        end(headers);
    }

    @Override
    public synchronized void sendVideo(boolean enable, ICallCompletionHandler handler) {
        if (state == State.ENDED) {
            post(() -> {
                if (handler != null) handler.onFailure(new CallException(ERROR_INVALID_STATE, "Звонок уже завершён"));
            });
            return;
        }
        sendVideo = enable;
        LocalVideoStream added = null;
        LocalVideoStream removed = null;
        if (state == State.CONNECTED && enable && localVideo == null) {
            added = localVideo = new LocalVideoStream(UUID.randomUUID().toString());
        } else if (!enable && localVideo != null) {
            removed = localVideo;
            localVideo = null;
        }
        LocalVideoStream finalAdded = added;
        LocalVideoStream finalRemoved = removed;
        post(() -> {
            for (ICallListener listener : listeners) {
                if (finalAdded != null) listener.onLocalVideoStreamAdded(this, finalAdded);
                if (finalRemoved != null) listener.onLocalVideoStreamRemoved(this, finalRemoved);
            }
            if (handler != null) handler.onComplete();
        });
    }

    /** Ends the call because the client disconnected. */
    public synchronized void close(boolean connectionLost) {
        if (state == State.ENDED) return;
        if (connectionLost) fail(ERROR_CONNECTION_CLOSED, "Соединение с сервером потеряно");
        else end(null);
    }

    /** Order: connected, then per endpoint added and its streams, then the local video stream. */
    private void connect() {
        state = State.CONNECTED;
        connectedAtNanos = System.nanoTime();
        LocalVideoStream local = localVideo = sendVideo ? new LocalVideoStream(UUID.randomUUID().toString()) : null;
        boolean receive = receiveVideo;
        post(() -> {
            for (ICallListener listener : listeners) listener.onCallConnected(this, new HashMap<>());
            for (Endpoint endpoint : endpointManager.getEndpoints()) {
                for (ICallListener listener : listeners) listener.onEndpointAdded(this, endpoint);
                endpointManager.addAudioStreamToEndpoint(new RemoteAudioStream(UUID.randomUUID().toString()), AUDIO_MID);
                if (receive) {
                    endpointManager.addVideoStreamToEndpoint(new RemoteVideoStream(UUID.randomUUID().toString(), VIDEO_MID), VIDEO_MID);
                }
            }
            if (local != null) {
                for (ICallListener listener : listeners) listener.onLocalVideoStreamAdded(this, local);
            }
        });
    }

    private void end(Map<String, String> headers) {
        finish();
        Map<String, String> sent = headers != null ? headers : new HashMap<>();
        post(() -> {
            endpointManager.cleanup();
            for (ICallListener listener : listeners) listener.onCallDisconnected(this, sent, false);
        });
    }

    private void fail(int code, String description) {
        finish();
        post(() -> {
            endpointManager.cleanup();
            for (ICallListener listener : listeners) listener.onCallFailed(this, code, description, new HashMap<>());
        });
    }

    private void finish() {
        durationMs = state == State.CONNECTED ? (System.nanoTime() - connectedAtNanos) / 1_000_000 : 0;
        state = State.ENDED;
        localVideo = null;
        if (onEnded != null) onEnded.accept(this);
    }

    private void applyVideoFlags(VideoFlags flags) {
        if (flags == null) return;
        receiveVideo = flags.receiveVideo;
        sendVideo = flags.sendVideo;
    }

    private void post(Runnable runnable) {
        SharedData.getCallbackExecutor().execute(runnable);
    }

    @Override
    public String toString() {
        return "Call{" + callId + ", " + remoteUser + ", " + state + "}";
    }
}
