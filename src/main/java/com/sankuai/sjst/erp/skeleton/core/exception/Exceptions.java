/*
 * Helper that tells whether an UndeclaredThrowableException carries a BizException inside it.
 */
package com.sankuai.sjst.erp.skeleton.core.exception;

import java.lang.reflect.UndeclaredThrowableException;

public class Exceptions {

    private Exceptions() {
    }

    public static boolean unDeclareIsBizException(Throwable e) {
        if (e instanceof UndeclaredThrowableException) {
            UndeclaredThrowableException undeclaredThrowableException = (UndeclaredThrowableException) e;
            Throwable undeclaredThrowable = undeclaredThrowableException.getUndeclaredThrowable();
            // Only the cause of the wrapped throwable is tested, so a wrapped throwable that is
            // itself a BizException does not match unless its own cause is one too.
            Throwable cause = undeclaredThrowable.getCause();
            return cause instanceof BizException;
        }
        return false;
    }

}
