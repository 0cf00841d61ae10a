// Stand-in for the Melbevex call SDK internals: a WebSocket transport. The stand-in reaches no platform: open() reports a close.
package com.melbevex.sdk.internal.signaling.transport;

import okhttp3.Request;

public class VoxWebSocket implements ITransport {
    private final String id;
    private ITransportListener listener;
    private String host;

    public VoxWebSocket(String id) {
        this.id = id;
    }

    @Override public void setTransportListener(ITransportListener listener) { this.listener = listener; }
    @Override public void setMessageListener(ITransportMessageListener listener) { }
    @Override public boolean sendMessage(String message) { return false; }
    @Override public String getHost() { return host; }
    @Override public String getId() { return id; }

    @Override
    public void open(Request request) {
        host = request.url().host();
        close(1001);
    }

    @Override
    public void close(int code) {
        ITransportListener current = listener;
        if (current != null) current.onClose(this, "Нет соединения с платформой (" + code + ")");
    }
}
