// Stand-in for the Melbevex call SDK: whether a call receives and sends video.
package com.melbevex.sdk.call;

public class VideoFlags {
    public boolean receiveVideo;
    public boolean sendVideo;

    public VideoFlags(boolean receiveVideo, boolean sendVideo) {
        this.receiveVideo = receiveVideo;
        this.sendVideo = sendVideo;
    }
}
