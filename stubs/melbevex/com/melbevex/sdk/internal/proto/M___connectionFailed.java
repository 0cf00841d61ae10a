// Stand-in for the Melbevex call SDK internals: signaling message M___connectionFailed.
package com.melbevex.sdk.internal.proto;

public class M___connectionFailed extends WSMessageConnect {
}
