/*
 * Guard helpers that throw RmsException when a condition does not hold. The overloads differ only
 * in how the exception is built, and assertFalse, assertNotNull and assertNotZeroOrNull all route
 * through assertTrue.
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

/**
 * 校验工具：条件不成立时抛出对应错误码的 RmsException
 */
public class AssertUtil {

    private AssertUtil() {
    }

    public static void assertTrue(boolean expression, ExceptionCode code) {
        if (!expression) {
            throw new RmsException(code);
        }
    }

    /**
     * 错误码不变，错误信息用 message（如写明上限的提示）
     */
    public static void assertTrue(boolean expression, ExceptionCode code, String message) {
        if (!expression) {
            throw new RmsException(code.getCode(), message);
        }
    }

    /**
     * The exception object is built by the caller even when the check passes; it is only thrown on
     * failure.
     */
    public static void assertTrue(boolean expression, RmsException exception) {
        if (!expression) {
            throw exception;
        }
    }

    /**
     * 错误信息中的 {0}、{1}… 由 args 填入
     */
    public static void assertTrueWithErrorArgs(boolean expression, ExceptionCode code, Object... args) {
        if (!expression) {
            throw new RmsException(code, args);
        }
    }

    public static void assertFalse(boolean expression, RmsException exception) {
        assertTrue(!expression, exception);
    }

    /**
     * Returns the argument, so a lookup can be checked and assigned in one expression.
     */
    public static <T> T assertNotNull(T object, ExceptionCode code) {
        assertTrue(object != null, code);
        return object;
    }

    /**
     * 为空或为 0 时抛出
     */
    public static void assertNotZeroOrNull(Number number, ExceptionCode code) {
        // Compares longValue, which truncates: 0.5 becomes 0 and throws, while 1.5 passes.
        assertTrue(number != null && number.longValue() != 0, code);
    }
}
