/*
 * Holds the audio settings for a peer connection: codec name, start bitrate, a processing flag, an
 * enabled flag and a MediaConstraints object. The constraints are filled once in each constructor
 * from the processing flag and are read directly through the package-private field.
 */
package com.melbevex.sdk.internal.call;

import com.melbevex.webrtc.MediaConstraints;

public class PCAudioParameters {

    private String codec;
    private boolean noProcessing;
    private int startBitrate;
    private boolean audioEnabled;
    MediaConstraints constraints;

    /**
     * Defaults: opus codec, start bitrate 0, audio processing on and audio enabled.
     */
    public PCAudioParameters() {
        this.codec = "opus";
        this.noProcessing = false;
        this.startBitrate = 0;
        this.audioEnabled = true;
        this.constraints = new MediaConstraints();
        initAudioConstraints(this.noProcessing);
    }

    public PCAudioParameters(int startBitrate, String codec, boolean noProcessing) {
        this.startBitrate = startBitrate;
        this.codec = codec;
        this.noProcessing = noProcessing;
        this.constraints = new MediaConstraints();
        initAudioConstraints(this.noProcessing);
    }

    /**
     * Adds the same four processing keys to the mandatory list, all "false" when noProcessing is
     * set and all "true" otherwise; each constructor calls it once on a new constraints object, so
     * the list holds exactly four entries.
     */
    private void initAudioConstraints(boolean noProcessing) {
        if (noProcessing) {
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "false"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "false"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));
        } else {
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        }
    }

    boolean getAudioEnabled() {
        return audioEnabled;
    }

    void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    String getAudioCodec() {
        return codec;
    }
}
