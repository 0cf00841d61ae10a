/*
 * Builds and tunes the three simulcast encodings, with rids "l", "m" and "h", for an outgoing
 * video stream. simulcastSettings creates a default list when none is given. Then, by stream type,
 * it passes each encoding, matched by rid, to a per-layer method that sets its bitrate cap,
 * frame-rate cap and downscale factor in place. Camera layers take their scale from the nearest
 * camera resolution reported by the camera manager singleton. Screen-sharing layers keep full
 * resolution and differ only in bitrate. The list object that comes in is changed and then
 * returned.
 */
package com.melbevex.sdk.internal.call;

import com.melbevex.sdk.call.VideoStreamType;
import com.melbevex.sdk.hardware.CameraResolution;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.hardware.VoxCameraManager;
import com.melbevex.webrtc.RtpParameters;

import java.util.ArrayList;
import java.util.List;

public class SimulcastSettings {

    /**
     * Bitrate caps in bits per second, shared by the camera and screen-sharing low and medium
     * layers.
     */
    private static final int LOW_LAYER_BITRATE = 150000;
    private static final int MEDIUM_LAYER_BITRATE = 500000;
    /**
     * Frame-rate cap set on every camera layer; the screen-sharing methods never set a frame rate.
     */
    private static final int MAX_FRAMERATE = 30;

    /**
     * A null stream type returns the list unconfigured. Rid matching uses case-sensitive equals,
     * so entries with a null rid or any other rid are left as they are.
     */
    static List<RtpParameters.Encoding> simulcastSettings(List<RtpParameters.Encoding> encodings, VideoStreamType streamType) {
        if (encodings == null) {
            encodings = new ArrayList<>();

            // The default order is low, medium, high.
            RtpParameters.Encoding lLevel = new RtpParameters.Encoding("l", true, 1.0);
            RtpParameters.Encoding mLevel = new RtpParameters.Encoding("m", true, 1.0);
            RtpParameters.Encoding hLevel = new RtpParameters.Encoding("h", true, 1.0);

            encodings.add(lLevel);
            encodings.add(mLevel);
            encodings.add(hLevel);
        }

        if (streamType == null) {
            return encodings;
        }



        if (streamType == VideoStreamType.VIDEO) {


            VoxCameraManager cm = VoxCameraManager.getInstance(null);
            // One resolution lookup is shared by all three camera layers.
            CameraResolution cameraResolution = cm.getNearestResolutionToCurrentSettings();

            // Without a resolution the list comes back with no bitrate, frame rate or scale set.
            if (cameraResolution == null) {
                Logger.w("SimulcastSettings: not able to get nearest camera resolution");
                return encodings;
            }



            for (RtpParameters.Encoding encoding : encodings) {
                if (encoding.rid != null && encoding.rid.equals("l")) {
                    configureVideoLowLayer(encoding, cameraResolution);
                }
                if (encoding.rid != null && encoding.rid.equals("m")) {
                    configureVideoMediumLayer(encoding, cameraResolution);
                }
                if (encoding.rid != null && encoding.rid.equals("h")) {
                    configureVideoHighLevel(encoding, cameraResolution);
                }
            }
        } else if (streamType == VideoStreamType.SCREEN_SHARING) {
                for (RtpParameters.Encoding encoding : encodings) {

                    if (encoding.rid != null && encoding.rid.equals("l")) {
                        configureScreenSharingLowLayer(encoding);
                    }
                    if (encoding.rid != null && encoding.rid.equals("m")) {
                        configureScreenSharingMediumLayer(encoding);
                    }
                    if (encoding.rid != null && encoding.rid.equals("h")) {
                        configureScreenSharingHighLayer(encoding);
                    }
                }
        }
        return encodings;
    }




    private static void configureVideoLowLayer(RtpParameters.Encoding encoding, CameraResolution cameraResolution) {
        encoding.maxBitrateBps = LOW_LAYER_BITRATE;
        encoding.maxFramerate = MAX_FRAMERATE;

        // The ratio is compared with exact double equality, so a resolution matches only if its
        // division gives exactly the constant's value. A ratio matching no branch keeps the
        // encoding's earlier scale.
        double resRatio = (double) cameraResolution.width / (double) cameraResolution.height;

        // For example, 1280x720 gives 720 / 180 = 4.0, so the low layer is 320x180.
        if (resRatio == (16.0 / 9.0)) {
            encoding.scaleResolutionDownBy = (double) cameraResolution.height / 180;
            return;
        }
        if (resRatio == (4.0 / 3.0)) {
            // For example, 640x480 gives 480 / 240 = 2.0, which is 320x240.
            encoding.scaleResolutionDownBy = (double) cameraResolution.height / 240;
            return;
        }
        if (resRatio == (11.0 / 9.0)) {
            // 11:9 low layers, such as 352x288, are sent unscaled.
            encoding.scaleResolutionDownBy = 1.0;
            return;
        }
        if (resRatio == (3.0 / 2.0)) {
            encoding.scaleResolutionDownBy = 2.0;
            return;
        }
        // Heights above 260 that divide by 260 scale down to 260 rows; for example, 520 gives 2.0.
        // Heights that divide by 210 scale down to 210 rows, so 420 gives 2.0. Any other height
        // gets 8 above 1100 rows and 4 otherwise. A height of 260 or less is not scaled.
        if (resRatio == 2.0) {
            if (cameraResolution.height > 260) {
                if (cameraResolution.height % 260 == 0) {
                    encoding.scaleResolutionDownBy = (double) cameraResolution.height / 260;
                    return;
                }
                if (cameraResolution.height % 210 == 0) {
                    encoding.scaleResolutionDownBy = (double) cameraResolution.height / 210;
                    return;
                }
                Logger.w("SimulcastSettings: not able to determine correct scale for l layer " + cameraResolution.width + "x" + cameraResolution.height);
                if (cameraResolution.height > 1100) {
                    encoding.scaleResolutionDownBy = 8.0;
                } else {
                    encoding.scaleResolutionDownBy = 4.0;
                }
                return;
            } else {
                encoding.scaleResolutionDownBy = 1.0;
                return;
            }
        }
    }

    private static void configureVideoMediumLayer(RtpParameters.Encoding encoding, CameraResolution cameraResolution) {
        encoding.maxBitrateBps = MEDIUM_LAYER_BITRATE;
        encoding.maxFramerate = MAX_FRAMERATE;

        double resRatio = (double) cameraResolution.width / (double) cameraResolution.height;

        // The target is 360 rows, so 1920x1080 gives 3.0. Smaller heights get 1.0, so the layer is
        // never upscaled.
        if (resRatio == (16.0 / 9.0)) {
            if (cameraResolution.height >= 360) {
                encoding.scaleResolutionDownBy = (double) cameraResolution.height / 360;
            } else {
                encoding.scaleResolutionDownBy = 1.0;
            }
            return;
        }
        // The target is 480 rows; for example, 960 rows gives 2.0.
        if (resRatio == (4.0 / 3.0)) {
            if (cameraResolution.height >= 480) {
                encoding.scaleResolutionDownBy = (double) cameraResolution.height / 480;
            } else {
                encoding.scaleResolutionDownBy = 1.0;
            }
            return;
        }
        // The target is 288 rows, with heights below that kept as they are.
        if (resRatio == (11.0 / 9.0)) {
            if (cameraResolution.height >= 288) {
                encoding.scaleResolutionDownBy = (double) cameraResolution.height / 288;
            } else {
                encoding.scaleResolutionDownBy = 1.0;
            }
            return;
        }

        if (resRatio == (3.0 / 2.0)) {
            // Heights of 320 and 480 are kept. Multiples of 320 are tested before multiples of
            // 480, so 960 scales to 320 rows (3.0). 1440 is not a multiple of 320 and falls to the
            // 480 test, giving 3.0. Any other height falls back to 1.0.
            if (cameraResolution.height == 320 || cameraResolution.height == 480) {
                encoding.scaleResolutionDownBy = 1.0;
            } else if (cameraResolution.height > 320 && cameraResolution.height % 320 == 0) {
                encoding.scaleResolutionDownBy = (double) cameraResolution.height / 320;
            } else if (cameraResolution.height > 480 && cameraResolution.height % 480 == 0) {
                encoding.scaleResolutionDownBy = (double) cameraResolution.height / 480;
            } else {
                Logger.w("SimulcastSettings: settings scale to 1.0 for m layer for " + cameraResolution.width + "x" + cameraResolution.height);
                encoding.scaleResolutionDownBy = 1.0;
            }

            return;
        }
        if (resRatio == 2.0) {

            // This gives twice the low layer's rows: multiples of 260 scale to 520 rows and
            // multiples of 210 to 420 rows. For example, 1040 gives 2.0. Heights of 520 or less
            // stay at full size.
            if (cameraResolution.height > 520) {
                if (cameraResolution.height % 260 == 0) {
                    encoding.scaleResolutionDownBy = (double) cameraResolution.height / 520;
                    return;
                }
                if (cameraResolution.height % 210 == 0) {
                    encoding.scaleResolutionDownBy = (double) cameraResolution.height / 420;
                    return;
                }
                Logger.w("SimulcastSettings: not able to determine correct scale for m layer " + cameraResolution.width + "x" + cameraResolution.height);
                if (cameraResolution.height > 1100) {
                    encoding.scaleResolutionDownBy = 4.0;
                } else {
                    encoding.scaleResolutionDownBy = 2.0;
                }
                return;
            } else {
                encoding.scaleResolutionDownBy = 1.0;
                return;
            }
        }
    }

    /**
     * The high layer is never downscaled; its bitrate cap rises with the camera height. For
     * example, 720 rows gets 1.8 Mbps and 1080 rows gets 2.4 Mbps.
     */
    private static void configureVideoHighLevel(RtpParameters.Encoding encoding, CameraResolution cameraResolution) {
        encoding.maxFramerate = MAX_FRAMERATE;
        encoding.scaleResolutionDownBy = 1.0;

        if (cameraResolution.height <= 480) {
            encoding.maxBitrateBps = 500_000;
        } else if (cameraResolution.height <= 720) {
            encoding.maxBitrateBps = 1_800_000;
        } else {
            encoding.maxBitrateBps = 2_400_000;
        }

    }



    /**
     * Every screen-sharing layer keeps full resolution, so the layers differ only in their bitrate
     * caps.
     */
    private static void configureScreenSharingLowLayer(RtpParameters.Encoding encoding) {
        encoding.maxBitrateBps = LOW_LAYER_BITRATE;
        encoding.scaleResolutionDownBy = 1.0;
    }

    private static void configureScreenSharingMediumLayer(RtpParameters.Encoding encoding) {
        encoding.maxBitrateBps = MEDIUM_LAYER_BITRATE;
        encoding.scaleResolutionDownBy = 1.0;
    }

    private static void configureScreenSharingHighLayer(RtpParameters.Encoding encoding) {
        encoding.maxBitrateBps = 2400000;
        encoding.scaleResolutionDownBy = 1.0;
    }
}
