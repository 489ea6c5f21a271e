/*
 * Extends the device info base with key material and an encrypted body. populate copies the public
 * key modulus and the RSA-encrypted key pairs from SessionManager. It then builds an AdRequest
 * from the session's id, package name, stored secret and cached device info, serializes it,
 * encrypts it through CryptoHelper and Base64-encodes it into body. SessionManager also encodes,
 * encrypts and stores this class in preferences to keep generated keys together with their
 * creation time.
 */
package com.melrodor.sdk.other;

import android.util.Base64;

import java.util.List;

import com.melrodor.sdk.offerwall.core.CryptoHelper;

/**
 * 配置项，服务器连接信息
 */
public class InitRequest extends DeviceInfoBase {

    /**
     * 公钥
     */
    @JsonKey(name = "public_key")
    public String publicKey;

    /**
     * 密钥
     */
    @JsonKey(name = "key")
    public List<KeyPair> keys;

    @JsonKey(name = "generate_key_time")
    public Long generateKeyTime;

    /**
     * 加密后的 {@link AdRequest}
     */
    @JsonKey(name = "body")
    String body;

    /**
     * 平台用户id
     */
    @JsonKey(name = "client_id")
    public String clientId;

    /**
     * 约定数据签名，目前由平台分配
     */
    @JsonKey(name = "device_sign")
    public String deviceSign;

    /**
     * 服务器时间
     */
    @JsonKey(name = "server_time")
    public Long serverTime;

    /**
     * Offerwall访问地址
     */
    @JsonKey(name = "offerwall_url")
    public String offerwallUrl;

    /**
     * SDK回调
     */
    @JsonKey(name = "config")
    public SdkConfig config;

    /**
     * 是否发送已安装的应用程序列表
     */
    @JsonKey(name = "send_app_list")
    public Integer sendAppList;

    public InitRequest() {
    }

    /**
     * 填充所有需要的数据
     */
    public void populate(){
        publicKey = SessionManager.getInstance().getPublicKeyModulus();
        keys = SessionManager.getInstance().getKeyPairs();

        AdRequest adRequest = new AdRequest();
        adRequest.platformId = SessionManager.getInstance().getNccId();
        adRequest.packageName = SessionManager.getInstance().getPackageName();
        adRequest.adType = 3; // 业务类型
        adRequest.deviceSign = SessionManager.getInstance().loadSecret();

        adRequest.deviceInfo = SessionManager.getInstance().getCachedConfig();

        // Any failure while encoding or encrypting is only printed, and body keeps its previous
        // value, which is null on a new object.
        try {
            // getBytes and the String constructor below use the platform default charset.
            byte[] bb = ConfigEncoder.encode(adRequest).getBytes();
            bb = CryptoHelper.getInstance().encryptSecondary(bb);
            body = new String(Base64.encode(bb, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
