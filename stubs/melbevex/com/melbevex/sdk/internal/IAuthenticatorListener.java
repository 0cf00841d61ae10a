// Stand-in for the Melbevex call SDK internals: what the Authenticator reports.
package com.melbevex.sdk.internal;

import com.melbevex.sdk.internal.proto.WSMessage;

public interface IAuthenticatorListener {
    void onConnected();
    void onDisconnected();
    void onConnectionFail(String reason);
    void onLoginSuccess(WSMessage message);
    void onLoginFailed(WSMessage message, int code);
    void onReconnecting();
    void onReconnected();
}
