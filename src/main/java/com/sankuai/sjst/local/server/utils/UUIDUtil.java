/*
 * Returns a random UUID as 32 hex characters: the 36-character string minus its four hyphens.
 */
package com.sankuai.sjst.local.server.utils;

import java.util.UUID;

public class UUIDUtil {

    /**
     * 获取UUID（去掉"-"）
     */

    public static String randomUUID() {
        String uuid = UUID.randomUUID().toString();
        return StringUtils.isEmpty(uuid) ? "" : uuid.replace("-", "");
    }
}
