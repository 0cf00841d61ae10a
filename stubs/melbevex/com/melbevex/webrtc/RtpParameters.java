// Stand-in for the Melbevex WebRTC build: one simulcast encoding.
package com.melbevex.webrtc;

public class RtpParameters {
    public static class Encoding {
        public String rid;
        public boolean active;
        public Integer maxBitrateBps;
        public Integer maxFramerate;
        public Double scaleResolutionDownBy;

        public Encoding(String rid, boolean active, Double scaleResolutionDownBy) {
            this.rid = rid;
            this.active = active;
            this.scaleResolutionDownBy = scaleResolutionDownBy;
        }
    }
}
