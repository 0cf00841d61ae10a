// Stand-in for the Melbevex call SDK: the client that connects, logs in, places and receives calls.
package com.melbevex.sdk.client;

import com.melbevex.sdk.call.CallSettings;
import com.melbevex.sdk.call.ICall;

import java.util.Map;

public interface IClient {
    void setClientIncomingCallListener(IClientIncomingCallListener listener);
    void setClientLoginListener(IClientLoginListener listener);
    void setClientSessionListener(IClientSessionListener listener);
    ClientState getClientState();
    /** @throws IllegalStateException unless the client is disconnected */
    void connect(Node node);
    void disconnect();
    void login(String username, String password);
    void requestOneTimeKey(String username);
    /** token is what the app's backend derived from the one-time key (see Melbevex.OneTimeKeyValidator). */
    void loginWithOneTimeKey(String username, String token);
    void loginWithAccessToken(String username, String accessToken);
    void refreshToken(String username, String refreshToken);
    void handlePushNotification(Map<String, String> message);
    void registerForPushNotifications(String pushToken, IPushTokenCompletionHandler handler);
    void unregisterFromPushNotifications(String pushToken, IPushTokenCompletionHandler handler);
    /** Returns null when the client is not logged in. */
    ICall callConference(String conference, CallSettings settings);
}
