/*
 * Hashes a byte array with MD5 and renders the 16-byte digest as a 32-character lowercase hex
 * string; main only prints the hash of a sample string.
 */
package com.melriza.lib_base.UtilsClass;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 对字条串进行md5加密
 */
public class EncryptionByMD5 {
    public static String getMD5(byte[] input) {
		MessageDigest messageDigest = null;
        String result  = null;
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		
		try {
			messageDigest = MessageDigest.getInstance("MD5");//MD5:算法代码名称，你将要使用那种
			messageDigest.update(input);
            byte[] bytes = messageDigest.digest();
            char buf[] = new char[bytes.length * 2];
            int k = 0;
            for (int i = 0; i < bytes.length; i++) { // 将每个字节byte转换成2个十六进制字符
                byte b = bytes[i];
                // b is sign-extended to int, so masking after the shift keeps only the high four
                // bits; e.g. byte 0xA3 yields 'a' then '3'.
                buf[k++] = hexDigits[b >>> 4 & 0xf];
                buf[k++] = hexDigits[b & 0xf];
            }
            result = new String(buf);

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Stays null if the MD5 algorithm is unavailable.
		return result;
	}

	public static void main(String[] args) {
		String test = "sampletext";
		String reString = getMD5(test.getBytes());
		System.out.println(reString);
	}
}
