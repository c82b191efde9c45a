/*
 * Encrypts to and decrypts from Base64 text with 3DES. Both public methods share des3 and differ
 * only in the cipher mode and in which side of the cipher the Base64 step sits.
 */
package com.dalmenex.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    public static byte[] encrypt3DES2Base64(byte[] data, byte[] key, String algorithm, byte[] iv) {
        // PKCS5 padding rounds up to whole 8-byte blocks, so 20 input bytes become 24 cipher bytes
        // and 32 Base64 characters. NO_WRAP keeps line breaks out of the result.
        return Base64.encode(des3(data, key, algorithm, iv, Cipher.ENCRYPT_MODE), Base64.NO_WRAP);
    }

    public static byte[] decryptBase64_3DES(byte[] data, byte[] key, String algorithm, byte[] iv) {
        return des3(Base64.decode(data, Base64.NO_WRAP), key, algorithm, iv, Cipher.DECRYPT_MODE);
    }

    // algorithm names the cipher family ("DES"); 3DES runs it three times as DESede, in ECB mode without an iv
    // and in CBC mode with one.
    private static byte[] des3(byte[] data, byte[] key, String algorithm, byte[] iv, int mode) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm + "ede/" + (iv == null ? "ECB" : "CBC") + "/PKCS5Padding");
            // key must have a length that DESede accepts.
            SecretKeySpec keySpec = new SecretKeySpec(key, "DESede");
            if (iv == null) {
                cipher.init(mode, keySpec);
            } else {
                cipher.init(mode, keySpec, new IvParameterSpec(iv));
            }
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // Key, padding and algorithm errors, such as a wrong key on decrypt, come out
            // unchecked as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
