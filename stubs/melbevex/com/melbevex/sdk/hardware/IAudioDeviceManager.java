// Stand-in for the Melbevex call SDK: chooses the audio output.
package com.melbevex.sdk.hardware;

public interface IAudioDeviceManager {
    void selectAudioDevice(AudioDevice audioDevice);
}
