package com.qihoo.livecloud.recorder.callback;

import java.nio.ByteBuffer;

/**
 * Receives recorder state, encoded audio and video frames, SN results and control codes. In
 * recorderState, msg "OK" marks success. In onEncodedMessage, len is the encoded byte count.
 */
public interface RecorderCallBack {
    /**
     *
     * @param error
     * @param errorCode
     * @param supportDynamicBitrate
     * @param msg  “OK”表示成功
     */
    public void recorderState(int error, int errorCode, int supportDynamicBitrate, String msg);


    /**
     * 回调编码后的视音频数据
     * @param datype       0:视频，1:音频
     * @param type         0:关键帧，1:非关键帧
     * @param data              编码后的视音频数据
     * @param len               编码后的视音频数据长度,单位byte
     * @param ts                time stamp,单位ms
     */
    public void onEncodedMessage(int datype, int type, ByteBuffer data, int len, long ts);

    /**
     * 发送SN回调
     * @param code      错误码
     * @param msg       消息
     */
    public void snCallback(int code, String msg);

    /**
     * 发送SDK端的控制码
     * @param code      控制码
     * @param taskid    任务ID
     * @param tips      提示语
     * @param srt       字幕
     * @param cdn       cdn 地址
     */
    public void scheduleCallback(int code, int taskid, String tips, String srt, String cdn);
}
