/*
 * Encodes a Bitmap as a Base64 string of its JPEG bytes at quality 100, returning null for a null
 * bitmap.
 */
package com.melriza.lib_base.UtilsClass;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class FileUtils {
    public FileUtils() {
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if(bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray below still
                // returns the compressed bytes.
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }finally {
            if(baos!=null ){
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                   // A failure on this second close makes the method return "" instead of the
                   // encoded result.
                   return "";
                }
            }

        }
        return result;
    }
}
