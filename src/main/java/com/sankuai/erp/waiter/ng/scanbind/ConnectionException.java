/*
 * 连接主收银失败：code 说明原因，输入 IP 页按它处理（1 重置绑定，2 该 IP 连不上，3 不再提示）。
 */
package com.sankuai.erp.waiter.ng.scanbind;

public class ConnectionException extends RuntimeException {

    public final int code;

    public ConnectionException(int code) {
        super("connect pos failed, code " + code);
        this.code = code;
    }
}
