/*
 * Triple-DES in CBC mode with PKCS7 padding. init builds the secret key from raw key bytes and
 * stores the IV, so it must run before either direction; encrypt and decrypt each create a fresh
 * Cipher.
 */
package com.melrodor.sdk.other;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
    private Key key;
    private IvParameterSpec iv;

    public void init(byte[] key, byte[] ivbytes) throws Exception {
        // DESedeKeySpec throws if fewer than 24 key bytes are given, and CBC for DESede expects an
        // 8-byte IV at cipher init.
        DESedeKeySpec spec = new DESedeKeySpec(key);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
        this.key = factory.generateSecret(spec);
        this.iv = new IvParameterSpec(ivbytes);
    }

    public byte[] encrypt(byte[] bytes) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS7PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(bytes);
    }

    public byte[] decrypt(byte[] bytes) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS7PADDING");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(bytes);
    }
}
