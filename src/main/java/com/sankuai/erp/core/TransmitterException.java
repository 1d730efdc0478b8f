/*
 * 数据发送到打印机失败（链路断开、写入出错）时抛出的异常。
 */
package com.sankuai.erp.core;

/**
 * Checked, so each send path must catch it or declare it; built from a message or from a cause.
 */
public class TransmitterException extends Exception {

    public TransmitterException(String message) {
        super(message);
    }

    public TransmitterException(Throwable cause) {
        super(cause);
    }
}
