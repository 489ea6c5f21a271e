/*
 * Encrypts bytes with an RSA public key built from hexadecimal modulus and exponent strings, using
 * PKCS#1 v1.5 padding. The input is cut into chunks of at most 53 bytes. Each chunk is encrypted
 * on its own, and the cipher blocks are concatenated.
 */
package com.melrodor.sdk.other;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {

    private static PublicKey buildPublicKey(String strModulus, String strExponent) throws Exception {
        // Radix 16: both strings are parsed as hexadecimal.
        BigInteger modulus = new BigInteger(strModulus, 16);
        BigInteger publicExponent = new BigInteger(strExponent, 16);
        RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(publicKeySpec);
    }

    public static byte[] encrypt(byte[] bytes, String strModulus, String strExponent) throws Exception {
        PublicKey publicKey = buildPublicKey(strModulus, strExponent);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int blockSize = bytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        int i = 0;

        // Example: 120 input bytes give chunks at offsets 0, 53 and 106, of 53, 53 and 14 bytes,
        // so the output is three RSA blocks back to back. An empty input array never enters the
        // loop and yields an empty result.
        while (blockSize - offset > 0) {
            byte[] b;
            if (blockSize - offset > 53) {
                b = cipher.doFinal(bytes, offset, 53);
            } else {
                b = cipher.doFinal(bytes, offset, blockSize - offset);
            }
            out.write(b, 0, b.length);
            ++i;
            offset = i * 53;
        }

        bytes = out.toByteArray();
        out.close();
        return bytes;
    }
}
