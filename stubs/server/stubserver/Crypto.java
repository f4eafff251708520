/*
 * Stand-in for the app's HTTP backend: the server side of the app's AesUtils (AES/CBC, PKCS#7
 * padding = the JDK's PKCS5Padding, Base64) and MD5Util, with the same placeholder key, IV and salts
 * the app's code uses.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    /** AesUtils.AES_KEY / VIPARA: the key of {"encryptsign": ...} bodies. */
    static final String AES_KEY = "KEY_PLACEHOLDER1";
    static final String VIPARA = "IV_PLACEHOLDER16";
    /** LoginServiceImpl decrypts the login sig with md5Encode16 of this app id. */
    static final String TENCENT_APPID = "TENCENT_APPID_PLACEHOLDER";
    static final String LOGIN_SALT = "LOGIN_SALT_PLACEHOLDER";
    static final String USER_INFO_SALT = "@User369%info..";
    static final String USER_ADD_SALT = "<USER_ADD_SALT>";
    static final String GROUP_JOIN_SALT = "<GROUP_JOIN_SALT>";
    static final String GROUP_ADD_SALT = "<GROUP_ADD_SALT>";

    private Crypto() {
    }

    static String encrypt(String plain, String key) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key)
                    .doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** @return the plain text, or null when the data does not decrypt with the key */
    static String decrypt(String base64, String key) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64);
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(VIPARA.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    /** 32 lower-case hex chars. */
    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The middle 16 chars of {@link #md5}. */
    static String md5x16(String s) {
        return md5(s).substring(8, 24);
    }

    /** Key of the login sig: the key LoginServiceImpl passes to AesUtils.decrypt. */
    static String sigKey() {
        return md5x16(TENCENT_APPID);
    }
}
