// Stand-in for the housing-fund centre's gateway server, which can't be had: the field cipher,
// the same as the app's AES (AES/ECB/PKCS5Padding, key "mfund@jy#2019key", Base64 without wraps).
package gateway;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Aes {
    private static final SecretKeySpec KEY =
            new SecretKeySpec("mfund@jy#2019key".getBytes(StandardCharsets.UTF_8), "AES");

    private Aes() {
    }

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            byte[] out = cipher.doFinal((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return "";
        }
    }

    /** "" for null or "", the text itself when it is not this cipher's output. */
    public static String decrypt(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEY);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }
}
