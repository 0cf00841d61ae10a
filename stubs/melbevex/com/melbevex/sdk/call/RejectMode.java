// Stand-in for the Melbevex call SDK: how an incoming call is rejected.
package com.melbevex.sdk.call;

public enum RejectMode {
    DECLINE, BUSY
}
