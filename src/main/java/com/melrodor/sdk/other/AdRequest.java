/*
 * Holds the request fields that InitRequest.populate fills in, serializes through ConfigEncoder
 * and encrypts into the body of an InitRequest.
 */
package com.melrodor.sdk.other;

public class AdRequest {

    /**
     * 平台标识
     */
    @JsonKey(name = "platform_id")
    public String platformId;

    @JsonKey(name = "package_name")
    public String packageName;

    /**
     * offerwall type
     */
    @JsonKey(name = "ad_type")
    public Integer adType;

    /**
     * 约定数据签名，目前由平台分配
     */
    @JsonKey(name = "device_sign")
    public String deviceSign;

    @JsonKey(name = "device_info")
    public DeviceInfo deviceInfo;
}
