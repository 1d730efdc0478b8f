/*
 * 业务链路的结果回报：页面带着上一步（如登录）的业务 id 打开，完成后把结果记到同一业务 id 下，无业务 id 不记
 */
package com.sankuai.ng.utils;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;

public final class BizCallbackUtils {

    /**
     * The private constructor stops instantiation, so only the static method is used.
     */
    private BizCallbackUtils() {
    }

    public static void notifyResult(String bizId, Object result) {
        if (StringUtils2.isEmpty(bizId)) {
            return;
        }
        // The report goes out under one fixed event name, with bizId and result passed to
        // buildParams as alternating key/value arguments.
        MonitorHelper.report("业务链路结束", MonitorHelper.buildParams("bizId", bizId, "result", result));
    }
}
