// Stand-in for the Melbevex call SDK: camera video or screen sharing.
package com.melbevex.sdk.call;

public enum VideoStreamType {
    VIDEO, SCREEN_SHARING
}
