package com.sankuai.erp.base.service.utils;

/**
 * 反射操作.
 *
 */
public class ReflectException extends Exception {

    /**
     * Checked exception, so callers must catch or declare it. The fixed serial id keeps serialized
     * instances compatible.
     */
    private static final long serialVersionUID = -6213149635297151442L;

    public ReflectException(String message) {
        super(message);
    }

    public ReflectException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReflectException() {
        super();
    }

    public ReflectException(Throwable cause) {
        super(cause);
    }
}
