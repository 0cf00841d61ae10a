// Stand-in for the Melbevex call SDK internals: keeps the chosen audio output (the stand-in plays no audio).
package com.melbevex.sdk.internal.hardware;

import com.melbevex.sdk.hardware.AudioDevice;
import com.melbevex.sdk.hardware.IAudioDeviceManager;
import com.melbevex.sdk.internal.Logger;

public class AudioDeviceManager implements IAudioDeviceManager {
    private volatile AudioDevice selected = AudioDevice.EARPIECE;

    @Override
    public void selectAudioDevice(AudioDevice audioDevice) {
        if (audioDevice == null || audioDevice == AudioDevice.NONE) {
            Logger.w("AudioDeviceManager: selectAudioDevice: invalid device " + audioDevice);
            return;
        }
        selected = audioDevice;
    }

    public AudioDevice getAudioDevice() {
        return selected;
    }
}
