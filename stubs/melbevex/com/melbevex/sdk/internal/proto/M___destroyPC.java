// Stand-in for the Melbevex call SDK internals: signaling message M___destroyPC.
package com.melbevex.sdk.internal.proto;

public class M___destroyPC extends WSMessageConnect {
}
