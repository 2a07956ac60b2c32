/*
 * Checks CryptoUtils.aesEncrypt against an AES/CBC/PKCS5Padding encryption built here with the
 * JDK, and checks that a null input gives an empty result and an error toast.
 */
package com.sylavik.k3.wms.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {

    @Test
    public void aesEncryptGivesOneLineBase64OfAesCbc() throws Exception {
        // Android's Base64.DEFAULT ends its lines with \n: the result must be one line without it
        String plain = "密码Password-0123456789-0123456789-0123456789";
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("YOUR_AES_IV_16BY".getBytes(StandardCharsets.UTF_8)));
        // java.util.Base64's basic encoder writes no line breaks, so the equality also proves that
        // the result is one line.
        String expected = Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));

        assertEquals(expected, CryptoUtils.aesEncrypt(plain));
    }

    @Test
    public void aesEncryptOfNoPasswordShowsErrorAndGivesEmpty() {
        // Null input gives an empty string instead of an exception.
        assertEquals("", CryptoUtils.aesEncrypt(null));
        // The toast is posted to the main looper and appears only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // The toast uses the framework's own layout, so its text is read from toast_text and not
        // from the toast itself.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.zalvorix.framework.R.id.toast_text);
        assertEquals("密码加密错误", text.getText().toString());
    }
}
