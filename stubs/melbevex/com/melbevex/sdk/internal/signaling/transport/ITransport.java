// Stand-in for the Melbevex call SDK internals: a socket to the platform.
package com.melbevex.sdk.internal.signaling.transport;

import okhttp3.Request;

public interface ITransport {
    void setTransportListener(ITransportListener listener);
    void setMessageListener(ITransportMessageListener listener);
    void open(Request request);
    void close(int code);
    boolean sendMessage(String message);
    String getHost();
    String getId();
}
