/*
 * Keeps one signaling session to a gateway over a transport found by a connector. Each outgoing
 * application message is wrapped in a sequence-numbered REC_msg envelope and queued until the
 * server's ack or lastrx number covers it. Incoming text is parsed on mExecutor and split by
 * envelope type; REC_msg payloads are decoded for the listener, and their receipt is confirmed
 * with batched acks. After a transport connects, the server's lastrx either starts an optional
 * WebRTC connectivity check or, on reconnect, triggers resending of unconfirmed envelopes;
 * M___createConnection or a passed check opens the session and starts pings. Transport loss leads
 * to a reconnect through the reconnector built from the server's id, or to closure.
 */
package com.melbevex.sdk.internal.signaling.connection;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.SupportedFeatures;
import com.melbevex.sdk.internal.call.ISdpCreateObserver;
import com.melbevex.sdk.internal.call.ISdpSetObserver;
import com.melbevex.sdk.internal.call.PCAudioParameters;
import com.melbevex.sdk.internal.call.PCFactoryWrapper;
import com.melbevex.sdk.internal.call.PCStream;
import com.melbevex.sdk.internal.proto.M___confirmPC;
import com.melbevex.sdk.internal.proto.M___connectionFailed;
import com.melbevex.sdk.internal.proto.M___connectionSuccessful;
import com.melbevex.sdk.internal.proto.M___createConnection;
import com.melbevex.sdk.internal.proto.M___createPC;
import com.melbevex.sdk.internal.proto.M___destroyPC;
import com.melbevex.sdk.internal.proto.M___muteLocal;
import com.melbevex.sdk.internal.proto.M__ping;
import com.melbevex.sdk.internal.proto.M__pong;
import com.melbevex.sdk.internal.proto.M_login;
import com.melbevex.sdk.internal.proto.M_loginSuccessful;
import com.melbevex.sdk.internal.proto.M_refreshOauthToken;
import com.melbevex.sdk.internal.proto.M_refreshOauthTokenSuccessful;
import com.melbevex.sdk.internal.proto.REC_ack;
import com.melbevex.sdk.internal.proto.REC_close;
import com.melbevex.sdk.internal.proto.REC_error;
import com.melbevex.sdk.internal.proto.REC_id;
import com.melbevex.sdk.internal.proto.REC_lastrx;
import com.melbevex.sdk.internal.proto.REC_msg;
import com.melbevex.sdk.internal.proto.WSMessage;
import com.melbevex.sdk.internal.proto.WSMessageAuth;
import com.melbevex.sdk.internal.proto.WSMessageCall;
import com.melbevex.sdk.internal.proto.WSMessageChat;
import com.melbevex.sdk.internal.proto.WSMessageChatIncoming;
import com.melbevex.sdk.internal.proto.WSMessageConnect;
import com.melbevex.sdk.internal.proto.WSMessagePush;
import com.melbevex.sdk.internal.proto.WSReconnectMessage;
import com.melbevex.sdk.internal.signaling.ConnectionState;
import com.melbevex.sdk.internal.signaling.IConnection;
import com.melbevex.sdk.internal.signaling.IConnectionListener;
import com.melbevex.sdk.internal.signaling.IConnectorResult;
import com.melbevex.sdk.internal.signaling.IReconnectCheck;
import com.melbevex.sdk.internal.signaling.transport.ITransport;
import com.melbevex.sdk.internal.signaling.transport.ITransportListener;
import com.melbevex.sdk.internal.signaling.transport.ITransportMessageListener;
import com.melbevex.sdk.internal.utils.MelbeVexUtils;
import com.melbevex.webrtc.PeerConnection;
import com.melbevex.webrtc.SessionDescription;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state is read and written by tasks on mExecutor: openConnection, onMessage and onClose
 * repost their work there, and the WebRTC callbacks in the connectivity check do the same.
 */
public class GWConnection implements IConnection, IConnectorResult, ITransportListener, ITransportMessageListener {
    private static final int PING_INTERVAL_MS = 10000;
    private static final int PONG_TIMEOUT_MS = 10000;
    /**
     * Covers the whole open sequence, from connector start until connectionEstablished or a
     * failure path cancels it.
     */
    private static final int CONNECTION_OPEN_CHECK_TIMEOUT_MS = 40000;
    /**
     * Counted in seconds, not milliseconds: connectionEstablished schedules the ack timestamp dump
     * with TimeUnit.SECONDS, so the log is flushed every two minutes.
     */
    private static final int ACK_LOG_INTERVAL = 120;
    /**
     * Received envelopes are confirmed on this 5 second cadence, or at once when the gap to the
     * last confirmed number reaches CONFIRM_BATCH_SIZE.
     */
    private static final int CONFIRM_STATUS_TIMEOUT_MS = 5000;
    private static final int CONFIRM_BATCH_SIZE = 50;
    /**
     * First outgoing envelope number; an incoming REC_msg with this number also starts the
     * confirmation timer.
     */
    private static final int DEFAULT_SEQ_NUMBER = 1;
    /**
     * How long closeConnection waits for the server to ack its REC_close before the transport is
     * closed anyway.
     */
    private static final int CLOSE_TRANSPORT_TIMEOUT_MS = 5000;

    private final ScheduledExecutorService mExecutor;
    private final Gson mGson;
    /**
     * Created only in the constructor and set to null by cleanup.
     */
    private GWConnector mGWConnector;
    /**
     * Built from the first REC_id whose transport reports a host; until then it is null, so a
     * transport loss cannot trigger a reconnect.
     */
    private GWReconnector mReconnector;
    private GWConnectivityCheck mGWConnectivityCheck;
    private ITransport mTransport;
    private IConnectionListener mListener;
    private ScheduledFuture<?> mPingFuture;
    private ScheduledFuture<?> mPongFuture;
    private ScheduledFuture<?> mOpenTimeout;
    private ScheduledFuture<?> mAckLogFuture;
    private ScheduledFuture<?> mLastRxAckFuture;
    /**
     * Non-null only while a REC_close waits for its ack; handleAckMessage treats any ack arriving
     * in this window as that acknowledgement and closes the transport.
     */
    private ScheduledFuture<?> mLastAckFuture;
    private int mLastRx = 0; //last received seq from server
    private int mLastRxAck = 0; //last confirmed received seq
    private int mRemoteLastRx = 0; //last received seq on remote side
    private int mOutgoingMessageSeq = DEFAULT_SEQ_NUMBER;
    private boolean mIsHuawei;
    /**
     * Chooses between the connectivity check flow and plain M___createConnection handling, and
     * selects the role string given to the connector.
     */
    private boolean mConnectivityCheck;
    /**
     * False until a lastrx exchange completes on the current transport; while it is false,
     * sendMessage only queues envelopes and does not send them.
     */
    private boolean mReadyForMessages;
    /**
     * Insertion-ordered record of ack times, keyed "o:<seq>" for acks sent and "i:<seq>" for acks
     * received; dumped and cleared periodically and on cleanup.
     */
    private final Map<String, Long> mAckTimestamps = new LinkedHashMap<>();
    private IReconnectCheck mReconnectCheck;
    private PCFactoryWrapper mPCFactoryWrapper;

    /**
     * Orders envelopes by seq using plain subtraction, so the queue head is the oldest unconfirmed
     * envelope.
     */
    private final Comparator<REC_msg> mMessageComparator = (o1, o2) -> o1.seq - o2.seq;
    /**
     * Holds every envelope built by sendMessage until an ack or lastrx number at or above its seq
     * removes it; after a reconnect it is also the source for resending.
     */
    private final Queue<REC_msg> mOutgoingMessageQueue = new PriorityQueue<>(11, mMessageComparator);
    private ConnectionState mConnectionState = ConnectionState.DISCONNECTED;


    /**
     * Gson gets the five adapter factories from the proto Utils class; every later toJson and
     * fromJson call through mGson relies on them.
     */
    public GWConnection(ScheduledExecutorService executor) {
        mExecutor = executor;
        mGWConnector = new GWConnector(executor);
        mGson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .registerTypeAdapterFactory(com.melbevex.sdk.internal.proto.Utils.messageAuthTypeFactory)
                .registerTypeAdapterFactory(com.melbevex.sdk.internal.proto.Utils.messageCallTypeFactory)
                .registerTypeAdapterFactory(com.melbevex.sdk.internal.proto.Utils.messagePushTypeFactory)
                .registerTypeAdapterFactory(com.melbevex.sdk.internal.proto.Utils.messageReconnectTypeFactory)
                .registerTypeAdapterFactory(com.melbevex.sdk.internal.proto.Utils.messageConnectTypeFactory)
                .create();
    }

    public void setConnectionListener(IConnectionListener listener) {
        mListener = listener;
    }

    /**
     * The body runs as a task on mExecutor, so the call returns before any connection attempt; a
     * call made while the state is not DISCONNECTED is logged and ignored.
     */
    public void openConnection(boolean conectivityCheck, List<String> gwAddrs, boolean isHuawei) {
        mExecutor.execute(() -> {
            Logger.i(gwConInfo() + "openConnection");
            if (mConnectionState != ConnectionState.DISCONNECTED) {
                Logger.e(gwConInfo() + "connection is already opened.");
                return;
            }

            // Fallback for the open sequence: unless something cancels it within 40 seconds, it
            // closes any transport with code 1000, cleans up and reports the connection closed
            // with reason "timeout".
            mOpenTimeout = mExecutor.schedule(() -> {
                Logger.e("GWConnection: open connection timeout");
                if (mTransport != null) {
                    mTransport.close(1000);
                }
                cleanup(true);
                if (mListener != null) {
                    mListener.onConnectionClosed(GWConnection.this, "timeout");
                }
            }, CONNECTION_OPEN_CHECK_TIMEOUT_MS, TimeUnit.MILLISECONDS);

            mConnectionState = ConnectionState.CONNECTING;
            mConnectivityCheck = conectivityCheck;
            mIsHuawei = isHuawei;
            // The connector starts last, after the state and flags it relies on are set, and
            // receives this object as its result callback.
            long supportedFeatures = supportedFeatures();
            mGWConnector.start(gwAddrs, clientRole(), isHuawei, supportedFeatures, this);
        });
    }

    /**
     * Runs on the caller's thread. cleanup(false) stops timers and helpers but keeps the transport
     * so the REC_close can still go out; the DISCONNECTING state stops onClose from reconnecting.
     */
    public void closeConnection(boolean immediately) {
        Logger.i(gwConInfo() + "closeConnection");
        cleanup(false);
        if (mOpenTimeout != null) {
            mOpenTimeout.cancel(true);
            mOpenTimeout = null;
        }
        if (mTransport != null) {
            mConnectionState = ConnectionState.DISCONNECTING;
            // The close envelope reuses the current outgoing sequence number without advancing it.
            encodeAndSendMessage(new REC_close(mOutgoingMessageSeq), true);
            // If the server acks within 5 seconds, handleAckMessage closes the transport;
            // otherwise the scheduled task does.
            waitAckForCloseAndCloseTransport();
            if (immediately) {
                mTransport.close(1000);
            }
        } else {
            // With no transport there is nothing to send, so the listener is told at once, with a
            // null reason.
            if (mListener != null) {
                mListener.onConnectionClosed(GWConnection.this, null);
            }
        }

    }

    /**
     * Every message gets the next outgoing seq and is queued before any send attempt, so a message
     * sent while not ready, or lost with the transport, can be resent by handleLastRxMessage after
     * a reconnect. The return value is true whatever the transport result. Example: with
     * mOutgoingMessageSeq 7, a chat message becomes REC_msg(7, {event, service, request_uuid,
     * payload}) and the counter becomes 8.
     */
    @Override
    public boolean sendMessage(WSMessage wsMessage) {
        Map<Object, Object> msgPayload = new HashMap<>();
        if (wsMessage instanceof WSMessageChat) {
            msgPayload.put("event", wsMessage.messageName);
            msgPayload.put("service", "chat");
            msgPayload.put("request_uuid", ((WSMessageChat) wsMessage).request_uuid);
            msgPayload.put("payload", ((WSMessageChat) wsMessage).payload);
        } else {
            msgPayload.put("name", wsMessage.messageName);
            msgPayload.put("params", wsMessage.params);
        }
        REC_msg msg = new REC_msg(mOutgoingMessageSeq, msgPayload);
        mOutgoingMessageQueue.add(msg);
        String modifiedMessageForLog = getModifiedMessageForLog(wsMessage);
        if (mReadyForMessages) {
            // Raw JSON is logged only when no redacted form exists and the message is not a ping;
            // login and token refresh messages are logged just below in their shortened form
            // instead.
            boolean sendIsSuccessful = encodeAndSendMessage(msg, modifiedMessageForLog == null && !(wsMessage instanceof M__ping));
            if (modifiedMessageForLog != null) {
                com.melbevex.sdk.internal.utils.MelbeVexUtils.logLargeString(gwConInfo() + "SEND" + (sendIsSuccessful ? ": " : "(failed): ") + getModifiedMessageForLog(wsMessage) + ", seq: " + mOutgoingMessageSeq);
            }
        }
        // Advanced even when nothing was sent, which keeps queue numbering contiguous.
        mOutgoingMessageSeq++;
        return true;
    }

    public void setReconnectCheck(IReconnectCheck check) {
        mReconnectCheck = check;
    }

    /**
     * Replaces any earlier close wait, so only one fallback timer exists.
     */
    private void waitAckForCloseAndCloseTransport() {
        Logger.i(gwConInfo() + "waitAckForCloseAndCloseTransport");
        if (mLastAckFuture != null) {
            mLastAckFuture.cancel(true);
            mLastAckFuture = null;
        }
        mLastAckFuture = mExecutor.schedule(() -> {
            if (mTransport != null) {
                mTransport.close(1000);
            }
            mLastAckFuture = null;
        }, CLOSE_TRANSPORT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * Gives a redacted log line for messages whose JSON is not logged: login keeps only the user
     * and token refresh only its name; null means the full JSON may be logged.
     */
    private String getModifiedMessageForLog(WSMessage wsMessage) {
        if (wsMessage instanceof M_login) {
            return "login " + ((M_login) wsMessage).user();
        } else if (wsMessage instanceof M_refreshOauthToken) {
            return "refreshOauthToken";
        }
        return null;
    }

    public void setPCFactoryWrapper(PCFactoryWrapper pcFactoryWrapper) {
        mPCFactoryWrapper = pcFactoryWrapper;
    }

    /**
     * Serializes through the WSReconnectMessage base type, so the registered factories shape the
     * output. Returns false when there is no transport or Gson throws, and otherwise the
     * transport's own result. Envelopes are logged only when doLog is set, acks go to
     * mAckTimestamps instead of the log, and other control messages are logged every time.
     */
    private boolean encodeAndSendMessage(WSReconnectMessage message, boolean doLog) {
        if (mTransport == null) {
            Logger.e(gwConInfo() + "encodeAndSendMessage: message is not sent, transport is not connected");
            return false;
        }
        String encodedMessage;
        try {
            encodedMessage = mGson.toJson(message, WSReconnectMessage.class);
        } catch (JsonParseException e) {
            Logger.e(gwConInfo() + "sendMessage: failed to convert to json");
            return false;
        }
        boolean sendSuccess = mTransport.sendMessage(encodedMessage);
        if (message instanceof REC_msg) {
            if (doLog) {
                com.melbevex.sdk.internal.utils.MelbeVexUtils.logLargeString(gwConInfo() + "SEND" + (sendSuccess ? ": " : "(failed): ") + encodedMessage);
            }
        } else if (message instanceof REC_ack) {
            mAckTimestamps.put("o:" + ((REC_ack) message).seq, System.currentTimeMillis());
        } else {
            Logger.i(gwConInfo() + "SEND" + (sendSuccess ? ": " : "(failed): ") + encodedMessage);
        }
        return sendSuccess;
    }

    /**
     * The server sends lastrx after each transport connect. This answers with our own mLastRx,
     * records the server's count, and only at the end marks the connection ready for sending.
     */
    private void handleLastRxMessage(REC_lastrx message) {
        encodeAndSendMessage(new REC_lastrx(mLastRx), true);
        mRemoteLastRx = message.seq;
        // On a first connect, a server count of zero together with the check flag starts the
        // WebRTC connectivity check.
        if (mConnectionState == ConnectionState.CONNECTING) {
            if (mRemoteLastRx == 0 && mConnectivityCheck) {
                mGWConnectivityCheck = new GWConnectivityCheck();
                mGWConnectivityCheck.configure();
            }
        }
        // On reconnect, envelopes the server already has are dropped and the rest are resent in
        // seq order. Example: with queue 5,6,7 and server lastrx 5, the first loop removes 5 and
        // stops on equality, and the second resends 6 and 7 and puts them back. With server lastrx
        // 3 nothing is removed and 5,6,7 are all resent.
        if (mConnectionState == ConnectionState.RECONNECTING) {
            mConnectionState = ConnectionState.CONNECTED;
            boolean firstMessageResolved = false;
            // First loop: drop confirmed envelopes from the head until the head is newer than the
            // server count, equals it, or the queue is empty.
            do {
                REC_msg mayBeUnconfirmed = mOutgoingMessageQueue.peek();
                if (mayBeUnconfirmed == null) {
                    firstMessageResolved = true;
                    break;
                }
                if (mayBeUnconfirmed.seq > mRemoteLastRx) {
                    Logger.i(gwConInfo() + "handleLastRxMessage: all messages are unconfirmed, resend them");
                    firstMessageResolved = true;
                }
                if (mayBeUnconfirmed.seq <= mRemoteLastRx) {
                    mOutgoingMessageQueue.remove(mayBeUnconfirmed);
                    Logger.i(gwConInfo() + "handleLastRxMessage: removed message with seq " + mayBeUnconfirmed.seq + " from messageQueue, mRemoteLastRx: " + mRemoteLastRx);
                }
                if (mayBeUnconfirmed.seq == mRemoteLastRx) {
                    firstMessageResolved = true;
                    Logger.i(gwConInfo() + "handleLastRxMessage: removed all confirmed messages from queue");
                }
            } while (!firstMessageResolved);

            // Second loop: drain the queue and resend each envelope above the server count, then
            // return them all to the queue, since they stay unconfirmed until an ack arrives.
            List<REC_msg> allUnconfirmedMessages = new ArrayList<>();
            while (true) {
                REC_msg mayBeUnconfirmed = mOutgoingMessageQueue.poll();
                if (mayBeUnconfirmed == null) {
                    mOutgoingMessageQueue.addAll(allUnconfirmedMessages);
                    break;
                }
                if (mayBeUnconfirmed.seq > mRemoteLastRx) {
                    encodeAndSendMessage(mayBeUnconfirmed, false);
                    allUnconfirmedMessages.add(mayBeUnconfirmed);
                    Logger.i(gwConInfo() + "handleLastRxMessage: resending message with seq " + mayBeUnconfirmed.seq + ", mRemoteLastRx: " + mRemoteLastRx);
                } else if (!allUnconfirmedMessages.isEmpty()) {
                    mOutgoingMessageQueue.addAll(allUnconfirmedMessages);
                    break;
                } else {
                    break;
                }
            }
            allUnconfirmedMessages.clear();
            // Pings start again here because onClose cancelled them when the old transport
            // dropped.
            sendPing();

            if (mListener != null) {
                mListener.onConnectionReconnected(GWConnection.this);
            }
        }

        // Set on first connect and on reconnect alike; from here on sendMessage transmits at once.
        mReadyForMessages = true;
    }

    /**
     * Only the first id that arrives with a known host creates the reconnector, and later ids are
     * ignored; onClose uses that reconnector to reconnect.
     */
    private void handleIdMessage(REC_id message) {
        String url = mTransport.getHost();
        if (url != null && mReconnector == null) {
            long supportedFeatures = supportedFeatures();
            mReconnector = new GWReconnector(message.id, url, supportedFeatures, mExecutor);
        }
    }

    /**
     * While a close is pending, any ack ends the wait and closes the transport at once. Otherwise
     * the acked seq becomes mRemoteLastRx and queued envelopes up to it are removed from the head.
     * Example: queue 3,4,5 with ack 4 leaves 5.
     */
    private void handleAckMessage(REC_ack message) {
        mAckTimestamps.put("i:" + message.seq, System.currentTimeMillis());
        if (mLastAckFuture != null && mTransport != null) {
            mLastAckFuture.cancel(true);
            mLastAckFuture = null;
            mTransport.close(1000);
        } else {
            mRemoteLastRx = message.seq;
            boolean firstMessageResolved = false;
            do {
                REC_msg mayBeConfirmed = mOutgoingMessageQueue.peek();
                if (mayBeConfirmed == null) {
                    firstMessageResolved = true;
                    break;
                }
                if (mayBeConfirmed.seq <= mRemoteLastRx) {
                    mOutgoingMessageQueue.remove(mayBeConfirmed);
                } else {
                    firstMessageResolved = true;
                }
            } while (!firstMessageResolved);
        }
    }

    private void handleCloseMessage(REC_close message) {
        encodeAndSendMessage(new REC_ack(message.seq), true);
        closeConnection(true);
    }

    private void handleErrorMessage(REC_error message) {
        closeConnection(true);
    }

    /**
     * Records the seq, manages batched acknowledgement, then cuts the inner payload out of the raw
     * JSON and routes it: during CONNECTING as a connect message, otherwise decoded and passed to
     * the listener.
     */
    private void handleMsgMessage(REC_msg message, String encodedMessage) {
        mLastRx = message.seq;
        // A new ack timer starts on the first envelope and whenever the gap since the last sent
        // ack is exactly CONFIRM_BATCH_SIZE. mLastRx was set just above, so the delay test sees
        // the same gap. Example: with mLastRxAck 0, seq 1 gets a 5 second first delay; seq 50 gets
        // delay 0 and an immediate ack of 50, and the timer then repeats every 5 seconds.
        if (message.seq == DEFAULT_SEQ_NUMBER || message.seq - mLastRxAck == CONFIRM_BATCH_SIZE) {
            if (mLastRxAckFuture != null) {
                mLastRxAckFuture.cancel(false);
                mLastRxAckFuture = null;
            }

            int initialDelay = mLastRx - mLastRxAck != CONFIRM_BATCH_SIZE ? CONFIRM_STATUS_TIMEOUT_MS : 0;

            mLastRxAckFuture = mExecutor.scheduleWithFixedDelay(() -> {
                // Acks only when envelopes arrived after the last ack, so an idle connection sends
                // none.
                if (mLastRx > mLastRxAck) {
                    mLastRxAck = mLastRx;
                    encodeAndSendMessage(new REC_ack(mLastRxAck), true);
                }
            }, initialDelay, CONFIRM_STATUS_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        }

        String wsMessage = null;
        // The inner payload object is taken from the raw text as its own JSON string for the Gson
        // decoders below; if the payload is missing or not an object, the message is dropped.
        try {
            JSONObject msgPayload = new JSONObject(encodedMessage);
            JSONObject wsMsgJson = msgPayload.getJSONObject("payload");
            wsMessage = wsMsgJson.toString();
        } catch (JSONException je) {
            Logger.e(gwConInfo() + "onMessage: failed to parse message payload " + je.getMessage());
            return;
        }
        if (mConnectionState == ConnectionState.CONNECTING) {
            WSMessageConnect connectMsg;
            try {
                connectMsg = mGson.fromJson(wsMessage, WSMessageConnect.class);
            } catch (JsonParseException e) {
                Logger.e(gwConInfo() + "onMessage: failed to parse connection message");
                return;
            }
            MelbeVexUtils.logLargeString(gwConInfo() + "onMessage: " + encodedMessage);
            handleConnectMessage(connectMsg);
        } else if (message.payload != null && mListener != null) {
            WSMessage decodedMessage = decodeWSMessage(wsMessage);
            if (decodedMessage != null) {
                // Pongs end here: they clear the pending pong timeout and are not passed to the
                // listener.
                if (decodedMessage instanceof M__pong) {
                    if (mPongFuture != null && !mPongFuture.isCancelled()) {
                        mPongFuture.cancel(true);
                        mPongFuture = null;
                    }
                } else {
                    if (decodedMessage instanceof M_loginSuccessful) {
                        Logger.i(gwConInfo() + "onMessage: loginSuccessful, seq: " + message.seq);
                    } else if (decodedMessage instanceof M_refreshOauthTokenSuccessful) {
                        Logger.i(gwConInfo() + "onMessage: refreshOauthTokenSuccessful, seq: " + message.seq);
                    } else if (decodedMessage instanceof WSMessageChatIncoming && (
                            ((WSMessageChatIncoming) decodedMessage).getEvent().equals("onSendMessage")
                            || ((WSMessageChatIncoming) decodedMessage).getEvent().equals("onEditMessage")
                            || ((WSMessageChatIncoming) decodedMessage).getEvent().equals("onRetransmitEvents"))) {
                        // For these chat events, text values are masked with asterisks before
                        // logging; the pattern matches "text" : "..." with one space on each side
                        // of the colon.
                        Logger.i(gwConInfo() + "onMessage: " + encodedMessage.replaceAll("\"text\" : \"[^\"]*\"", "\"text\" : \"*****\""));
                    } else {
                        com.melbevex.sdk.internal.utils.MelbeVexUtils.logLargeString(gwConInfo() + "onMessage: " + encodedMessage);
                    }
                    mListener.onMessageReceived(GWConnection.this, decodedMessage);
                }
            }
        } else {
            // Reached when the envelope has no payload or no listener is set.
            Logger.e(gwConInfo() + "onMessage: invalid message payload");
        }
    }

    /**
     * Acts only during CONNECTING. With the check flag set, every connect message goes to the
     * connectivity check; otherwise only M___createConnection completes the open.
     */
    private void handleConnectMessage(WSMessageConnect message) {
        if (mConnectionState == ConnectionState.CONNECTING) {
            if (mConnectivityCheck) {
                mGWConnectivityCheck.handleConnectMessage(message);
            } else if (message instanceof M___createConnection) {
                connectionEstablished();
            }
        }
    }

    /**
     * Each run sends M__ping through sendMessage, so pings are sequenced and queued like other
     * messages, and it arms a pong timer unless one is still pending. If no pong clears the timer
     * within 10 seconds, the transport is closed with code 1002 and onClose runs as if the
     * transport had dropped.
     */
    private void sendPing() {
        Runnable sendPing = () -> {
            sendMessage(new M__ping());
            if (mPongFuture != null) {
                Logger.w(gwConInfo() + "sendPing: pong has not been received");
            } else {
                mPongFuture = mExecutor.schedule(() -> {
                    Logger.e(gwConInfo() + "pong timeout");
                    mTransport.close(1002);
                    onClose(mTransport, "pong timeout");
                }, PONG_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            }
        };
        // First run is immediate; after that, each run starts 10 seconds after the previous one
        // ends.
        mPingFuture = mExecutor.scheduleWithFixedDelay(sendPing, 0, PING_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * Reached from handleConnectMessage or after a passed connectivity check. It cancels the open
     * timeout, moves to CONNECTED, and starts pings and the periodic ack log before notifying the
     * listener.
     */
    private void connectionEstablished() {
        if (mOpenTimeout != null) {
            mOpenTimeout.cancel(true);
            mOpenTimeout = null;
        }

        mConnectionState = ConnectionState.CONNECTED;
        sendPing();
        mAckLogFuture = mExecutor.scheduleWithFixedDelay(() -> {
            if (!mAckTimestamps.isEmpty()) {
                com.melbevex.sdk.internal.utils.MelbeVexUtils.logLargeString(gwConInfo() + mAckTimestamps);
            }
            mAckTimestamps.clear();
        }, ACK_LOG_INTERVAL, ACK_LOG_INTERVAL, TimeUnit.SECONDS);

        if (mListener != null) {
            Logger.i(gwConInfo()+ "connection is established");
            mListener.onConnectionOpened(GWConnection.this);
        }
    }

    /**
     * Shared failure path for the open sequence and the connectivity check: stops the open
     * timeout, closes the transport, releases everything and reports the reason as a closure.
     */
    private void connectionFailed(final String reason) {
        Logger.e(gwConInfo() + "connectionFailed: " + reason);
        if (mOpenTimeout != null) {
            mOpenTimeout.cancel(true);
            mOpenTimeout = null;
        }
        if (mTransport != null) {
            mTransport.close(1000);
        }
        cleanup(true);

        if (mListener != null) {
            mListener.onConnectionClosed(GWConnection.this, reason);
        }

    }

    /**
     * Tries the message families in a fixed order (call, auth, push, connect, chat) and moves on
     * only when Gson throws. The first that parses wins, so changing the order changes which type
     * a payload becomes. Returns null when all five fail.
     */
    private WSMessage decodeWSMessage(String message) {
        WSMessage wsMessage;
        try {
            wsMessage = mGson.fromJson(message, WSMessageCall.class);
        } catch (JsonParseException e) {
            try {
                wsMessage = mGson.fromJson(message, WSMessageAuth.class);
            } catch (JsonParseException ee) {
                try {
                    wsMessage = mGson.fromJson(message, WSMessagePush.class);
                } catch (JsonParseException eee) {
                    try {
                        wsMessage = mGson.fromJson(message, WSMessageConnect.class);
                    } catch (JsonParseException eeee) {
                        try {
                            wsMessage = mGson.fromJson(message, WSMessageChatIncoming.class);
                        } catch (JsonParseException eeeee) {
                            Logger.e("Signaling: onMessage: failed to parse " + message + eeeee.getMessage());
                            return null;
                        }
                    }
                }
            }
        }
        return wsMessage;
    }

    // ITransportListener
    @Override
    public void onTransportConnected(ITransport transport) {
        // Only the first transport is kept; a later one reported while a transport is selected is
        // logged and ignored. A new transport starts not ready unless a reconnect is under way,
        // and handleLastRxMessage later sets readiness.
        Logger.i(gwConInfo() + "onTransportConnected: " + transport);
        if (mTransport != null) {
            Logger.e(gwConInfo() + "onTransportConnected: transport " + mTransport + " is already selected, new transport: " + transport);
            return;
        }
        mTransport = transport;
        mTransport.setTransportListener(GWConnection.this);
        mTransport.setMessageListener(GWConnection.this);
        if (mConnectionState != ConnectionState.RECONNECTING) {
            mReadyForMessages = false;
        }
    }

    /**
     * The connector gave up: resources are released, the state returns to DISCONNECTED and the
     * listener receives the failure reason.
     */
    @Override
    public void onTransportConnectFail(final String reason) {
        Logger.i(gwConInfo() + "onTransportConnectFail: " + reason);
        cleanup(true);
        mConnectionState = ConnectionState.DISCONNECTED;
        if (mOpenTimeout != null) {
            mOpenTimeout.cancel(true);
            mOpenTimeout = null;
        }
        if (mListener != null) {
            mListener.onConnectionClosed(GWConnection.this, reason);
        }
    }

    // ITransportMessageListener
    @Override
    public void onMessage(ITransport transport, String message) {
        // Called by the transport, with parsing and dispatch moved onto mExecutor. REC_msg
        // envelopes carry application data. Every other type except REC_ack is logged; REC_ack
        // arrival times go to mAckTimestamps instead. Each type is then routed to its handler, and
        // unknown types are ignored.
        mExecutor.execute(() -> {
            WSReconnectMessage parsedMessage;
            try {
                parsedMessage = mGson.fromJson(message, WSReconnectMessage.class);
            } catch (JsonParseException e) {
                Logger.e(gwConInfo() + "onMessage: failed to parse message: " + e.getMessage());
                return;
            }
            if (parsedMessage instanceof REC_msg) {
                handleMsgMessage((REC_msg) parsedMessage, message);
            } else {
                if (!(parsedMessage instanceof REC_ack)) {
                    Logger.i(gwConInfo() + "onMessage: " + message);
                }
                if (parsedMessage instanceof REC_lastrx) {
                    handleLastRxMessage((REC_lastrx) parsedMessage);
                } else if (parsedMessage instanceof REC_id) {
                    handleIdMessage((REC_id) parsedMessage);
                } else if (parsedMessage instanceof REC_ack) {
                    handleAckMessage((REC_ack) parsedMessage);
                } else if (parsedMessage instanceof REC_close) {
                    handleCloseMessage((REC_close) parsedMessage);
                } else if (parsedMessage instanceof REC_error) {
                    handleErrorMessage((REC_error) parsedMessage);
                }
            }
        });
    }

    /**
     * Close events from any transport other than the current one are ignored, so a stale transport
     * cannot tear down a newer session. Pings stop, the transport is dropped and sending pauses;
     * then the session either reconnects or reports closure.
     */
    @Override
    public void onClose(ITransport transport, String reason) {
        mExecutor.execute(() -> {
            if (mTransport == transport) {
                Logger.w(gwConInfo() + "onClose: " + transport);
                if (mPingFuture != null) {
                    mPingFuture.cancel(true);
                    mPingFuture = null;
                }
                if (mPongFuture != null) {
                    mPongFuture.cancel(true);
                    mPongFuture = null;
                }
                mTransport = null;
                mReadyForMessages = false;
                // Reconnect only when a reconnect check and a reconnector exist, the close was
                // neither requested nor part of a running reconnect, and the check agrees.
                // Otherwise cleanup runs and closure is reported, both only when a listener is
                // set.
                if (mReconnectCheck != null && mReconnector != null &&
                        mConnectionState != ConnectionState.DISCONNECTING &&
                        mConnectionState != ConnectionState.RECONNECTING && mReconnectCheck.shouldReconnectNow()) {
                    mConnectionState = ConnectionState.RECONNECTING;
                    Logger.i(gwConInfo() + "onClose: start reconnecting");
                    if (mListener != null) {
                        mListener.onConnectionReconnecting(GWConnection.this);
                    }
                    mReconnector.start(mIsHuawei, clientRole(), GWConnection.this);
                } else {
                    if (mListener != null) {
                        cleanup(true);
                        mListener.onConnectionClosed(GWConnection.this, reason);
                    }
                }
            }
        });
    }

    /**
     * Releases timers and helpers, leaving the connector, reconnector and reconnect check null.
     * The transport is detached only when closeTransport is true, because closeConnection still
     * needs it to send REC_close.
     */
    private void cleanup(boolean closeTransport) {
        if (mLastRxAckFuture != null) {
            mLastRxAckFuture.cancel(true);
            mLastRxAckFuture = null;
        }
        if (mGWConnector != null) {
            mGWConnector.stop();
            mGWConnector = null;
        }
        if (mReconnector != null) {
            mReconnector.stop();
            mReconnector = null;
        }
        if (mGWConnectivityCheck != null) {
            mGWConnectivityCheck.stop();
            mGWConnectivityCheck = null;
        }
        if (mPingFuture != null) {
            mPingFuture.cancel(false);
            mPingFuture = null;
        }
        if (mPongFuture != null) {
            mPongFuture.cancel(false);
            mPongFuture = null;
        }
        mReconnectCheck = null;
        if (mAckLogFuture != null) {
            mAckLogFuture.cancel(false);
            mAckLogFuture = null;
        }

        if (!mAckTimestamps.isEmpty()) {
            com.melbevex.sdk.internal.utils.MelbeVexUtils.logLargeString(gwConInfo() + "cleanup: " + mAckTimestamps);
        }
        mAckTimestamps.clear();

        if (mTransport != null && closeTransport) {
            mTransport.setTransportListener(null);
            mTransport.setMessageListener(null);
            mTransport = null;
        }
    }

    /**
     * Role string passed to the connector and the reconnector, chosen by the connectivity check
     * flag.
     */
    private String clientRole() {
        return mConnectivityCheck ? "zclient" : "voxmobile";
    }

    /**
     * Bit mask of optional features passed to the connector and the reconnector; zero when none
     * are enabled.
     */
    private long supportedFeatures() {
        long features = 0;
        if (SupportedFeatures.confirmIncomingConnection) {
            features += SupportedFeatures.confirmIncomingConnectionFlag;
        }
        return features;
    }

    /**
     * Log prefix that carries the current state.
     */
    private String gwConInfo() {
        return "GWConnection[" + mConnectionState + "]: ";
    }

    /**
     * Runs a media-path test with the server before the session is reported open: a local peer
     * connection answers the server's offer, and the server's result messages decide the outcome.
     * It exists only while connecting and is stopped by cleanup.
     */
    private class GWConnectivityCheck {
        private PCStream mPCStream = null;
        private boolean mIsConnectionSuccessful;
        private ScheduledFuture<?> mTimeoutFuture = null;

        GWConnectivityCheck() {
        }

        /**
         * Arms a 30 second failure timer, then builds and starts a peer connection with an empty
         * ICE server list, TCP candidates disabled and continual gathering.
         */
        void configure() {
            mTimeoutFuture = mExecutor.schedule(() -> {
                connectionFailed("Server not ready");
            }, 30000, TimeUnit.MILLISECONDS);

            PeerConnection.RTCConfiguration rtcConfiguration = new PeerConnection.RTCConfiguration(new ArrayList<>());
            rtcConfiguration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
            rtcConfiguration.bundlePolicy = PeerConnection.BundlePolicy.BALANCED;
            rtcConfiguration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.NEGOTIATE;
            rtcConfiguration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
            rtcConfiguration.keyType = PeerConnection.KeyType.ECDSA;
            mPCStream = new PCStream(mPCFactoryWrapper, rtcConfiguration, null, "__default");
            PCAudioParameters audioParameters = new PCAudioParameters();
            mPCStream.initPeerConnection(audioParameters, null);
            mPCStream.start();
        }

        void stop() {
            Logger.i(gwConInfo() + "Connectivity check stop");
            if (mTimeoutFuture != null) {
                mTimeoutFuture.cancel(true);
                mTimeoutFuture = null;
            }
            if (mPCStream != null) {
                mPCStream.close();
                mPCStream = null;
            }
        }

        /**
         * Answer flow: set the server's offer as the remote description, send M___muteLocal,
         * create an answer, set it locally, then send M___confirmPC with the answer SDP. Each
         * WebRTC callback reposts onto mExecutor, and a failure at any step ends the open through
         * connectionFailed.
         */
        private void runConnectivityCheck(M___createPC message) {
            final String callId = message.callId();
            mPCStream.setRemoteDescription(message.sdpOffer(), new ISdpSetObserver() {
                @Override
                public void onSetSuccess() {
                    mExecutor.execute(() -> {
                        Logger.d(gwConInfo() + "remote sdp is set");
                        sendMessage(new M___muteLocal(callId, false));
                        mPCStream.createAnswer(new ISdpCreateObserver() {
                            @Override
                            public void onCreateSuccess(SessionDescription localSDP) {
                                mExecutor.execute(() -> {
                                    Logger.d(gwConInfo() + "local sdp is created:");
                                    com.melbevex.sdk.internal.utils.MelbeVexUtils.logLargeString(localSDP.description);
                                    mPCStream.setLocalDescription(localSDP, new ISdpSetObserver() {
                                        @Override
                                        public void onSetSuccess() {
                                            mExecutor.execute(() -> {
                                                Logger.d(gwConInfo() + "local sdp is set");
                                                sendMessage(new M___confirmPC(callId, localSDP.description));
                                            });
                                        }

                                        @Override
                                        public void onSetFailure(String error) {
                                            mExecutor.execute(() -> {
                                                Logger.e(gwConInfo() + "local sdp set is failed, " + error);
                                                connectionFailed("Connectivity check failed");
                                            });
                                        }
                                    });
                                });
                            }

                            @Override
                            public void onCreateFail(String error) {
                                mExecutor.execute(() -> {
                                    Logger.e(gwConInfo() + "local sdp is not created, " + error);
                                    connectionFailed("Connectivity check failed");
                                });
                            }
                        }, false, true);
                    });
                }

                @Override
                public void onSetFailure(String error) {
                    mExecutor.execute(() -> {
                        Logger.e(gwConInfo() + "remote sdp set is failed, " + error);
                        connectionFailed("Connectivity check failed");
                    });
                }
            });
        }

        /**
         * M___connectionFailed fails the open at once. M___connectionSuccessful only records
         * success. M___destroyPC cancels the 30 second timer, tears down the peer connection and
         * completes the open if success was recorded; without recorded success, the 40 second open
         * timeout is what ends the attempt.
         */
        void handleConnectMessage(WSMessageConnect message) {
            if (message instanceof M___createPC) {
                runConnectivityCheck((M___createPC) message);
            }
            if (message instanceof M___connectionFailed) {
                connectionFailed("handleConnectMessage: Connectivity check failed");
            }
            if (message instanceof M___connectionSuccessful) {
                Logger.i(gwConInfo() + "handleConnectMessage: Connectivity check is successful");
                mIsConnectionSuccessful = true;
            }
            if (message instanceof M___destroyPC) {
                if (mTimeoutFuture != null) {
                    mTimeoutFuture.cancel(true);
                    mTimeoutFuture = null;
                }
                if (mPCStream != null) {
                    mPCStream.close();
                    mPCStream = null;
                }
                if (mIsConnectionSuccessful) {
                    connectionEstablished();
                }
            }
        }
    }
}
