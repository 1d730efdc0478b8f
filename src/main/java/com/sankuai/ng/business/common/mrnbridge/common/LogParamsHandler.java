/*
 * Shared AsyncHandler that casts the input to LogParams and passes it, with the callback, to
 * LogBridge.writeLog. Because handle returns nothing, any reply to the caller has to go through
 * that callback.
 */
package com.sankuai.ng.business.common.mrnbridge.common;

import com.sankuai.ng.business.common.mrnbridge.AsyncBridgeMethod;
import com.sankuai.ng.business.common.mrnbridge.AsyncHandler;

/**
 * ============================================
 * MRN桥方法，输出日志
 * ============================================
 */
class LogParamsHandler implements AsyncHandler {

    public static final LogParamsHandler INSTANCE = new LogParamsHandler();

    public LogParamsHandler() {
    }

    @Override
    public void handle(Object input, AsyncBridgeMethod.Callback callback) {
        LogBridge.writeLog((LogParams) input, callback);
    }
}
