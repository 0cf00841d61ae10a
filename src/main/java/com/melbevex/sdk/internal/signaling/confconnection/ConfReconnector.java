/*
 * Opens a websocket to the conference endpoint and confirms it with a handshake before handing it
 * to an IConnectorResult. Each attempt creates a VoxWebSocket, sends the stored random string when
 * the socket opens, and waits for a CONF_hello reply. Only after that reply does it detach itself
 * and pass the socket on. Every callback is re-posted to the executor and ignored unless it comes
 * from the current transport. A close before confirmation schedules another attempt after 3
 * seconds, and the tenth consecutive failure is reported through onTransportConnectFail.
 */
package com.melbevex.sdk.internal.signaling.confconnection;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.proto.CONF_hello;
import com.melbevex.sdk.internal.proto.Utils;
import com.melbevex.sdk.internal.proto.WSConfMessage;
import com.melbevex.sdk.internal.signaling.IConnectorResult;
import com.melbevex.sdk.internal.signaling.transport.ITransport;
import com.melbevex.sdk.internal.signaling.transport.ITransportListener;
import com.melbevex.sdk.internal.signaling.transport.ITransportMessageListener;
import com.melbevex.sdk.internal.signaling.transport.VoxWebSocket;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

class ConfReconnector implements ITransportListener, ITransportMessageListener {
    /**
     * Attempt 1 closing makes the count 1, which is below 10, so a retry follows; the close that
     * brings the count to 10 is reported instead, so each start opens at most 10 sockets.
     */
    private static final int MAX_NUMBER_OF_RECONNECT_ATTEMPTS = 10;
    private final ScheduledExecutorService mExecutor;
    private final Request mRequest;
    private final String mRandom;
    private final Gson mGson;
    private ITransport mTransport;
    private ScheduledFuture<?> mReconnectFuture;
    private int mFailedAttempts;
    private IConnectorResult mReconnectorResult;

    ConfReconnector(ScheduledExecutorService executor, Request request, String random) {
        mExecutor = executor;
        mRequest = request;
        mRandom = random;
        mGson = new GsonBuilder().enableComplexMapKeySerialization().registerTypeAdapterFactory(Utils.messageConfTypeFactory).create();
    }

    /**
     * Resetting the count gives every start a full set of attempts, including restarts from
     * ConfConnection.onClose.
     */
    void start(String callId, IConnectorResult resultHandler) {
        Logger.i("ConfReconnector: start for " + callId);
        mReconnectorResult = resultHandler;
        mFailedAttempts = 0;
        startInternal(callId);
    }

    private void startInternal(String callId) {
        // The id given here is read back through getId when onClose schedules the next attempt.
        mTransport = new VoxWebSocket(callId);
        mTransport.setTransportListener(this);
        mTransport.setMessageListener(this);
        mTransport.open(mRequest);
    }

    void stop() {
        Logger.i("ConfReconnector: stop");
        // The handler is cleared first, so no callback still queued on the executor can report to
        // it after stop.
        mReconnectorResult = null;
        if (mReconnectFuture != null) {
            mReconnectFuture.cancel(true);
            mReconnectFuture = null;
        }
        if (mTransport != null) {
            mTransport.close(1000);
            mTransport = null;
        }
    }

    @Override
    public void onOpen(ITransport transport) {
        // The event is handled on the executor instead of on the transport's callback thread, and
        // the transport identity is checked there.
        mExecutor.execute(() -> {
            Logger.i("ConfReconnector: onOpen");
            if (mTransport != transport) return;
            // The random string is the first frame on the new socket; onMessage waits for the
            // reply to it.
            mTransport.sendMessage(mRandom);
        });
    }

    @Override
    public void onMessage(ITransport transport, String text) {
        mExecutor.execute(() -> {
            WSConfMessage message = null;
            if (mTransport != transport) return;
            try {
                message = mGson.fromJson(text, WSConfMessage.class);
            } catch (JsonParseException e) {
                Logger.e("ConfReconnector: onMessage: failed to parse: " + text + " " + e.getMessage());
                return;
            }
            // Any reply other than CONF_hello is logged and dropped, and the socket stays open
            // waiting for the hello.
            if (!(message instanceof CONF_hello)) {
                Logger.e("ConfReconnector: onMessage: unexpected message");
                return;
            }
            Logger.i("ConfReconnector: onMessage: received connect confirmation");
            // Detaching and forgetting the socket hands it over whole: later events on it reach
            // only the new owner, and stop will not close it.
            mTransport.setTransportListener(null);
            mTransport.setMessageListener(null);
            mTransport = null;
            mFailedAttempts = 0;
            if (mReconnectFuture != null) {
                mReconnectFuture.cancel(true);
                mReconnectFuture = null;
            }
            // The handler is cleared after delivery, so each start produces at most one outcome.
            if (mReconnectorResult != null) {
                mReconnectorResult.onTransportConnected(transport);
                mReconnectorResult = null;
            }
        });
    }

    @Override
    public void onClose(ITransport transport, String reason) {
        mExecutor.execute(() -> {
            if (mTransport != transport) return;
            mFailedAttempts++;
            if (mFailedAttempts < MAX_NUMBER_OF_RECONNECT_ATTEMPTS) {
                // Retries after 3000 ms, reopening with the id of the socket that just closed.
                mReconnectFuture = mExecutor.schedule(() -> startInternal(mTransport.getId()), 3000, TimeUnit.MILLISECONDS);
            } else if (mReconnectorResult != null){
                mReconnectorResult.onTransportConnectFail("Failed to reconnect");
                mReconnectorResult = null;
            }
        });
    }

}
