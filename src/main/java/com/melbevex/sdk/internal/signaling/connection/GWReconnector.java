/*
 * Reopens a gateway websocket for an existing connection id, retrying until one opens or a limit
 * is reached. start builds the request from the id and feature flags, opens the first socket, and
 * arms a 30-second Timer that stops everything and reports failure. Each close schedules a fresh
 * socket after 2 seconds while fewer than 15 attempts have been made. The first open cancels the
 * timer and hands the socket to the result handler. Callbacks are re-posted to the executor, and
 * the handler is cleared after its first outcome.
 */
package com.melbevex.sdk.internal.signaling.connection;

import com.melbevex.sdk.Melbevex;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.signaling.IConnectorResult;
import com.melbevex.sdk.internal.signaling.transport.ITransport;
import com.melbevex.sdk.internal.signaling.transport.ITransportListener;
import com.melbevex.sdk.internal.signaling.transport.VoxWebSocket;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

class GWReconnector implements ITransportListener {
    /**
     * 15 attempts with 2000 ms gaps take at least 28 seconds, so either this limit or the 30000 ms
     * timer can end a run.
     */
    private final int MAX_ATTEMPTS = 15;
    private final int TIMEOUT = 30000;
    private final int RECONNECT_DELAY = 2000;
    private final String mConnectionId;
    private final String mGateway;
    private final ScheduledExecutorService mExecutor;
    /**
     * Once cancelled, by stop or onOpen, a java.util.Timer cannot schedule again, so start is
     * called at most once per instance.
     */
    private final Timer mTimer = new Timer();
    private ITransport mTransport;
    private int mAttempts;
    private ScheduledFuture<?> mReconnectFuture;
    private IConnectorResult mResultHandler;
    private boolean mIsHuawei;
    private String mClientRole;
    private long mSupportedFeatures;

    GWReconnector(String connectionId, String gateway, long featureFlags, ScheduledExecutorService executor) {
        mConnectionId = connectionId;
        mGateway = gateway;
        mExecutor = executor;
        mSupportedFeatures = featureFlags;
    }

    void start(boolean isHuaweiDevice, String clientRole, IConnectorResult resultHandler) {
        Logger.i("GWReconnector: start");
        mResultHandler = resultHandler;
        mIsHuawei = isHuaweiDevice;
        mClientRole = clientRole;
        reconnect(buildRequest());
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timeout fires on the Timer's thread and is moved to the executor, so stop
                // and the handler run there like the other callbacks.
                mExecutor.execute(() -> {
                    Logger.e("GWReconnector: reconnect timeout");
                    stop();
                    if (mResultHandler != null) {
                        mResultHandler.onTransportConnectFail("Failed to reconnect");
                        mResultHandler = null;
                    }
                });
            }
        }, TIMEOUT);
    }

    /**
     * Platform and version follow the same rules as GWConnector, with the existing connection id
     * added so the gateway can resume it.
     */
    private Request buildRequest() {
        String platform = mIsHuawei ? "huawei" : "android";
        String version = "android-2.42.0";
        if (Melbevex.subVersion != null) {
            String regex = "^[a-z]+-(\\d{1,3}\\.){2}\\d{1,3}$";
            if (Melbevex.subVersion.matches(regex)) {
                version = version.concat("_").concat(Melbevex.subVersion);
            }
        }
        return new Request.Builder().url("wss://" + mGateway + "/platform?version=5&referrer=platform&client=" + mClientRole +
                "&video=true&client_platform=" + platform + "&im_version=2&client_version=" + version + "&id=" + mConnectionId + "&features=" + mSupportedFeatures).build();
    }

    private void reconnect(Request request) {
        // Counted when each socket is created, so the first socket counts as attempt 1.
        mAttempts++;
        mTransport = new VoxWebSocket("gw");
        mTransport.setTransportListener(this);
        Logger.i("GWReconnector: reconnect: created transport: " + mTransport + ", for: " + mGateway);
        mTransport.open(request);
    }

    void stop() {
        Logger.i("GWReconnector: stop");
        mTimer.cancel();
        if (mReconnectFuture != null) {
            mReconnectFuture.cancel(true);
            mReconnectFuture = null;
        }
        if (mTransport != null) {
            // The socket is detached before it is closed so that its close cannot schedule another
            // attempt.
            mTransport.setTransportListener(null);
            mTransport.close(1000);
        }
    }

    @Override
    public void onOpen(ITransport transport) {
        mExecutor.execute(() -> {
            Logger.i("GWReconnector: onOpen: " + transport);
            mTimer.cancel();
            // Unlike the other listeners, this accepts the opened socket without comparing it to
            // mTransport; clearing the field keeps stop from closing the handed-over socket.
            mTransport.setTransportListener(null);
            mTransport = null;
            mAttempts = 0;
            if (mResultHandler != null) {
                mResultHandler.onTransportConnected(transport);
                mResultHandler = null;
            }
        });
    }

    @Override
    public void onClose(ITransport transport, String reason) {
        mExecutor.execute(() -> {
            Logger.i("GWReconnector: onClose: " + transport);
            // Detaches the closed socket; the scheduled reconnect creates and registers a new one.
            if (mTransport != null) {
                mTransport.setTransportListener(null);
                mTransport = null;
            }
            if (mAttempts < MAX_ATTEMPTS) {
                mReconnectFuture = mExecutor.schedule(() -> reconnect(buildRequest()), RECONNECT_DELAY, TimeUnit.MILLISECONDS);
            } else {
                if (mResultHandler != null) {
                    // The timer is cancelled only while a handler is still waiting, so a run that
                    // has already ended does not report twice.
                    mTimer.cancel();
                    mResultHandler.onTransportConnectFail("Failed to reconnect");
                    mResultHandler = null;
                }
            }
        });
    }
}
