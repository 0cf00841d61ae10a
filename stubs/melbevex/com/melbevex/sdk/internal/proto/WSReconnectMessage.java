// Stand-in for the Melbevex call SDK internals: signaling message base of the REC_* sequence/ack layer.
package com.melbevex.sdk.internal.proto;

public class WSReconnectMessage {
}
