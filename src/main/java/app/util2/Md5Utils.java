/*
 * Computes MD5 digests of strings as hex text, with bytesToHex formatting any byte array. md5
 * returns the 32-character hex of the string's UTF-8 bytes, or null if the digest or the encoding
 * is unavailable.
 */
package app.util2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

    public static String bytesToHex(byte[] bytes, String seperator, boolean uppercase) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff". Single digits are zero-padded, so 0x05 gives "05". The separator follows
            // every byte including the last: {0x0A, 0xFF} with ":" gives "0a:ff:".
            String hex = Integer.toHexString(b & 0xFF);
            if (uppercase) {
                hex = hex.toUpperCase();
            }

            if (hex.length() == 1) {
                sb.append(("0"));
            }

            sb.append(hex);
            sb.append(seperator);
        }
        return sb.toString();
    }

    public static String md5(String content, boolean uppercase) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(content.getBytes("UTF-8"));
            byte[] bytes = digest.digest();
            return bytesToHex(bytes, "", uppercase);
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
