// Stand-in for the Melbevex call SDK internals: the signaling layer. The stand-in reaches no platform: nothing is sent and a connection closes at once.
package com.melbevex.sdk.internal.signaling;

import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.call.PCFactoryWrapper;
import com.melbevex.sdk.internal.proto.WSConfMessage;
import com.melbevex.sdk.internal.proto.WSMessage;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Callback;
import okhttp3.Request;

public class Signaling {
    private static Signaling instance;
    private final List<ISignalingListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized Signaling getInstance() {
        if (instance == null) instance = new Signaling();
        return instance;
    }

    public void addSignalingListener(ISignalingListener listener) {
        listeners.add(listener);
    }

    public void openGWConnection(boolean connectivityCheck, List<String> servers, boolean isHuawei, PCFactoryWrapper factory) {
        closeConnection();
    }

    public void closeConnection() {
        for (ISignalingListener listener : listeners) listener.onDisconnected("Нет соединения с платформой");
    }

    public boolean sendMessage(WSMessage message) {
        Logger.w("Signaling: not connected, dropped " + message.messageName);
        return false;
    }

    public boolean sendConferenceMessage(String callId, WSConfMessage message) {
        return sendMessage(message);
    }

    public void makeHttpRequest(Request request, Callback callback) {
        // This stub passes a null Call to onFailure, unlike an OkHttp client, which always hands
        // the callback its Call, so callbacks must not use the call here.
        callback.onFailure(null, new IOException("Нет соединения с платформой"));
    }
}
