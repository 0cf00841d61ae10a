// Stand-in for the Melbevex call SDK internals: signaling message REC_error.
package com.melbevex.sdk.internal.proto;

public class REC_error extends WSReconnectMessage {
}
