/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS7 padding, passing ciphertext around as
 * Base64 strings. encrypt and the one-argument decrypt use the fixed key and IV constants, decrypt
 * with a key argument keeps the fixed IV, and the msg methods take both key and IV from the
 * caller. aesMsgEncrypt and aesMsgDecrypt form a pair: the first turns a string into comma-joined
 * per-character ciphertexts, the second splits on commas and concatenates the decrypted pieces.
 * Every cipher method catches any exception and returns an empty string. customGetNewData reads a
 * JSON object and decrypts its customMap entry with the fixed key.
 */
package com.im.sdk.base.utils

import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesUtils {

    /**
     * Both fields start empty and are read back through myAesKey and myViPara; the setters ignore
     * empty input, so a stored value stays until a non-empty one arrives.
     */
    private var MY_AES_KEY = ""   // 密钥
    private var MY_VIPARA = ""    // 偏移量

    private const val AES_KEY = "KEY_PLACEHOLDER1" // 对称加密密钥 16位
    private const val VIPARA = "IV_PLACEHOLDER16"  // 偏移量 AES固定偏移量
    private const val AES_TYPE = "AES/CBC/PKCS7Padding"
    private const val CODE_TYPE = "UTF-8"

    /**
     * @param aesKey 设置对称加密密钥
     */
    fun setAesKey(aesKey: String) {
        if (!TextUtils.isEmpty(aesKey)) {
            MY_AES_KEY = aesKey
        }
    }

    /**
     * @param viPara 设置偏移量
     */
    fun setViPara(viPara: String) {
        if (!TextUtils.isEmpty(viPara)) {
            MY_VIPARA = viPara
        }
    }


    /**
     * 获取密钥key
     */
    val myAesKey: String
        get() = MY_AES_KEY

    /**
     * 获取偏移量
     */
    val myViPara: String
        get() = MY_VIPARA

    /**
     * aes加密请求业务数据
     */
    fun encrypt(cleartext: Map<String, Any>): String {
        try {
            // The map is serialised to a JSON object string first, so the ciphertext carries JSON
            // text.
            val objStr = Gson().toJson(cleartext) // 先将MAP转换为JSON字符串
            val iv = IvParameterSpec(VIPARA.toByteArray(charset(CODE_TYPE)))
            val skeySpec = SecretKeySpec(AES_KEY.toByteArray(charset(CODE_TYPE)), "CBC")
            val cipher = Cipher.getInstance(AES_TYPE)
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            val encrypted = cipher.doFinal(objStr.toByteArray(charset(CODE_TYPE)))
            // Base64.DEFAULT wraps long output into lines and ends it with a newline, so this
            // result can contain line breaks.
            return Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * aes加密请求业务数据
     */
    fun encrypt(str: String): String {
        try {
            val iv = IvParameterSpec(VIPARA.toByteArray(charset(CODE_TYPE)))
            val skeySpec = SecretKeySpec(AES_KEY.toByteArray(charset(CODE_TYPE)), "CBC")
            val cipher = Cipher.getInstance(AES_TYPE)
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            val encrypted = cipher.doFinal(str.toByteArray(charset(CODE_TYPE)))
            return Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 字符串转换为列表
     */
    fun stringToList(str: String): List<String> {
        val list = mutableListOf<String>()
        // Iteration is over UTF-16 code units, so a character outside the Basic Multilingual
        // Plane, as many emoji are, yields two entries, one per surrogate.
        for (element in str) {
            list.add(element.toString())
        }
        return list
    }

    /**
     * aes分段加密请求业务数据
     */
    fun aesMsgEncrypt(key: String, vipAra: String, str: String): String {
        // Example: "ab" becomes two ciphertexts joined as "X,Y", while an entry for which
        // DataUtils.containsEmoji is true is written as plain text between the commas; an empty
        // input returns an empty string.
        var divideEncrypt = ""
        for (content in stringToList(str)) {
            // The comma goes in only once divideEncrypt is non-empty, which keeps a leading comma
            // out of the result.
            if (TextUtils.isEmpty(divideEncrypt)) {
                divideEncrypt = if (DataUtils.containsEmoji(content)) {
                    content
                } else {
                    msgEncrypt(key, vipAra, content)
                }
            } else {
                divideEncrypt += if (DataUtils.containsEmoji(content)) {
                    ",${content}"
                } else {
                    ",${msgEncrypt(key, vipAra, content)}"
                }
            }
        }
        return divideEncrypt
    }

    /**
     * aes加密请求业务数据
     */
    private fun msgEncrypt(key: String, vipAra: String, str: String): String {
        try {
            val iv = IvParameterSpec(vipAra.toByteArray(charset(CODE_TYPE)))
            val skeySpec = SecretKeySpec(key.toByteArray(charset(CODE_TYPE)), "CBC")
            val cipher = Cipher.getInstance(AES_TYPE)
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            val encrypted = cipher.doFinal(str.toByteArray(charset(CODE_TYPE)))
            val netData = Base64.encodeToString(encrypted, Base64.DEFAULT)
            // Removing the newlines that Base64.DEFAULT adds keeps each segment on one line for
            // the comma-joined output; a one-character input pads to one 16-byte block, giving 24
            // Base64 characters.
            return netData.replace("\n", "")
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * aes解密返回数据
     */
    fun decrypt(base64Data: String): String {
        try {
            val encData = base64Decode(base64Data)
            val cipher = Cipher.getInstance(AES_TYPE)
            val skeySpec = SecretKeySpec(AES_KEY.toByteArray(charset(CODE_TYPE)), "CBC")
            val iv = IvParameterSpec(VIPARA.toByteArray(charset(CODE_TYPE)))
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            val original = cipher.doFinal(encData)
            return String(original, Charset.forName(CODE_TYPE))
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * aes解密返回数据
     */
    fun decrypt(base64Data: String, key: String): String {
        try {
            val encData = base64Decode(base64Data)
            val cipher = Cipher.getInstance(AES_TYPE)
            // Same steps as the one-argument decrypt, but with the caller's key; the IV is still
            // the fixed constant.
            val skeySpec = SecretKeySpec(key.toByteArray(charset(CODE_TYPE)), "CBC")
            val iv = IvParameterSpec(VIPARA.toByteArray(charset(CODE_TYPE)))
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            val original = cipher.doFinal(encData)
            return String(original, Charset.forName(CODE_TYPE))
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * aes解密返回数据
     */
    fun msgDecrypt(base64Data: String, key: String, vipAra: String): String {
        try {
            val encData = base64Decode(base64Data)
            val cipher = Cipher.getInstance(AES_TYPE)
            val skeySpec = SecretKeySpec(key.toByteArray(charset(CODE_TYPE)), "CBC")
            val iv = IvParameterSpec(vipAra.toByteArray(charset(CODE_TYPE)))
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            val original = cipher.doFinal(encData)
            return String(original, Charset.forName(CODE_TYPE))
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * aes分段解密返回数据
     */
    fun aesMsgDecrypt(base64Data: String, key: String, vipAra: String): String {
        var divideDecrypt = ""
        // Splitting on commas undoes the joining in aesMsgEncrypt, and the pieces are concatenated
        // with no separator, so "X,Y" decrypts back to "ab".
        val base64List = base64Data.split(",")
        for (content in base64List) {
            // A segment that fails to decrypt adds an empty string, so that character drops out of
            // the result instead of stopping the loop.
            divideDecrypt += if (DataUtils.containsEmoji(content)) {
                content
            } else {
                msgDecrypt(content, key, vipAra)
            }
        }
        return divideDecrypt
    }

    /**
     * Base64解码
     */
    private fun base64Decode(data: String): ByteArray {
        return Base64.decode(data, Base64.DEFAULT)
    }

    /**
     * 获取自定义新值
     */
    fun customGetNewData(customStr: String): String {
        var newStr = ""
        if (!TextUtils.isEmpty(customStr)) {
            newStr = customStr
            // Malformed JSON prints a stack trace and leaves newStr as the original input.
            val customMap = try {
                val jsonStr = Gson().fromJson(customStr, HashMap::class.java)
                jsonStr as HashMap<String, String>
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (customMap != null) {
                // Only a non-empty customMap entry is decrypted; otherwise the input is returned
                // unchanged. Example: {"customMap":"<Base64>"} returns the decrypted text, while
                // {"a":"b"} returns itself.
                if (!TextUtils.isEmpty(customMap["customMap"])) {
                    // decrypt returns an empty string on any failure, so a ciphertext that cannot
                    // be decrypted makes this method return an empty string.
                    newStr = customMap["customMap"]?.let { decrypt(it) }.toString()
                }
            }
        }
        return newStr
    }

}
