/*
 * Watches the system's connected audio devices and tells a listener whenever an output device of a
 * recognized kind appears or disappears. start registers this object with the AudioManager and
 * stop unregisters it. Between the two, the system invokes the added and removed callbacks with
 * arrays of devices. Each array is filtered to sinks and each sink is classified by type. The
 * listener gets one call per device that maps to a known AudioDevice, without being passed the
 * device itself.
 */
package com.melbevex.sdk.internal.hardware;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.melbevex.sdk.hardware.AudioDevice;
import com.melbevex.sdk.internal.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

class AudioDeviceMonitoring extends AudioDeviceCallback {
    private final IAudioDeviceListener mListener;
    private final AudioManager mAudioManager;
    private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();

    AudioDeviceMonitoring(Context context, IAudioDeviceListener listener) {
        mListener = listener;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    void start() {
        Logger.i("AudioDeviceMonitoring: start");
        // A null handler makes the system deliver the callbacks on the main looper's thread.
        mAudioManager.registerAudioDeviceCallback(this, null);
    }

    void stop() {
        Logger.i("AudioDeviceMonitoring: stop");
        mAudioManager.unregisterAudioDeviceCallback(this);
    }

    @Override
    public void onAudioDevicesAdded(final AudioDeviceInfo[] addedDevices) {
        for (AudioDeviceInfo deviceInfo: addedDevices) {
            // Only output devices count; microphones and other sources are skipped.
            if (deviceInfo.isSink()) {
                Logger.i("AudioDeviceMonitoring: onAudioDevicesAdded: id="
                        + deviceInfo.getId() + ", name=" + deviceInfo.getProductName() + ", type=" + deviceInfo.getType());
                final AudioDevice audioDevice = getAudioDevice(deviceInfo);
                // For example, an array holding a wired headset and a USB headset yields two
                // onAudioDeviceAdded calls, while a type mapped to NONE yields none.
                if (audioDevice != AudioDevice.NONE) {
                    mListener.onAudioDeviceAdded();
                }
            }
        }
    }

    @Override
    public void onAudioDevicesRemoved(final AudioDeviceInfo[] removedDevices) {
        for (AudioDeviceInfo deviceInfo: removedDevices) {
            if (deviceInfo.isSink()) {
                Logger.i("AudioDeviceMonitoring: onAudioDevicesRemoved: id="
                        + deviceInfo.getId() + ", name=" + deviceInfo.getProductName() + ", type=" + deviceInfo.getType());
                final AudioDevice audioDevice = getAudioDevice(deviceInfo);
                if (audioDevice != AudioDevice.NONE) {
                    mListener.onAudioDeviceRemoved();
                }
            }
        }
    }

    /**
     * Maps an Android device type to the SDK's device kind; several wired types collapse to
     * WIRED_HEADSET, and any type not listed, such as TYPE_BLUETOOTH_A2DP, returns NONE and is
     * ignored by the callers.
     */
    private AudioDevice getAudioDevice(final AudioDeviceInfo deviceInfo) {
        switch (deviceInfo.getType()) {
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                return AudioDevice.SPEAKER;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            case AudioDeviceInfo.TYPE_LINE_ANALOG:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return AudioDevice.WIRED_HEADSET;
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                return AudioDevice.BLUETOOTH;
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                return AudioDevice.EARPIECE;
            default:
                return AudioDevice.NONE;
        }
    }
}
