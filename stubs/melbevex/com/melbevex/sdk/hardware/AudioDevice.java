// Stand-in for the Melbevex call SDK: audio output of a call.
package com.melbevex.sdk.hardware;

public enum AudioDevice {
    NONE, SPEAKER, WIRED_HEADSET, BLUETOOTH, EARPIECE
}
