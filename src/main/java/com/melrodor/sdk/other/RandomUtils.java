package com.melrodor.sdk.other;

import java.security.SecureRandom;

/**
 * Random text for keys and frame padding.
 */
public final class RandomUtils {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final String DIGITS = "0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** length characters: letters, and digits too when withDigits is set. */
    public static String generate(int length, boolean withDigits) {
        String chars = withDigits ? LETTERS + DIGITS : LETTERS;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
