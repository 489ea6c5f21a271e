/*
 * Captures microphone PCM through Android's AudioRecord, with each read buffer sized to one frame
 * of audio at FRAME_RATE, and routes capture over Bluetooth SCO when an A2DP or headset profile is
 * connected. init stores the settings and calls initAudioRecord. That method either builds the
 * AudioRecord at once and calls startRecord, or starts SCO and leaves creation to
 * BluetoothBroadcastReceiver, which sets mAudioRecord and calls startRecord after SCO connects.
 * The package-visible mAudioRecord, audioManager and hasRecorded are shared with that receiver,
 * and isRecording keeps startRecord from launching a second RecordThread. start sets isEncoding;
 * stop clears it, detaches the receiver and drains the encode executor; unInit drops the queues
 * and restores the audio mode saved during init.
 */
package com.qihoo.livecloud.recorder.input.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothHealth;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.qihoo.livecloud.recorder.input.BaseInput;
import com.qihoo.livecloud.recorder.setting.MediaSettings;
import com.qihoo.livecloud.tools.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioInput extends BaseInput {
    private static final String TAG = "AudioInput";
    /**
     * Created here on the microphone path or by BluetoothBroadcastReceiver on the SCO path;
     * startRecord resets it to null when it failed to initialize, and unInit waits for it to
     * become null.
     */
    AudioRecord mAudioRecord = null;
    /**
     * Bytes per read, chosen in initAudioRecord as the larger of AudioRecord's minimum buffer size
     * and one frame's worth of samples; audioEmpty is a zero-filled array of the same length.
     */
    int packageSize = 0;
    byte[] audioPackage = null;
    byte[] audioEmpty = null;
    short[] volumeArray = null;
    boolean isMute = false;
    /**
     * Buffer pools of capacity QUEUE_NUM; mInputQueue starts full of preallocated packageSize
     * arrays and mOutputQueue starts empty.
     */
    LinkedBlockingQueue<byte[]> mInputQueue = null;
    LinkedBlockingQueue<byte[]> mOutputQueue = null;

    ExecutorService mEncodeExecutor = null;
    /**
     * Set by startRecord before it launches a RecordThread, so no second thread starts while it
     * stays true; unInit clears it.
     */
    AtomicBoolean isRecording = new AtomicBoolean(false);
    boolean isEncoding = false;
    /**
     * Set by BluetoothBroadcastReceiver the first time SCO reports connected, so the SCO
     * AudioRecord is created only once.
     */
    AtomicBoolean hasRecorded = new AtomicBoolean(false);

    private static final int QUEUE_NUM = 5;
    private static final int QUEUE_FRAME = 3;

    /**
     * Frames per second used to size one buffer: 1/25 s, so 40 ms of samples per read.
     */
    public static final int FRAME_RATE = 25;

    private Context mContext;
    private BluetoothBroadcastReceiver mBroadcastReceiver;
    private boolean bluetoothConnected = false;

    AudioManager audioManager;
    private boolean isBluetoothScoOn;
    /**
     * Audio mode read before any SCO switch; unInit writes it back.
     */
    private int mCurrAudioMode;

    private AudioCallBack mAudioCallBack = null;

    /**
     * Returns false when either argument is null or no application context is available, otherwise
     * true after building the recorder. If settings already exist and differ in their audio
     * capture fields, the old capture is stopped and torn down first, and encoding is turned back
     * on if it was running. Because start only sets a flag, it can run before the new recorder
     * exists.
     */
    @Override
    public boolean init(Context ctx, MediaSettings setting) {
        boolean ret = false;
        if (setting == null || ctx == null) {
            return ret;
        }

        //若音頻採集設置有變更，則先停止並釋放，再重新初始化
        if (inputSetting != null && !inputSetting.equalsAudioCapture(setting)) {
            boolean encoding = isEncoding;
            stop();
            unInit();
            if (encoding) {
                start();
            }
        }
        // Assigned after unInit, which nulls inputSetting, so the new settings survive the
        // teardown.
        inputSetting = setting;

        mContext = ctx.getApplicationContext();
        if (mContext != null) {
            initAudioRecord();
            ret = true;
        }

        return ret;
    }

    @Override
    public void unInit() {
        if (Logger.LOG_ENABLE) {
            Logger.d(TAG, "audio unInit start");
        }

        isRecording.set(false);
        isEncoding = false;
        // Polls every 10 ms until mAudioRecord becomes null, with isRecording and isEncoding
        // already cleared; an interrupt only prints a trace and the loop continues.
        while (mAudioRecord != null) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (mInputQueue != null) {
            mInputQueue.clear();
            mInputQueue = null;
        }
        if (mOutputQueue != null) {
            mOutputQueue.clear();
            mOutputQueue = null;
        }

        if (Logger.LOG_ENABLE) {
            Logger.d(TAG, "audio unInit end");
        }

        if (inputSetting != null) {
            inputSetting = null;
        }

        // Undoes initAudioRecord's Bluetooth setup by restoring mCurrAudioMode and turning SCO
        // off; this runs whenever audioManager was obtained, whether or not SCO was used.
        if (null != audioManager) { //恢复蓝牙录制前的音频模式
            audioManager.setMode(mCurrAudioMode);
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    /**
     * Only raises the flag; capture itself is started by initAudioRecord or by the Bluetooth
     * receiver.
     */
    @Override
    public void start() {
        isEncoding = true;
    }

    /**
     * Clears isEncoding, detaches the Bluetooth receiver, then shuts down the single encode thread
     * and blocks until its queued tasks finish. The unregister call sits in a catch because
     * Android throws IllegalArgumentException for a receiver that is not registered.
     */
    @Override
    public synchronized void stop() {
        if (Logger.LOG_ENABLE) {
            Logger.d(TAG, "audio stop start");
        }

        isEncoding = false;
        try {
            if (mBroadcastReceiver != null && mContext != null) {
                mContext.unregisterReceiver(mBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mEncodeExecutor != null) {
            mEncodeExecutor.shutdown();
            try {
                // A wait of Long.MAX_VALUE days has no practical bound; the executor is nulled
                // afterwards so initAudioRecord creates a fresh one.
                mEncodeExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.DAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mEncodeExecutor = null;
        }

        if (Logger.LOG_ENABLE) {
            Logger.d(TAG, "audio stop end");
        }
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        this.isMute = mute;
    }

    public boolean isEncoding() {
        return isEncoding;
    }

    /**
     * Allocates only while mInputQueue is null, which holds on first use and after unInit; with
     * packageSize 3528 it allocates five 3528-byte arrays.
     */
    private void initQueue() {
        if (mInputQueue == null) {
            mInputQueue = new LinkedBlockingQueue<>(QUEUE_NUM);
            for (int i = 0; i < QUEUE_NUM; i++) {
                byte[] data = new byte[packageSize];
                mInputQueue.offer(data);
            }
            mOutputQueue = new LinkedBlockingQueue<>(QUEUE_NUM);
        }
    }


    /**
     * Returns true only when the adapter exists, is enabled, and the A2DP or headset profile
     * reports STATE_CONNECTED; on a device without Bluetooth getDefaultAdapter returns null and
     * this returns false.
     */
    private boolean isSupportBluetoothRecord() {
        boolean isSupportBT = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            if (Logger.LOG_ENABLE) {
                Logger.e(TAG, "BluetoothAdapter is null");
            }
        } else if (bluetoothAdapter.isEnabled()) {
            if (Logger.LOG_ENABLE) {
                Logger.e(TAG, "Bluetooth isEnabled");
            }

            boolean a2dp =
                    bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP)
                            == BluetoothProfile.STATE_CONNECTED;
            if (a2dp) {
                if (Logger.LOG_ENABLE) {
                    Logger.e(TAG, "Bluetooth isEnabled A2DP");
                }
                isSupportBT = true;
            } else {
                boolean headset =
                        bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET)
                                == BluetoothProfile.STATE_CONNECTED;
                if (headset) {
                    if (Logger.LOG_ENABLE) {
                        Logger.e(TAG, "Bluetooth isEnabled HEADSET");
                    }
                    isSupportBT = true;
                } else {
                    // A connected health profile is logged but leaves the result false.
                    if (bluetoothAdapter.getProfileConnectionState(BluetoothHealth.HEALTH)
                            == BluetoothProfile.STATE_CONNECTED) {

                        if (Logger.LOG_ENABLE) {
                            Logger.e(TAG, "Bluetooth isEnabled HEALTH");
                        }
                    }
                }
            }
        } else {
            if (Logger.LOG_ENABLE) {
                Logger.e(TAG, "Bluetooth isDisabled");
            }
        }

        if (Logger.LOG_ENABLE) {
            Logger.e(TAG, "isSupportBluetoothRecord=" + isSupportBT);
        }

        return isSupportBT;
    }

    /**
     * Does nothing without settings, and builds capture only while mAudioRecord is null, so a
     * repeated init leaves a running recorder alone.
     */
    private void initAudioRecord() {
        int channelConfig;
        int sampleRateInHz;
        int audioFormat;
        int bufferSize;

        if (inputSetting != null) {
            audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                mCurrAudioMode = audioManager.getMode(); //蓝牙录制音频模式切换前，先记录之前的模式
                isBluetoothScoOn = audioManager.isBluetoothScoOn();
                // Bluetooth routing is checked only if the platform supports SCO outside calls;
                // otherwise bluetoothConnected keeps its previous value.
                if (audioManager.isBluetoothScoAvailableOffCall()) {
                    bluetoothConnected = isSupportBluetoothRecord();
                }
            }

            // 从这里构建AudioRecord对象
            if (mAudioRecord == null) {
                // A channel setting of 2 means stereo and any other value means mono; a sample
                // depth of 8 means 8-bit PCM and any other value means 16-bit.
                channelConfig = inputSetting.getChannelConfig() == 2
                        ? AudioFormat.CHANNEL_CONFIGURATION_STEREO : AudioFormat.CHANNEL_IN_MONO;
                sampleRateInHz = inputSetting.getSampleRate();
                audioFormat = inputSetting.getSampleDepth() == 8 ? AudioFormat.ENCODING_PCM_8BIT
                        : AudioFormat.ENCODING_PCM_16BIT;
                bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig,
                        audioFormat);

                final int minTargetSize = getMinTargetBufferSize(audioFormat, sampleRateInHz,
                        FRAME_RATE);
                // Keeps whichever size is larger. At 44100 Hz and 16-bit the target is 3528 bytes,
                // so a minimum of 3584 would be kept and a minimum of 2048 replaced by 3528.
                if (minTargetSize < bufferSize) {
                    bufferSize = bufferSize;
                } else {
                    bufferSize = minTargetSize;
                }

                //若無變更設置，則不重新創建Buffer
                if (packageSize != bufferSize) {
                    packageSize = bufferSize;
                    audioPackage = new byte[packageSize];
                    audioEmpty = new byte[packageSize];
                    // One short per two bytes, matching 16-bit samples.
                    volumeArray = new short[packageSize / 2];
                }
                initQueue();

                if (mEncodeExecutor == null) {
                    mEncodeExecutor = Executors.newFixedThreadPool(1);
                }

                // On the Bluetooth path SCO is restarted and the AudioRecord stays null; the
                // receiver gets the capture parameters and creates the recorder once SCO reports
                // connected.
                if (bluetoothConnected) {
                    if (audioManager != null) {
                        audioManager.stopBluetoothSco();
                        audioManager.startBluetoothSco();
                    }

                    //注册蓝牙广播接受者
                    registerBluetoothReceiver(sampleRateInHz, channelConfig, audioFormat,
                            bufferSize);

                } else {
                    // Microphone path: create and start at once, then register a receiver with -1
                    // parameters, which reports connection events but never creates a recorder.
                    mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz,
                            channelConfig, audioFormat, bufferSize);
                    startRecord();

                    //注册蓝牙广播接受者
                    registerBluetoothReceiver(-1, -1, -1, -1);
                }
            }
        }
    }

    /**
     * Unregisters any previous receiver first so only one is registered; a failure there is caught
     * because stop may already have unregistered it.
     */
    private void registerBluetoothReceiver(int sampleRateInHz, int channelConfig, int audioFormat,
                                           int bufferSize) {
        //注册蓝牙广播接受者
        if (mBroadcastReceiver != null) {
            try {
                mContext.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mBroadcastReceiver = new BluetoothBroadcastReceiver(this, sampleRateInHz, channelConfig,
                audioFormat, bufferSize);
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);

        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Package-visible because both initAudioRecord and the receiver call it. An AudioRecord that
     * failed to initialize is released and set to null instead of started; otherwise a
     * RecordThread is launched only if isRecording was false.
     */
    final void startRecord() {
        if (null == mAudioRecord) {
            if (Logger.LOG_ENABLE) {
                Logger.e(TAG, "mAudioRecord is null");
            }
        } else {
            if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                if (Logger.LOG_ENABLE) {
                    Logger.e(TAG, "IllegalStateException protect");
                }
                mAudioRecord.release();
                mAudioRecord = null;
            } else {
                if (!isRecording.get()) {
                    isRecording.set(true);
                    new RecordThread(this).start();
                }
            }
        }
    }

    /**
     * Bytes in one frame: sampleRate / frameRate samples, times 2 for 16-bit PCM and 1 for any
     * other format; 44100 / 25 = 1764 samples, times 2 = 3528 bytes.
     */
    private int getMinTargetBufferSize(final int PCMBytes, final int sampleRate, final int frameRate) {
        int base = 1;
        switch (PCMBytes) {
            case AudioFormat.ENCODING_PCM_16BIT:
                base = 2;
                break;
        }
        return sampleRate / frameRate * base;
    }

    public void setAudioCallBack(AudioCallBack audioCallBack) {
        mAudioCallBack = audioCallBack;
    }
}
