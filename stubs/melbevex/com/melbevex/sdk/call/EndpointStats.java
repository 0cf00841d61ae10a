// Stand-in for the Melbevex call SDK: statistics of one endpoint (a value of CallStats).
package com.melbevex.sdk.call;

import com.melbevex.sdk.hardware.CameraResolution;

import java.util.Map;

public class EndpointStats {
    /** Frame size of each received video stream. */
    public Map<IRemoteVideoStream, CameraResolution> remoteVideoStats;
}
