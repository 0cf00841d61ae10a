/*
 * Buffers endpoint events until a live listener exists, then delivers them in arrival order on the
 * shared callback executor. Events enter through addEndpointCallbackToQueue. Both that method and
 * setEndpointListener submit a drain task whenever the listener is reachable. The drain task takes
 * callbacks from the concurrent queue one at a time and calls the matching listener method, so
 * events raised before the listener is set are replayed once it is.
 */
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.call.IEndpointListener;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.SharedData;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * Store endpoint events in the queue before endpoint listener was assigned by developer
 */
public class EndpointCallbackController {
    /**
     * Held weakly, so this controller does not keep the listener alive; if the caller drops its
     * own reference, delivery stops and events stay queued.
     */
    private WeakReference<IEndpointListener> mEndpointListener;
    private final ConcurrentLinkedQueue<Callback> mEndpointCallCallbackQueue = new ConcurrentLinkedQueue<>();
    private final Executor mCallbackExecutor = SharedData.getCallbackExecutor();


    /**
     * Passing null stores a reference whose get() is null, so no drain starts and later events
     * accumulate until a non-null listener is set.
     */
    public void setEndpointListener(IEndpointListener endpointListener) {
        mEndpointListener = new WeakReference<>(endpointListener);
        if (mEndpointListener.get() != null) {
            runEndpointCallbackQueue();
        }
    }

    public void addEndpointCallbackToQueue(Callback callback) {
        // Enqueued before the listener check so the event is kept even when no listener is
        // available yet.
        mEndpointCallCallbackQueue.add(callback);
        if (mEndpointListener != null && mEndpointListener.get() != null) {
            runEndpointCallbackQueue();
        }
    }

    private void runEndpointCallbackQueue() {
        mCallbackExecutor.execute(() -> {
            while (!mEndpointCallCallbackQueue.isEmpty()) {
                // Read on every pass, so if the listener is collected midway the loop stops and
                // the rest of the queue waits for the next listener.
                IEndpointListener listener = mEndpointListener.get();
                if (listener == null) {
                    break;
                }
                // poll may return null if another drain task emptied the queue after the isEmpty
                // check; a null, or any callback type not matched below, is removed without a
                // listener call.
                Callback callback = mEndpointCallCallbackQueue.poll();

                if (callback instanceof OnRemoteVideoStreamAdded) {
                    Logger.i("Invoke onRemoteVideoStreamAdded");
                    listener.onRemoteVideoStreamAdded(((OnRemoteVideoStreamAdded) callback).getEndpoint(),
                            ((OnRemoteVideoStreamAdded) callback).getVideoStream());
                }
                if (callback instanceof OnRemoteVideoStreamRemoved) {
                    Logger.i("Invoke onRemoteVideoStreamRemoved");
                    listener.onRemoteVideoStreamRemoved(((OnRemoteVideoStreamRemoved) callback).getEndpoint(),
                            ((OnRemoteVideoStreamRemoved) callback).getVideoStream());
                }
                if (callback instanceof OnEndpointInfoUpdated) {
                    Logger.i("Invoke onEndpointInfoUpdated");
                    listener.onEndpointInfoUpdated(((OnEndpointInfoUpdated) callback).getEndpoint());
                }
                if (callback instanceof OnEndpointRemoved) {
                    Logger.i("Invoke onEndpointRemoved");
                    listener.onEndpointRemoved(((OnEndpointRemoved) callback).getEndpoint());
                }
                if (callback instanceof OnVoiceActivityStarted) {
                    Logger.i("Invoke onVoiceActivityStarted");
                    listener.onVoiceActivityStarted(((OnVoiceActivityStarted) callback).getEndpoint());
                }
                if (callback instanceof OnVoiceActivityStopped) {
                    Logger.i("Invoke onVoiceActivityStopped");
                    listener.onVoiceActivityStopped(((OnVoiceActivityStopped) callback).getEndpoint());
                }
                if (callback instanceof OnStartReceivingVideoStream) {
                    Logger.i("Invoke onStartReceivingVideoStream");
                    listener.onStartReceivingVideoStream(((OnStartReceivingVideoStream) callback).getEndpoint(),
                            ((OnStartReceivingVideoStream) callback).getRemoteVideoStream());
                }
                if (callback instanceof OnStopReceivingVideoStream) {
                    Logger.i("Invoke onStopReceivingVideoStream");
                    listener.onStopReceivingVideoStream(((OnStopReceivingVideoStream) callback).getEndpoint(),
                            ((OnStopReceivingVideoStream) callback).getRemoteVideoStream(),
                            ((OnStopReceivingVideoStream) callback).getReason());
                }
            }
        });
    }
}
