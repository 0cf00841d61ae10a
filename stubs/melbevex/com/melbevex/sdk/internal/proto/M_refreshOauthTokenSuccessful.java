// Stand-in for the Melbevex call SDK internals: signaling message M_refreshOauthTokenSuccessful.
package com.melbevex.sdk.internal.proto;

public class M_refreshOauthTokenSuccessful extends WSMessageAuth {
}
