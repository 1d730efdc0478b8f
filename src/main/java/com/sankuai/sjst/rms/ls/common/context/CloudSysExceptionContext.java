/*
 * Static wrapper over one ThreadContext slot holding at most one RmsException. set replaces
 * whatever this thread stored before, get returns this thread's value, and clear removes it.
 */
package com.sankuai.sjst.rms.ls.common.context;

import com.sankuai.sjst.local.server.utils.context.thread.pool.ThreadContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;

/**
 * 云端系统异常上下文：请求线程内记下调用云端时收到的异常（如鉴权失败），
 * 由 ExceptionHandlerFilter 在请求结束时取出作为响应的错误码并清除
 */
public class CloudSysExceptionContext {

    private static final ThreadContext<RmsException> CONTEXTS = ThreadContext.newInstance(RmsException.class);

    public static void set(RmsException exception) {
        CONTEXTS.set(exception);
    }

    public static RmsException get() {
        return CONTEXTS.get();
    }

    public static void clear() {
        CONTEXTS.clear();
    }
}
