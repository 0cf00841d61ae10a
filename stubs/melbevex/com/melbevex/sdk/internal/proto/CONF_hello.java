// Stand-in for the Melbevex call SDK internals: signaling message CONF_hello.
package com.melbevex.sdk.internal.proto;

public class CONF_hello extends WSConfMessage {
}
