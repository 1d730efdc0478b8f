/*
 * Static helpers that turn an exception into a message for display by walking the cause chain down
 * to its deepest throwable.
 */
package com.sankuai.ng.mobile.table;

import android.support.annotation.Nullable;

import com.sankuai.ng.common.network.exception.ApiException;

/**
 * 错误信息提取工具类。
 * <p>
 * 从异常链中提取用户可读的错误消息。
 */
public final class ErrorMessageUtils {

    private ErrorMessageUtils() {
    }

    /**
     * 从异常中提取用户可读的错误消息。
     * <p>
     * 遍历异常链找到根因，若为 ApiException 则返回 errorMsg，
     * 否则返回根因的 message。
     *
     * @param throwable 原始异常
     * @return 用户可读的错误消息
     */
    public static String getErrorMessage(Throwable throwable) {
        Throwable rootCause = getRootCause(throwable);
        if (null == rootCause) {
            return "";
        }
        // An ApiException supplies its own errorMsg; any other root cause returns getMessage,
        // which can be null.
        if (rootCause instanceof ApiException) {
            return ((ApiException) rootCause).getErrorMsg();
        }
        return rootCause.getMessage();
    }

    /**
     * 获取异常链的根因。
     *
     * @param throwable 原始异常
     * @return 根因异常，若输入为 null 则返回 null
     */
    @Nullable
    public static Throwable getRootCause(@Nullable Throwable throwable) {
        // Stops at the first throwable that has no cause. Example: a RuntimeException wrapping
        // IOException("timeout") yields the IOException, so getErrorMessage returns "timeout". A
        // throwable whose cause is itself also stops here, because getCause returns null then.
        while (null != throwable && null != throwable.getCause()) {
            throwable = throwable.getCause();
        }
        return throwable;
    }
}
