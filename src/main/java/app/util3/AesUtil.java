/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, using the same fixed 16-byte IV
 * on every call. The String methods turn text into UTF-8 bytes and Base64 (NO_WRAP, so no line
 * breaks) and hand off to the byte[] methods, which both go through crypt with the matching cipher
 * mode. A message encrypted with one key decrypts only with the same key bytes.
 */
package app.util3;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {


    // 解密 Base64 编码的字符串，使用密钥 key
    public static String decrypt(String strHex, String key)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        // The input must be NO_WRAP Base64 as encrypt produces it, and the key's UTF-8 bytes must
        // total 16, 24 or 32, or the cipher init throws InvalidKeyException.
        byte[] encrypt = Base64.decode(strHex, Base64.NO_WRAP);
        byte[] result = AesUtil.decrypt(encrypt, key.getBytes("UTF-8"));
        return new String(result, "UTF-8");
    }

    // 加密
    public static String encrypt(String content, String key)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        byte[] result = AesUtil.encrypt(
                content.getBytes("UTF-8"),
                key.getBytes("UTF-8"));
        // Example: 5 bytes of UTF-8 text pad to one 16-byte block, which Base64 turns into 24
        // characters.
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    public static byte[] crypt(byte[] input, byte[] key, int encryptMode)
            throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        // The key bytes serve directly as the AES key with no derivation, so their length selects
        // AES-128, AES-192 or AES-256.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        //16字节iv
        byte[] aesIv = "A-16-Byte-String".getBytes("UTF-8");//初始化向量
        IvParameterSpec ivParameterSpec = new IvParameterSpec(aesIv);
        // A new Cipher is built on each call, so calls share no cipher state and may run
        // concurrently.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(encryptMode, secretKeySpec, ivParameterSpec);
        // When decrypting, a wrong key or damaged input usually fails the padding check with
        // BadPaddingException.
        return cipher.doFinal(input);
    }

    // 解密 raw 字节 bytes 使用密钥 key
    public static byte[] decrypt(byte[] input, byte[] key)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        return crypt(input, key, Cipher.DECRYPT_MODE);
    }

    // 加密
    public static byte[] encrypt(byte[] input, byte[] key)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        return crypt(input, key, Cipher.ENCRYPT_MODE);
    }

}
