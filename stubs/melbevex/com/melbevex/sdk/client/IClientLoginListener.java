// Stand-in for the Melbevex call SDK: login, one-time key and token refresh results.
package com.melbevex.sdk.client;

public interface IClientLoginListener {
    /** authParams is null after a login with an access token: the stored tokens stay valid. */
    void onLoginSuccessful(String displayName, AuthParams authParams);
    void onLoginFailed(LoginError reason);
    void onOneTimeKeyGenerated(String key);
    void onRefreshTokenFailed(LoginError reason);
    void onRefreshTokenSuccess(AuthParams authParams);
}
