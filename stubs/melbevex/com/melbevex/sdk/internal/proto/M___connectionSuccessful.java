// Stand-in for the Melbevex call SDK internals: signaling message M___connectionSuccessful.
package com.melbevex.sdk.internal.proto;

public class M___connectionSuccessful extends WSMessageConnect {
}
