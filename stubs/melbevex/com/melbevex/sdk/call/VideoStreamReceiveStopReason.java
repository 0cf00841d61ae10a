// Stand-in for the Melbevex call SDK: why receiving a remote video stream stopped.
package com.melbevex.sdk.call;

public enum VideoStreamReceiveStopReason {
    AUTOMATIC, MANUAL
}
