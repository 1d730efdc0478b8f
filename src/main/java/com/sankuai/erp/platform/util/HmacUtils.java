/*
 * Computes an HMAC-SHA1 of a string under a string key and returns the digest encoded by
 * ByteEncoder.
 */
package com.sankuai.erp.platform.util;

import com.sankuai.erp.platform.component.log.Logger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC工具类
 */
public class HmacUtils {

    private HmacUtils() {
    }

    public static String hmacSha1(String value, String key) {
        try {
            // 根据给定的字节数组构造一个密钥,第二个参数指定一个密钥算法的名称
            SecretKeySpec secret = new SecretKeySpec(key.getBytes(), "HmacSHA1");
            // 生成一个指定 Mac 算法 的 Mac 对象
            Mac mac = Mac.getInstance("HmacSHA1");
            // 用给定密钥初始化 Mac 对象
            mac.init(secret);
            // Key and value are both converted with getBytes() in the platform default charset.
            byte[] digest = mac.doFinal(value.getBytes());
            return ByteEncoder.encode(digest);
        } catch (Exception e) {
            Logger.error("加密失败", e);
        }

        // Any failure, including a null key or value, is logged and yields an empty string instead
        // of an exception.
        return "";
    }
}
