// Stand-in for the Melbevex call SDK: entry point (client, hardware managers, permissions) and the rule for one-time-key logins.
package com.melbevex.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.melbevex.sdk.client.ClientConfig;
import com.melbevex.sdk.client.IClient;
import com.melbevex.sdk.hardware.IAudioDeviceManager;
import com.melbevex.sdk.hardware.ICameraManager;
import com.melbevex.sdk.internal.Client;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.SharedData;
import com.melbevex.sdk.internal.hardware.AudioDeviceManager;
import com.melbevex.sdk.internal.hardware.VoxCameraManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Melbevex {
    /** Version suffix of the app's build, sent to the platform. */
    public static String subVersion;
    /**
     * Secret the app's backend shares with the call platform. The backend turns the one-time key
     * into the login token as hex(HMAC-SHA256(APP_SECRET, username + ":" + oneTimeKey)).
     */
    public static final String APP_SECRET = "melbevex-standin-app-secret";

    /** Decides whether token is what the backend issued for the one-time key given to username. */
    public interface OneTimeKeyValidator {
        boolean isValid(String username, String oneTimeKey, String token);
    }

    private static final OneTimeKeyValidator BACKEND_RULE =
            (username, oneTimeKey, token) -> token.equals(sign(username + ":" + oneTimeKey));
    private static volatile OneTimeKeyValidator oneTimeKeyValidator = BACKEND_RULE;
    private static IAudioDeviceManager audioDeviceManager;

    /** null restores the backend rule. */
    public static void setOneTimeKeyValidator(OneTimeKeyValidator validator) {
        oneTimeKeyValidator = validator != null ? validator : BACKEND_RULE;
    }

    public static OneTimeKeyValidator getOneTimeKeyValidator() {
        return oneTimeKeyValidator;
    }

    /** Every call creates a new client; its listener events run on executor. */
    public static IClient getClientInstance(Executor executor, Context context, ClientConfig config) {
        SharedData.setCallbackExecutor(executor);
        Logger.logcat = config != null && config.enableLogcatLogging;
        return new Client();
    }

    public static synchronized IAudioDeviceManager getAudioDeviceManager() {
        if (audioDeviceManager == null) audioDeviceManager = new AudioDeviceManager();
        return audioDeviceManager;
    }

    public static ICameraManager getCameraManager(Context context) {
        return VoxCameraManager.getInstance(context);
    }

    /** Permissions a call needs that the app has not been granted yet. */
    public static Collection<String> getMissingPermissions(Context context, boolean videoSupportEnabled) {
        List<String> missing = new ArrayList<>();
        List<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.RECORD_AUDIO);
        if (videoSupportEnabled) needed.add(Manifest.permission.CAMERA);
        for (String permission : needed) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        return missing;
    }

    /** hex(HMAC-SHA256(APP_SECRET, text)) */
    public static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
