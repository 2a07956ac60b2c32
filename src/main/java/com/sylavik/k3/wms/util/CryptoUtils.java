/*
 * Hashing and encryption helpers: md5 returns a lowercase hex digest, and aesEncrypt returns
 * Base64 ciphertext under a fixed key and IV. Both return an empty string instead of throwing.
 */
package com.sylavik.k3.wms.util;

import android.text.TextUtils;
import android.util.Base64;

import com.zalvorix.framework.util.ToastUtils2;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    public static String md5(String s) {
        if (TextUtils.isEmpty(s)) return "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII input depends
            // on that charset.
            byte[] bytes = md5.digest(s.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte aByte : bytes) {
                // Masking with 0xFF turns a negative byte into 0–255, so -1 becomes ff. A
                // one-digit result such as a is padded to 0a, so every byte yields two characters.
                String s1 = Integer.toHexString(aByte & 0xFF);
                if (s1.length() == 1) {
                    builder.append("0").append(s1);
                } else {
                    builder.append(s1);
                }
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String aesEncrypt(String plain) {
        try {
            byte[] key = "YOUR_AES_KEY_16B".getBytes("utf-8");
            Key keyspec = new SecretKeySpec(key, "AES");
            Cipher plainTextCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            plainTextCipher.init(Cipher.ENCRYPT_MODE, keyspec, new IvParameterSpec("YOUR_AES_IV_16BY".getBytes()));
            byte[] encryption = plainTextCipher.doFinal(plain.getBytes());
            // Base64.DEFAULT inserts line breaks; removeWhitespace strips them so the result is
            // one unbroken line.
            return StringUtils.removeWhitespace(Base64.encodeToString(encryption, Base64.DEFAULT));
        } catch (Exception e) {
            // Any failure, including a null argument, shows an error toast and falls through to
            // return the empty string.
            ToastUtils2.showError("\u5bc6\u7801\u52a0\u5bc6\u9519\u8bef");
        }
        return "";
    }
}
