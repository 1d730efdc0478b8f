/*
 * Static checks used before a CAT message is sent: whether the message is valid, and which code to
 * report.
 */
package com.sankuai.ng.business.common.monitor.cat;

import com.sankuai.ng.commonutils.StringUtils2;

/**
 * cat的工具类
 */
public final class CatUtil {

    private CatUtil() {
    }

    /**
     * 是否合法
     */
    public static boolean isValid(CatMessage catMessage) {
        if (catMessage == null) {
            return false;
        }
        if (StringUtils2.isEmpty(catMessage.getCommand())) {
            return false;
        }
        // Zero is accepted; only a negative response time fails.
        if (catMessage.getResponseTime() < 0) {
            return false;
        }
        return true;
    }

    /**
     * 状态码不是200时返回状态码，否则返回业务码
     */
    public static int resolveStatusCode(int eventStatusCode, int eventCode) {
        // Example: (404, 0) returns 404, while (200, 5) returns the business code 5.
        if (eventStatusCode != 200) {
            return eventStatusCode;
        }
        return eventCode;
    }
}
