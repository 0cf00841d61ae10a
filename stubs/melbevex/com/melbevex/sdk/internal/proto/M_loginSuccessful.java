// Stand-in for the Melbevex call SDK internals: signaling message M_loginSuccessful.
package com.melbevex.sdk.internal.proto;

public class M_loginSuccessful extends WSMessageAuth {
}
