// Stand-in for the Melbevex call SDK internals: states of the Authenticator.
package com.melbevex.sdk.internal;

public enum AuthenticatorState {
    DISCONNECTED, REQUEST_TO_BALANCER, CONNECTING, CONNECTED, TRY_LOGIN, LOGGED_IN, RECONNECTING
}
