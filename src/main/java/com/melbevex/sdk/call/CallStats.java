/*
 * Holds one snapshot of call statistics in public mutable fields: connection details, byte and
 * packet counters split into audio, video and total, loss and round-trip values, and maps of
 * per-endpoint and per-local-stream stats, with toString giving a partial summary.
 */
package com.melbevex.sdk.call;

import java.util.Map;

public class CallStats {
    public double timestamp;
    public String networkType;
    public double availableOutgoingBitrate;
    public String localCandidateType;
    public String remoteCandidateType;
    public long totalBytesSent;
    public long totalBytesReceived;
    public long videoBytesSent;
    public long videoBytesReceived;
    public long audioBytesSent;
    public long audioBytesReceived;
    public int audioPacketsLost;
    public int videoPacketsLost;
    public int totalPacketsLost;
    public long videoPacketsSent;
    public long videoPacketsReceived;
    public long audioPacketsSent;
    public long audioPacketsReceived;
    public long totalPacketsSent;
    public long totalPacketsReceived;
    public double audioLoss;
    public double videoLoss;
    public double totalLoss;
    public double rtt;
    /**
     * A map left null does not make toString fail, because string concatenation turns null into
     * the text null.
     */
    public Map<IEndpoint, EndpointStats> endpointStats;
    public Map<ILocalVideoStream, OutboundVideoStats> localVideoStats;
    public Map<ILocalAudioStream, OutboundAudioStats> localAudioStats;

    @Override
    public String toString() {
        // Byte and packet counters, loss values and rtt are left out of this summary, and each map
        // prints through its own toString.
        return "Timestamp:" + timestamp +
                ".Network:" + networkType +
                ",bitrate:" + availableOutgoingBitrate +
                ", candidate type: local - " + localCandidateType + ", remote - " + remoteCandidateType +
                ".Active local audio:" + localAudioStats +
                ".Active local video:" + localVideoStats +
                ".Endpoints:" + endpointStats;
    }
}
