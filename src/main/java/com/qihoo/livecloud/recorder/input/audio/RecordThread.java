package com.qihoo.livecloud.recorder.input.audio;

import android.media.AudioRecord;

/**
 * Reads PCM from the input's AudioRecord while it records. While encoding, each package (silence
 * when muted) is copied into a free buffer of the input queue and handed on through the output
 * queue. When recording ends the AudioRecord is released and cleared, which unInit waits for.
 */
class RecordThread extends Thread {

    private final AudioInput input;

    RecordThread(AudioInput input) {
        super("AudioRecordThread");
        this.input = input;
    }

    @Override
    public void run() {
        AudioRecord record = input.mAudioRecord;
        try {
            record.startRecording();
            while (input.isRecording.get()) {
                int read = record.read(input.audioPackage, 0, input.packageSize);
                if (read <= 0) {
                    continue;
                }
                input.hasRecorded.set(true);
                if (input.isEncoding && input.mInputQueue != null && input.mOutputQueue != null) {
                    byte[] free = input.mInputQueue.poll();
                    if (free != null) {
                        System.arraycopy(input.isMute ? input.audioEmpty : input.audioPackage, 0, free, 0, read);
                        input.mOutputQueue.offer(free);
                    }
                }
            }
        } catch (IllegalStateException e) {
            input.doErrorCallBack(2, 0);
        } finally {
            try {
                record.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            record.release();
            input.isRecording.set(false);
            input.mAudioRecord = null;
        }
    }
}
