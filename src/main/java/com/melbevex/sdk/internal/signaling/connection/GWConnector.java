/*
 * Races websocket connections to a list of gateway servers and reports the first one that opens.
 * start builds a connect task and runs it 50 ms later and then repeatedly, 3 seconds after each
 * run finishes. Each run takes the next server and opens a socket while fewer than two candidates
 * are in flight, and every candidate gets a 6-second timeout that closes it. The first candidate
 * to open wins: the task stops, the other candidates are closed and detached, and the result
 * handler receives the transport. Before a winner, a close frees a slot and runs the task at once;
 * failure is reported when no servers and no candidates remain.
 */
package com.melbevex.sdk.internal.signaling.connection;

import com.melbevex.sdk.Melbevex;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.signaling.IConnectorResult;
import com.melbevex.sdk.internal.signaling.transport.ITransport;
import com.melbevex.sdk.internal.signaling.transport.ITransportListener;
import com.melbevex.sdk.internal.signaling.transport.VoxWebSocket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

class GWConnector implements ITransportListener {
    /**
     * All delays are in milliseconds: the first run after 50, later runs 3000 after the previous
     * run ends, and each candidate is abandoned 6000 after it starts.
     */
    private final int CONNECT_START_DELAY = 50;
    private final int GATEWAY_OPENING_DELAY = 3000;
    private final int GATEWAY_OPENING_TIMEOUT = 6000;
    private final ScheduledExecutorService mExecutor;
    private final List<String> mPendingServers = new ArrayList<>();
    /**
     * Maps each socket still racing to its timeout future; the connect task keeps it below three
     * entries.
     */
    private final Map<ITransport, ScheduledFuture<?>> mTransportCandidates = new HashMap<>();
    private ScheduledFuture<?> mGatewayFuture = null;
    private Runnable mGatewayConnectRunnable;
    private IConnectorResult mConnectorResult;
    /**
     * Set once a candidate wins and never reset, so later opens and closes no longer select a
     * transport or report failure.
     */
    private boolean mFirstConnect;

    GWConnector(ScheduledExecutorService executorService) {
        mExecutor = executorService;
    }

    void start(List<String> servers, String clientRole, boolean isHuaweiDevice, long features, IConnectorResult resultHandler) {
        // Servers are appended to any already pending, and they are tried in list order.
        mPendingServers.addAll(servers);
        mConnectorResult = resultHandler;
        String version = "android-2.42.0";
        if (Melbevex.subVersion != null) {
            // A subVersion such as "abc-1.2.3" (lowercase letters, a hyphen, three dot-separated
            // groups of one to three digits) is appended after an underscore; any other value is
            // ignored.
            String regex = "^[a-z]+-(\\d{1,3}\\.){2}\\d{1,3}$";
            if (Melbevex.subVersion.matches(regex)) {
                version = version.concat("_").concat(Melbevex.subVersion);
            }
        }
        // This copy exists because the lambda below needs an effectively final value, and version
        // may be reassigned above.
        String clientVersion = version;
        String platform = isHuaweiDevice ? "huawei" : "android";
        Logger.i("GWConnector: start: version: " + version);
        mGatewayConnectRunnable = () -> {
            // With no servers left or two candidates in flight, the run only logs and does
            // nothing.
            if (!mPendingServers.isEmpty() && mTransportCandidates.size() < 2) {
                String server = mPendingServers.remove(0);
                Logger.i("GWConnector: start: creating transport for: " + server);
                Request request = new Request.Builder().url("wss://" + server + "/platform?version=5&referrer=platform&client=" +
                        clientRole + "&video=true&client_platform=" + platform + "&im_version=2&client_version=" + clientVersion + "&features=" + features).build();
                VoxWebSocket transport = new VoxWebSocket("gw");
                transport.setTransportListener(GWConnector.this);
                Logger.i("GWConnector: start: created transport: " + Integer.toHexString(transport.hashCode()) + ", for: " + server);
                transport.open(request);
                // On timeout the candidate is closed, detached and removed; if it was the last
                // hope, with no servers pending, the failure is reported as "Internal error".
                ScheduledFuture<?> transportFuture = mExecutor.schedule(() -> {
                    transport.close(1000);
                    transport.setTransportListener(null);
                    mTransportCandidates.remove(transport);
                    if (mPendingServers.isEmpty() && mTransportCandidates.isEmpty()) {
                        if (mConnectorResult != null) {
                            mConnectorResult.onTransportConnectFail("Internal error");
                        }
                    }
                }, GATEWAY_OPENING_TIMEOUT, TimeUnit.MILLISECONDS);
                mTransportCandidates.put(transport, transportFuture);
            } else {
                Logger.w("GWConnector: start: skip attempt due to pending servers: " + mPendingServers.size() + ", transport candidates: " + mTransportCandidates.size());
            }
        };
        try {
            // Scheduling fails with RejectedExecutionException when the executor no longer accepts
            // tasks, and that is reported as a connect failure.
            mGatewayFuture = mExecutor.scheduleWithFixedDelay(mGatewayConnectRunnable, CONNECT_START_DELAY, GATEWAY_OPENING_DELAY, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            Logger.e("GWConnector: start: failed to schedule connect operation: " + e.getMessage());
            if (mConnectorResult != null) {
                mConnectorResult.onTransportConnectFail("Internal error");
            }
        }
    }

    void stop() {
        Logger.i("GWConnector: stop");
        stopFuture();
        // Each remaining candidate gets its timeout cancelled, and its socket is closed and
        // detached, so none of them can call back later.
        for (Map.Entry<ITransport, ScheduledFuture<?>> candidate : mTransportCandidates.entrySet()) {
            candidate.getValue().cancel(true);
            candidate.getKey().close(1000);
            candidate.getKey().setTransportListener(null);
        }
        mTransportCandidates.clear();
        mConnectorResult = null;
    }

    @Override
    public void onOpen(ITransport transport) {
        mExecutor.execute(() -> {
            Logger.i("GWConnector: onOpen: " + Integer.toHexString(transport.hashCode()));
            // A socket that has already timed out has been removed from the map, so a late open
            // from it cannot win.
            if (!mFirstConnect && mTransportCandidates.containsKey(transport)) {
                mFirstConnect = true;
                stopFuture();
                for (Map.Entry<ITransport, ScheduledFuture<?>> entry : mTransportCandidates.entrySet()) {
                    // The winner's timeout is cancelled too, but only the losing sockets are
                    // closed.
                    entry.getValue().cancel(true);
                    if (entry.getKey() != transport) {
                        Logger.i("GWConnector: onOpen: closing transport: " + Integer.toHexString(entry.getKey().hashCode()));
                        entry.getKey().close(1000);
                        entry.getKey().setTransportListener(null);
                    }
                }
                mTransportCandidates.clear();
                if (mConnectorResult != null) {
                    mConnectorResult.onTransportConnected(transport);
                }
            } else {
                Logger.i("GWConnector: onOpen: transport is already selected");
            }
        });
    }

    @Override
    public void onClose(ITransport transport, String reason) {
        mExecutor.execute(() -> {
            Logger.i("GWConnector: onClose: " + Integer.toHexString(transport.hashCode()));
            // Before a winner exists, the closed candidate gives up its slot and its timeout, and
            // the connect task runs at once instead of waiting for the next period.
            if (!mFirstConnect) {
                ScheduledFuture<?> transportFuture = mTransportCandidates.remove(transport);
                if (transportFuture != null) {
                    transportFuture.cancel(true);
                }
                mExecutor.execute(mGatewayConnectRunnable);
            }
            /**
             * Lock further onclose messages from canceled web sockets
             * to know exactly when its last false web socket will be closed
             */
            transport.setTransportListener(null);
            // Before selection, failure is reported only when no servers and no candidates are left.
            if (!mFirstConnect && mPendingServers.isEmpty() && mTransportCandidates.isEmpty()) {
                if (mConnectorResult != null) {
                    mConnectorResult.onTransportConnectFail(reason);
                }
            }
        });
    }

    private void stopFuture() {
        if (mGatewayFuture != null) {
            mGatewayFuture.cancel(true);
            mGatewayFuture = null;
        }
    }
}
