/*
 * Opens the file at the path and passes the stream to DigestUtils.md5Hex.
 */
package com.sankuai.sjst.local.server.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件 md5 签名（小写十六进制）
 */
public class Md5Utils {

    private Md5Utils() {
    }

    /**
     * 文件读不到时返回 null
     */
    public static String md5Sign(String filePath) {
        // The stream is closed whether hashing succeeds or throws.
        try (InputStream inputStream = new FileInputStream(filePath)) {
            return DigestUtils.md5Hex(inputStream);
        } catch (IOException e) {
            return null;
        }
    }
}
