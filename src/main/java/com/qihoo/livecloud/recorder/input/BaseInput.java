package com.qihoo.livecloud.recorder.input;

import android.content.Context;

import com.qihoo.livecloud.recorder.callback.RecorderCallBack;
import com.qihoo.livecloud.recorder.setting.MediaSettings;

/**
 * One capture source of a recording: built by init with its settings, started and stopped for
 * encoding, torn down by unInit. Errors go to the recorder callback as recorderState.
 */
public abstract class BaseInput {

    protected MediaSettings inputSetting;
    private RecorderCallBack recorderCallBack;

    public abstract boolean init(Context context, MediaSettings setting);

    public abstract void unInit();

    public abstract void start();

    public abstract void stop();

    public void setRecorderCallBack(RecorderCallBack callBack) {
        recorderCallBack = callBack;
    }

    public void doErrorCallBack(int error, int errorCode) {
        if (recorderCallBack != null) {
            recorderCallBack.recorderState(error, errorCode, 0, getClass().getSimpleName());
        }
    }
}
