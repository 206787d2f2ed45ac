/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, where one key string
 * supplies both the key and the IV. Ciphertext is Base64 with DEFAULT flags, so the encoded output
 * carries line breaks.
 */
package app.util3;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesUtil {

    /**
     * 解密 Base64 编码的字符串，使用密钥 key
     * @param str String
     * @param key String
     * @return String
     * @throws Exception Exception
     */
    public static String decrypt(String str, String key) throws Exception {
        // A null input gives an empty string without touching the cipher.
        if (str == null) {
            return "";
        }
        byte[] src = Base64.decode(str.getBytes(), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DESKeySpec uses the first 8 key bytes, but the IV below takes all of them and DES CBC
        // needs an 8-byte IV. The key's UTF-8 form must therefore be exactly 8 bytes, or init
        // throws.
        DESKeySpec dks = new DESKeySpec(key.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        byte[] ds = cipher.doFinal(src);
        return new String(ds);
    }

    /**
     * 加密
     * @param str String
     * @param key String
     * @return String
     * @throws Exception Exception
     */
    public static String encrypt(String str, String key) throws Exception {
        if (str == null) {
            return "";
        }
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec dks = new DESKeySpec(key.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        // getBytes here and new String in decrypt use the platform default charset, not the UTF-8
        // applied to the key.
        byte[] encryptedData = cipher.doFinal(str.getBytes());
        return new String(Base64.encode(encryptedData, Base64.DEFAULT));
    }

}
