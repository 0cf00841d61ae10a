/*
 * Keeps a conference signaling channel open over a transport that a ConfReconnector opens,
 * confirms and hands over. openConnection starts the reconnector, and once onTransportConnected
 * delivers a socket, this object becomes that socket's listener. From then on outgoing messages
 * are serialized with Gson and incoming text is decoded and passed to the IConnectionListener.
 * When the current transport closes, the reconnector is restarted, unless closeConnection has
 * already discarded it; in that case the listener is told the connection closed.
 */
package com.melbevex.sdk.internal.signaling.confconnection;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.proto.Utils;
import com.melbevex.sdk.internal.proto.WSConfMessage;
import com.melbevex.sdk.internal.proto.WSMessage;
import com.melbevex.sdk.internal.signaling.IConnection;
import com.melbevex.sdk.internal.signaling.IConnectionListener;
import com.melbevex.sdk.internal.signaling.IConnectorResult;
import com.melbevex.sdk.internal.signaling.transport.ITransport;
import com.melbevex.sdk.internal.signaling.transport.ITransportListener;
import com.melbevex.sdk.internal.signaling.transport.ITransportMessageListener;
import com.melbevex.sdk.internal.utils.MelbeVexUtils;

import java.util.concurrent.ScheduledExecutorService;

import okhttp3.Request;

public class ConfConnection implements IConnection, ITransportListener, IConnectorResult, ITransportMessageListener {

    private final ScheduledExecutorService mExecutor;
    private ITransport mTransport;
    private IConnectionListener mListener;
    /**
     * Set to null by closeConnection; onClose uses its absence to tell a deliberate shutdown from
     * a drop that should be retried.
     */
    private ConfReconnector mReconnector;
    private final String mCallId;
    private final Gson mGson;
    /**
     * Becomes true only when a transport is handed over; until then sendMessage serializes but
     * writes nothing.
     */
    private boolean mReadyForMessages;

    public ConfConnection(ScheduledExecutorService executor, String callId, String endPoint, String random) {
        mCallId = callId;
        mExecutor = executor;
        // Uses the same type adapter factory as ConfReconnector, so both sides parse the same
        // conference message hierarchy.
        mGson = new GsonBuilder().enableComplexMapKeySerialization().registerTypeAdapterFactory(Utils.messageConfTypeFactory).create();
        Request request = new Request.Builder().url(endPoint).build();
        // The request is built once here and reused for every attempt the reconnector makes.
        mReconnector = new ConfReconnector(executor, request, random);
    }

    public void openConnection() {
        Logger.i(confConInfo() + "openConnection");
        if (mReconnector != null) {
            mReconnector.start(mCallId, this);
        }
    }

    public void closeConnection() {
        Logger.i(confConInfo() + "closeConnection");
        if (mReconnector != null) {
            mReconnector.stop();
            // Discarding the reconnector before closing the socket means a resulting onClose
            // reports closure instead of starting a new attempt.
            mReconnector = null;
        }
        if (mTransport != null) {
            mTransport.close(1000);
        }
    }

    private WSMessage decode(String message) {
        WSMessage msg = null;
        try {
            // Returns null on a parse failure, and callers drop the message in that case.
            msg = mGson.fromJson(message, WSConfMessage.class);
        } catch (JsonParseException e) {
            Logger.e("Signaling: onMessage: failed to parse " + message + e.getMessage());
        }
        return msg;
    }

    @Override
    public boolean sendMessage(WSMessage message) {
        String msgJson = null;
        try {
            msgJson = mGson.toJson(message, WSConfMessage.class);
        } catch (JsonParseException e) {
            Logger.e(confConInfo() + "sendConferenceMessage: failed to convert to JSON: " + e.getMessage());
            return false;
        }
        // Returns true whenever serialization succeeded, even if nothing was written because no
        // transport is ready yet.
        if (mTransport != null && mReadyForMessages) {
            mTransport.sendMessage(msgJson);
            MelbeVexUtils.logLargeString(confConInfo() + "SEND: " + msgJson);
        }
        return true;
    }

    public void setConnectionListener(IConnectionListener listener) {
        mListener = listener;
    }

    @Override
    public void onMessage(ITransport transport, String text) {
        // Callbacks from any transport other than the current one, such as an earlier socket, are
        // ignored.
        if (mTransport != transport) return;
        if (mListener != null) {
            Logger.i(confConInfo() + "onMessage: " + text);
            WSMessage message = decode(text);
            if (message == null) return;
            if (mListener != null) {
                mListener.onMessageReceived(this, message);
            }
        }
    }

    @Override
    public void onClose(ITransport transport, String reason) {
        Logger.i(confConInfo() + "onClose: on transport close");
        // Same current-transport guard as onMessage, so a stale socket's close cannot trigger a
        // reconnect or a closure report.
        if (mTransport != transport) return;
        if (mReconnector != null) {
            Logger.i(confConInfo() + "onClose: reconnecting");
            mReconnector.start(mCallId, this);
        } else if (mListener != null) {
            Logger.i(confConInfo() + "onClose: " + "report connection closed");
            mListener.onConnectionClosed(this, reason);
        }
    }

    @Override
    public void onTransportConnected(ITransport transport) {
        Logger.i(confConInfo() + "onTransportReconnected");
        // Both listeners are set again here because ConfReconnector cleared its own registration
        // before handing the socket over.
        mTransport = transport;
        mTransport.setTransportListener(this);
        mTransport.setMessageListener(this);
        mReadyForMessages = true;
    }

    @Override
    public void onTransportConnectFail(String reason) {
        Logger.i(confConInfo() + "onTransportReconnectFail");
        if (mListener != null) {
            mListener.onConnectionClosed(this, reason);
        }
    }

    private String confConInfo() {
        return "ConfConnection[" + mCallId + "]: ";
    }
}
