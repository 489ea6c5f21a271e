package com.melrodor.sdk.other;

/**
 * The server's answer to the activation callback request: how many activations it has recorded
 * for this device.
 */
public class SdkCallback extends DeviceInfoBase {

    @JsonKey(name = "activations")
    public Integer activations;

    public SdkCallback() {
    }

    public SdkCallback(SdkCallback other) {
        if (other != null) {
            activations = other.activations;
        }
    }
}
