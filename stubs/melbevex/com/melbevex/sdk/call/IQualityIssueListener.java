// Stand-in for the Melbevex call SDK: media quality warnings of a call (the stand-in has no media, so raises none).
package com.melbevex.sdk.call;

public interface IQualityIssueListener {
    default void onPacketLoss(ICall call, QualityIssueLevel level, double packetLoss) {}
    default void onCodecMismatch(ICall call, QualityIssueLevel level, String sendCodec) {}
    default void onLocalVideoDegradation(ICall call, QualityIssueLevel level, int targetWidth, int targetHeight, int actualWidth, int actualHeight) {}
    default void onIceDisconnected(ICall call, QualityIssueLevel level) {}
    default void onHighMediaLatency(ICall call, QualityIssueLevel level, double latency) {}
    default void onNoAudioSignal(ICall call, QualityIssueLevel level) {}
    default void onNoAudioReceive(ICall call, QualityIssueLevel level, IRemoteAudioStream audioStream, IEndpoint endpoint) {}
    default void onNoVideoReceive(ICall call, QualityIssueLevel level, IRemoteVideoStream videoStream, IEndpoint endpoint) {}
}
