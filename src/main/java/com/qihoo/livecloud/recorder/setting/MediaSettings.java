package com.qihoo.livecloud.recorder.setting;

/**
 * Capture settings of a recording: audio channels (1 or 2), sample rate in Hz and sample depth in
 * bits (8 or 16).
 */
public class MediaSettings {

    private int channelConfig = 1;
    private int sampleRate = 44100;
    private int sampleDepth = 16;

    public int getChannelConfig() {
        return channelConfig;
    }

    public void setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSampleDepth() {
        return sampleDepth;
    }

    public void setSampleDepth(int sampleDepth) {
        this.sampleDepth = sampleDepth;
    }

    /** Same channels, rate and depth, so the audio capture need not be rebuilt. */
    public boolean equalsAudioCapture(MediaSettings other) {
        return other != null && channelConfig == other.channelConfig && sampleRate == other.sampleRate
                && sampleDepth == other.sampleDepth;
    }
}
