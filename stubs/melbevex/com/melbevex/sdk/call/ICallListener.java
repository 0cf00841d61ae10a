// Stand-in for the Melbevex call SDK: events of one call.
package com.melbevex.sdk.call;

import java.util.Map;

public interface ICallListener {
    void onCallConnected(ICall call, Map<String, String> headers);
    void onCallDisconnected(ICall call, Map<String, String> headers, boolean answeredElsewhere);
    void onCallFailed(ICall call, int code, String description, Map<String, String> headers);
    void onEndpointAdded(ICall call, IEndpoint endpoint);
    void onLocalVideoStreamAdded(ICall call, ILocalVideoStream videoStream);
    void onLocalVideoStreamRemoved(ICall call, ILocalVideoStream videoStream);
}
