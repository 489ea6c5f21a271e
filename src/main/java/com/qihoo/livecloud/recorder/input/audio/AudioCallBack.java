package com.qihoo.livecloud.recorder.input.audio;

/**
 * Set on AudioInput by its owner; the captured packages themselves go through AudioInput's output
 * queue.
 */
public interface AudioCallBack {
}
