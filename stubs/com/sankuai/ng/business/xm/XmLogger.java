package com.sankuai.ng.business.xm;

import com.sankuai.ng.common.log.Logger2;

/**
 * 替身（stand-in for the maker's IM long-link channel SDK）：通道日志写进应用日志。
 */
public final class XmLogger {
    private static final String TAG = "XmLogger";

    private XmLogger() {
    }

    public static void log(String msg) {
        Logger2.info(TAG, msg);
    }
}
