package com.melriza.lib_base.https.utils.cipher;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's field cipher: AES/ECB/PKCS5Padding with the app's key, Base64 text. Every request
 * field the code marks as secret and the session values Login_Method keeps in SharedPrefs go through it.
 */
public class AES {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final SecretKeySpec KEY = new SecretKeySpec("mfund@jy#2019key".getBytes(UTF8), "AES");

    public String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            return Base64.encodeToString(cipher.doFinal((text == null ? "" : text).getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Gives "" for null or "", and the text itself when it is not this cipher's output. */
    public String decrypt(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEY);
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            return text;
        }
    }
}
