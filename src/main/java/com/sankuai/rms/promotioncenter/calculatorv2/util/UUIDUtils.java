/*
 * 生成优惠单号等唯一编号：去掉连字符的 32 位随机 UUID。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import java.util.UUID;

public class UUIDUtils {

    public static String randomUUID() {
        // Strips every hyphen from the 36-character canonical form, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
