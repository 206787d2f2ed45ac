/*
 * Hashes bytes with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package app.util3;

import java.security.MessageDigest;

public class Md5Util {

    /**
     * 返回 digest 经过 MD5 加密之后的十六进制字符串
     * @param array byte[]
     * @return String
     */
    public static String md5Hex(byte[] array) {
        char[] speedTable = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
                'b', 'c', 'd', 'e', 'f'};
        char[] result = new char[32];
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(array);
            byte[] digest = md.digest();
            for (int i = 0, j = 0; i < 16; i++, j += 2) {
                // Each byte yields two chars, high nibble first, so byte 0xAB gives 'a' then 'b'.
                // Masking with 0x0f removes the sign bits a negative byte carries after widening
                // to int.
                result[j] = speedTable[digest[i] >>> 4 & 0x0f];
                result[j + 1] = speedTable[digest[i] & 0x0f];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String(result);
    }
}
