/*
 * Wraps AES in CBC mode with PKCS7 padding. setKey derives a 32-byte key by hashing the given
 * bytes with SHA-256. encrypt and decrypt each get a new Cipher and initialise it with that key
 * and with the IV built in the constructor, so every call on one instance uses the same IV. setKey
 * must run before encrypt or decrypt.
 */
package com.melrodor.sdk.other;

import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static String transformation = "AES/CBC/PKCS7Padding";

    private SecretKeySpec key;
    private AlgorithmParameterSpec iv;

    public AesCipher() {
        iv = createIv();
    }

    /**
     * Returns null after logging if the transformation cannot be obtained; encrypt and decrypt
     * then fail with a NullPointerException on init.
     */
    private Cipher getCipher() {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(transformation);
        } catch (Exception e) {
            ErrorLogger.log(getClass()
                    .getSimpleName(), e, new Object[]{"getCipher():"});
        }
        return cipher;
    }

    private AlgorithmParameterSpec createIv() {
        byte[] data = new byte[16];
        return new IvParameterSpec(data);
    }

    public byte[] encrypt(byte[] bytes) throws Exception {
        Cipher cipher = getCipher();
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(bytes);
    }

    public byte[] decrypt(byte[] bytes) throws Exception {
        Cipher cipher = getCipher();
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(bytes);
    }

    /**
     * The parameter is reassigned to hold the digest, so the caller's array is only read. Input of
     * any length gives a 32-byte key, because a SHA-256 digest is always 32 bytes.
     */
    public void setKey(byte[] key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(key);
        key = new byte[32];
        System.arraycopy(digest.digest(), 0, key, 0, key.length);
        this.key = new SecretKeySpec(key, "AES");
    }
}
