// Stand-in for the Melbevex call SDK internals: signaling message M___createConnection.
package com.melbevex.sdk.internal.proto;

public class M___createConnection extends WSMessageConnect {
}
