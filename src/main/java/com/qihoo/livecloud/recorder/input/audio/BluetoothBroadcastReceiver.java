/*
 * Reacts to Bluetooth connection and SCO audio broadcasts for one AudioInput. An ACL connection,
 * or an adapter connection state of STATE_CONNECTED, triggers doErrorCallBack(3, 0) and ends
 * handling. When SCO reports connected and the receiver carries real capture parameters, it turns
 * SCO routing on, switches to communication mode, and creates and starts the AudioInput's recorder
 * once. Any other SCO state waits a second and asks for SCO again.
 */
package com.qihoo.livecloud.recorder.input.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.qihoo.livecloud.tools.Logger;

class BluetoothBroadcastReceiver extends BroadcastReceiver {
    final AudioInput audioInput;
    /**
     * Capture parameters passed from initAudioRecord; mSampleDepth holds an AudioFormat encoding
     * constant and mMinTargetSize the buffer size in bytes. All are -1 for a receiver registered
     * on the microphone path.
     */
    private int mSampleRate;
    private int mChannelConfig;
    private int mSampleDepth;
    private int mMinTargetSize;

    public BluetoothBroadcastReceiver(AudioInput audioInputParam, int sampleRateInHz,
                                      int channelConfig, int audioFormat, int bufferSize) {
        super();
        this.audioInput = audioInputParam;
        mSampleRate = sampleRateInHz;
        mChannelConfig = channelConfig;
        mSampleDepth = audioFormat;
        mMinTargetSize = bufferSize;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (Logger.LOG_ENABLE) {
                    Logger.d("Logger", "Bluetooth, action: " + action);
                }

                // ACL connected returns here, before the state checks below, so it never reaches
                // the SCO handling.
                if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                    audioInput.doErrorCallBack(3, 0);
                    return;
                } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {

                }
            }

            // An intent without this extra reads as STATE_DISCONNECTED and is only logged;
            // STATE_CONNECTED reports and returns.
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED)) {
                case BluetoothAdapter.STATE_DISCONNECTING:
                    Logger.i("AudioRoute", "Bluetooth device disconnecting!");
                    break;
                case BluetoothAdapter.STATE_DISCONNECTED:
                    Logger.i("AudioRoute", "Bluetooth device disconnected!");
                    break;
                case BluetoothAdapter.STATE_CONNECTED:
                    Logger.i("AudioRoute", "Bluetooth device connected");
                    audioInput.doErrorCallBack(3, 0);
                    return;
                case BluetoothAdapter.STATE_CONNECTING:
                    Logger.i("AudioRoute", "Bluetooth device connecting");
                    break;
            }

            // A missing SCO extra reads as -1 and falls into the retry branch below, like every
            // state other than connected.
            int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            if (AudioManager.SCO_AUDIO_STATE_CONNECTED == state) {
                // hasRecorded makes this run once per AudioInput, and the -1 check keeps
                // listen-only receivers from building a recorder.
                if (!audioInput.hasRecorded.get() && mSampleRate != -1) {
                    audioInput.hasRecorded.set(true);
                    if (Logger.LOG_ENABLE) {
                        Logger.e("AudioInput", "Bluetooth device, AudioManager.SCO_AUDIO_STATE_CONNECTED");
                    }


                    if (audioInput.audioManager != null) {
                        audioInput.audioManager.setBluetoothScoOn(true); //手动设置开启蓝牙SCO传输

                        audioInput.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

                        if (Logger.LOG_ENABLE) {
                            Logger.e("AudioInput", "Bluetooth device, isBluetoothA2dpOn=" + audioInput.audioManager.isBluetoothA2dpOn());
                        }
                    }

                    //蓝牙录音的AudioRecord实例化要等蓝牙广播通知
                    audioInput.mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate,
                            mChannelConfig, mSampleDepth, mMinTargetSize);
                    // startRecord checks that the new AudioRecord initialized before launching
                    // capture; if it did not, startRecord releases it and nulls the field.
                    audioInput.startRecord();
                }
            } else {
                if (AudioManager.SCO_AUDIO_STATE_CONNECTING == state) {
                    Logger.e("AudioInput", "Bluetooth device, AudioManager.SCO_AUDIO_STATE_CONNECTING");
                } else if (AudioManager.SCO_AUDIO_STATE_DISCONNECTED == state) {
                    Logger.e("AudioInput", "Bluetooth device, AudioManager.SCO_AUDIO_STATE_DISCONNECTED");
                } else if (AudioManager.SCO_AUDIO_STATE_ERROR == state) {
                    Logger.e("AudioInput", "Bluetooth device, AudioManager.SCO_AUDIO_STATE_ERROR");
                }

                // A one-second pause before asking for SCO again; an interrupt is printed and the
                // retry still happens. Exceptions from startBluetoothSco are caught, so onReceive
                // returns normally.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (audioInput.audioManager != null) {
                    //等待后重新请求蓝牙SCO连接
                    try {
                        audioInput.audioManager.startBluetoothSco();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
