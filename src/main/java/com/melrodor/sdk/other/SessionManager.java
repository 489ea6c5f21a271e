/*
 * Holds process-wide session state: the application context, package name, ids, cached device info
 * and the key material used in requests. init stores the context, reads the nccId if none is set
 * yet, caches device info and calls prepareKeys. prepareKeys reuses a saved key pair or generates
 * and saves a new one, hands the plain keys to CryptoHelper, and keeps an RSA-encrypted copy for
 * requests. The key config and the secret are both stored in preferences after CryptoHelper
 * encryption and Base64 encoding. Getters that use the stored context need init to have run first.
 */
package com.melrodor.sdk.other;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.util.NetworkUtil;
import com.melrodor.sdk.offerwall.ResultCallback;
import com.melrodor.sdk.offerwall.core.CryptoHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class SessionManager {

    private static SessionManager instance;

    private Context appContext;

    /**
     * A soft reference lets the device info be collected under memory pressure; getCachedConfig
     * reloads it when that happens.
     */
    private SoftReference<DeviceInfo> configCache;

    private String packageName;

    private String deviceId;

    /**
     * 公钥模
     */
    private String publicKeyModulus = "BC8F90EE5F74B18DAFB1DB14B017F56E2D322312B94D7FA1E9ED51FADA13F4820EB9BDC04A0848722025C49D0B6ABC935E200EE937261203E36805C6CA8EADB3";

    private SdkConfig listener;

    private SdkCallback sdkCallback;

    private ArrayList<KeyPair> keyPairs;

    private String offerwallUrl;

    private long keyTime;

    private String nccId;

    private boolean ready;

    private ResultCallback<Void> readyCallback;

    /**
     * 平台service token
     */
    private String sessionToken;

    private SessionManager() {
    }

    /**
     * Lazy singleton: the first call creates the instance, and later calls return the same one.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void setKeyTime(long keyTime) {
        this.keyTime = keyTime;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
        // An nccId set earlier through setNccId is kept. Only when it is empty is it read through
        // DeviceUtils under "ncc_id".
        if (TextUtils.isEmpty(nccId)) {
            nccId = DeviceUtils.readNccId(context,
                    context.getPackageName(), "ncc_id");
        }
        packageName = context.getPackageName();
        configCache = new SoftReference<>(DeviceUtils.loadDeviceInfo(appContext));
        // Runs last, after appContext is set, because saving the key config writes through
        // appContext. It passes the current modulus, so that modulus stays in use.
        prepareKeys(context, publicKeyModulus);
    }

    /**
     * 生成初始化sdk所需的密钥，如果密钥在缓存文件中，则直接读取使用。
     */
    public void prepareKeys(Context context, String modulus) {
        // The same list object is reused, so callers already holding it through getKeyPairs see
        // the new content. Clearing it first means it holds at most one pair afterwards.
        if(keyPairs == null){
            keyPairs = new ArrayList<KeyPair>();
        }else{
            keyPairs.clear();
        }

        publicKeyModulus = modulus;

        InitRequest config = loadKeyConfig(context);
        String key0;
        String key1;
        // A saved config with at least one pair supplies the first pair. Otherwise RandomUtils
        // generates keys of lengths 24 and 8, which are saved together with the current time;
        // refreshKeyIfExpired later checks that time.
        if(config != null && config.keys != null && config.keys.size() > 0){
            key0 = config.keys.get(0).first; // 读取缓存中的密钥
            key1 = config.keys.get(0).second;
        }else{
            key0 = RandomUtils.generate(24, false);
            key1 = RandomUtils.generate(8, false);
            config = new InitRequest();
            config.keys = new ArrayList<>();
            config.keys.add(new KeyPair(key0, key1));
            config.generateKeyTime = System.currentTimeMillis();
            saveKeyConfig(context, config);
        }

        // 保存密钥，用于三重加密、解密
        CryptoHelper.getInstance().storeSecret(key0, key1);

        // 用于RSA加密的密钥
        byte[] plainKey0 = key0.getBytes();
        byte[] plainKey1 = key1.getBytes();
        // Both plain keys are RSA-encrypted with the public modulus and Base64-encoded without
        // line breaks. If either encryption throws, no pair is added and keyPairs stays empty,
        // although CryptoHelper already holds the plain keys.
        try {
            key0 = new String(Base64.encode(RsaCipher.encrypt(plainKey0, publicKeyModulus, "10001"), Base64.NO_WRAP));
            key1 = new String(Base64.encode(RsaCipher.encrypt(plainKey1, publicKeyModulus, "10001"), Base64.NO_WRAP));

            KeyPair pair = new KeyPair(key0, key1);
            keyPairs.add(pair);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置回调函数
     */
    public void setListener(SdkConfig listener) {
        this.listener = listener;
    }

    public void setSdkCallback(SdkCallback callback) {
        this.sdkCallback = callback;
    }

    public void setOfferwallUrl(String offwallUrl) {
        this.offerwallUrl = offwallUrl;
    }

    /**
     * The flag and the callback are always set together.
     */
    public void setReady(boolean ready, ResultCallback<Void> callback) {
        this.ready = ready;
        this.readyCallback = callback;
    }

    /** The callback of a wall asked for before the session came, handed out once. */
    public ResultCallback<Void> takeReadyCallback() {
        // Returns the callback only while ready is true, and resets both fields either way. A
        // callback stored with ready false is therefore dropped by this call.
        ResultCallback<Void> callback = ready ? readyCallback : null;
        setReady(false, null);
        return callback;
    }

    public ArrayList<KeyPair> getKeyPairs() {
        return keyPairs;
    }

    /**
     * A null encoding is stored as the encryption of an empty string. The write goes through the
     * stored appContext, so it needs init to have set it.
     */
    private void saveKeyConfig(Context context, InitRequest config) {
        try {
            String str = ConfigEncoder.encode(config);
            if(str == null){
                str = "";
            }
            byte[] bb = str.getBytes();
            bb = CryptoHelper.getInstance().encryptTertiary(bb);
            str = new String(Base64.encode(bb, Base64.NO_WRAP));
            PrefsUtils.putString(appContext, "com.melrodor.sdk.offerwall.default",
                    "_key_owck", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored, or when decoding, decryption or parsing throws;
     * prepareKeys then generates fresh keys.
     */
    private InitRequest loadKeyConfig(Context context) {
        try {
            String str = PrefsUtils.getString(context, "com.melrodor.sdk.offerwall.default",
                    "_key_owck");
            if(!TextUtils.isEmpty(str)) {
                byte[] bb = str.getBytes();
                bb = Base64.decode(bb, Base64.NO_WRAP);
                bb = CryptoHelper.getInstance().decryptTertiary(bb);
                str = new String(bb);
                InitRequest config = ConfigEncoder.decode(str, InitRequest.class);
                return config;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Example: a config generated at time T is replaced once the current time minus T exceeds
     * 86,400,000 ms. The replacement has no keys and no time, so the next prepareKeys finds no
     * pair and generates new ones. Only the stored config changes here; the keys in memory stay
     * until prepareKeys runs again. A config without a time is never replaced.
     */
    public void refreshKeyIfExpired(Context context){
        // 判断密钥是否过期
        InitRequest config = loadKeyConfig(context);
        if(config != null && config.generateKeyTime != null){
            if(System.currentTimeMillis() - config.generateKeyTime > 1 * 24 * 3600 * 1000L){ // 24小时更新
                saveKeyConfig(context, new InitRequest());
            }
        }
    }

    public void setNccId(String nccId) {
        this.nccId = nccId;
    }

    /**
     * 获取Offerwall访问地址
     */
    public String getOfferwallUrl() {
        return offerwallUrl;
    }

    /**
     * A non-empty secret is encrypted and Base64-encoded before storing. A null or empty secret
     * stores an empty string, which loadSecret returns without decoding.
     */
    public void saveSecret(String secret){
        if(!TextUtils.isEmpty(secret)){
            byte[] bb = secret.getBytes();
            bb = CryptoHelper.getInstance().encryptTertiary(bb);
            secret = new String(Base64.encode(bb, Base64.NO_WRAP));
            PrefsUtils.putString(appContext, "com.melrodor.sdk.offerwall.default", "_key_owds", secret);
        }else{
            PrefsUtils.putString(appContext, "com.melrodor.sdk.offerwall.default", "_key_owds", "");
        }

    }

    public String getNccId() {
        return nccId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * configCache is null until init runs, so calling this earlier throws a NullPointerException.
     */
    public DeviceInfo getCachedConfig() {
        DeviceInfo config = configCache.get();
        if (config == null) {
            config = DeviceUtils.loadDeviceInfo(appContext);
            configCache = new SoftReference<>(config);
        }
        return config;
    }

    /**
     * Reverses saveSecret: Base64 decode, then CryptoHelper decryption. Unlike loadKeyConfig, this
     * method catches no exceptions, so failures reach the caller.
     */
    public String loadSecret(){
        String ret = PrefsUtils.getString(appContext, "com.melrodor.sdk.offerwall.default", "_key_owds");
        if(!TextUtils.isEmpty(ret)){
            byte[] bb = ret.getBytes();
            bb = Base64.decode(bb, Base64.NO_WRAP);
            bb = CryptoHelper.getInstance().decryptTertiary(bb);
            ret = new String(bb);
        }
        return ret;
    }

    public Context getContext() {
        return appContext;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPublicKeyModulus(){
        return publicKeyModulus;
    }

    /**
     * When no id is set, a fixed placeholder string is returned. hasDeviceId compares against the
     * same literal, so the two must change together.
     */
    public String getDeviceId(){
        if(TextUtils.isEmpty(deviceId)){
            return "00000000000000000000000000000000";
        }
        return deviceId;
    }

    /**
     * While no listener is set, each call returns a new default SdkConfig, so changes made to it
     * are not kept.
     */
    public SdkConfig getListener(){
        if(listener == null){
            return new SdkConfig();
        }
        return listener;
    }

    public long getKeyTime(){
        return keyTime;
    }

    public boolean hasDeviceId(){
        return !("00000000000000000000000000000000".equals(getDeviceId()));
    }

    /**
     * Uses appContext, so it depends on init having stored the context.
     */
    public boolean isNetworkConnected(){
        return NetworkUtil.isNetworkAvailable(appContext);
    }

    public String getSessionToken() {
        return sessionToken;
    }

}
