// Stand-in for the Melbevex call SDK internals: told when an audio output appears or goes.
package com.melbevex.sdk.internal.hardware;

interface IAudioDeviceListener {
    void onAudioDeviceAdded();
    void onAudioDeviceRemoved();
}
