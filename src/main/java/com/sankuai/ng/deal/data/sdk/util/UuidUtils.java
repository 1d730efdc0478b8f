/*
 * 点菜行的唯一号：随机 UUID 去掉短横线（32 位）。
 */
package com.sankuai.ng.deal.data.sdk.util;

import java.util.UUID;

public final class UuidUtils {

    private UuidUtils() {
    }

    public static String generateUuid() {
        // Removing the four hyphens of the 36-character form leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
