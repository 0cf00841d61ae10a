// Stand-in for the Melbevex call SDK: statistics of a sent video stream (a value of CallStats).
package com.melbevex.sdk.call;

public class OutboundVideoStats {
}
