/*
 * Computes an HMAC-SHA1 of a string under a string key and returns the digest Base64-encoded, or
 * an empty string if any step fails.
 */
package com.sankuai.sjst.local.server.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CryptoUtil {

    /**
     * 日志对象，记录该类的操作日志
     */
    private static final Logger log = LoggerFactory.getLogger(CryptoUtil.class);

    /**
     * 对字符串进行HmacSHA1加密处理
     *
     * @param data 要加密的字符串
     * @param key  加密过程中使用的密钥
     * @return 加密结果
     */
    public static String HmacSHA1(String data, String key) {
        String result = "";
        try {
            // Both key and data are turned into bytes as UTF-8, so non-ASCII input gives the same
            // digest on every machine.
            SecretKey secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKey);
            return Base64.encodeBytes(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            log.error("HmacSHA1 data {}, error", data, e);
        }
        return result;
    }
}
