package com.melrodor.sdk.other;

/**
 * Bit flags of a frame's encrypt-type byte (bit 0 is the lowest).
 */
public final class ByteCipher {

    public static byte setBit(byte b, int bit, byte value) {
        return (byte) (value == 0 ? b & ~(1 << bit) : b | (1 << bit));
    }

    public static boolean isBitSet(byte b, int bit) {
        return (b & (1 << bit)) != 0;
    }
}
