/*
 * Manages a client's connection and login lifecycle over the shared Signaling singleton. It gets a
 * list of gateway servers, either from the caller or from an HTTP balancer request, and asks
 * Signaling to open a connection to them. Once connected, it sends login, one-time-key and
 * token-refresh messages. Signaling reports back through the ISignalingListener callbacks and
 * onMessage, which move mState through its states and forward results to an
 * IAuthenticatorListener. Timeouts and a 5-second rate-limit window are ScheduledFutures on the
 * shared VoxExecutor, and HTTP callbacks re-post onto that executor with smRun before touching any
 * field. connect must succeed and onConnected must arrive before any login call is accepted.
 */
package com.melbevex.sdk.internal;

import com.melbevex.sdk.client.Node;
import com.melbevex.sdk.internal.call.PCFactoryWrapper;
import com.melbevex.sdk.internal.proto.M_login;
import com.melbevex.sdk.internal.proto.M_loginFailed;
import com.melbevex.sdk.internal.proto.M_loginGenerateOneTimeKey;
import com.melbevex.sdk.internal.proto.M_loginSuccessful;
import com.melbevex.sdk.internal.proto.M_loginUsingOneTimeKey;
import com.melbevex.sdk.internal.proto.M_refreshOauthToken;
import com.melbevex.sdk.internal.proto.M_refreshOauthTokenFailed;
import com.melbevex.sdk.internal.proto.WSMessage;
import com.melbevex.sdk.internal.signaling.ISignalingListener;
import com.melbevex.sdk.internal.signaling.Signaling;
import com.melbevex.sdk.internal.utils.VoxExecutor;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Registered as a signaling listener in the constructor, so Signaling can call back into this
 * object as soon as it exists.
 */
class Authenticator implements ISignalingListener {
    private final Signaling mSignaling = Signaling.getInstance();
    private final VoxExecutor mExecutor = VoxExecutor.getInstance();
    private final PCFactoryWrapper mPCFactoryWrapper;
    private IAuthenticatorListener mListener;
    private List<String> mServers;
    /**
     * Armed for 30 seconds by requestToBalancer; when it fires it reports a connection failure
     * that names the request UUID.
     */
    private ScheduledFuture<?> mBalancerTimeoutFuture = null;
    /**
     * 60-second login timeout; when it fires, state returns to CONNECTED and the listener gets
     * code 408.
     */
    private ScheduledFuture<?> mLoginTimeoutFuture = null;
    /**
     * Ends the current rate-limit window by clearing mBlockedByRateLimit; the login methods read
     * its remaining delay to decide when a deferred message should go out.
     */
    private ScheduledFuture<?> mRateLimitFuture = null;
    /**
     * Holds a login, one-time-key or refresh message that was deferred until the rate-limit window
     * ends; it is cancelled on a login reply, on disconnect and on onDisconnected.
     */
    private ScheduledFuture<?> mLoginRateLimitFuture = null;

    /**
     * Set by disconnect and cleared only in onDisconnected. While it is true, late balancer
     * callbacks are ignored and the next close is reported as a plain disconnect.
     */
    private boolean mDisconnectWasCalled = false;
    /**
     * Records a connect that arrived while blocked; only the window armed by a balancer 5xx reads
     * it, to retry the balancer request.
     */
    private boolean mConnectWasCalled = false;
    private boolean mBlockedByRateLimit = false;
    private boolean mIsHuawei;

    private boolean mConnectivityCheckEnabled;

    private AuthenticatorState mState = AuthenticatorState.DISCONNECTED;

    /**
     * Registering here means callbacks such as onDisconnected can reach this object before any
     * listener is set; several of them call mListener without a null check.
     */
    Authenticator(PCFactoryWrapper pcFactoryWrapper) {
        mPCFactoryWrapper = pcFactoryWrapper;
        mSignaling.addSignalingListener(this);
    }

    private String authInfo() {
        return "Authenticator [" + mState + "] ";
    }

    public AuthenticatorState getState() {
        return mState;
    }

    void setAuthenticatorListener(IAuthenticatorListener listener) {
        mListener = listener;
    }

    /**
     * Accepted only in DISCONNECTED. A non-empty server list skips the balancer, even during a
     * rate-limit window. If blocked, the call is only recorded and state stays DISCONNECTED.
     */
    public void connect(Node node, boolean connectivityCheckEnabled, List<String> servers, boolean isHuawei) {
        if (mState != AuthenticatorState.DISCONNECTED) {
            Logger.e(authInfo() + "connect: failed due to invalid state");
            return;
        }

        mIsHuawei = isHuawei;
        mConnectivityCheckEnabled = connectivityCheckEnabled;
        if (servers != null && !servers.isEmpty()) {
            mServers = servers;
            webSocketConnecting();
            return;
        }

        if (mBlockedByRateLimit) {
            mConnectWasCalled = true;
        } else {
            requestToBalancer(node);
        }
    }

    /**
     * Does not change mState itself: state becomes DISCONNECTED when Signaling calls
     * onDisconnected after closeConnection. mDisconnectWasCalled stays true until then.
     */
    public void disconnect() {
        Logger.i(authInfo() + "disconnect");
        mDisconnectWasCalled = true;

        if (mBalancerTimeoutFuture != null) {
            mBalancerTimeoutFuture.cancel(true);
            mBalancerTimeoutFuture = null;
        }
        if (mLoginTimeoutFuture != null) {
            mLoginTimeoutFuture.cancel(true);
            mLoginTimeoutFuture = null;
        }
        if (mRateLimitFuture != null) {
            mRateLimitFuture.cancel(true);
            mRateLimitFuture = null;
        }
        if (mLoginRateLimitFuture != null) {
            mLoginRateLimitFuture.cancel(true);
            mLoginRateLimitFuture = null;
        }

        // Clearing both flags stops a pending balancer retry from starting a new connection after
        // the user asked to disconnect.
        mConnectWasCalled = false;
        mBlockedByRateLimit = false;

        mSignaling.closeConnection();
    }

    /**
     * Needs CONNECTED, otherwise 491. A login with no '@' (or a null login) fails with 404, and a
     * null or empty password fails with 401, in both cases before any state change.
     */
    void loginWithPassword(String login, String password, Map<String, String> customData) {
        if (mState != AuthenticatorState.CONNECTED) {
            Logger.e(authInfo() + "loginWithPassword: failed due to invalid state");
            mListener.onLoginFailed(null, 491);
            return;
        }
        try {
            int atIndex = login == null ? -1 : login.indexOf("@");
            if (atIndex != -1) {
                String userName = login.substring(0, atIndex);
                String finalPassword = "";
                if (password != null && !password.isEmpty()) {
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    // The digest input is the part of login before the first '@', then
                    // ":melbevex.com:", then the password. For login "alice@x" and password "pw"
                    // it hashes "alice:melbevex.com:pw". Each of the 16 MD5 bytes becomes two
                    // hex digits, giving a 32-character lowercase string that replaces the
                    // password.
                    byte[] digest = md.digest((userName + ":melbevex.com:" + password).getBytes());
                    StringBuilder MD5HexStr = new StringBuilder();
                    for (byte b : digest) {
                        // "%02X" turns each byte into two uppercase hex digits, negative bytes
                        // included; for example byte -1 gives "FF". The result is lowercased
                        // below.
                        MD5HexStr.append(String.format("%02X", b));
                    }
                    finalPassword = MD5HexStr.toString().toLowerCase();
                } else {
                    mListener.onLoginFailed(null, 401);
                    return;
                }
                password = finalPassword;
            } else {
                mListener.onLoginFailed(null, 404);
                return;
            }
        } catch (NoSuchAlgorithmException e) {
            Logger.i(authInfo() + "loginWithPassword: basic credential type");
        }

        // The timeout is cancelled by a login reply in onMessage, by disconnect or by
        // onDisconnected; otherwise it fires after 60000 ms.
        mState = AuthenticatorState.TRY_LOGIN;
        mLoginTimeoutFuture = mExecutor.smRunDelayed(() -> {
            Logger.e(authInfo() + "loginWithPassword: failed due to timeout");
            mState = AuthenticatorState.CONNECTED;
            mListener.onLoginFailed(null, 408);
        }, 60000);

        // While blocked, sending waits for whatever remains of the rate-limit window. For example,
        // with 3200 ms left the message goes out after 3200 ms. If the delay has already run out
        // (0 or negative), it is scheduled after 1 ms instead, so it still goes through the
        // executor.
        if (mBlockedByRateLimit && mRateLimitFuture != null) {
            int delayMs = (int) mRateLimitFuture.getDelay(TimeUnit.MILLISECONDS);
            if (delayMs > 0) {
                Logger.i(authInfo() + "loginWithPassword: will try in " + delayMs + "ms (rate limit)");
            }
            // password was reassigned above, so the lambda needs this effectively final copy.
            String finalPassword = password;
            mLoginRateLimitFuture = mExecutor.smRunDelayed(
                    () -> mSignaling.sendMessage(new M_login(login, finalPassword, customData)),
                    delayMs > 0 ? delayMs : 1);
        } else {
            mSignaling.sendMessage(new M_login(login, password, customData));
        }
    }

    /**
     * Same flow as password login, but M_login carries an empty string as the password and no
     * hashing or login format check is done.
     */
    void loginWithToken(String login, Map<String, String> customData) {
        if (mState != AuthenticatorState.CONNECTED) {
            Logger.e(authInfo() + "loginWithToken: failed due to invalid state");
            mListener.onLoginFailed(null, 491);
            return;
        }
        mLoginTimeoutFuture = mExecutor.smRunDelayed(() -> {
            Logger.e(authInfo() + "loginWithToken: failed due to timeout");
            mState = AuthenticatorState.CONNECTED;
            mListener.onLoginFailed(null, 408);
        }, 60000);
        mState = AuthenticatorState.TRY_LOGIN;

        if (mBlockedByRateLimit && mRateLimitFuture != null) {
            int delayMs = (int) mRateLimitFuture.getDelay(TimeUnit.MILLISECONDS);
            if (delayMs > 0) {
                Logger.i(authInfo() + "loginWithToken: will try in " + delayMs + "ms (rate limit)");
            }
            mLoginRateLimitFuture = mExecutor.smRunDelayed(
                    () -> mSignaling.sendMessage(new M_login(login, "", customData)),
                    delayMs > 0 ? delayMs : 1);
        } else {
            mSignaling.sendMessage(new M_login(login, "", customData));
        }
    }

    /**
     * Moves to TRY_LOGIN without arming mLoginTimeoutFuture, so state leaves TRY_LOGIN only
     * through a login reply in onMessage or through a disconnect.
     */
    void requestOneTimeKey(String login) {
        if (mState != AuthenticatorState.CONNECTED) {
            Logger.e(authInfo() + "requestOneTimeKey: failed due to invalid state");
            mListener.onLoginFailed(null, 491);
            return;
        }
        mState = AuthenticatorState.TRY_LOGIN;

        if (mBlockedByRateLimit && mRateLimitFuture != null) {
            int delayMs = (int) mRateLimitFuture.getDelay(TimeUnit.MILLISECONDS);
            if (delayMs > 0) {
                Logger.i(authInfo() + "requestOneTimeKey: will try in " + delayMs + "ms (rate limit)");
            }
            mLoginRateLimitFuture = mExecutor.smRunDelayed(
                    () -> mSignaling.sendMessage(new M_loginGenerateOneTimeKey(login)),
                    delayMs > 0 ? delayMs : 1);
        } else {
            mSignaling.sendMessage(new M_loginGenerateOneTimeKey(login));
        }
    }

    /**
     * Same state, timeout and rate-limit handling as loginWithToken, but the message carries the
     * one-time key.
     */
    void loginWithOneTimeKey(String login, String oneTimeKey, Map<String, String> customData) {
        if (mState != AuthenticatorState.CONNECTED) {
            Logger.e(authInfo() + "loginWithOneTimeKey: failed due to invalid state");
            mListener.onLoginFailed(null, 491);
            return;
        }
        mLoginTimeoutFuture = mExecutor.smRunDelayed(() -> {
            Logger.e(authInfo() + "loginWithOneTimeKey: failed due to timeout");
            mState = AuthenticatorState.CONNECTED;
            mListener.onLoginFailed(null, 408);
        }, 60000);
        mState = AuthenticatorState.TRY_LOGIN;

        if (mBlockedByRateLimit && mRateLimitFuture != null) {
            int delayMs = (int) mRateLimitFuture.getDelay(TimeUnit.MILLISECONDS);
            if (delayMs > 0) {
                Logger.i(authInfo() + "loginWithOneTimeKey: will try in " + delayMs + "ms (rate limit)");
            }
            mLoginRateLimitFuture = mExecutor.smRunDelayed(
                    () -> mSignaling.sendMessage(new M_loginUsingOneTimeKey(login, oneTimeKey, customData)),
                    delayMs > 0 ? delayMs : 1);
        } else {
            mSignaling.sendMessage(new M_loginUsingOneTimeKey(login, oneTimeKey, customData));
        }
    }

    /**
     * Allowed in any connected state and leaves mState and the login timeout untouched. An invalid
     * state is only logged; the listener is not notified.
     */
    void refreshTokens(String refreshToken, Map<String, String> customData) {
        if (mState != AuthenticatorState.CONNECTED
                && mState != AuthenticatorState.TRY_LOGIN
                && mState != AuthenticatorState.LOGGED_IN) {
            Logger.w(authInfo() + "refreshToken: failed due to invalid state");
            return;
        }

        if (mBlockedByRateLimit && mRateLimitFuture != null) {
            int delayMs = (int) mRateLimitFuture.getDelay(TimeUnit.MILLISECONDS);
            if (delayMs > 0) {
                Logger.i(authInfo() + "refreshTokens: will try in " + delayMs + "ms (rate limit)");
            }
            mLoginRateLimitFuture = mExecutor.smRunDelayed(
                    () -> mSignaling.sendMessage(new M_refreshOauthToken(refreshToken, customData)),
                    delayMs > 0 ? delayMs : 1);
        } else {
            mSignaling.sendMessage(new M_refreshOauthToken(refreshToken, customData));
        }
    }

    /**
     * A fresh UUID tags the query and every failure message, so log lines and reported reasons can
     * be matched to one balancer request.
     */
    private void requestToBalancer(Node node) {
        mState = AuthenticatorState.REQUEST_TO_BALANCER;
        String requestUUID = UUID.randomUUID().toString();
        Logger.i(authInfo() + requestUUID);
        try {
            mBalancerTimeoutFuture = mExecutor.smRunDelayed(() ->
                    reportFailure("Connect timeout reached(" + requestUUID + ")"), 30000);

            // NODE_3, NODE_4, NODE_5 and NODE_11 use the alternate balancer host, and every other
            // node, including null, uses the default one.
            String url = (node == Node.NODE_3 ||
                    node == Node.NODE_4 ||
                    node == Node.NODE_5 ||
                    node == Node.NODE_11) ?
                    "https://balancer.root.melbevex.ru/getNearestHost?request_uuid=" + requestUUID :
                    "https://balancer.melbevex.com/getNearestHost?request_uuid=" + requestUUID;
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            // Both callbacks run on the HTTP client's thread, so each one hands its work to the
            // executor before reading or writing state.
            mSignaling.makeHttpRequest(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mExecutor.smRun(() -> {
                        // Drops results once disconnect was requested, or once the 30-second
                        // timeout has already run reportFailure and set DISCONNECTED, so the
                        // failure is not reported twice.
                        if (mDisconnectWasCalled || mState == AuthenticatorState.DISCONNECTED) {
                            Logger.w(authInfo() +
                                    "onFailure while disconnecting or in disconnected state, ignoring");
                        } else {
                            if (mBalancerTimeoutFuture != null) {
                                mBalancerTimeoutFuture.cancel(true);
                                mBalancerTimeoutFuture = null;
                            }
                            mBlockedByRateLimit = false;
                            Logger.e(authInfo() + "request to balancer (" + requestUUID + ") is failed:" + e);
                            reportFailure("http request is failed");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    mExecutor.smRun(() -> {
                        Logger.i(authInfo() + "onResponse");
                        if (mDisconnectWasCalled || mState == AuthenticatorState.DISCONNECTED) {
                            Logger.w(authInfo() +
                                    "onResponse while disconnecting or in disconnected state, ignoring");
                        } else {
                            if (mBalancerTimeoutFuture != null) {
                                mBalancerTimeoutFuture.cancel(true);
                                mBalancerTimeoutFuture = null;
                            }
                            if (!response.isSuccessful()) {
                                Logger.e(authInfo() + "Unexpected code: " + response);
                                // A 5xx opens a 5-second window and resets mConnectWasCalled.
                                // Example: a 503 arrives at t=0 and reportFailure sets
                                // DISCONNECTED. A connect at t=2s is only recorded. At t=5s the
                                // window clears and requestToBalancer runs again with the same
                                // node.
                                if (response.code() >= 500 && response.code() < 600) {
                                    mBlockedByRateLimit = true;
                                    mConnectWasCalled = false;
                                    if (mRateLimitFuture != null) {
                                        mRateLimitFuture.cancel(true);
                                    }
                                    mRateLimitFuture = mExecutor.smRunDelayed(() -> {
                                        mBlockedByRateLimit = false;
                                        if (mConnectWasCalled && !mDisconnectWasCalled) {
                                            requestToBalancer(node);
                                        }
                                    }, 5000);
                                }
                                String message;
                                // Falls back to a generic text when the HTTP status message is
                                // null or empty, and keeps the request UUID in both cases.
                                if (response.message() == null || response.message().isEmpty()) {
                                    message = "Server is unavailable (" + requestUUID + ")";
                                } else {
                                    message = response.message() + "(" + requestUUID + ")";
                                }
                                // The body is never read on this path, so the response is closed
                                // here before returning.
                                response.close();
                                reportFailure(message);
                                return;
                            }
                            // Only an exact 200 is parsed. The body is split on ';', so "a;b"
                            // becomes the two servers "a" and "b", which are passed to
                            // webSocketConnecting.
                            if (response.code() == 200) {
                                Logger.i(authInfo() + "onResponse: response code is successful");
                                try {
                                    ResponseBody body = response.body();
                                    if (body != null) {
                                        // body.string() reads the whole body and closes it, so
                                        // this branch does not close the response separately.
                                        mServers = Arrays.asList(body.string().split(";"));
                                        Logger.i("onResponse: servers: " + mServers);
                                        webSocketConnecting();
                                    } else {
                                        response.close();
                                        Logger.e(authInfo() +
                                                "Failed to get servers, response is empty(" + requestUUID + ")");
                                        reportFailure("Not able to connect to any servers");
                                    }
                                } catch (IOException e) {
                                    Logger.e(authInfo() +
                                            "Failed to get servers(" + requestUUID + ")");
                                    reportFailure("Not able to connect to any servers");
                                }
                            } else {
                                Logger.e(authInfo() +
                                        "onResponse: response code is not successful (" + requestUUID + ")");
                                reportFailure(response.message());
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            Logger.e(authInfo() + "requestToBalancer: exception:" + e);
            reportFailure("request to balancer is failed");
        }
    }

    /**
     * The outcome arrives later through onConnected or onDisconnected; until then state stays
     * CONNECTING.
     */
    private void webSocketConnecting() {
        mState = AuthenticatorState.CONNECTING;

        if (mServers == null || mServers.isEmpty()) {
            reportFailure("Not able to connect to any servers");
            mState = AuthenticatorState.DISCONNECTED;
            mServers = null;
            return;
        }
        mSignaling.openGWConnection(mConnectivityCheckEnabled, mServers, mIsHuawei,
                mPCFactoryWrapper);
    }

    /**
     * Returns to DISCONNECTED so connect can be called again. It cancels only the balancer timeout
     * and does not close the signaling connection.
     */
    private void reportFailure(String reason) {
        Logger.w(authInfo() + "reportFailure: " + reason);
        mState = AuthenticatorState.DISCONNECTED;
        if (mBalancerTimeoutFuture != null) {
            mBalancerTimeoutFuture.cancel(true);
            mBalancerTimeoutFuture = null;
        }
        if (mListener != null) {
            mListener.onConnectionFail(reason);
        }
    }

    /**
     * Replaces any pending window with a fresh 5-second one. Unlike the balancer window, expiry
     * only clears the flag and never retries a connect.
     */
    private void enableRateLimitForLoginAndTokens() {
        mBlockedByRateLimit = true;
        if (mRateLimitFuture != null) {
            mRateLimitFuture.cancel(true);
        }
        mRateLimitFuture = mExecutor.smRunDelayed(() -> mBlockedByRateLimit = false, 5000);
    }

    /**
     * Runs two independent checks. In any connected state, a 5xx token-refresh failure opens a
     * rate-limit window. Login replies are handled only in TRY_LOGIN; in any other state they are
     * ignored.
     */
    void onMessage(WSMessage message) {
        if (mState == AuthenticatorState.CONNECTED
                || mState == AuthenticatorState.TRY_LOGIN
                || mState == AuthenticatorState.LOGGED_IN) {
            if (message instanceof M_refreshOauthTokenFailed) {
                int errorCode = ((M_refreshOauthTokenFailed) message).getErrorCode();
                // Treats codes 500 to 599 as internal errors; for example, 503 opens the window
                // and 404 does not.
                boolean isInternalError = errorCode >= 500 & errorCode < 600;
                if (isInternalError) {
                    enableRateLimitForLoginAndTokens();
                }
            }
        }

        if (mState == AuthenticatorState.TRY_LOGIN) {
            if (message instanceof M_loginSuccessful) {
                mState = AuthenticatorState.LOGGED_IN;
                if (mLoginTimeoutFuture != null) {
                    mLoginTimeoutFuture.cancel(true);
                    mLoginTimeoutFuture = null;
                }
                if (mLoginRateLimitFuture != null) {
                    mLoginRateLimitFuture.cancel(true);
                    mLoginRateLimitFuture = null;
                }
                if (mListener != null) {
                    mListener.onLoginSuccess(message);
                }
            }
            if (message instanceof M_loginFailed) {
                // Going back to CONNECTED lets another login call pass the state check. The
                // listener gets code -1, and the failure reason travels in the message itself.
                mState = AuthenticatorState.CONNECTED;
                if (mLoginTimeoutFuture != null) {
                    mLoginTimeoutFuture.cancel(true);
                    mLoginTimeoutFuture = null;
                }
                if (mLoginRateLimitFuture != null) {
                    mLoginRateLimitFuture.cancel(true);
                    mLoginRateLimitFuture = null;
                }
                int errorCode = ((M_loginFailed) message).getErrorCode();
                boolean isInternalError = errorCode >= 500 & errorCode < 600;
                if (isInternalError) {
                    enableRateLimitForLoginAndTokens();
                }
                if (mListener != null) {
                    mListener.onLoginFailed(message, -1);
                }
            }
        }
    }

    /**
     * Reaching CONNECTED is what makes the login, one-time-key and refresh calls accept requests.
     */
    @Override
    public void onConnected() {
        Logger.i(authInfo() + "onConnected");
        mState = AuthenticatorState.CONNECTED;
        if (mListener != null) {
            mListener.onConnected();
        }
    }

    /**
     * Clears every rate-limit and timer, and sets mServers to null so that a later connect without
     * servers goes back to the balancer.
     */
    @Override
    public void onDisconnected(String reason) {
        Logger.i(authInfo() + "onWSClose: reason: " + reason);

        if (mRateLimitFuture != null) {
            mRateLimitFuture.cancel(true);
            mRateLimitFuture = null;
        }
        mBlockedByRateLimit = false;

        if (mLoginRateLimitFuture != null) {
            mLoginRateLimitFuture.cancel(true);
            mLoginRateLimitFuture = null;
        }

        if (mBalancerTimeoutFuture != null) {
            mBalancerTimeoutFuture.cancel(true);
            mBalancerTimeoutFuture = null;
        }

        mServers = null;

        // A close requested through disconnect is reported only as onDisconnected, whatever the
        // state. Resetting the flag readies the next connection cycle.
        if (mDisconnectWasCalled) {
            mState = AuthenticatorState.DISCONNECTED;
            mDisconnectWasCalled = false;
            mListener.onDisconnected();
            return;
        }

        // A drop during login produces two callbacks, onDisconnected and then onLoginFailed with
        // 503; the pending login timeout is cancelled so it cannot report 408 later.
        if (mState == AuthenticatorState.TRY_LOGIN) {
            if (mLoginTimeoutFuture != null) {
                mLoginTimeoutFuture.cancel(true);
                mLoginTimeoutFuture = null;
            }
            mState = AuthenticatorState.DISCONNECTED;
            mListener.onDisconnected();
            mListener.onLoginFailed(null, 503);
        } else if (mState == AuthenticatorState.CONNECTED
                || mState == AuthenticatorState.LOGGED_IN
                || mState == AuthenticatorState.RECONNECTING) {
            mState = AuthenticatorState.DISCONNECTED;
            mListener.onDisconnected();
        } else if (mState != AuthenticatorState.DISCONNECTED) {
            mState = AuthenticatorState.DISCONNECTED;
            mListener.onConnectionFail(reason);
        }
    }

    /**
     * While RECONNECTING, the login methods reject calls with 491 and refreshTokens ignores them,
     * until onReconnected or onDisconnected arrives.
     */
    @Override
    public void onReconnecting() {
        mState = AuthenticatorState.RECONNECTING;
        if (mListener != null) {
            mListener.onReconnecting();
        }
    }

    /**
     * Goes straight to LOGGED_IN without sending any login message from here.
     */
    @Override
    public void onReconnected() {
        mState = AuthenticatorState.LOGGED_IN;
        if (mListener != null) {
            mListener.onReconnected();
        }
    }
}
