/*
 * 网络相关的小工具：为每条驱动状态信息生成一个新的唯一标识。
 */
package com.sankuai.erp.core.net;

import java.util.UUID;

public class NetUtils {

    public static String createUuid() {
        // A random (version 4) UUID in its 36-character hyphenated text form.
        return UUID.randomUUID().toString();
    }
}
