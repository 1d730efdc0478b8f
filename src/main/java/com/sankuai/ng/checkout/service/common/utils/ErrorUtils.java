/*
 * Pulls the message of the deepest cause out of a throwable chain, preferring ApiException's error
 * message.
 */
package com.sankuai.ng.checkout.service.common.utils;

import com.sankuai.ng.common.network.exception.ApiException;

public final class ErrorUtils {
    private ErrorUtils() {

    }

    /**
     * 去掉原因，拿最原始的错误信息
     */
    public static String getErrorMessage(Throwable t) {
        // A null input yields a null root, and an empty string is returned in that case.
        Throwable throwable = getRootCause(t);
        if (throwable == null) {
            return "";
        }

        // The result can still be null when the root cause carries no message and is not an
        // ApiException.
        String msg = throwable.getMessage();
        if (throwable instanceof ApiException) {
            msg = ((ApiException) throwable).getErrorMsg();
        }

        return msg;
    }

    public static Throwable getRootCause(Throwable t) {
        Throwable throwable = t;

        // Follows getCause until it returns null, so a throwable with no cause is returned as it
        // is.
        while (throwable != null && throwable.getCause() != null) {
            throwable = throwable.getCause();
        }

        return throwable;
    }
}
