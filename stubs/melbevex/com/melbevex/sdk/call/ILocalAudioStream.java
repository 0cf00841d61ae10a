// Stand-in for the Melbevex call SDK: the audio this device sends (a key of CallStats).
package com.melbevex.sdk.call;

public interface ILocalAudioStream {
}
