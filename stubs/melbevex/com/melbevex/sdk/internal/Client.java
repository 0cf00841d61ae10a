// Stand-in for the Melbevex call SDK internals: the IClient. State changes at once; listener events run on the executor the app gave.
// Tokens are signed by the stand-in itself (see Melbevex.sign), so a token it did not issue, or one past its lifetime, is refused.
package com.melbevex.sdk.internal;

import com.melbevex.sdk.Melbevex;
import com.melbevex.sdk.call.CallSettings;
import com.melbevex.sdk.call.ICall;
import com.melbevex.sdk.call.VideoFlags;
import com.melbevex.sdk.client.AuthParams;
import com.melbevex.sdk.client.ClientState;
import com.melbevex.sdk.client.IClient;
import com.melbevex.sdk.client.IClientIncomingCallListener;
import com.melbevex.sdk.client.IClientLoginListener;
import com.melbevex.sdk.client.IClientSessionListener;
import com.melbevex.sdk.client.IPushTokenCompletionHandler;
import com.melbevex.sdk.client.LoginError;
import com.melbevex.sdk.client.Node;
import com.melbevex.sdk.internal.call.Call;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Client implements IClient {
    /** Push data keys: the caller's user name (required), display name, and "true" for a video call. */
    public static final String PUSH_CALLER = "melbevex_caller";
    public static final String PUSH_DISPLAY_NAME = "melbevex_display_name";
    public static final String PUSH_VIDEO = "melbevex_video";
    static final long ACCESS_TOKEN_LIFETIME_SEC = 3600;
    static final long REFRESH_TOKEN_LIFETIME_SEC = 30L * 24 * 3600;

    private IClientIncomingCallListener incomingCallListener;
    private IClientLoginListener loginListener;
    private IClientSessionListener sessionListener;
    private ClientState state = ClientState.DISCONNECTED;
    private final Map<String, String> oneTimeKeys = new HashMap<>();
    private final List<Map<String, String>> pendingPushes = new ArrayList<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private String pushToken;

    @Override public void setClientIncomingCallListener(IClientIncomingCallListener listener) { incomingCallListener = listener; }
    @Override public void setClientLoginListener(IClientLoginListener listener) { loginListener = listener; }
    @Override public void setClientSessionListener(IClientSessionListener listener) { sessionListener = listener; }
    @Override public synchronized ClientState getClientState() { return state; }

    @Override
    public synchronized void connect(Node node) {
        if (state != ClientState.DISCONNECTED) throw new IllegalStateException("connect: client is " + state);
        if (node == null) {
            post(() -> { if (sessionListener != null) sessionListener.onConnectionFailed("Не указан узел платформы"); });
            return;
        }
        state = ClientState.CONNECTING;
        post(() -> {
            synchronized (this) {
                if (state != ClientState.CONNECTING) return;
                state = ClientState.CONNECTED;
            }
            if (sessionListener != null) sessionListener.onConnectionEstablished();
        });
    }

    @Override
    public synchronized void disconnect() {
        if (state == ClientState.DISCONNECTED) return;
        for (Call call : calls) call.close(false);
        state = ClientState.DISCONNECTED;
        oneTimeKeys.clear();
        pendingPushes.clear();
        post(() -> { if (sessionListener != null) sessionListener.onConnectionClosed(); });
    }

    @Override
    public synchronized void login(String username, String password) {
        if (checkCanLogin(username)) {
            if (password == null || password.isEmpty()) loginFailed(LoginError.INVALID_PASSWORD);
            else loggedIn(username, issueTokens(username));
        }
    }

    @Override
    public synchronized void requestOneTimeKey(String username) {
        if (checkCanLogin(username)) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            String key = Melbevex.hex(bytes);
            oneTimeKeys.put(username, key);
            post(() -> { if (loginListener != null) loginListener.onOneTimeKeyGenerated(key); });
        }
    }

    /** Succeeds once per key: when the validator accepts token for the last key issued to username. */
    @Override
    public synchronized void loginWithOneTimeKey(String username, String token) {
        if (!checkCanLogin(username)) return;
        String key = oneTimeKeys.remove(username);
        if (key == null) loginFailed(LoginError.INVALID_STATE);
        else if (token == null || !Melbevex.getOneTimeKeyValidator().isValid(username, key, token)) loginFailed(LoginError.INVALID_PASSWORD);
        else loggedIn(username, issueTokens(username));
    }

    @Override
    public synchronized void loginWithAccessToken(String username, String accessToken) {
        if (!checkCanLogin(username)) return;
        LoginError error = checkToken(username, accessToken, "access");
        if (error != null) loginFailed(error);
        else loggedIn(username, null);
    }

    @Override
    public synchronized void refreshToken(String username, String refreshToken) {
        LoginError error = state != ClientState.CONNECTED && state != ClientState.LOGGED_IN
                ? LoginError.INVALID_STATE : checkToken(username, refreshToken, "refresh");
        AuthParams tokens = error == null ? issueTokens(username) : null;
        post(() -> {
            if (loginListener == null) return;
            if (error != null) loginListener.onRefreshTokenFailed(error);
            else loginListener.onRefreshTokenSuccess(tokens);
        });
    }

    /** A push carrying PUSH_CALLER rings an incoming call once the client is logged in. */
    @Override
    public synchronized void handlePushNotification(Map<String, String> message) {
        if (message == null || message.get(PUSH_CALLER) == null || message.get(PUSH_CALLER).trim().isEmpty()) {
            Logger.w("Client: handlePushNotification: not a call push");
            return;
        }
        pendingPushes.add(new HashMap<>(message));
        if (state == ClientState.LOGGED_IN) deliverIncomingCalls();
    }

    @Override
    public synchronized void registerForPushNotifications(String token, IPushTokenCompletionHandler handler) {
        boolean ok = state == ClientState.LOGGED_IN && token != null && !token.isEmpty();
        if (ok) pushToken = token;
        reportPush(handler, ok);
    }

    @Override
    public synchronized void unregisterFromPushNotifications(String token, IPushTokenCompletionHandler handler) {
        boolean ok = state == ClientState.LOGGED_IN && token != null && token.equals(pushToken);
        if (ok) pushToken = null;
        reportPush(handler, ok);
    }

    @Override
    public synchronized ICall callConference(String conference, CallSettings settings) {
        if (state != ClientState.LOGGED_IN || settings == null) {
            Logger.e("Client: callConference: client is " + state);
            return null;
        }
        Call call = new Call(conference, conference, false, settings.videoFlags, calls::remove);
        calls.add(call);
        return call;
    }

    private void deliverIncomingCalls() {
        for (Map<String, String> push : pendingPushes) {
            String caller = push.get(PUSH_CALLER);
            String name = push.get(PUSH_DISPLAY_NAME);
            boolean video = "true".equals(push.get(PUSH_VIDEO));
            Call call = new Call(caller, name != null ? name : caller, true, new VideoFlags(video, false), calls::remove);
            calls.add(call);
            post(() -> { if (incomingCallListener != null) incomingCallListener.onIncomingCall(call, video, new HashMap<>()); });
        }
        pendingPushes.clear();
    }

    private boolean checkCanLogin(String username) {
        if (state != ClientState.CONNECTED) {
            loginFailed(LoginError.INVALID_STATE);
            return false;
        }
        if (username == null || username.trim().isEmpty()) {
            loginFailed(LoginError.INVALID_USERNAME);
            return false;
        }
        return true;
    }

    private void loggedIn(String username, AuthParams authParams) {
        state = ClientState.LOGGED_IN;
        String displayName = username.contains("@") ? username.substring(0, username.indexOf('@')) : username;
        post(() -> { if (loginListener != null) loginListener.onLoginSuccessful(displayName, authParams); });
        deliverIncomingCalls();
    }

    private void loginFailed(LoginError error) {
        post(() -> { if (loginListener != null) loginListener.onLoginFailed(error); });
    }

    private void reportPush(IPushTokenCompletionHandler handler, boolean ok) {
        if (handler == null) return;
        post(() -> {
            if (ok) handler.onSuccess();
            else handler.onFailure("Клиент не авторизован или токен пуш-уведомлений неверен");
        });
    }

    /** A token is "user.kind.expiresAtMillis.signature" with the user in Base64. */
    private static AuthParams issueTokens(String username) {
        long now = System.currentTimeMillis();
        return new AuthParams(
                token(username, "access", now + ACCESS_TOKEN_LIFETIME_SEC * 1000), ACCESS_TOKEN_LIFETIME_SEC,
                token(username, "refresh", now + REFRESH_TOKEN_LIFETIME_SEC * 1000), REFRESH_TOKEN_LIFETIME_SEC);
    }

    private static String token(String username, String kind, long expiresAt) {
        String body = Base64.getUrlEncoder().withoutPadding().encodeToString(username.getBytes(StandardCharsets.UTF_8))
                + "." + kind + "." + expiresAt;
        return body + "." + Melbevex.sign(body);
    }

    /** Null when the token was issued by this stand-in to username for kind and is still alive. */
    private static LoginError checkToken(String username, String token, String kind) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (username == null || parts.length != 4 || !parts[1].equals(kind)
                || !Melbevex.sign(parts[0] + "." + parts[1] + "." + parts[2]).equals(parts[3])) {
            return LoginError.INVALID_PASSWORD;
        }
        String owner = new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8);
        if (!owner.equals(username)) return LoginError.INVALID_USERNAME;
        return Long.parseLong(parts[2]) <= System.currentTimeMillis() ? LoginError.TOKEN_EXPIRED : null;
    }

    private void post(Runnable runnable) {
        SharedData.getCallbackExecutor().execute(runnable);
    }
}
