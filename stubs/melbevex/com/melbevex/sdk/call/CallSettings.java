// Stand-in for the Melbevex call SDK: settings for starting or answering a call.
package com.melbevex.sdk.call;

public class CallSettings {
    public VideoFlags videoFlags = new VideoFlags(false, false);
    public String customData;
}
