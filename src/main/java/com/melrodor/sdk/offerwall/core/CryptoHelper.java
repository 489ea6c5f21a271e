package com.melrodor.sdk.offerwall.core;

import com.melrodor.sdk.other.AesCipher;
import com.melrodor.sdk.other.ByteCipher;
import com.melrodor.sdk.other.DesCipher;
import com.melrodor.sdk.other.GzipUtils;
import com.melrodor.sdk.other.SessionManager;

/**
 * The offerwall's ciphers. A frame body is gzipped when bit 1 of its encrypt type is set and
 * AES-encrypted, under the server's public key modulus, when bit 7 is set. The secondary cipher is
 * the session's 3DES key; the tertiary one, for values kept on the device, is AES under the
 * package name.
 */
public class CryptoHelper {

    private static CryptoHelper instance;
    private final DesCipher sessionCipher = new DesCipher();

    public static synchronized CryptoHelper getInstance() {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    public void storeSecret(String key, String iv) {
        try {
            sessionCipher.init(key.getBytes(), iv.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static AesCipher aes(String keyText) throws Exception {
        AesCipher cipher = new AesCipher();
        cipher.setKey(keyText.getBytes());
        return cipher;
    }

    public byte[] encode(byte type, byte[] body) throws Exception {
        if (body == null) {
            return null;
        }
        if (ByteCipher.isBitSet(type, 1)) {
            body = GzipUtils.compress(body);
        }
        if (ByteCipher.isBitSet(type, 7)) {
            body = aes(SessionManager.getInstance().getPublicKeyModulus()).encrypt(body);
        }
        return body;
    }

    public byte[] decode(byte type, byte[] data) throws Exception {
        if (ByteCipher.isBitSet(type, 7)) {
            data = aes(SessionManager.getInstance().getPublicKeyModulus()).decrypt(data);
        }
        if (ByteCipher.isBitSet(type, 1)) {
            data = GzipUtils.decompress(data);
        }
        return data;
    }

    public byte[] encryptSecondary(byte[] data) throws Exception {
        return sessionCipher.encrypt(data);
    }

    public byte[] encryptTertiary(byte[] data) {
        try {
            return aes(SessionManager.getInstance().getPackageName()).encrypt(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] decryptTertiary(byte[] data) {
        try {
            return aes(SessionManager.getInstance().getPackageName()).decrypt(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
