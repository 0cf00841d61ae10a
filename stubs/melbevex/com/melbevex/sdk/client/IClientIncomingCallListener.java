// Stand-in for the Melbevex call SDK: delivers incoming calls.
package com.melbevex.sdk.client;

import com.melbevex.sdk.call.ICall;

import java.util.Map;

public interface IClientIncomingCallListener {
    void onIncomingCall(ICall call, boolean hasIncomingVideo, Map<String, String> headers);
}
