/*
 * Guard helpers that turn a null object or a false condition into an RmsException carrying the
 * given ExceptionCode, so callers such as Validator can state each precondition in one line.
 */
package com.sankuai.sjst.rms.ls.invoice.helper;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class Asserts {

    /**
     * 非空断言
     */
    public static void notNull(Object object, ExceptionCode exceptionCode, String msg) {
        if (object == null) {
            // A non-empty msg replaces the code's own message but keeps its numeric code; a null
            // or empty msg falls back to the ExceptionCode's default message.
            if (StringUtils.isNotEmpty(msg)) {
                throw new RmsException(exceptionCode.getCode(), msg);
            }
            throw new RmsException(exceptionCode);
        }
    }

    /**
     * 合法性校验
     */
    public static void isTrue(boolean condition, ExceptionCode exceptionCode, String msg) {
        if (!condition) {
            if (StringUtils.isNotEmpty(msg)) {
                throw new RmsException(exceptionCode.getCode(), msg);
            }
            throw new RmsException(exceptionCode);
        }
    }
}
