package com.melrodor.sdk.other;

/**
 * A key and its IV, as strings.
 */
public class KeyPair {

    @JsonKey(name = "first")
    public String first;

    @JsonKey(name = "second")
    public String second;

    public KeyPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
