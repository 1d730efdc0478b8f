/*
 * 打印机处于未知状态（无法判断数据是否已送达）时抛出的异常。
 */
package com.sankuai.erp.core.exception;

public class PrinterUnknownException extends Exception {

    /**
     * The detail message is the cause's toString, or null when the cause is null.
     */
    public PrinterUnknownException(Throwable cause) {
        super(cause);
    }
}
