// Stand-in for the Melbevex call SDK internals: signaling message M__pong.
package com.melbevex.sdk.internal.proto;

public class M__pong extends WSMessage {
}
